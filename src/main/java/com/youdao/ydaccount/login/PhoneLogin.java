/*
 * Logs users in by phone number through the URS SDK: a static, run-once init stores the
 * application context and registers the SDK configuration, and the other entry points either call
 * it or depend on it having run. login reads credentials from the shared login params and picks
 * one path. An existing token and open id go straight to the SSO exchange. Otherwise the SDK
 * checks an SMS code or a password, and its success callback reads the SDK's token and id and
 * passes them to getSSOLoginInfo or, when binding, to getBindCookie. Static helpers request SMS
 * codes, check whether a number has a password, and build the password-setting URL.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIs;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.QueryPhoneExistResult;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.utils.LoginUtils;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;

public class PhoneLogin extends BaseLogin {
    private static final String TAG = "PhoneLogin";
    /**
     * Application context set once by init. Its null check is what makes init run only once, and
     * it is the key for every YDLoginManager and YDUserManager lookup in this class, so those
     * calls need init to have run first.
     */
    private static Context sContext;

    /**
     * 初始化网关sdk
     */
    static void init(Context context) {
        // Only the first call configures the SDK; later calls, even with a different context, do
        // nothing.
        if (null == sContext) {
            // The application context is stored rather than the given one, so the static field
            // never holds an Activity.
            sContext = context.getApplicationContext();
            YDAccountShareConfig config = YDAccountShareConfig.getInstance();

            NEConfig neConfig = new NEConfig.NEConfigBuilder()
                    .product(config.getUrsProduct())
                    .accessId(config.getUrsAccessId())
                    .setUrsServerPublicDatPath(config.getUrsServerPubkey())
                    .setUrsClientPrivateDatPath(config.getUrsClientPrikey())
                    .setAppSign(config.getUrsAppSign())
                    .setHttpDnsEnable(true)
                    .setUseIpv6(true)
                    .build();

            // Registers the API under the configured product, which is what later URSdk.customize
            // and URSdk.getConfig calls for that product look up.
            URSdk.createAPI(sContext, true, neConfig);
        }
    }

    public static void initPhoneLoginURS(Context context) {
        init(context);
    }

    public static String getSetPhoneLoginPswUrl() {
        return getSetPhoneLoginPswUrl(sContext);
    }

    @Override
    public void login(Activity activity) {
        // login can arrive before any init, so the activity's application context is used to
        // initialise lazily.
        if (null == sContext && activity != null) {
            init(activity.getApplicationContext());
        }
        String mobile = YDLoginManager.getInstance(sContext).getParams().getUserName();
        String pwd = YDLoginManager.getInstance(sContext).getParams().getPwd();
        String smsVerifyCode = YDLoginManager.getInstance(sContext).getParams().getValidateCode();
        String accessToken = YDLoginManager.getInstance(sContext).getParams().getAccessToken();
        String openId = YDLoginManager.getInstance(sContext).getParams().getOpenId();
        // A token and open id pair takes priority over both the SMS code and the password.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)) {
            getSSOLoginInfo(accessToken, openId);
        } else {
            // These two checks are independent and exclusive. Code login needs a code that
            // LoginUtils.isValidateCodeValidate accepts and an empty password. Password login
            // needs a password and an empty code. If both or neither are filled, no request is
            // sent and no result is delivered.
            if (LoginUtils.isValidateCodeValidate(smsVerifyCode) && TextUtils.isEmpty(pwd)) {
                validateCodeLogin(mobile, smsVerifyCode);
            }

            if (!TextUtils.isEmpty(pwd) && TextUtils.isEmpty(smsVerifyCode)) {
                pwdLogin(mobile, pwd, activity);
            }
        }
    }

    /**
     * 验证码登录
     */
    private void validateCodeLogin(String mobile, String smsVerifyCode) {
        // Each call builds its own callback. On success the SDK's config for the product holds the
        // token and id used below.
        URSAPIs ursapi = URSdk.customize(YDAccountShareConfig.getInstance().getUrsProduct(), new URSAPICallback() {

            @Override
            public void onSuccess(URSAPI api, Object object, Object params) {
                NEConfig config = URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct());
                // Params can be gone by the time the asynchronous callback runs; that case is
                // reported as an UNKNOWN error.
                if (null == YDLoginManager.getInstance(sContext).getParams()) {
                    YDLoginManager.getInstance(sContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                } else {
                    if (YDLoginManager.getInstance(sContext).getParams().isBindAccount()) {
                        getBindCookie(config.getToken(), config.getId());
                    } else {
                        getSSOLoginInfo(config.getToken(), config.getId());
                    }
                }
            }

            @Override
            public void onError(URSAPI api, int mode, int statusCode, int errorCode, String message, Object object, Object params) {
                // In bind mode the bind-failure notice is sent first and the generic error is
                // still delivered afterwards, so bind flows get both.
                if (null != YDLoginManager.getInstance(sContext).getParams() && YDLoginManager.getInstance(sContext).getParams().isBindAccount()) {
                    YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(statusCode, object.toString());
                }
                YDLoginManager.getInstance(sContext).deliverError(new LoginException(LoginException.ERROR_CODE.PASSWORD_ERROR, statusCode + object.toString()));
            }
        }).build();
        ursapi.vertifySmsCode(mobile, smsVerifyCode, null);

    }

    private void getBindCookie(String token, String id) {
        // Formats the SDK token and id into the bind-cookie URL. The request carries the current
        // cookie header so the server can link the new account to the logged-in user.
        String url = LoginConsts.format(LoginConsts.PHONE_GET_BIND_COOKIE, token, id);
        LoginRetrofit.doNetworkResponseRequest(url, YDUserManager.getInstance(sContext).getCookieHeader(), new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse response) {
                // Takes the DICT_BIND cookie from the response headers. Binding proceeds only if
                // params are still in bind mode and the cookie is non-empty; otherwise nothing is
                // reported.
                String bindCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_BIND");
                if (null != YDLoginManager.getInstance(sContext).getParams() && YDLoginManager.getInstance(sContext).getParams().isBindAccount() && !TextUtils.isEmpty(bindCookie)) {
                    YDUserManager.getInstance(sContext).updateBindCookie(bindCookie);
                    YDLoginManager.getInstance(sContext).bindAccount();
                }
            }

            @Override
            public void onError(LoginException e) {
                // A network failure is reported only as a bind failure, with code -1 and the
                // localized network-error text; no general error is delivered.
                String tip = sContext.getString(R.string.network_error);
                YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(-1, tip);
            }
        });
    }

    /**
     * 手机号密码登录
     */
    private void pwdLogin(String username, String password, Activity activity) {

        // Ties the captcha setup to the activity so the SDK can show a captcha during the password
        // login.
        URSCaptchaConfiguration configuration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(), activity);
        LoginOptions option = new LoginOptions(LoginOptions.AccountType.MOBILE);

        URSAPIs api = URSdk.customize(YDAccountShareConfig.getInstance().getUrsProduct(), new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI api, Object object, Object params) {
                NEConfig config = URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct());
                // Password success always goes to the SSO exchange and never to the bind-cookie
                // path, unlike SMS-code login.
                getSSOLoginInfo(config.getToken(), config.getId());
            }

            @Override
            public void onError(URSAPI api, int mode, int statusCode, int errorCode, String message, Object object, Object params) {
                if (null != YDLoginManager.getInstance(sContext).getParams() && YDLoginManager.getInstance(sContext).getParams().isBindAccount()) {
                    YDLoginManager.getInstance(sContext).onBindThirdAccountLoginFailure(statusCode, object.toString());
                }
                // The message is the status code followed by fixed text; for example, status 412
                // gives "412手机号或密码错误~".
                YDLoginManager.getInstance(sContext).deliverError(new LoginException(LoginException.ERROR_CODE.PASSWORD_ERROR, statusCode + "手机号或密码错误~"));
            }
        }).build();
        api.requestURSLogin(username, password, option, configuration);


    }

    private void getSSOLoginInfo(String token, String id) {
        // The SSO-complete signal is sent before the network exchange starts. The final result
        // follows later through deliverSuccess or deliverError.
        YDLoginManager.getInstance(sContext).deliverSSOComplete();
        LoginLoader.getSSOLoginInfo(sContext, "urs-phone", token, id, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String result) {
                YDLoginManager.getInstance(sContext).deliverSuccess(result);
            }

            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(sContext).deliverError(e);
            }
        });
    }

    /**
     * Returns the SDK config for the product, which holds the token and id from the SDK's last
     * successful login.
     */
    public static NEConfig getCurrentConfig(){
        return URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct());
    }

    /**
     * 请求验证码
     */
    public static void requestValidateCode(String mobile, URSAPICallback callback, Activity activity) {
        // Initialises from the activity, because this static call may be the first use of the
        // class.
        init(activity);

        URSCaptchaConfiguration configuration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(), activity);

        // The caller's callback receives the SMS request result directly; nothing here reacts to
        // it.
        URSAPIs api = URSdk.customize(YDAccountShareConfig.getInstance().getUrsProduct(), callback).setProgress(null).build();
        api.aquireSmsCode(mobile, configuration);
    }

    /**
     * 获取设置手机登录密码地址
     */
    static String getSetPhoneLoginPswUrl(Context context) {
        init(context);
        // init runs first so the product's config exists before its id is read.
        String aid = URSdk.getConfig(YDAccountShareConfig.getInstance().getUrsProduct()).getId();
        String url = String.format("https://aq.reg.163.com/ydaq/appin?module=offlinePasswordFind", aid);
        return url;
    }

    /**
     * 检测手机号码是否被设置密码
     *
     * @param context                上下文
     * @param mobile                 手机号码
     * @param onPhoneNumIsSetPassword 监听回调
     */
    public static void isPhoneNumSetPwd(Context context, String mobile, YDLoginManager.OnPhoneNumIsSetPassword onPhoneNumIsSetPassword) {
        // An empty number or a null listener returns silently, without a callback.
        if (!TextUtils.isEmpty(mobile) && null != onPhoneNumIsSetPassword) {
            init(context);
            URSAPIs ursapi = URSdk.customize(YDAccountShareConfig.getInstance().getUrsProduct(), new URSAPICallback() {
                @Override
                public void onSuccess(URSAPI api, Object object, Object params) {
                    try {
                        // A failed cast or a null result is caught and reported as false. Errors
                        // also report false, so false means either no password or an unknown
                        // state.
                        QueryPhoneExistResult result = (QueryPhoneExistResult) object;
                        onPhoneNumIsSetPassword.isSetPassword(result.isPassSet());
                    } catch (Exception e) {
                        onPhoneNumIsSetPassword.isSetPassword(false);
                        Log.e(TAG, "isPhoneAccountExist onSuccess exception: ", e);
                    }
                }

                @Override
                public void onError(URSAPI api, int mode, int statusCode, int errorCode, String message, Object object, Object params) {
                    onPhoneNumIsSetPassword.isSetPassword(false);
                }
            }).build();
            ursapi.isPhoneAccountExist(mobile);
        }
    }
}
