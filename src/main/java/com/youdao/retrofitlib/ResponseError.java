package com.youdao.retrofitlib;

/**
 * Why a request failed: the HTTP status (or -1 when no response came) and its message.
 */
public class ResponseError {
    private final int code;
    private final String msg;

    public ResponseError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ResponseError{code=" + code + ", msg=" + msg + "}";
    }
}
