/*
 * Runs account login as a process-wide singleton. A login call stores the request parameters and
 * callbacks, loads a login implementation by reflection from the chosen login type, and that
 * implementation reports back through the deliver methods. Success refreshes the user profile
 * before the caller is told; success, error, cancel and QR-code failure then go through
 * releaseRefs, which drops the per-flow state and cancels pending LoginRetrofit requests. Beyond
 * login it refreshes session cookies, maps the stored user type to a login type, signs
 * account-cancellation requests, and binds or unbinds third-party accounts, with bind results
 * going to a separate listener. getInstance must run before any method that uses the stored
 * application context.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.YDAccountShareConfig;
import com.youdao.support.encrypt.JniUtil;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.CommonInfo;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.model.BindQueryModel;
import com.youdao.ydaccount.profile.BaseProfile;
import com.youdao.ydaccount.profile.YDProfileManager;
import com.youdao.ydaccount.share.YDShareLoginManager;
import com.youdao.ydaccount.utils.EncryptUtil;
import com.youdao.ydaccount.utils.LoginPrefUtil;
import com.youdao.ydaccountshare.R;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.VolleyError;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class YDLoginManager {
    /**
     * Callback for a whole login flow; onSuccess receives the raw login response string, and
     * onSSOComplete is only raised when a login implementation calls deliverSSOComplete.
     */
    public interface LoginListener<T> {
        void onSuccess(T t);

        void onSSOComplete();

        void onError(LoginException e);
    }

    public interface NetworkListener<T> {
        void onSuccess(T t);

        void onError(LoginException e);
    }

    /**
     * The three outcomes of refreshCookie: refreshed, failed while not logged in, or failed while
     * the local user record still counts as logged in.
     */
    public interface CookieListener {
        void onSuccess();

        void onFailure();

        void onFailureAndLoggedIn();
    }

    public interface OnAccountCancel {
        void onCancelSuccess();

        void onCancelFailure(String value);
    }

    public interface OnQueryThirdBindListener {
        void onFailure(Exception exception);

        void onSuccess(BindQueryModel bindQueryModel);
    }

    public interface OnGetQRCodeListener {
        void onSuccess(String qrUrl, String token);

        void onFailure(LoginException e);
    }

    public interface OnBindThirdAccountListener {
        void onBindFailure(int i, String str);

        void onBindSuccess();
    }

    private static final String TAG = "YDLoginManager";

    /**
     * Each constant holds three strings: name is used to build the implementation class name in
     * loginInternal, serverName is matched against the stored user type in getLoginType, and
     * chineseName is a display label.
     */
    public enum LoginType {
        NETEASE("NetEaseLogin", "urstoken", "邮箱"),
        QQ("QQLogin", "QQ", "QQ"),
        WEIBO("WeiBoLogin", "sina", "微博"),
        WEIXIN("WeiXinLogin", "weixin", "微信"),
        PHONE("PhoneLogin", "ursphone", "手机"),
        HUAWEI("HuaWeiLogin", "huawei", "华为"),
        FACEBOOK("FacebookLogin", "facebook", "脸书"),
        GOOGLE("GoogleLogin", "google", "谷歌"),
        PHONE_OVERSEAS("PhoneOverseasLogin", "overseaphone", "海外电话"),
        SHARE_LOGIN("ShareLogin", "sharelogin", "共享登录"),
        QRCODE_LOGIN("QRCodeLogin", "qrcode", "二维码登录");

        private String name;
        private String serverName;
        private String chineseName;

        LoginType(String name, String serverName, String chineseName) {
            this.name = name;
            this.serverName = serverName;
            this.chineseName = chineseName;
        }

        public String getName() {
            return name;
        }

        public String getServerName() {
            return serverName;
        }

        public String getChineseName() {
            return chineseName;
        }

        /**
         * loginInternal concatenates the login type into a class name, so this must keep returning
         * name; QQ becomes "QQLogin", and changing it breaks the reflective lookup.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Static so a client can be supplied before the singleton exists; the constructor passes it to
     * LoginRetrofit.init.
     */
    private static OkHttpClient mOkHttpClient;

    private Params params;
    /**
     * Unlike the other per-flow fields, this is not cleared by releaseRefs, so logout can still
     * reach the class of the last login after the flow has finished.
     */
    private String currentLoginClassName;
    private BaseLogin baseLogin;
    private LoginListener<String> loginListener;

    /**
     * Also left untouched by releaseRefs, so it stays set for later bind requests until a new one
     * replaces it.
     */
    private OnBindThirdAccountListener mBindThirdAccountListener = null;
    private OnGetQRCodeListener mGetQRCodeListener = null;
    private static Context sContext;
    private static YDLoginManager loginManager;

    public interface OnPhoneNumIsSetPassword {
        void isSetPassword(boolean z);
    }

    /**
     * Keeping only the application context stops the static field from holding an Activity alive;
     * the network and preference helpers are initialised with it once, here.
     */
    private YDLoginManager(Context context) {
        sContext = context.getApplicationContext();
        LoginRetrofit.init(sContext, mOkHttpClient);
        LoginPrefUtil.init(sContext);
    }

    /**
     * Only the context of the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static synchronized YDLoginManager getInstance(Context context) {
        if (loginManager == null) {
            loginManager = new YDLoginManager(context);
        }
        return loginManager;
    }

    public static Context getContext() {
        return sContext;
    }

    public void deliverSSOComplete() {
        if (this.loginListener != null) {
            this.loginListener.onSSOComplete();
        }
    }

    /**
     * When the config skips the profile request, the caller is told at once; otherwise the profile
     * is fetched first and onSuccess is reported whether that fetch succeeds or fails, so a
     * profile error never turns a login into a failure.
     */
    public void deliverSuccess(final String response) {
        if (YDAccountShareConfig.getInstance().getSkipProfileRequest()) {
            if (loginListener != null) {
                loginListener.onSuccess(response);
            }
            releaseRefs();
            return;
        }
        YDProfileManager.getInstance(sContext).update(new NetworkListener<BaseProfile>() {
            public void onSuccess(BaseProfile baseProfile) {
                if (loginListener != null) {
                    YDShareLoginManager.getInstance(sContext).markLogin();
                    loginListener.onSuccess(response);
                }
                releaseRefs();
            }

            public void onError(LoginException e) {
                YDShareLoginManager.getInstance(sContext).markLogin();
                if (loginListener != null) {
                    loginListener.onSuccess(response);
                }
                releaseRefs();
            }
        });
    }

    public void deliverError(LoginException e) {
        if (this.loginListener != null) {
            this.loginListener.onError(e);
        }
        releaseRefs();
    }

    /**
     * Reports the error but keeps params, the login implementation and the listener, so the same
     * flow can go on, for example to retry, and end later through another deliver method.
     */
    public void deliverErrorWithoutReleaseRef(LoginException e) {
        if (this.loginListener != null) {
            this.loginListener.onError(e);
        }
    }

    /**
     * Ends the flow without notifying the login listener.
     */
    public void deliverCancel() {
        releaseRefs();
    }

    public void setCommonInfo(String version, String keyfrom, String model, String mid, String imei, String vendor, String screen, String abtest) {
        CommonInfo.getInstance().setVersion(version);
        CommonInfo.getInstance().setKeyfrom(keyfrom);
        CommonInfo.getInstance().setModel(model);
        CommonInfo.getInstance().setMid(mid);
        CommonInfo.getInstance().setImei(imei);
        CommonInfo.getInstance().setVendor(vendor);
        CommonInfo.getInstance().setScreen(screen);
        CommonInfo.getInstance().setAbtest(abtest);
    }

    /**
     * If called after getInstance, LoginRetrofit is re-initialised with the stored application
     * context and the new client; if called before, the constructor picks the client up.
     */
    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        LoginRetrofit.init(sContext, mOkHttpClient);
    }

    public Params getParams() {
        return this.params;
    }

    /**
     * Matches the stored type in order: "urstoken", then the QQ, Weibo, WeChat and Huawei values
     * from the config or fixed aliases such as "qq" or "tsina". Any other non-empty type, for
     * example "ursphone", falls through to PHONE; an empty type returns null.
     */
    public LoginType getLoginType() {
        String type = YDUserManager.getInstance(sContext).getType();
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        if (type.equals("urstoken")) {
            return LoginType.NETEASE;
        }
        if (type.equals(YDAccountShareConfig.getInstance().getQqAcc()) || type.equals("qq") || type.equals(LoginType.QQ.getServerName())) {
            return LoginType.QQ;
        }
        if (type.equals(YDAccountShareConfig.getInstance().getWeiboAcc()) || type.equals("tsina") || type.equals(LoginType.WEIBO.getServerName())) {
            return LoginType.WEIBO;
        }
        if (type.equals(YDAccountShareConfig.getInstance().getWxAcc()) || type.equals(LoginType.WEIXIN.getServerName())) {
            return LoginType.WEIXIN;
        }
        if (type.equals(YDAccountShareConfig.getInstance().getHuaweiAcc()) || type.equals(LoginType.HUAWEI.getServerName())) {
            return LoginType.HUAWEI;
        }
        return LoginType.PHONE;
    }

    public void register() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than an Activity.
        Intent register163Intent = new Intent("android.intent.action.VIEW", Uri.parse(LoginConsts.URL_REG_163));
        register163Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(register163Intent);
    }

    public void forgetPwd() {
        Intent forget163Intent = new Intent("android.intent.action.VIEW", Uri.parse(LoginConsts.URL_FORGET_163));
        forget163Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(forget163Intent);
    }

    /**
     * An empty username falls back to the persisted cookie; if that is empty too, onFailure is
     * called at once with no request. The listener is dereferenced on every path, so it must not
     * be null.
     */
    public void refreshCookie(String username, final CookieListener cookieListener) {
        if (TextUtils.isEmpty(username)) {
            username = YDUserManager.getInstance(sContext).getPersistCookie();
            if (TextUtils.isEmpty(username)) {
                cookieListener.onFailure();
                return;
            }
        }
        LoginLoader.refreshCookie(sContext, username, new NetworkListener<String>() {
            public void onSuccess(String cookie) {
                cookieListener.onSuccess();
                updateProfile();
            }

            // A failed refresh still counts as logged in when the local user record says so; in
            // that case the profile is refreshed as well, as on success.
            public void onError(LoginException e) {
                if (YDUserManager.getInstance(sContext).isLogin()) {
                    cookieListener.onFailureAndLoggedIn();
                    updateProfile();
                    return;
                }
                cookieListener.onFailure();
            }
        });
    }

    /**
     * Fire-and-forget profile refresh; the shared-login mark is set only when the profile fetch
     * succeeds, and errors are ignored.
     */
    private void updateProfile() {
        YDProfileManager.getInstance(sContext).update(new NetworkListener<BaseProfile>() {
            public void onSuccess(BaseProfile baseProfile) {
                YDShareLoginManager.getInstance(sContext).markLogin();
            }

            public void onError(LoginException e) {
            }
        });
    }

    public void queryThirdBind(OnQueryThirdBindListener listener) {
        LoginLoader.queryThirdBind(sContext, listener);
    }

    /**
     * Passing null makes refreshCookie use the persisted cookie, so this checks the stored session
     * against the server.
     */
    public void isLogin(CookieListener cookieListener) {
        refreshCookie(null, cookieListener);
    }

    public boolean isLogin() {
        return YDUserManager.getInstance(sContext).isLogin();
    }

    /**
     * Each overload overwrites the stored params and listeners, so only one login flow is tracked
     * at a time and a new call replaces the callbacks of an unfinished one.
     */
    public void login(Activity activity, Params params, LoginListener<String> loginListener) {
        this.params = params;
        this.loginListener = loginListener;
        loginInternal(activity, params);
    }

    public void login(Activity activity, Params params, OnGetQRCodeListener onGetQRCodeListener,
                      LoginListener<String> loginListener) {
        this.params = params;
        this.mGetQRCodeListener = onGetQRCodeListener;
        this.loginListener = loginListener;
        loginInternal(activity, params);
    }

    /**
     * The bind listener set here survives releaseRefs, unlike the login listener.
     */
    public void login(Activity activity, Params params, LoginListener<String> loginListener, OnBindThirdAccountListener onBindThirdAccountListener) {
        this.params = params;
        this.loginListener = loginListener;
        this.mBindThirdAccountListener = onBindThirdAccountListener;
        loginInternal(activity, params);
    }

    /**
     * Resolves the implementation class from the login type, for example QQ gives
     * "com.youdao.ydaccount.login.QQLogin", and needs a no-argument constructor. A missing class,
     * a failed cast, a null params or an exception thrown by login itself are all turned into an
     * UNKNOWN error through deliverError, which also ends the flow.
     */
    private void loginInternal(Activity activity, Params params) {
        try {
            // The login class in this package is named after the login type
            this.currentLoginClassName = "com.youdao.ydaccount.login." + params.getLoginType();
            this.baseLogin = (BaseLogin) Class.forName(this.currentLoginClassName).newInstance();
            this.baseLogin.login(activity);
        } catch (Exception e) {
            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN, e.getMessage()));
        }
    }

    /**
     * Local profile, user record and shared-login state are cleared first; then a no-argument
     * static method named logout on the last login class is called by reflection, and any
     * exception from that lookup or call is ignored, so logout never throws from this step.
     */
    public void logout() {
        YDProfileManager.getInstance(sContext).clear();
        YDUserManager.getInstance(sContext).logout();
        YDShareLoginManager.getInstance(sContext).markLogout();
        try {
            if (!TextUtils.isEmpty(this.currentLoginClassName)) {
                Class.forName(this.currentLoginClassName).getDeclaredMethod("logout", new Class[0]).invoke(null, new Object[0]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lets the active implementation stop its own work before the per-flow state is dropped and
     * pending requests are cancelled; the login listener is not notified.
     */
    public void cancel() {
        if (this.baseLogin != null) {
            this.baseLogin.cancel();
        }
        releaseRefs();
    }

    /**
     * Every field is URL-encoded, and the sign is JniUtil.Encrypt over the same encoded values
     * joined as client, product, mid, appVersion, model, time, followed by the session cookie. The
     * cookie goes into the sign only and is not sent as its own parameter; changing the field
     * order or values changes the resulting sign.
     */
    public void cancelAccount(final OnAccountCancel onAccountCancel) {
        Map<String, String> params = new HashMap();
        String mid = CommonInfo.getInstance().getMid();
        String appVersion = CommonInfo.getInstance().getVersion();
        String model = CommonInfo.getInstance().getModel();
        String urlCookie = YDUserManager.getInstance(sContext).getSessionCookie();
        long time = System.currentTimeMillis();
        params.put("client", EncryptUtil.URLEncode("android"));
        params.put("product", EncryptUtil.URLEncode("course"));
        params.put("mid", EncryptUtil.URLEncode(mid));
        params.put("appVersion", EncryptUtil.URLEncode(appVersion));
        params.put("model", EncryptUtil.URLEncode(model));
        params.put("time", EncryptUtil.URLEncode(String.valueOf(time)));
        params.put("sign", JniUtil.Encrypt("client=" + EncryptUtil.URLEncode("android") + "&product=" + EncryptUtil.URLEncode("course") + "&mid=" + EncryptUtil.URLEncode(mid) + "&appVersion=" + EncryptUtil.URLEncode(appVersion) + "&model=" + EncryptUtil.URLEncode(model) + "&time=" + EncryptUtil.URLEncode(String.valueOf(time)) + "&cookie=" + EncryptUtil.URLEncode(urlCookie)));
        LoginRetrofit.cancelAccount(params, onAccountCancel);
    }

    /**
     * Results are forwarded only while a login flow holds an implementation; after releaseRefs
     * they are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.baseLogin != null) {
            this.baseLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cancels every request tracked by LoginRetrofit, not only those of this flow.
     */
    private void releaseRefs() {
        this.params = null;
        this.baseLogin = null;
        this.loginListener = null;
        this.mGetQRCodeListener = null;
        cancelAllNetworkRequest();
    }

    /**
     * Sets the bind listener before delegating to the three-argument login, which leaves it in
     * place; changePhoneNum below does the same.
     */
    public void bindPhoneNum(Activity activity, Params params, LoginListener<String> loginListener, OnBindThirdAccountListener onBindThirdAccountListener) {
        this.mBindThirdAccountListener = onBindThirdAccountListener;
        login(activity, params, loginListener);
    }

    public void changePhoneNum(Activity activity, Params params, LoginListener<String> loginListener, OnBindThirdAccountListener onBindThirdAccountListener) {
        this.mBindThirdAccountListener = onBindThirdAccountListener;
        login(activity, params, loginListener);
    }

    /**
     * Picks the endpoint: CHANGE_PHONE when the user already has a bound phone and the current
     * flow is a phone login, otherwise COURSE_BIND_LOGIN for app name "ke", otherwise BIND_LOGIN.
     * params is read only when the phone is bound, and it must still be set at that point.
     */
    public void bindAccount() {
        String url = LoginConsts.BIND_LOGIN;
        if (YDUserManager.getInstance(sContext).isBindPhone() && params.getLoginType() == LoginType.PHONE) {
            url = LoginConsts.CHANGE_PHONE;
        } else if ("ke".equals(YDAccountShareConfig.getInstance().getAppName())) {
            url = LoginConsts.COURSE_BIND_LOGIN;
        }
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.format(url, YDAccountShareConfig.getInstance().getAppName()),
                YDUserManager.getInstance(sContext).getBindCookie(), new NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        try {
                            // The body is decoded with the charset from the response headers,
                            // defaulting to UTF-8; a missing "code" is read as -1, so a reply
                            // without it is reported as a failure with the raw body.
                            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                            int code = new JSONObject(data).optInt("code", -1);
                            if (code != 0) {
                                YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(code, data);
                            } else {
                                // On code 0, a DICT_SESS value from the Set-Cookie headers
                                // replaces the stored session before success is reported to the
                                // bind listener and then the login listener.
                                String session = LoginLoader.parseSetCookie(response.allHeaders, "DICT_SESS");
                                if (!TextUtils.isEmpty(session)) {
                                    YDUserManager.getInstance(sContext).updateSession(session);
                                }
                                YDLoginManager.getInstance(sContext).onBindThirdAccountLoginSuccess();
                                loginListener.onSuccess(data);
                            }
                        } catch (UnsupportedEncodingException | JSONException e) {
                            e.printStackTrace();
                            YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(-1,
                                    sContext.getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(-1, sContext.getString(R.string.network_error));
                    }
                });
    }

    /**
     * Same request and response handling as bindAccount, with FORCE_BIND_LOGIN or the course
     * variant for app name "ke", but it neither updates the session nor notifies the login
     * listener.
     */
    public void forceBindAccount() {
        String url = LoginConsts.FORCE_BIND_LOGIN;
        if ("ke".equals(YDAccountShareConfig.getInstance().getAppName())) {
            url = LoginConsts.COURSE_FORCE_BIND_LOGIN;
        }
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.format(url, YDAccountShareConfig.getInstance().getAppName()),
                YDUserManager.getInstance(sContext).getBindCookie(), new NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        try {
                            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                            int code = new JSONObject(data).optInt("code", -1);
                            if (code != 0) {
                                YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(code, data);
                            } else {
                                YDLoginManager.getInstance(sContext).onBindThirdAccountLoginSuccess();
                            }
                        } catch (UnsupportedEncodingException | JSONException e) {
                            e.printStackTrace();
                            YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(-1,
                                    sContext.getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(-1, sContext.getString(R.string.network_error));
                    }
                });
    }

    /**
     * A null type sends nothing and never calls the listener. On success the stored bind info is
     * cleared to an empty string before the listener is told; errors reach the listener as a
     * VolleyError carrying the login error message.
     */
    public void unBindAccount(String type, final VolleyManager.Listener<String> listener) {
        if (type != null) {
            LoginRetrofit.doStringRequest(LoginConsts.format(LoginConsts.UNBIND_LOGIN, YDAccountShareConfig.getInstance().getAppName(), type)
                    , YDUserManager.getInstance(sContext).getCookieHeader(), new NetworkListener<String>() {
                        @Override
                        public void onSuccess(String response) {
                            YDUserManager.getInstance(sContext).updateBindInfo("");
                            if (listener != null) {
                                listener.onSuccess(response);
                            }
                        }

                        @Override
                        public void onError(LoginException e) {
                            if (listener != null) {
                                VolleyError error = new VolleyError(e.getErrorMessage());
                                listener.onError(error);
                            }
                        }
                    });
        }
    }

    private void onBindThirdAccountLoginSuccess() {
        if (this.mBindThirdAccountListener != null) {
            this.mBindThirdAccountListener.onBindSuccess();
        }
    }

    /**
     * Package-visible so login implementations in this package can report bind failures with their
     * own code and message.
     */
    void onBindThirdAccountLoginFailure(int code, String msg) {
        if (this.mBindThirdAccountListener != null) {
            this.mBindThirdAccountListener.onBindFailure(code, msg);
        }
    }

    /**
     * Does not end the flow: after the QR code is shown, the login listener is still needed for
     * the scan result.
     */
    public void deliverGetQRCodeSuccess(String qrUrl, String token) {
        if (this.mGetQRCodeListener != null) {
            this.mGetQRCodeListener.onSuccess(qrUrl, token);
        }
    }

    /**
     * Unlike the success path, a QR-code failure ends the flow and clears both listeners.
     */
    public void deliverGetQRCodeFailure(LoginException e) {
        if (this.mGetQRCodeListener != null) {
            this.mGetQRCodeListener.onFailure(e);
        }
        releaseRefs();
    }

    public void cancelAllNetworkRequest() {
        LoginRetrofit.cancelAll();
    }
}
