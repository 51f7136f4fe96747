/*
 * Exposes the URS account API as an SDK instance. Login, registration, SMS, QR-code, token and
 * cache calls are forwarded to the URSApi returned by apiLazy.get(), whose factory builds an
 * SdkFacadeImpl over this instance's service keeper master. createConfigurationModule and
 * registerModules give the base class its configuration and module list. onSDKLaunch publishes
 * this instance as a proxy service, and onSDKShutdown removes it. Several overloads only fill in
 * defaults, a false device check or a null CaptchaListener, before the full form delegates, and
 * the two app-id calls also report usage through ApiTracker.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.modular.base.SDKConfigurationModule;
import com.netease.android.extension.servicekeeper.controller.ServiceKeeperController;
import com.netease.android.extension.servicekeeper.error.SDKServiceKeeperException;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.usage.NLazy;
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
import com.netease.urs.model.URSConfig;
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;
import com.netease.urs.modules.calculationverification.CalculationVerificationModule;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.manager.onepass.OperatorType;
import com.netease.urs.modules.networkstatus.NetworkStatusModule;
import com.netease.urs.modules.sdklog.SdkLogModule;
import com.netease.urs.utils.LogcatUtils;

import java.util.HashMap;
import java.util.List;

public class URSInstance extends AbstractSDKInstance<URSConfig>
        implements URSApi {

    public static final String VERSION_NAME = "1.4.1";
    public static final int VERSION_CODE = 1;

    /**
     * Factory for the facade that every API method uses; getServiceKeeperMaster() is read when
     * call() runs, not when this field is initialised.
     */
    private final NLazy<URSApi> apiLazy = new NLazy<>(new NFunc0R<URSApi>() {
        @Override
        public URSApi call() {
            return new SdkFacadeImpl(getServiceKeeperMaster());
        }
    });

    /**
     * Set only when onSDKLaunch registers successfully; after a failed registration it stays null,
     * so onSDKShutdown skips unregistering.
     */
    private ProxyService<?> proxyService;

    /**
     * The controller name embeds the product id, so product id "p1" gives "SKC_NAME_URS_SDK_p1".
     * config must be non-null because getProductId() is called on it while the superclass
     * arguments are evaluated.
     */
    public URSInstance(Context appContext, URSConfig config) {
        super(appContext, config, null,
                new ServiceKeeperController(appContext, "SKC_NAME_URS_SDK_" + config.getProductId()));
    }

    @Override
    public void authLogout() {
        apiLazy.get().authLogout();
    }

    @Override
    public void checkPhoneAccountExist(String mobile, URSCallback<PhoneAccountCheckResult> callback) {
        apiLazy.get().checkPhoneAccountExist(mobile, callback);
    }

    @Override
    public void checkQRCode(String appId, String sign, URSCallback<LoginResult> callback) {
        apiLazy.get().checkQRCode(appId, sign, callback);
    }

    @Override
    public void checkQRCodeForMail(String appId, String sign, URSCallback<LoginResult> callback) {
        apiLazy.get().checkQRCodeForMail(appId, sign, callback);
    }

    @Override
    public void checkToken(String token, URSCallback<CheckTokenResult> callback) {
        apiLazy.get().checkToken(token, callback);
    }

    @Override
    public void clearAppId() {
        // The report is sent before the facade clears the id, so the call is recorded even if
        // clearing then throws.
        ApiTracker.create("API_CLEAR_APPID").report(getServiceKeeperMaster());
        apiLazy.get().clearAppId();
    }

    @Override
    protected SDKConfigurationModule<URSConfig> createConfigurationModule() {
        return new URSConfigModule();
    }

    @Deprecated
    @Override
    public void ensureInit(URSCallback<String> loginMode) {
        // Deprecated, but still forwarded unchanged to the facade.
        apiLazy.get().ensureInit(loginMode);
    }

    @Override
    public void fetchTransformedData(HashMap<String, String> origin, String serviceUrl, URSCallback<HashMap<String, String>> callback) {
        apiLazy.get().fetchTransformedData(origin, serviceUrl, callback);
    }

    @Override
    public String getAppIdFromCache() {
        // The id is read first so the report can carry it as the appId parameter; a null id goes
        // into the report as it is and is returned.
        String appId = apiLazy.get().getAppIdFromCache();
        ApiTracker.create("API_GET_APPID_FROM_CACHE")
                .addParam("appId", appId)
                .report(getServiceKeeperMaster());
        return appId;
    }

    @Override
    public String getDeviceIdFromCache() {
        return apiLazy.get().getDeviceIdFromCache();
    }

    @Override
    public LoginResult getLoginResult() {
        return apiLazy.get().getLoginResult();
    }

    @Override
    public void getMobileSecureCenterUrl(String os, String version, URSCallback<String> callback) {
        apiLazy.get().getMobileSecureCenterUrl(os, version, callback);
    }

    @Override
    public OperatorType getOperatorType(Context context) {
        return apiLazy.get().getOperatorType(context);
    }

    @Override
    public void getWebLoginUrl(String package_name, String scheme, String key, String type, URSCallback<Token2Ticket> callback) {
        apiLazy.get().getWebLoginUrl(package_name, scheme, key, type, callback);
    }

    @Override
    public boolean isInited() {
        // Answered by the facade; this class keeps no init or login state of its own.
        return apiLazy.get().isInited();
    }

    @Override
    public boolean isPreLoginResultValid() {
        return apiLazy.get().isPreLoginResultValid();
    }

    @Override
    public void loginByAliPayOauth(Activity activity, URSCallback<OAuthToken> callback, String... channelUp) {
        // channelUp arrives as an array, empty when the caller passes no values, and is forwarded
        // unchanged; the QQ, Wechat and Weibo variants do the same.
        apiLazy.get().loginByAliPayOauth(activity, callback, channelUp);
    }

    @Override
    public void loginByMail(String account, String password, Activity activity, URSCallback<MailAccount> callback) {
        apiLazy.get().loginByMail(account, password, activity, callback);
    }

    @Override
    public void loginByOnePass(URSCallback<URSPhoneAccount> callback) {
        apiLazy.get().loginByOnePass(callback);
    }

    public void loginByPhoneNum(String mobile, String password, Activity activity, URSCallback<URSPhoneAccount> callback) {
        // Turns the device check off, then the five-argument overload adds a null CaptchaListener
        // before the six-argument form delegates.
        loginByPhoneNum(mobile, password, false, activity, callback);
    }

    @Override
    public void loginByQQOauth(Activity activity, URSCallback<OAuthToken> callback, String... channelUp) {
        apiLazy.get().loginByQQOauth(activity, callback, channelUp);
    }

    @Override
    public void loginByQRCode(String appId, String sign, URSCallback<LoginResult> callback) {
        // The mail and non-mail QR-code variants differ only in which facade method they reach.
        apiLazy.get().loginByQRCode(appId, sign, callback);
    }

    @Override
    public void loginByQRCodeForMail(String appId, String sign, URSCallback<LoginResult> callback) {
        apiLazy.get().loginByQRCodeForMail(appId, sign, callback);
    }

    @Override
    public void loginBySMS(String domain, String smsCode, URSCallback<URSPhoneAccount> callback) {
        apiLazy.get().loginBySMS(domain, smsCode, callback);
    }

    @Override
    public void loginByUpSMS(String appId, URSCallback<URSPhoneAccount> callback) {
        apiLazy.get().loginByUpSMS(appId, callback);
    }

    @Override
    public void loginByWechatOauth(Activity activity, URSCallback<OAuthToken> callback, String... channelUp) {
        apiLazy.get().loginByWechatOauth(activity, callback, channelUp);
    }

    @Override
    public void loginByWeiboOauth(Activity activity, URSCallback<OAuthToken> callback, String... channelUp) {
        apiLazy.get().loginByWeiboOauth(activity, callback, channelUp);
    }

    @Override
    public void loginMailBySMS(String appId, String smsCode, URSCallback<Object> callback) {
        apiLazy.get().loginMailBySMS(appId, smsCode, callback);
    }

    @Override
    public void loginMailByUpSMS(String appId, URSCallback<Object> callback) {
        apiLazy.get().loginMailByUpSMS(appId, callback);
    }

    @Override
    public void logout(String token, URSCallback<Object> callback) {
        apiLazy.get().logout(token, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are forwarded without filtering by request code; the AuthChannel overload also
        // passes the channel.
        apiLazy.get().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onSDKLaunch(SDKLaunchMode launchMode) {
        // super runs first so the base launch completes before this instance is published under
        // BasicSDKInstanceService.SUID. A registration failure is logged and swallowed, so launch
        // still returns normally with proxyService null.
        super.onSDKLaunch(launchMode);
        try {
            this.proxyService = getServiceKeeperMaster().register(
                    new ProxyService<>(BasicSDKInstanceService.SUID, this)
            );
        } catch (SDKServiceKeeperException e) {
            LogcatUtils.e("[URSInstance]onSDKLaunch, register SUID__BASIC_SDK_INSTANCE service, error: ", e);
        }
    }

    @Override
    public void onSDKShutdown(SDKLaunchMode launchMode) {
        // super shuts down first, and the proxy is then removed only if launch registered it.
        super.onSDKShutdown(launchMode);
        if (this.proxyService != null) {
            getServiceKeeperMaster().unregister(proxyService);
        }
    }

    @Override
    public void onSDKStart(SDKLaunchMode launchMode) {
        // Adds nothing to the base start step.
        super.onSDKStart(launchMode);
    }

    @Override
    public void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback) {
        apiLazy.get().prefetchPhoneNumbers(callback);
    }

    @Override
    public void receiveMailCheckSMS(String domain, URSCallback<ReceiveSMSResult> callback) {
        apiLazy.get().receiveMailCheckSMS(domain, callback);
    }

    public void receivePhoneAccountRegisterSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback) {
        // Passes a null CaptchaListener to the four-argument form, which delegates.
        receivePhoneAccountRegisterSMSCode(mobile, activity, callback, null);
    }

    public void receiveSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback) {
        // Passes a null CaptchaListener to the four-argument form, which delegates.
        receiveSMSCode(mobile, activity, callback, null);
    }

    @Override
    public void registerModules(List<SDKModule<URSConfig>> modules) {
        // Appends nine modules, in this order, to the caller's list, so that list must accept
        // additions.
        modules.add(new URSBaseModule());
        modules.add(new NetworkStatusModule());
        modules.add(new URSCoreModule());
        modules.add(new URSCommonModule());
        modules.add(new URSSupportModule());
        modules.add(new SdkLogModule());
        modules.add(new CalculationVerificationModule());
        modules.add(new URSExtraModule());
        modules.add(new URSAddonModule());
    }

    @Override
    public void registerPhoneAccountBySMS(String mobile, String password, String smsCode, URSCallback<URSPhoneAccount> callback) {
        apiLazy.get().registerPhoneAccountBySMS(mobile, password, smsCode, callback);
    }

    @Override
    public void registerPhoneAccountByUpSMS(String appId, String sms, URSCallback<URSPhoneAccount> callback) {
        apiLazy.get().registerPhoneAccountByUpSMS(appId, sms, callback);
    }

    @Override
    public void requestPhoneNum(URSCallback<String> callback) {
        apiLazy.get().requestPhoneNum(callback);
    }

    @Override
    public void requestTicketByToken(String accessToken, URSCallback<Token2Ticket> callback) {
        apiLazy.get().requestTicketByToken(accessToken, callback);
    }

    @Override
    public void setMinCallInterval(long minCallInterval) {
        // The interval is forwarded as given; no range check happens here.
        apiLazy.get().setMinCallInterval(minCallInterval);
    }

    @Deprecated
    @Override
    public void setUpAuthConfigs(List<AuthConfig> authConfigList) throws URSException {
        // Deprecated; a URSException thrown by the facade propagates to the caller.
        apiLazy.get().setUpAuthConfigs(authConfigList);
    }

    @Deprecated
    @Override
    public void updateBusinessId(final String businessId) throws URSException {
        // Deprecated; businessId is forwarded as given, and a URSException from the facade
        // propagates.
        apiLazy.get().updateBusinessId(businessId);
    }

    @Override
    public void uploadImmediately() {
        apiLazy.get().uploadImmediately();
    }

    @Override
    public void authLogout(AuthChannel channel) {
        apiLazy.get().authLogout(channel);
    }

    @Override
    public void loginByMail(String account, String password, boolean need_safe_dev_check, Activity activity, URSCallback<MailAccount> callback, CaptchaListener l) {
        apiLazy.get().loginByMail(account, password, need_safe_dev_check, activity, callback, l);
    }

    public void loginByPhoneNum(String mobile, String password, boolean need_safe_dev_check, Activity activity, URSCallback<URSPhoneAccount> callback) {
        // Adds a null CaptchaListener before the six-argument form delegates.
        loginByPhoneNum(mobile, password, need_safe_dev_check, activity, callback, null);
    }

    @Override
    public void onActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent data) {
        apiLazy.get().onActivityResult(channel, requestCode, resultCode, data);
    }

    @Override
    public void receivePhoneAccountRegisterSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener l) {
        apiLazy.get().receivePhoneAccountRegisterSMSCode(mobile, activity, callback, l);
    }

    @Override
    public void receiveSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener l) {
        apiLazy.get().receiveSMSCode(mobile, activity, callback, l);
    }

    @Override
    public void loginByPhoneNum(String mobile, String password, boolean need_safe_dev_check, Activity activity, URSCallback<URSPhoneAccount> callback, CaptchaListener l) {
        apiLazy.get().loginByPhoneNum(mobile, password, need_safe_dev_check, activity, callback, l);
    }
}
