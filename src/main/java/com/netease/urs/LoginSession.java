package com.netease.urs;

import com.netease.urs.model.LoginResult;

/**
 * The login of the current session.
 */
public interface LoginSession {
    /**
     * The last login result, null when there is none.
     */
    LoginResult getLoginResult();
}
