/*
 * Holds the signed-in account (ids, name, cookies, login type, avatar, bound phone) as one
 * process-wide instance, stored as a single JSON string under the preference key
 * "com.youdao.account_info". getInstance builds it on the first call from that stored string,
 * which may use either of two key layouts. Most update methods change fields and then rewrite the
 * whole record through toString. updateCompatibleYdid, updateBindCookie and setUrsPhoneNew change
 * memory only. isLogin decides whether getCookieString, getCookieHeader and getBindCookie carry
 * real cookies.
 */
package com.youdao.ydaccount.login;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.ydaccount.utils.LoginPrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录用户管理
 */
@SuppressWarnings("WeakerAccess")
public class YDUserManager {

    private static final String TAG = YDUserManager.class.getSimpleName();

    private String ydUserId;
    private String userId;
    private String userName;
    private String persistCookie;
    private String sessionCookie;
    private String loginCookie;
    private String type;
    private String imageUrl;
    private String bindPhone;
    private String loginFromType;

    private String compatibleYdid;

    private boolean ursPhoneNew = false;

    private String bindCookie = "";

    private static YDUserManager sManager;


    /**
     * LoginPrefUtil is initialised with the application context before anything is read, so this
     * must be the first access path. An empty or missing stored string yields the blank instance.
     * If parsing throws, the blank instance from the first assignment is kept and the stored
     * string is left as it was.
     */
    public static synchronized YDUserManager getInstance(Context context) {
        if (sManager == null) {
            LoginPrefUtil.init(context.getApplicationContext());
            sManager = new YDUserManager();
            String accountInfoStr = LoginPrefUtil.getString("com.youdao.account_info", null);
            if (TextUtils.isEmpty(accountInfoStr)) {
                return sManager;
            }
            JSONObject accountInfo;
            try {
                accountInfo = new JSONObject(accountInfoStr);
                // The presence of both "user_id" and "session_cookie" selects the newer layout.
                // That branch fixes type to "urstoken" and imageUrl to null, since that layout is
                // not read for them.
                if (accountInfo.has("user_id") && accountInfo.has("session_cookie")) {
                    //新接口的返回结构
                    sManager = new YDUserManager(accountInfo.optString("yduserid", null),
                            accountInfo.optString("user_name", null), accountInfo.optString("user_id", null),
                            accountInfo.optString("persist_cookie", null),
                            accountInfo.optString("session_cookie", null),
                            accountInfo.optString("login_cookie", null),
                            "urstoken", null, accountInfo.optString("bind_phone", null),
                            accountInfo.optString("third_type", null));
                    // The compatible id is set before the rewrite below so it is included in the
                    // saved JSON. An empty value is ignored by updateCompatibleYdid.
                    sManager.updateCompatibleYdid(accountInfo.optString("compatible_yduserid", null));
                    // Re-saves the newer layout in the key layout toString writes, so the next
                    // process start takes the else branch.
                    LoginPrefUtil.putString("com.youdao.account_info", sManager.toString());
                } else {
                    //老接口的返回结构
                    sManager = new YDUserManager(accountInfo.optString("yduserid", null),
                            accountInfo.optString("username", null), accountInfo.optString("userid", null),
                            accountInfo.optString("DICT-PC", null),
                            accountInfo.optString("DICT_SESS", null),
                            accountInfo.optString("DICT_LOGIN", null),
                            accountInfo.optString("type", null), accountInfo.optString("imageurl_big", null),
                            accountInfo.optString("phone", null), accountInfo.optString("login_from_type", null));
                    // No rewrite here, because this layout already matches toString's keys.
                    sManager.updateCompatibleYdid(accountInfo.optString("compatible_yduserid", null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sManager;
    }

    /**
     * The argument order is username then userid, not the field order. Callers must pass them in
     * that order or the two values are swapped.
     */
    private YDUserManager(String ydUserId, String username, String userid, String persistCookie,
                          String sessionCookie, String loginCookie, String type, String imageUrl,
                          String bindPhone, String loginFromType) {
        this.ydUserId = ydUserId;
        this.userName = username;
        this.userId = userid;
        this.persistCookie = persistCookie;
        this.sessionCookie = sessionCookie;
        this.loginCookie = loginCookie;
        this.type = type;
        this.imageUrl = imageUrl;
        this.bindPhone = bindPhone;
        this.loginFromType = loginFromType;
    }

    private YDUserManager() {
        this(null, null, null, null, null, null, null, null, null, null);
    }


    /**
     * 获得有道ID
     *
     * @return 有道ID
     */
    public String getYdUserId() {
        return ydUserId;
    }

    /**
     * 获得用户ID
     *
     * @return 用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获得用户名称
     *
     * @return 用户名
     */
    public String getUserName() {
        return userName;
    }

    public String getPersistCookie() {
        return persistCookie;
    }

    public String getSessionCookie() {
        return sessionCookie;
    }

    public String getLoginCookie() {
        return loginCookie;
    }

    /**
     * 获得登录类型
     *
     * @return 登录类型
     */
    public String getType() {
        return type;
    }

    public String getLoginFromType() {
        return loginFromType;
    }

    /**
     * 获得用户头像URL地址
     *
     * @return 用户头像URL地址
     */
    public String getImageUrl() {
        return imageUrl;
    }


    /**
     * 获得用户昵称
     *
     * @return 用户昵称
     */
    public String getNickname() {
        if ("urstoken".equals(type) && null != userName) {
            if (userName.contains("@")) {
                String[] nickNameArray = userName.split("@");
                return nickNameArray.length > 0 ? nickNameArray[0] : userName;
            } else {
                return userName;
            }
        } else {
            return userName;
        }
    }

    public String getCookieString() {
        // Returns "" unless isLogin holds. With session "s1" and login "l1" it yields
        // "DICT_SESS=s1;;DICT_LOGIN=l1".
        if (isLogin()) {
            return String.format("DICT_SESS=%s;;DICT_LOGIN=%s", getSessionCookie(), getLoginCookie());
        } else {
            return "";
        }
    }

    /**
     * 获取 HTTP 请求的cookie 信息
     */
    public Map<String, String> getCookieHeader() {
        // The header always has a "Cookie" entry, whose value is empty when logged out.
        Map<String, String> header = new HashMap<>();
        header.put("Cookie", getCookieString());
        return header;
    }

    /**
     * 更新兼容接口返回的有道id
     */
    public void updateCompatibleYdid(String compatibleYdid) {
        // Null or empty input never overwrites an existing id. Only logout clears it. The value is
        // persisted only on the next call that writes the record.
        if (!TextUtils.isEmpty(compatibleYdid)) {
            this.compatibleYdid = compatibleYdid;
        }
    }

    public String getCompatibleYdid() {
        return compatibleYdid;
    }

    /**
     * 更新登录信息
     */
    public void update(String userName, String ydUserId, String userid, String persistCookie,
                String sessionCookie, String loginCookie, String type) {
        // Replaces all seven fields, including with nulls, and leaves imageUrl, bindPhone and
        // loginFromType as they were.
        this.userName = userName;
        this.ydUserId = ydUserId;
        this.userId = userid;
        this.persistCookie = persistCookie;
        this.sessionCookie = sessionCookie;
        this.loginCookie = loginCookie;
        this.type = type;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    public void update(String ydUserId, String userid, String persistCookie, String sessionCookie,
                String loginCookie, String type) {
        // Keeps the current user name and otherwise behaves like the seven-argument update.
        update(this.userName, ydUserId, userid, persistCookie, sessionCookie, loginCookie, type);
    }

    public void updateSession(String newCookie) {
        this.sessionCookie = newCookie;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    /**
     * 更新用户头像地址
     *
     * @param imageUrl 用户头像地址
     */
    public void updateImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }


    /**
     * 更新用户的登录类型
     */
    public void updateLoginTokenInfo(String loginType) {
        this.type = loginType;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    /**
     * 更新用户信息
     *
     * @param userName 用户名称
     * @param userId   用户ID
     */
    public void updateUserNameAndId(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    public void updateUserId(String userId) {
        this.userId = userId;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    public void updateUserNameAndYDId(String userName, String ydUserid) {
        this.userName = userName;
        this.ydUserId = ydUserid;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    public void updateUserName(String userName) {
        this.userName = userName;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    /**
     * 更新用户的绑定信息
     */
    public void updateBindInfo(String phone) {
        this.bindPhone = phone;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }


    public void updateBindCookie(String dict_bind) {
        // Memory only: not part of toString, so not persisted, and logout does not reset it.
        bindCookie = dict_bind;
    }

    Map<String, String> getBindCookie() {
        Map<String, String> header = new HashMap<>();
        // Prefixes the bind cookie to the login cookies. With bind cookie "b" while logged out,
        // the value is "DICT_BIND=b;".
        String bindCookieString = "DICT_BIND=" + bindCookie + ";" + getCookieString();
        header.put("Cookie", bindCookieString);
        return header;
    }

    public void updateLoginFromType(String loginFromType) {
        this.loginFromType = loginFromType;
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    public void setUrsPhoneNew(boolean phoneNew) {
        ursPhoneNew = phoneNew;
    }

    public boolean isUrsPhoneNew() {
        return ursPhoneNew;
    }


    /**
     * 用户是否已经绑定手机
     */
    public boolean isBindPhone() {
        // A null or empty phone counts as not bound.
        return !TextUtils.isEmpty(bindPhone);
    }

    /**
     * 获取用户是否已经绑定的手机号
     */
    public String getBindPhoneNum() {
        return bindPhone;
    }

    /**
     * 清除用户状态[所有的]
     */
    public void clear() {
        // Public entry point for logout, which is protected.
        logout();
    }

    /**
     * 退出登陆，用户的绑定状态会被清空[isBindPhone() == false]
     */
    protected void logout() {
        // Nulls every persisted field. bindCookie and ursPhoneNew are not touched.
        ydUserId = null;
        compatibleYdid = null;
        userName = null;
        userId = null;
        persistCookie = null;
        sessionCookie = null;
        loginCookie = null;
        type = null;
        imageUrl = null;
        bindPhone = null;
        loginFromType = null;
        // org.json drops keys whose value is null, so the stored record becomes "{}". The next
        // getInstance then parses it through the older-layout branch into an all-null instance.
        LoginPrefUtil.putString("com.youdao.account_info", toString());
    }

    /**
     * 判断用户是否登录
     * @return 登录状态
     */
    protected Boolean isLogin() {
        // All four of userId, persistCookie, sessionCookie and loginCookie must be non-empty.
        // ydUserId and bindPhone play no part.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(persistCookie) && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(loginCookie);
    }

    @Override
    public String toString() {
        // Writes the older key layout that getInstance's else branch reads back. Null fields are
        // left out of the output.
        JSONObject accountRoot = new JSONObject();
        try {
            accountRoot.put("yduserid", ydUserId);
            accountRoot.put("compatible_yduserid", compatibleYdid);
            accountRoot.put("username", userName);
            accountRoot.put("userid", userId);
            accountRoot.put("DICT-PC", persistCookie);
            accountRoot.put("DICT_SESS", sessionCookie);
            accountRoot.put("DICT_LOGIN", loginCookie);
            accountRoot.put("type", type);
            accountRoot.put("imageurl_big", imageUrl);
            accountRoot.put("phone", bindPhone);
            accountRoot.put("login_from_type", loginFromType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountRoot.toString();
    }
}
