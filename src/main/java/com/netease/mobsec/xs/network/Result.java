package com.netease.mobsec.xs.network;

/**
 * Outcome of a token request: 200 with the token, 201 with the unsent request data, or an error
 * code with an empty token.
 */
public class Result {

    private final int code;
    private final String token;

    public Result(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public static Result fromCode(int code) {
        return new Result(code, "");
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", token='" + token + "'}";
    }
}
