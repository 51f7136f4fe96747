package com.youdao.ydinternet.cookie;

/**
 * Where VolleyManager saves the cookies of a response and finds those of a request.
 */
public abstract class YDCookieInterceptor {

    public abstract void saveFromResponse(String url, String cookie);

    public abstract String loadForRequest(String url);
}
