package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSException;
import com.netease.urs.android.http.HttpConfig;
import com.netease.urs.android.http.HttpEntity;
import com.netease.urs.android.http.HttpExecutor;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.HttpRequest;
import com.netease.urs.android.http.HttpResponse;
import com.netease.urs.android.http.NameValuePair;

import java.util.List;

/**
 * Sends requests on the calling thread and reads their results.
 */
public interface HttpComms {

    HttpResponse get(String url, List<NameValuePair> parameters) throws URSException;

    HttpResponse post(String url, HttpEntity entity) throws URSException;

    HttpResponse execute(HttpRequest request) throws URSException;

    /**
     * Sends the request and reads the response into the builder's result class.
     */
    <T> T read(HttpMethod method, String uri, Object parameter) throws URSException;

    HttpExecutor getHttpExecutor();

    void setHttpConfig(HttpConfig config);
}
