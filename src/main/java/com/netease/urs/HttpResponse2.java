package com.netease.urs;

import com.netease.urs.ext.http.RequestBuilder2;

import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * A reply on its way through the interceptors: the stream, then the body and API code read from
 * it, and the type its data is read into.
 */
public class HttpResponse2 {

    private final RequestBuilder2 request;
    private final InputStream inputStream;
    private String body;
    private int code;
    private Type type;

    public HttpResponse2(RequestBuilder2 request, InputStream inputStream) {
        this.request = request;
        this.inputStream = inputStream;
    }

    public RequestBuilder2 getRequest() {
        return request;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public InputStream getStream() {
        return inputStream;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
