/*
 * Fills the code, message and description of URSBaseResponse from JSON keys, so the readers'
 * accepted-code check and getDecryptMessage work on the parsed data.
 */
package com.netease.loginapi.library;

import com.netease.loginapi.annotation.SerializedKey;

/**
 * A JSON response: {"code":..,"message":..,"desc":..} plus the fields of the subclass.
 */
public class URSJsonResponse extends URSBaseResponse {

    @SerializedKey("code")
    private int code;
    @SerializedKey("message")
    private String message;
    /**
     * The key is "desc", not "description".
     */
    @SerializedKey("desc")
    private String description;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
