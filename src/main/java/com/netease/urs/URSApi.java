/*
 * Declares the account SDK's public surface as one interface. It covers account, SMS, QR-code,
 * mail and token calls that answer through a URSCallback. It also covers third-party authorisation
 * with its activity-result and logout hooks, and a few synchronous reads of cached state and
 * flags. Four members are marked deprecated: ensureInit, the three-argument onActivityResult,
 * setUpAuthConfigs and updateBusinessId.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.CheckTokenResult;
import com.netease.urs.model.LoginResult;
import com.netease.urs.model.MailAccount;
import com.netease.urs.model.OAuthToken;
import com.netease.urs.model.PhoneAccountCheckResult;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.Token2Ticket;
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.manager.onepass.OperatorType;

import java.util.HashMap;
import java.util.List;

/**
 * The account SDK's API.
 */
public interface URSApi {

    /**
     * Without an argument, the call applies to any third-party authorisation. The overload below
     * restricts it to one channel.
     */
    void authLogout();

    void authLogout(AuthChannel channel);

    void checkPhoneAccountExist(String mobile, URSCallback<PhoneAccountCheckResult> callback);

    void checkQRCode(String uuid, String token, URSCallback<LoginResult> callback);

    void checkQRCodeForMail(String uuid, String token, URSCallback<LoginResult> callback);

    /**
     * The outcome arrives as a CheckTokenResult through the callback, not as a return value.
     */
    void checkToken(String token, URSCallback<CheckTokenResult> callback);

    void clearAppId();

    @Deprecated
    void ensureInit(URSCallback<String> callback);

    /**
     * Takes a string map together with a businessId, and hands a string map back through the
     * callback.
     */
    void fetchTransformedData(HashMap<String, String> data, String businessId, URSCallback<HashMap<String, String>> callback);

    /**
     * The app id and device id getters are synchronous, unlike most calls here: the value is
     * returned directly, with no callback.
     */
    String getAppIdFromCache();

    String getDeviceIdFromCache();

    /**
     * Synchronous as well; the caller receives whatever LoginResult is held at that moment,
     * possibly null.
     */
    LoginResult getLoginResult();

    void getMobileSecureCenterUrl(String token, String module, URSCallback<String> callback);

    /**
     * Needs a Context to read the device's telephony state and returns at once.
     */
    OperatorType getOperatorType(Context context);

    void getWebLoginUrl(String token, String account, String product, String url, URSCallback<Token2Ticket> callback);

    boolean isInited();

    boolean isPreLoginResultValid();

    /**
     * scopes is varargs, so callers may pass none. The same shape is used by the QQ, WeChat and
     * Weibo variants.
     */
    void loginByAliPayOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void loginByMail(String mail, String password, Activity activity, URSCallback<MailAccount> callback);

    /**
     * The longer overload adds a flag for the password form and an optional listener for captcha
     * events.
     */
    void loginByMail(String mail, String password, boolean passwordIsMd5, Activity activity, URSCallback<MailAccount> callback, CaptchaListener listener);

    void loginByOnePass(URSCallback<URSPhoneAccount> callback);

    void loginByPhoneNum(String mobile, String password, boolean passwordIsMd5, Activity activity, URSCallback<URSPhoneAccount> callback, CaptchaListener listener);

    void loginByQQOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void loginByQRCode(String uuid, String token, URSCallback<LoginResult> callback);

    void loginByQRCodeForMail(String uuid, String token, URSCallback<LoginResult> callback);

    void loginBySMS(String mobile, String code, URSCallback<URSPhoneAccount> callback);

    void loginByUpSMS(String mobile, URSCallback<URSPhoneAccount> callback);

    void loginByWechatOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void loginByWeiboOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes);

    void loginMailBySMS(String mail, String code, URSCallback<Object> callback);

    void loginMailByUpSMS(String mail, URSCallback<Object> callback);

    void logout(String token, URSCallback<Object> callback);

    /**
     * Deprecated; the overload below also names the AuthChannel that the result belongs to.
     */
    @Deprecated
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent intent);

    void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback);

    void receiveMailCheckSMS(String mail, URSCallback<ReceiveSMSResult> callback);

    void receivePhoneAccountRegisterSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener);

    void receiveSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener);

    void registerPhoneAccountBySMS(String mobile, String code, String password, URSCallback<URSPhoneAccount> callback);

    void registerPhoneAccountByUpSMS(String mobile, String password, URSCallback<URSPhoneAccount> callback);

    void requestPhoneNum(URSCallback<String> callback);

    void requestTicketByToken(String token, URSCallback<Token2Ticket> callback);

    /**
     * Sets the minimum spacing between third-party login calls.
     */
    void setMinCallInterval(long minCallInterval);

    /**
     * Both deprecated setters report bad input by throwing URSException instead of through a
     * callback.
     */
    @Deprecated
    void setUpAuthConfigs(List<AuthConfig> configs) throws URSException;

    @Deprecated
    void updateBusinessId(String businessId) throws URSException;

    void uploadImmediately();
}
