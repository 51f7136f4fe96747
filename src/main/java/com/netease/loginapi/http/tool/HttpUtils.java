package com.netease.loginapi.http.tool;

import com.netease.urs.android.http.NameValuePair;

import java.net.URLEncoder;
import java.util.List;

public final class HttpUtils {

    private HttpUtils() {
    }

    /**
     * The url with the pairs appended as an encoded query ('?' or '&' as the url needs); pairs
     * with a null name are left out.
     */
    public static String appendGetURL(String url, List<NameValuePair> parameters) {
        if (parameters == null || parameters.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (NameValuePair pair : parameters) {
            if (pair == null || pair.getName() == null) {
                continue;
            }
            builder.append(separator).append(encode(pair.getName())).append('=');
            if (pair.getValue() != null) {
                builder.append(encode(pair.getValue()));
            }
            separator = '&';
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "utf-8");
        } catch (Exception e) {
            return text;
        }
    }
}
