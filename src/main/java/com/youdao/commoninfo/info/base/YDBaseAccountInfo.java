/*
 * Abstract view of the signed-in user, covering login state, two user ids, profile fields and
 * several cookie forms. It also declares loginForResult, which receives the calling Activity and a
 * request code.
 */
package com.youdao.commoninfo.info.base;

import android.app.Activity;

import java.util.Map;

public abstract class YDBaseAccountInfo {

    public abstract boolean isLogin();

    public abstract String getUserId();

    public abstract String getOriginalUserId();

    public abstract String getNickName();

    public abstract String getUserImageUrl();

    public abstract String getCookieString();

    public abstract String getLoginCookie();

    public abstract String getSessionCookie();

    public abstract String getPersistCookie();

    public abstract Map<String, String> getCookieHeader();

    public abstract void loginForResult(Activity activity, int requestCode);
}
