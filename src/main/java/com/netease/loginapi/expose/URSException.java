/*
 * Carries an SDK failure as an unchecked exception that also answers header lookups like an HTTP
 * message. Type, code and subCode are fixed at construction. The user message, tag, server error
 * object, error info and response headers are set afterwards through chaining setters. from()
 * turns any Throwable into this class, so callers can catch one type and read its type, code and
 * headers.
 */
package com.netease.loginapi.expose;

import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpMessage;

import java.io.IOException;

/**
 * An SDK error: its type (runtime, IO or business), code and second code, the message shown to the
 * user, the server's error details and the headers of the response that failed.
 */
public class URSException extends RuntimeException implements HttpMessage {

    /**
     * The types are distinct top-bit values: RUNTIME is 1 << 29, IO is 1 << 30, and BUSINESS sets
     * both bits, 0x60000000.
     */
    public static final int RUNTIME = 0x20000000;
    public static final int IO = 0x40000000;
    public static final int BUSINESS = 0x60000000;

    private final int type;
    private final int code;
    private final int subCode;
    private String ursMsg;
    private Object tag;
    private Object exposedErrorResponse;
    private URSErrorInfo ursErrorInfo;
    private Header[] headers;

    public URSException(int type, int code, int subCode, Throwable cause) {
        // Both the Throwable message and ursMsg come from the cause; a null cause leaves both null
        // instead of throwing.
        super(cause == null ? null : cause.getMessage(), cause);
        this.type = type;
        this.code = code;
        this.subCode = subCode;
        this.ursMsg = cause == null ? null : cause.getMessage();
    }

    public URSException(int type, int code, String msg) {
        super(msg);
        this.type = type;
        this.code = code;
        // Without a cause there is no second code, so subCode is -1, the value the callback
        // documents as none.
        this.subCode = -1;
        this.ursMsg = msg;
    }

    /**
     * The same error again, e.g. for a wrapper that adds what failed.
     */
    public URSException(URSException cause) {
        // Copies every field, the later-set ones too, so the wrapper reports the same type, code,
        // error info and headers. The headers array is shared, not copied, and a null cause throws
        // NullPointerException.
        super(cause.getMessage(), cause);
        this.type = cause.type;
        this.code = cause.code;
        this.subCode = cause.subCode;
        this.ursMsg = cause.ursMsg;
        this.tag = cause.tag;
        this.exposedErrorResponse = cause.exposedErrorResponse;
        this.ursErrorInfo = cause.ursErrorInfo;
        this.headers = cause.headers;
    }

    public static URSException ofRuntime(int code, String msg) {
        return new URSException(RUNTIME, code, msg);
    }

    public static URSException ofIO(int code, String msg) {
        return new URSException(IO, code, msg);
    }

    public static URSException ofBisuness(int code, String msg) {
        return new URSException(BUSINESS, code, msg);
    }

    /**
     * An URSException as it is; an IOException as IO error 2002, anything else as runtime error
     * 2000.
     */
    public static URSException from(Throwable e) {
        // Returns the same instance, so setters called afterwards also change the caller's
        // original exception.
        if (e instanceof URSException) {
            return (URSException) e;
        }
        if (e instanceof IOException) {
            // For example a SocketTimeoutException, being an IOException, becomes type IO, code
            // 2002, subCode -1, with its message as ursMsg.
            return new URSException(IO, 2002, -1, e);
        }
        // Everything else ends here, a null e included: code 2000 and, for null, a null message.
        return new URSException(RUNTIME, 2000, -1, e);
    }

    public static void throwError(Throwable e) throws URSException {
        // Always throws, so code after a call to this method never runs.
        throw from(e);
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getUrsMsg() {
        return ursMsg;
    }

    public URSException setUrsMsg(String ursMsg) {
        // Replaces only the user-facing text; getMessage() keeps the message set at construction.
        this.ursMsg = ursMsg;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public URSException setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getExposedErrorResponse() {
        return exposedErrorResponse;
    }

    public URSException setExposedErrorResponse(Object exposedErrorResponse) {
        this.exposedErrorResponse = exposedErrorResponse;
        return this;
    }

    public URSErrorInfo getUrsErrorInfo() {
        return ursErrorInfo;
    }

    public URSException setUrsErrorInfo(URSErrorInfo ursErrorInfo) {
        this.ursErrorInfo = ursErrorInfo;
        return this;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    @Override
    public Header getFirstHeader(String name) {
        if (headers != null) {
            for (Header header : headers) {
                // The name match ignores case, as HTTP header names do, and headers with a null
                // name are skipped; the first match in array order wins.
                if (header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                    return header;
                }
            }
        }
        // No headers set and no match both give null.
        return null;
    }

    @Override
    public Header[] getAllHeaders() {
        // Unset headers give a fresh empty array, so callers can loop without a null check;
        // otherwise the stored array itself is returned.
        return headers == null ? new Header[0] : headers;
    }

    @Override
    public String toString() {
        // The text uses ursMsg, so after setUrsMsg it can differ from getMessage().
        return "URSException{type=" + type + ", code=" + code + ", subCode=" + subCode + ", msg='" + ursMsg + "'}";
    }
}
