/*
 * Collects everything one HTTP request needs: method, target URI, query params, JSON body,
 * headers, host type, retry codes and a null-result flag. RequestDispatcher reads it back through
 * the getters. Most setters return this so calls can be chained. setPath builds the URI from
 * whatever hostType holds at that moment, so setHostType or setUseIpv6(true) must come before
 * setPath to take effect. The getters hand out the live maps, JSON object and retry array, so
 * changes made through them change this builder.
 */
package com.netease.urs.ext.http;

import android.net.Uri;

import com.netease.urs.RequestContext;
import com.netease.urs.modules.calculationverification.PuzzleResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder2 {

    private String path;
    private Uri uri;
    /**
     * 重试的域名属性
     */
    private XUrl.HostType hostType = XUrl.HostType.DEFAULT_HOST_TYPE;
    /**
     * Defaults to POST. isGet and isPost compare against the exact uppercase strings, so only
     * get() and post() switch between them.
     */
    private String method = "POST";
    private final Map<String, Object> params = new HashMap<>();
    private final JSONObject jsonBody = new JSONObject();
    private final Map<String, Object> headers = new HashMap<>();

    /**
     * 重试错误码
     */
    private int[] retryCodes = {
            12010,
            12020,
            12040
    };

    private PuzzleResult puzzleResult;
    //是否允许返回值为空
    private boolean nullAllowed = true;
    private RequestContext context;
    private boolean useIpv6;

    public void setPuzzleResult(PuzzleResult puzzleResult) {
        this.puzzleResult = puzzleResult;
    }

    /**
     * Only true changes the host type. Passing false records the flag but leaves an earlier IPv6
     * host type in place. Neither case rebuilds an already built uri.
     */
    public void setUseIpv6(boolean useIpv6) {
        this.useIpv6 = useIpv6;
        if (useIpv6) {
            this.hostType = XUrl.HostType.BACKUP_IPV6_HOST_TYPE;
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public XUrl.HostType getHostType() {
        return hostType;
    }

    public RequestContext getContext() {
        return context;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getJsonBody() {
        return jsonBody;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public String getPath() {
        return path;
    }

    public PuzzleResult getPuzzleResult() {
        return puzzleResult;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Yields null, rather than throwing, when no URI has been set yet.
     */
    public String getUriPath() {
        return uri == null ? null : uri.getPath();
    }

    public boolean isNullAllowed() {
        return nullAllowed;
    }

    public boolean isGet() {
        return "GET".equals(method);
    }

    public boolean isPost() {
        return "POST".equals(method);
    }

    public RequestBuilder2 post() {
        this.method = "POST";
        return this;
    }

    public RequestBuilder2 setNullAllowed(boolean nullAllowed) {
        this.nullAllowed = nullAllowed;
        return this;
    }

    public RequestBuilder2 putHeader(String headerName, Object headerValue) {
        headers.put(headerName, headerValue);
        return this;
    }

    /**
     * Replaces the URI directly and leaves path unchanged. A later setPath overwrites this URI.
     */
    public RequestBuilder2 setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public RequestBuilder2 setPath(String path) {
        this.path = path;
        this.uri = XUrl.createUrl(hostType.host, path);
        return this;
    }

    /**
     * A JSONException from put is only printed. The builder is still returned, and the field is
     * simply missing from the body.
     */
    public RequestBuilder2 putJsonField(String key, Object value) {
        try {
            jsonBody.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Not chainable and does not rebuild the uri, so it only affects a setPath made afterwards.
     */
    public void setHostType(XUrl.HostType hostType) {
        this.hostType = hostType;
    }

    public RequestBuilder2 get() {
        this.method = "GET";
        return this;
    }

    public int[] getRetryCodes() {
        return retryCodes;
    }

    public RequestBuilder2 putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Writes to the same map as putHeader, so a later put with the same name replaces the earlier
     * value.
     */
    public RequestBuilder2 putStringHeader(String headerName, String headerValue) {
        headers.put(headerName, headerValue);
        return this;
    }

    /**
     * Copies every entry into the existing headers; entries whose names already exist overwrite
     * the old values.
     */
    public RequestBuilder2 putAllHeaders(Map<String, Object> headers) {
        this.headers.putAll(headers);
        return this;
    }

    /**
     * Each call allocates a new array of old length plus new length, and duplicates are kept. For
     * example, addRetryCodes(500) on the default three codes gives {12010, 12020, 12040, 500}. A
     * null array leaves the codes unchanged.
     */
    public RequestBuilder2 addRetryCodes(int... retryCodes) {
        if (retryCodes != null) {
            int[] temp = new int[this.retryCodes.length + retryCodes.length];
            System.arraycopy(this.retryCodes, 0, temp, 0, this.retryCodes.length);
            System.arraycopy(retryCodes, 0, temp, this.retryCodes.length, retryCodes.length);
            this.retryCodes = temp;
        }
        return this;
    }

    public void setContext(RequestContext context) {
        this.context = context;
    }
}
