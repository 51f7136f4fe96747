/*
 * Describes one login request. Subclasses must supply the login type and override only the getters
 * their flow needs; the rest return empty strings, false or a new empty map.
 */
package com.youdao.ydaccount.login;

import java.util.HashMap;
import java.util.Map;

public abstract class Params {
    public abstract YDLoginManager.LoginType getLoginType();

    public boolean isBindAccount() {
        return false;
    }

    public String getUserName() {
        return "";
    }

    public String getPwd() {
        return "";
    }

    public String getAccessToken() {
        return "";
    }

    public String getOpenId() {
        return "";
    }

    public String getSN() {
        return "";
    }

    public String getValidateCode() {
        return "";
    }

    public String getApp() {
        return "";
    }

    public boolean getGenUrl() {
        return false;
    }

    public String getShareLoginPackage() {
        return "";
    }

    /**
     * A new map on each call, so a caller's changes don't carry over to the next call.
     */
    public Map<String, String> getAdditionalHeaders() {
        return new HashMap<>();
    }
}
