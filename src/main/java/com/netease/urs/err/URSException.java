/*
 * Exception carrying a numeric code, an auxiliary code, an optional URL, a message and an optional
 * ErrorStyle, all fixed at construction. The constructor is private, so instances come from the
 * static factories; each create overload fills a subset of fields and leaves the rest 0 or null.
 * convert turns any exception into one of these, choosing a code from the exception's type.
 */
package com.netease.urs.err;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public class URSException extends Exception {

    private final int code;
    private final int aideCode;
    private final String url;
    private final String msg;
    private final ErrorStyle errorStyle;

    private URSException(int code, int aideCode, String url, String msg, ErrorStyle errorStyle, Throwable throwable) {
        // Passing the cause to super also sets the inherited message to the cause's toString, or
        // null when there is no cause; that inherited message is separate from msg.
        super(throwable);
        this.code = code;
        this.aideCode = aideCode;
        this.url = url;
        this.msg = msg;
        this.errorStyle = errorStyle;
    }

    /**
     * An existing URSException is returned unchanged; anything else not matched below keeps the
     * default 660001.
     */
    public static URSException convert(Exception exception) {
        if (exception instanceof URSException) {
            return (URSException) exception;
        }
        int errorCode = 660001;
        if (exception instanceof SocketTimeoutException) {
            errorCode = 772003;
        } else if (exception instanceof SocketException) {
            // ConnectException is a SocketException, so it is tested inside that branch; any other
            // socket error gets 772005.
            if (exception instanceof ConnectException) {
                errorCode = 772004;
            } else {
                errorCode = 772005;
            }
        } else if (exception instanceof UnknownHostException) {
            errorCode = 772006;
        } else if ((exception instanceof NoSuchAlgorithmException) | (exception instanceof KeyManagementException)) {
            errorCode = 772010;
        } else if (exception instanceof SSLException) {
            // Specific SSL subclasses get their own codes, e.g. an SSLHandshakeException becomes
            // 772013; any other SSLException gets 772011.
            if (exception instanceof SSLProtocolException) {
                errorCode = 772012;
            } else if (exception instanceof SSLHandshakeException) {
                errorCode = 772013;
            } else if (exception instanceof SSLPeerUnverifiedException) {
                errorCode = 772014;
            } else {
                errorCode = 772011;
            }
        }
        // The original exception's toString becomes msg, and it is not attached as the cause.
        return URSException.create(errorCode, exception.toString());
    }

    public static URSException create(int code, String msg) {
        // aideCode is 0 and url, errorStyle and cause are null.
        return new URSException(code, 0, null, msg, null, null);
    }

    public static URSException create(int code, int aideCode, String msg) {
        return new URSException(code, aideCode, null, msg, null, null);
    }

    public static URSException create(int code, String msg, ErrorStyle errorStyle) {
        return new URSException(code, 0, null, msg, errorStyle, null);
    }

    public static URSException create(int code, String url, String msg, ErrorStyle errorStyle) {
        return new URSException(code, 0, url, msg, errorStyle, null);
    }

    public static URSException create(int code, String msg, Throwable throwable) {
        return new URSException(code, 0, null, msg, null, throwable);
    }

    public static URSException create(int code, int aideCode, String url, String msg, Throwable throwable) {
        return new URSException(code, aideCode, url, msg, null, throwable);
    }

    public int getAideCode() {
        return aideCode;
    }

    public int getCode() {
        return code;
    }

    public ErrorStyle getErrorStyle() {
        return errorStyle;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // errorStyle appears only when non-null, while url and the inherited message are always
        // appended, printing null when absent: create(5, "x") gives URSException{code=5, msg='x',
        // url='null', message='null'}.
        String ret = (new StringBuilder("URSException{")).append("code=").append(code).append(", msg='").append(msg).append("'").toString();
        if (errorStyle != null)
            ret = (new StringBuilder(ret)).append(", ").append("errorStyle='").append(errorStyle.toString()).append("'").toString();
        return (new StringBuilder(ret)).append(", ").append("url='").append(url).append("'").append(", message='").append(getMessage()).append("'}").toString();
    }
}
