/*
 * Implements the login-side proxies on one RequestContext. Each call builds a POST request for a
 * fixed path carrying the product id, sends it through send or sendWithCaptcha, and forwards the
 * reply to the caller's callback. Replies that are LoginResult with a token are kept in
 * loginResult, which logout and clearSession reset. QR calls go through a QrLoginHandler created
 * at launch and released at stop. Third-party login is limited by a minimum call interval. Only
 * WeChat login sends a request; the other channels and the one-click calls fail at once.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.android.extension.func.NFunc1;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;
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
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.auth.wx.WXAuthConfig;
import com.netease.urs.modules.login.manager.onepass.OperatorType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The login module: every login of the account server, with the captcha the server may ask for
 * (code 12010 or 12020: the captcha is shown and the request sent again with its answer), the
 * third-party logins, and the session of the last login.
 */
public class URSCoreModule extends AbstractSDKModule<URSConfig>
        implements LoginProxy, OauthLoginProxy, PreLoginProxy, SessionStore, PhoneLoginPresenter {

    /**
     * Country code used by loginBySmsCode when the caller passes none.
     */
    private static final String COUNTRY_CODE_CN = "86";
    /**
     * sendWithCaptcha registers both codes with addRetryCodes and then expects them to arrive in
     * onSuccess.
     */
    private static final int CODE_CAPTCHA_REQUIRED = 12010;
    private static final int CODE_CAPTCHA_WRONG = 12020;

    private URSConfig config;
    private RequestContext requestContext;
    private QrLoginHandler qrLoginHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because reply callbacks, logout and clearSession write it, while getLoginResult
     * reads it from whatever thread calls it.
     */
    private volatile LoginResult loginResult;
    /**
     * Set false at launch and true at stop; presenters read it through isDestroyed.
     */
    private volatile boolean destroyed;
    /**
     * Starts empty so loginByWechatOauth can iterate it before any config is given. It is always
     * replaced by a copy, never by the caller's own list.
     */
    private List<AuthConfig> authConfigs = new ArrayList<>();
    /**
     * The provider of the third-party authorisation in progress, or null. authLogout destroys and
     * clears it.
     */
    private BaseAuthProvider<?> authProvider;
    /**
     * A value of 0 or less turns the throttle off. lastOauthCallTime is read and written only
     * inside the synchronized tooFrequent.
     */
    private long minCallInterval;
    private long lastOauthCallTime;
    private String businessId;

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<URSConfig> chain) throws Exception {
        IServiceKeeperMaster master = chain.serviceKeeperMaster();
        config = chain.config();
        // Copied, so later changes to the config's list do not reach this module.
        if (config.getAuthConfigList() != null) {
            authConfigs = new ArrayList<>(config.getAuthConfigList());
        }
        requestContext = new RequestContext(ProxyHelper.getRequestDispatcher(master))
                .withInterceptor(new ResponseInterceptor(master))
                .withHost(config.getHost());
        qrLoginHandler = new QrLoginHandler(requestContext, master);
        // Paired with onRelease in onSDKStop.
        qrLoginHandler.onInit();
        destroyed = false;
    }

    @Override
    public void onSDKStop(SDKLaunchMode launchMode, URSConfig config) throws Exception {
        // The flag is set first, so presenters see the module as destroyed before the QR handler
        // and the auth provider are torn down.
        destroyed = true;
        if (qrLoginHandler != null) {
            qrLoginHandler.onRelease();
        }
        // Destroys and drops any third-party auth provider still held.
        authLogout();
        super.onSDKStop(launchMode, config);
    }

    @Override
    protected ProxyServiceUniqueId<Object> serviceUniqueId() {
        return BasicSDKInstanceService.LOGIN_PROXY;
    }

    // ------------------------------------------------------------------ requests

    private RequestBuilder2 request(String path) {
        // A new builder per call. Each request is a POST that carries the IPv6 choice from config
        // and the product id.
        RequestBuilder2 builder = new RequestBuilder2();
        builder.setUseIpv6(config.isIPV6());
        return builder.setPath(path).post().putParam("product", config.getProductId());
    }

    /**
     * Used by every call that needs no captcha. Even with a null callback, keepLogin still records
     * a login result.
     */
    private <T> void send(RequestBuilder2 request, Class<T> type, final URSCallback<T> callback) {
        requestContext.execute(request, new ResultCallback2<T>(type) {
            @Override
            public void onSuccess(int code, T result) {
                keepLogin(result);
                if (callback != null) {
                    callback.onSuccess(code, result);
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    private void keepLogin(Object result) {
        // Only a LoginResult with a non-empty token replaces the kept login. Other replies and
        // tokenless results leave it as it was, so keepLogin itself never clears it.
        if (result instanceof LoginResult && !TextUtils.isEmpty(((LoginResult) result).getToken())) {
            loginResult = (LoginResult) result;
        }
    }

    /**
     * Sends a request that the server may answer with a captcha demand; the captcha is then shown
     * on the activity and the request sent again with its answer (param "captcha").
     */
    private <T> void sendWithCaptcha(final RequestBuilder2 request, final Class<T> type, final WeakReference<Activity> activityRef,
                                     final CaptchaListener listener, final URSCallback<T> callback) {
        // Registered so that the captcha codes come back through onSuccess, where they are
        // recognised below.
        request.addRetryCodes(CODE_CAPTCHA_REQUIRED, CODE_CAPTCHA_WRONG);
        requestContext.execute(request, new ResultCallback2<T>(type) {
            @Override
            public void onSuccess(int code, T result) {
                // A captcha is demanded, or the last answer was wrong. The callback is not called
                // now; it is called later by the resent request or by the captcha's failure path.
                if (code == CODE_CAPTCHA_REQUIRED || code == CODE_CAPTCHA_WRONG) {
                    showCaptcha(activityRef, listener, code, callback, new NFunc1<String>() {
                        @Override
                        public void call(String answer) {
                            // The same builder is reused with the answer added, so every other
                            // param stays. The resend goes through sendWithCaptcha again, so a
                            // reply of 12020 for a wrong answer shows the captcha once more.
                            sendWithCaptcha(request.putParam("captcha", answer), type, activityRef, listener, callback);
                        }
                    });
                    return;
                }
                keepLogin(result);
                if (callback != null) {
                    callback.onSuccess(code, result);
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Shows the captcha; a verified answer goes to resend, a failed or closed captcha ends the call
     * with an error. Without a screen the call fails with the server's code.
     */
    private void showCaptcha(WeakReference<Activity> activityRef, final CaptchaListener listener, final int code,
                             final URSCallback<?> callback, final NFunc1<String> resend) {
        // The activity is held weakly. If it has been collected or is finishing, no captcha can be
        // shown, and the server's code (12010 or 12020) is reported as the error.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onError(URSException.create(code, "需要验证码"));
            }
            return;
        }
        // A builder from config is used when present, so its settings apply. Only the listener is
        // set here.
        CaptchaConfiguration.Builder builder = config.getCaptchaConfigBuilder() != null
                ? config.getCaptchaConfigBuilder() : new CaptchaConfiguration.Builder();
        CaptchaConfiguration configuration = builder.listener(new CaptchaListener() {
            @Override
            public void onValidate(String result, String validate, String msg) {
                // The caller's own listener hears each event first; the callback is then settled
                // from the same event.
                if (listener != null) {
                    listener.onValidate(result, validate, msg);
                }
                // An empty validate value means the check failed. A non-empty one is the answer
                // sent back in the param captcha.
                if (TextUtils.isEmpty(validate)) {
                    if (callback != null) {
                        callback.onError(URSException.create(662001, "验证未通过:" + msg));
                    }
                } else {
                    resend.call(validate);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (listener != null) {
                    listener.onError(errorCode, msg);
                }
                if (callback != null) {
                    callback.onError(URSException.create(662002, errorCode, "验证码出错:" + msg));
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onClose();
                }
                if (callback != null) {
                    callback.onError(URSException.create(662003, "验证码已关闭"));
                }
            }
        }).build(activity);
        // getInstance returns a shared Captcha, which each showing re-initialises with this
        // configuration.
        Captcha.getInstance().init(configuration).validate();
    }

    private static WeakReference<Activity> ref(Activity activity) {
        return new WeakReference<>(activity);
    }

    private static String passwordType(boolean passwordIsMd5) {
        return passwordIsMd5 ? "md5" : "plain";
    }

    // ------------------------------------------------------------------ LoginProxy

    @Override
    public LoginResult getLoginResult() {
        return loginResult;
    }

    @Override
    public void checkPhoneAccountExist(String mobile, URSCallback<PhoneAccountCheckResult> callback) {
        send(request(XUrl.Login.CHECK_PHONE_ACCOUNT_EXIST).putParam("mobile", mobile), PhoneAccountCheckResult.class, callback);
    }

    @Override
    public void receiveSMSCode(String mobile, Activity activity, final URSCallback<ReceiveSMSResult> callback, CaptchaListener listener) {
        // Sending an SMS code may need a captcha. The activity is wrapped weakly, so a pending
        // request does not keep it alive.
        sendWithCaptcha(request(XUrl.Login.RECEIVE_SMS).putParam("mobile", mobile), ReceiveSMSResult.class, ref(activity), listener, callback);
    }

    @Override
    public void receivePhoneAccountRegisterSMSCode(String mobile, Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener) {
        sendWithCaptcha(request(XUrl.Login.RECEIVE_PHONE_REGISTER_SMS).putParam("mobile", mobile), ReceiveSMSResult.class, ref(activity), listener, callback);
    }

    @Override
    public void loginBySMS(String mobile, String code, URSCallback<URSPhoneAccount> callback) {
        send(request(XUrl.Login.DOWN_SMS_LOGIN).putParam("mobile", mobile).putParam("smsCode", code), URSPhoneAccount.class, callback);
    }

    @Override
    public void loginByUpSMS(String mobile, URSCallback<URSPhoneAccount> callback) {
        send(request(XUrl.Login.UP_SMS_LOGIN).putParam("mobile", mobile), URSPhoneAccount.class, callback);
    }

    @Override
    public void loginByPhoneNum(String mobile, String password, boolean passwordIsMd5, Activity activity,
                                URSCallback<URSPhoneAccount> callback, CaptchaListener listener) {
        RequestBuilder2 request = request(XUrl.Login.PHONE_LOGIN).putParam("mobile", mobile)
                .putParam("password", password).putParam("passwordType", passwordType(passwordIsMd5));
        sendWithCaptcha(request, URSPhoneAccount.class, ref(activity), listener, callback);
    }

    @Override
    public void loginByMail(String mail, String password, boolean passwordIsMd5, Activity activity,
                            URSCallback<MailAccount> callback, CaptchaListener listener) {
        RequestBuilder2 request = request(XUrl.Login.MAIL_LOGIN).putParam("account", mail)
                .putParam("password", password).putParam("passwordType", passwordType(passwordIsMd5));
        sendWithCaptcha(request, MailAccount.class, ref(activity), listener, callback);
    }

    @Override
    public void receiveMailCheckSMS(String mail, URSCallback<ReceiveSMSResult> callback) {
        send(request(XUrl.Login.MAIL_CHECK_RECEIVE_SMS).putParam("account", mail), ReceiveSMSResult.class, callback);
    }

    @Override
    public void loginMailBySMS(String mail, String code, URSCallback<Object> callback) {
        send(request(XUrl.Login.MAIL_CHECK_LOGIN).putParam("account", mail).putParam("smsCode", code), Object.class, callback);
    }

    @Override
    public void loginMailByUpSMS(String mail, URSCallback<Object> callback) {
        // Uses the same path as loginMailBySMS, leaving out only smsCode.
        send(request(XUrl.Login.MAIL_CHECK_LOGIN).putParam("account", mail), Object.class, callback);
    }

    @Override
    public void registerPhoneAccountBySMS(String mobile, String code, String password, URSCallback<URSPhoneAccount> callback) {
        send(request(XUrl.Login.DOWN_SMS_PHONE_REGISTER).putParam("mobile", mobile).putParam("smsCode", code)
                .putParam("password", password), URSPhoneAccount.class, callback);
    }

    @Override
    public void registerPhoneAccountByUpSMS(String mobile, String password, URSCallback<URSPhoneAccount> callback) {
        send(request(XUrl.Login.UP_SMS_PHONE_REGISTER).putParam("mobile", mobile).putParam("password", password),
                URSPhoneAccount.class, callback);
    }

    @Override
    public void checkToken(String token, URSCallback<CheckTokenResult> callback) {
        send(request(XUrl.Login.CHECK_TOKEN).putParam("token", token), CheckTokenResult.class, callback);
    }

    @Override
    public void logout(String token, final URSCallback<Object> callback) {
        // The callback is wrapped so the kept login is cleared only after the server confirms the
        // logout. On error, the kept login stays.
        send(request(XUrl.Login.LOGOUT).putParam("token", token), Object.class, new URSCallback<Object>() {
            @Override
            public void onSuccess(int code, Object result) {
                loginResult = null;
                if (callback != null) {
                    callback.onSuccess(code, result);
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Exchanges the login token for a web ticket and builds the page that logs a browser in to the
     * url with it.
     */
    @Override
    public void getWebLoginUrl(String token, String account, final String product, final String url,
                               final URSCallback<Token2Ticket> callback) {
        RequestBuilder2 request = request(XUrl.Login.EXCHANGE_TICKET_BY_TOKEN).putParam("token", token)
                .putParam("account", account).putParam("targetProduct", product).putParam("url", url);
        send(request, Token2Ticket.class, new URSCallback<Token2Ticket>() {
            @Override
            public void onSuccess(int code, Token2Ticket ticket) {
                if (ticket != null) {
                    // The ticket is completed in place with product and url before the caller sees
                    // it.
                    ticket.buildAuthorizedUrl(product, url, url, null);
                }
                if (callback != null) {
                    callback.onSuccess(code, ticket);
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void requestTicketByToken(String token, URSCallback<Token2Ticket> callback) {
        // Same path as getWebLoginUrl, but only the token is sent and the ticket is passed on
        // unchanged.
        send(request(XUrl.Login.EXCHANGE_TICKET_BY_TOKEN).putParam("token", token), Token2Ticket.class, callback);
    }

    /**
     * The security-center page the server gives for the login token and module ("url" of the
     * reply).
     */
    @Override
    public void getMobileSecureCenterUrl(String token, String module, final URSCallback<String> callback) {
        RequestBuilder2 request = request(XUrl.Login.EXCHANGE_TICKET_BY_TOKEN).putParam("token", token).putParam("module", module);
        // The reply is read as a raw Map. Only its url entry is used, and the caller receives its
        // toString().
        send(request, Map.class, new URSCallback<Map>() {
            @Override
            public void onSuccess(int code, Map result) {
                Object url = result == null ? null : result.get("url");
                if (url == null) {
                    // A missing url becomes error 660003 through this wrapper's own onError, so
                    // the caller still gets exactly one callback.
                    onError(URSException.create(660003, "no secure center url"));
                } else if (callback != null) {
                    callback.onSuccess(code, url.toString());
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void fetchTransformedData(HashMap<String, String> data, String businessId, final URSCallback<HashMap<String, String>> callback) {
        RequestBuilder2 request = request(XUrl.Login.FETCH_TRANSFORMED_DATA).putParam("businessId", businessId);
        // Each entry of data becomes one request param. With null data, only product and
        // businessId are sent.
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                request.putParam(entry.getKey(), entry.getValue());
            }
        }
        send(request, LinkedHashMap.class, new URSCallback<LinkedHashMap>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(int code, LinkedHashMap result) {
                HashMap<String, String> map = new HashMap<>();
                if (result != null) {
                    // Keys and non-null values are turned into strings, and null values stay null.
                    // For example, an entry count with the number 3 gives "count" mapped to "3".
                    for (Object key : result.keySet()) {
                        Object value = result.get(key);
                        map.put(String.valueOf(key), value == null ? null : String.valueOf(value));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(code, map);
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void checkQRCode(String uuid, String token, URSCallback<LoginResult> callback) {
        // QR calls bypass send, so their replies are never kept in loginResult. The first argument
        // is true for the mail variants.
        qrLoginHandler.checkQrCode(false, uuid, token, wrap(LoginResult.class, callback));
    }

    @Override
    public void checkQRCodeForMail(String uuid, String token, URSCallback<LoginResult> callback) {
        qrLoginHandler.checkQrCode(true, uuid, token, wrap(LoginResult.class, callback));
    }

    @Override
    public void loginByQRCode(String uuid, String token, URSCallback<LoginResult> callback) {
        qrLoginHandler.scanQrCode(false, uuid, token, wrap(LoginResult.class, callback));
    }

    @Override
    public void loginByQRCodeForMail(String uuid, String token, URSCallback<LoginResult> callback) {
        qrLoginHandler.scanQrCode(true, uuid, token, wrap(LoginResult.class, callback));
    }

    /**
     * Adapts a URSCallback to ResultCallback2 without touching loginResult. A null callback turns
     * both events into no-ops.
     */
    private static <T> ResultCallback2<T> wrap(Class<T> type, final URSCallback<T> callback) {
        return new ResultCallback2<T>(type) {
            @Override
            public void onSuccess(int code, T result) {
                if (callback != null) {
                    callback.onSuccess(code, result);
                }
            }

            @Override
            public void onError(URSException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    /**
     * One-click login needs a carrier SDK, which the app does not have.
     */
    private static void noCarrierSdk(URSCallback<?> callback) {
        if (callback != null) {
            callback.onError(URSException.create(663001, "一键登录不可用：未接入运营商SDK"));
        }
    }

    @Override
    public void loginByOnePass(URSCallback<URSPhoneAccount> callback) {
        // All three one-click calls fail at once with 663001 and send no request.
        noCarrierSdk(callback);
    }

    @Override
    public void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback) {
        noCarrierSdk(callback);
    }

    @Override
    public void requestPhoneNum(URSCallback<String> callback) {
        noCarrierSdk(callback);
    }

    // ------------------------------------------------------------------ PhoneLoginPresenter

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Sends the SMS code for a mobile login; with needCaptcha the captcha answer goes with it.
     */
    @Override
    public void loginBySmsCode(String phone, String countryCode, boolean needCaptcha, WeakReference<Activity> activityRef,
                               String captcha, final ResultCallback2<URSPhoneAccount> callback, CaptchaListener captchaListener) {
        // A null or empty countryCode falls back to "86".
        RequestBuilder2 request = request(XUrl.Login.RECEIVE_SMS).putParam("mobile", phone)
                .putParam("countryCode", TextUtils.isEmpty(countryCode) ? COUNTRY_CODE_CN : countryCode);
        // The answer is sent only when needCaptcha is set and one is given. sendWithCaptcha may
        // still ask for a captcha later.
        if (needCaptcha && captcha != null) {
            request.putParam("captcha", captcha);
        }
        // Bridges to the presenter's ResultCallback2. Unlike on the URSCallback paths, callback
        // must not be null here.
        sendWithCaptcha(request, URSPhoneAccount.class, activityRef, captchaListener, new URSCallback<URSPhoneAccount>() {
            @Override
            public void onSuccess(int code, URSPhoneAccount result) {
                callback.onSuccess(code, result);
            }

            @Override
            public void onError(URSException e) {
                callback.onError(e);
            }
        });
    }

    // ------------------------------------------------------------------ SessionStore

    /**
     * The server reported the session of a login path expired: the kept login is dropped.
     */
    @Override
    public void clearSession(String path) {
        // path is not looked at: any expired path drops the one kept login.
        loginResult = null;
    }

    // ------------------------------------------------------------------ PreLoginProxy

    /**
     * The carrier from the SIM's operator code (MCC 460 with its MNC).
     */
    @Override
    public OperatorType getOperatorType(Context context) {
        try {
            // Any exception while reading the SIM state gives UNKNOWN, a null context included.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getSimOperator();
            if (operator == null) {
                return OperatorType.UNKNOWN;
            }
            // Only exact matches count; an unlisted code, including an empty string, gives
            // UNKNOWN.
            switch (operator) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                    return OperatorType.CM;
                case "46003":
                case "46005":
                case "46011":
                    return OperatorType.CT;
                case "46001":
                case "46006":
                case "46009":
                    return OperatorType.CU;
                default:
                    return OperatorType.UNKNOWN;
            }
        } catch (Exception e) {
            return OperatorType.UNKNOWN;
        }
    }

    /**
     * No number is ever pre-fetched without a carrier SDK.
     */
    @Override
    public boolean isPreLoginResultValid() {
        return false;
    }

    @Override
    public void updateBusinessId(String businessId) throws URSException {
        if (TextUtils.isEmpty(businessId)) {
            throw URSException.create(661009, "businessId为空");
        }
        this.businessId = businessId;
    }

    // ------------------------------------------------------------------ OauthLoginProxy

    @Override
    public void setMinCallInterval(long minCallInterval) {
        this.minCallInterval = minCallInterval;
    }

    @Override
    public void setUpAuthConfigs(List<AuthConfig> configs) throws URSException {
        // Only null is rejected. An empty list is accepted and leaves WeChat login unconfigured.
        if (configs == null) {
            throw URSException.create(661009, "AuthConfig为空");
        }
        authConfigs = new ArrayList<>(configs);
    }

    /**
     * Calls closer together than the minimum interval are refused with error 662012.
     */
    private synchronized boolean tooFrequent(URSCallback<?> callback) {
        // Synchronized so two close calls cannot both pass. With a 2000 ms interval, calls at t=0
        // and t=1500 refuse the second one. A refused call does not move lastOauthCallTime, so a
        // call at t=2100 passes. callback must not be null.
        long now = System.currentTimeMillis();
        if (minCallInterval > 0 && now - lastOauthCallTime < minCallInterval) {
            callback.onError(URSException.create(662012, "操作过于频繁"));
            return true;
        }
        lastOauthCallTime = now;
        return false;
    }

    private void notSupported(AuthChannel channel, URSCallback<OAuthToken> callback) {
        // Unsupported channels still go through the throttle, so an allowed call to one of them
        // also delays the next third-party login.
        if (!tooFrequent(callback)) {
            callback.onError(URSException.create(662011, "暂不支持该三方授权:" + channel));
        }
    }

    @Override
    public void loginByAliPayOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        notSupported(AuthChannel.ALIPAY, callback);
    }

    @Override
    public void loginByQQOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        notSupported(AuthChannel.QQ, callback);
    }

    @Override
    public void loginByWeiboOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        notSupported(AuthChannel.SINAWEIBO, callback);
    }

    /**
     * WeChat authorises the app, and the code it gives is exchanged for an account login.
     */
    @Override
    public void loginByWechatOauth(Activity activity, final URSCallback<OAuthToken> callback, String... scopes) {
        if (tooFrequent(callback)) {
            return;
        }
        WXAuthConfig wxConfig = null;
        // If several WXAuthConfig entries are present, the last one wins.
        for (AuthConfig item : authConfigs) {
            if (item instanceof WXAuthConfig) {
                wxConfig = (WXAuthConfig) item;
            }
        }
        if (wxConfig == null) {
            callback.onError(URSException.create(662011, "未配置微信授权"));
            return;
        }
        // Any earlier provider is destroyed before a new one is made, so only one is held at a
        // time.
        authLogout();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The result arrives as a message on the main looper; other message kinds are
                // ignored.
                if (msg.what != BaseAuthProvider.MSG_AUTH_RESULT) {
                    return;
                }
                AuthResult result = ((ThirdPartyAuthResult) msg.obj).toResult();
                if (result.getError() != null) {
                    callback.onError(result.getError());
                    return;
                }
                RequestBuilder2 request = request(XUrl.Login.OAUTH_LOGIN).putParam("channel", AuthChannel.WEIXIN.name());
                // An authorisation code is preferred; the access token is sent only when no code
                // came back.
                if (!TextUtils.isEmpty(result.getOauthCode())) {
                    request.putParam("code", result.getOauthCode());
                } else {
                    request.putParam("accessToken", result.getAccessToken());
                }
                // The exchange reply reaches the caller through send, which also applies keepLogin
                // to it.
                send(request, OAuthToken.class, callback);
            }
        };
        WxAuthProvider provider = new WxAuthProvider(AbstractSDKInstance.APPLICATION_CONTEXT, wxConfig, handler);
        // Kept so that authLogout can destroy it later.
        authProvider = provider;
        provider.startAuth(activity, scopes);
    }

    /**
     * No provider here takes its result from an activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void authLogout() {
        // Read into a local and cleared before destroy, so a re-entrant call finds nothing left to
        // destroy.
        BaseAuthProvider<?> provider = authProvider;
        authProvider = null;
        if (provider != null) {
            provider.destroy();
        }
    }

    @Override
    public void authLogout(AuthChannel channel) {
        // Only the held provider's channel is checked; a call for a different channel leaves that
        // provider running.
        if (authProvider != null && authProvider.config.getChannel() == channel) {
            authLogout();
        }
    }
}
