/*
 * Implements the login SDK's request methods by wrapping each call on a URSInstance in an
 * ApiCallback tied to one URSAPI constant, then returning that constant's code at once. Results
 * arrive later through the callback, whose convert turns the library's model into the exposed
 * value object handed to the builder's URSAPICallback. Login branches on LoginOptions into a mail
 * path or a mobile path, and the mail path turns status 12040 into a second-check error.
 * processAllError maps an error to a toast or a dialog that opens a WebviewActivity or the SMS
 * composer. The mail login records lastUserName, which processAllError later puts into a
 * password-change URL.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSAPIs;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.MobileRegisterInfo;
import com.netease.loginapi.expose.vo.MobileSecureCenter;
import com.netease.loginapi.expose.vo.MobileSecureCenterUrlConfig;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.expose.vo.WebTicket;
import com.netease.loginapi.expose.vo.QueryPhoneExistResult;
import com.netease.loginapi.library.vo.RAquireSmsCode;
import com.netease.loginapi.library.vo.SecondCheck;
import ray.toolkit.pocketx.activity.WebviewActivity;
import ray.toolkit.pocketx.widgets.dialog.DialogBuilder;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.URSInstance;
import com.netease.urs.model.CheckTokenResult;
import com.netease.urs.model.LoginResult;
import com.netease.urs.model.MailAccount;
import com.netease.urs.model.PhoneAccountCheckResult;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.Token2Ticket;
import com.netease.urs.model.URSPhoneAccount;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Locale;

public final class URSdkImpl extends AbstractURSSdk {
    /**
     * Holds the application context of the given context, or of URSdk.getContext() when none is
     * given. Keeping the application context rather than an Activity means this object does not
     * hold a reference to a screen that may be destroyed.
     */
    private final Context appContext;
    private final URSAPIBuilder builder;
    private final NEConfig config;
    private final URSInstance ursInstance;
    /**
     * Set only by the mail branch of requestURSLogin and read only by processAllError for code
     * 412201. It stays null until a mail login is attempted, and mobile logins never change it.
     */
    private String lastUserName;

    public URSdkImpl(Context context, URSAPIBuilder builder) {
        this.appContext = (context == null ? URSdk.getContext() : context).getApplicationContext();

        this.builder    = builder;
        this.config     = builder.getConfig();

        // The builder must be non-null. Its config and instance are read once here, and every
        // request below goes through these stored references.
        this.ursInstance = builder.getDatUrsInstance();
    }

    // 返回true则需要拦截，不再做提示
    private boolean handleErrorInfo(final Activity activity,final URSErrorInfo info) {
        // All three server fields plus a live activity are required. If any is missing the method
        // returns false, so processAllError goes on to its own URL and message fallbacks.
        if(info == null || activity == null || TextUtils.isEmpty(info.getCnMsg()) || TextUtils.isEmpty(info.getBtn()) || TextUtils.isEmpty(info.getUrl())) {
            return false;
        }

        // The dialog has no title. Its positive button opens the server-supplied URL in a
        // WebviewActivity under the extra key "url".
        showAlertDialog(activity, null, info.getCnMsg(), info.getBtn(), new AlertClickListener() {
            @Override
            public boolean onClick(View view, DialogBuilder dialog) {
                Intent intent = new Intent(URSdk.getContext(), WebviewActivity.class);
                intent.putExtra("url", info.getUrl());
                activity.startActivity(intent);
                return false;
            }
        });
        return true;
    }

    private void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getApplicationContext() {
        // Falls back to URSdk.getContext() when the stored context is null.
        return appContext == null ? URSdk.getContext() : appContext;
    }

    @Override
    public int isPhoneAccountExist(String account) {
        final URSAPI api = URSAPI.Code_IS_PHONEACCOUNT_EXIST;
        // The check result arrives asynchronously and is converted into a QueryPhoneExistResult
        // carrying the exist and has-password flags. The int returned below only identifies which
        // API will answer.
        ApiCallback<PhoneAccountCheckResult> callback = new ApiCallback<PhoneAccountCheckResult>(api, builder) {
            @Override
            public Object convert(int statusCode, PhoneAccountCheckResult result) {
                return new QueryPhoneExistResult(result.isExist(), result.hasPassword());
            }
        };

        ursInstance.checkPhoneAccountExist(account, callback);
        return api.code;
    }

    @Override
    public int requestURSLogin(String username, String password, URSCaptchaConfiguration captcha) {
        // Defaults to encrypting the password.
        return this.requestURSLogin(username, password, true, captcha);
    }

    @Override
    public int requestURSLogin(String username, String password, boolean encrypt, URSCaptchaConfiguration captcha) {
        LoginOptions options = new LoginOptions();
        // Only the non-encrypting case changes the options; otherwise LoginOptions keeps its own
        // default.
        if(!encrypt){
            options.disablePasswordEncrypt();
        }
        return requestURSLogin(username,password,options, captcha);
    }

    @Override
    public int requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration captcha) {
        // Passes a null CaptchaListener down to the full overload.
        return requestURSLogin(username,password,options,captcha,null);
    }

    @Override
    public int requestURSLogin(String username, String password, LoginOptions options,URSCaptchaConfiguration captcha , CaptchaListener listener) {

        // A null options argument is replaced with a fresh LoginOptions, so the account-type and
        // password flags below always read their default values.
        if(options==null){
            options = new LoginOptions();
        }

        // Mobile accounts go to loginByMobile, which does its own password handling and does not
        // record lastUserName.
        if(options.accuntType == LoginOptions.AccountType.MOBILE) {
            return loginByMobile(username, password, options, captcha, listener);
        }else {
            this.lastUserName = username;
            // A password already flagged as MD5 is sent as given. Otherwise it passes through
            // LoginOptions.fixLenOfPasswordBefore09 together with the username.
            String realPassword = options.alreadyMD5Password ? password:LoginOptions.fixLenOfPasswordBefore09(username, password);

            final URSAPI api = URSAPI.LOGIN;
            // The captcha configuration must be non-null. A null or cleared activity reference
            // yields a null activity for the library call.
            Activity activity = captcha.getActivityRef()==null ?null :captcha.getActivityRef().get();
            ApiCallback<MailAccount> callback = new ApiCallback<MailAccount>(api, builder) {
                @Override
                public Object convert(int statusCode, MailAccount account) {
                    return new URSMailAccount(account);
                }
                @Override
                public void onSuccess(int statusCode, MailAccount data) {
                    // A success response with status 12040 is reported as an error instead of a
                    // success. onError receives code 428, the message "需要二次验证!" and a SecondCheck,
                    // and super.onSuccess is skipped, so no URSMailAccount is produced. The
                    // SecondCheck flag is "1" when either the uplink message or the uplink number
                    // is empty, and "0" when both are present. For example, msg "A" and num ""
                    // gives "1". If the builder has no callback, nothing is reported.
                    if(12040 == statusCode) {
                        int code = debugStatusCode(statusCode);
                        URSAPICallback apiCallback = this.apiBuilder.getCallback();
                        String msg = data.getUpMsg(), num = data.getUpNum();
                        SecondCheck check;
                        if(TextUtils.isEmpty(msg) || TextUtils.isEmpty(num)) {
                            check = new SecondCheck(data.getMobile(), "1", data.getTicket(), msg, num);
                        }else{
                            check = new SecondCheck(data.getMobile(), "0", data.getTicket(), msg, num);
                        }
                        if(apiCallback != null) {
                            apiCallback.onError(api, code, 428, -1, "需要二次验证!", check, this.apiBuilder.getTag());
                        }
                    }else{
                        super.onSuccess(statusCode, data);
                    }
                }
            };

            // The MD5 flag travels with the password so the library knows in what form
            // realPassword was sent.
            boolean alreadyMD5Password = options.alreadyMD5Password;
            ursInstance.loginByMail(username, realPassword, alreadyMD5Password, activity, callback , listener);
            return api.code;
        }
    }

    @Override
    public int requestCheckToken() {
        // Treats the stored account as mobile when the config says MOBILE or the stored user name
        // ends with the mobile suffix. Any other case, including a null user name, is checked as
        // an email account.
        boolean isMobileAccount = config.getAccountType() == LoginOptions.AccountType.MOBILE || isMobileAccount(config.getUserName());
        return requestCheckToken(isMobileAccount ? LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL ,config.getToken());
    }

    @Override
    public int requestCheckToken(final LoginOptions.AccountType accountType , final String token) {
        final URSAPI api;
        // Both account types call the same ursInstance.checkToken. Only the URSAPI constant
        // reported to the callback differs.
        if (accountType == LoginOptions.AccountType.MOBILE) {
            api = URSAPI.CHECK_MOBILE_TOKEN;
        } else {
            api = URSAPI.CHECK_TOKEN;
        }
        ApiCallback<CheckTokenResult> callback = new ApiCallback<CheckTokenResult>(api, builder) {
            @Override
            public Object convert(int statusCode, CheckTokenResult result) {
                // The token in the URSAccount is the one passed in, not one taken from the result.
                // The alias user fills two fields, and hasPassword becomes 1 or 0.
                return new URSAccount(result.getUsername(), result.getAliasuser(), token, result.getAliasuser(), result.hasPassword() ? 1:0, result.getProduct(), result.getVerifyTime());
            }
        };

        ursInstance.checkToken(token, callback);
        return api.code;
    }

    @Override
    public int requestLogout() {
        // Logs out the token stored in the config.
        return requestLogout(this.config.getToken());
    }

    @Override
    public int requestLogout(String token) {
        final URSAPI api = URSAPI.URS_LOGOUT;
        ApiCallback<Object> callback = new ApiCallback<Object>(api, builder) {
            @Override
            public Object convert(int statusCode, Object result) {
                return result;
            }
        };

        ursInstance.logout(token, callback);

        return api.code;
    }

    @Override
    public int requestInitMobApp() {
        final URSAPI api;
        api = URSAPI.SDK_INIT;
        ApiCallback<String> callback = new ApiCallback<String>(api, builder) {
            @Override
            public Object convert(int statusCode, String result) {
                return result;
            }
        };
        // Asks the library to make sure it is initialised and reports the resulting string under
        // SDK_INIT.
        ursInstance.ensureInit(callback);
        return api.code;
    }

    @Override
    public int acquireMobileSecureCenterUrl(MobileSecureCenterUrlConfig config) {
        final URSAPI api;
        api = URSAPI.GET_MASC_URL;

        ApiCallback<String> callback = new ApiCallback<String>(api, builder) {
            @Override
            public Object convert(int statusCode, String result) {
                return new MobileSecureCenter(result);
            }
        };
        // The parameter config shadows the field, so the token and module come from the caller's
        // MobileSecureCenterUrlConfig, not from the stored NEConfig.
        ursInstance.getMobileSecureCenterUrl(config.getToken(), config.getModule(), callback);
        return api.code;
    }

    @Override
    public int aquireSmsCode(String mobile, URSCaptchaConfiguration captcha){
        // Type 1 is the login SMS path in the switch below.
        return aquireSmsCode(1, mobile, captcha);
    }

    @Override
    public int aquireSmsCode(int type, String mobile, URSCaptchaConfiguration captcha) {
        return aquireSmsCode(type,mobile,captcha,null);
    }

    @Override
    public int aquireSmsCode(int type, String mobile, URSCaptchaConfiguration captcha, CaptchaListener listener) {
        // Type 2 requests a registration SMS and type 1 a login SMS. Any other value throws a
        // URSException synchronously instead of returning an API code.
        switch (type) {
            case 2:
                return receiveRegisterSmsCode(mobile, captcha,listener);
            case 1:
                return receiveSmsCode(mobile, captcha,listener);
            default:
                // unexpected branch;
                throw new URSException(536870912, 2030, -1, new Exception("Intent code not allowed"));
        }
    }

    @Override
    public int vertifySmsCode(String mobile, String code, LoginOptions options) {
        final URSAPI api = URSAPI.VERTIFY_SMS_CODE;
        ApiCallback<URSPhoneAccount> callback = new ApiCallback<URSPhoneAccount>(api, builder) {
            @Override
            public Object convert(int statusCode, URSPhoneAccount account) {
                return new URSAccount(account);
            }
        };

        // A null or empty code selects the uplink path, where the user sends the SMS. A non-empty
        // code is checked as a downlink verification code.
        if (TextUtils.isEmpty(code)) {
            ursInstance.loginByUpSMS(mobile, callback);
        } else {
            ursInstance.loginBySMS(mobile, code, callback);
        }
        return api.code;
    }

    @Override
    public int sendSecondCheckVerifyCode(String mobile) {
        final URSAPI api = URSAPI.SEND_SECOND_CHECK_VERIFY_CODE;
        ApiCallback<ReceiveSMSResult> callback = new ApiCallback<ReceiveSMSResult>(api, builder) {
            @Override
            public Object convert(int statusCode, ReceiveSMSResult result) {
                return result;
            }
        };

        // Sends the verification SMS for the mail account's second check, the step requested by
        // the 12040 branch of the mail login.
        ursInstance.receiveMailCheckSMS(mobile, callback);
        return api.code;
    }

    @Override
    public int confirmSecondCheck(String mobile, String code) {
        final URSAPI api = URSAPI.CONFIRM_SECOND_CHECK;
        ApiCallback<Object> callback = new ApiCallback<Object>(api, builder) {
            @Override
            public Object convert(int statusCode, Object result) {
                return result;
            }
        };

        // As in vertifySmsCode, an empty code selects the uplink variant of the second-check
        // login.
        if(TextUtils.isEmpty(code)) {
            ursInstance.loginMailByUpSMS(mobile, callback);
        }else{
            ursInstance.loginMailBySMS(mobile, code, callback);
        }

        return api.code;
    }

    @Override
    public int registerMobileAccount(MobileRegisterInfo account) {
        final URSAPI api = URSAPI.MOBILE_REGISTER;
        // The account must be non-null. An empty SMS code selects uplink registration, and
        // otherwise the code is sent with the password.
        String mobile = account.getMobile();
        String code = account.getSmsCode();
        String password = account.getPassword();

        ApiCallback<URSPhoneAccount> callback = new ApiCallback<URSPhoneAccount>(api, builder) {
            @Override
            public Object convert(int statusCode, URSPhoneAccount phoneAccount) {
                return new URSAccount(phoneAccount);
            }
        };

        if (TextUtils.isEmpty(code)) {
            ursInstance.registerPhoneAccountByUpSMS(mobile, password, callback);
        } else {
            ursInstance.registerPhoneAccountBySMS(mobile, code, password, callback);
        }

        return api.code;
    }

    @Override
    public int qrVerify(String uuid) {
        final URSAPI api = URSAPI.QR_VERIFY;
        ApiCallback<LoginResult> callback = new ApiCallback<LoginResult>(api, builder) {
            @Override
            public Object convert(int statusCode, LoginResult result) {
                return result;
            }
        };

        // Uses the token from the library's current login result, so a login must already have
        // produced one. qrAuthVerify instead takes the token from the caller.
        ursInstance.checkQRCode(uuid, ursInstance.getLoginResult().getToken(), callback);
        return api.code;
    }

    @Override
    public int qrAuthVerify(String uuid, String token) {
        final URSAPI api;
        api = URSAPI.QR_AUTH_VERIFY;

        ApiCallback<LoginResult> callback = new ApiCallback<LoginResult>(api, builder) {
            @Override
            public Object convert(int statusCode, LoginResult result) {
                return result;
            }
        };

        ursInstance.loginByQRCode(uuid, token, callback);
        return api.code;
    }

    @Override
    public int qrVerifyForMail(String uuid) {
        // Reports under the same QR_VERIFY code as qrVerify, so the returned code alone does not
        // tell the mail and non-mail requests apart.
        final URSAPI api = URSAPI.QR_VERIFY;
        ApiCallback<LoginResult> callback = new ApiCallback<LoginResult>(api, builder) {
            @Override
            public Object convert(int statusCode, LoginResult result) {
                return result;
            }
        };

        ursInstance.checkQRCodeForMail(uuid, ursInstance.getLoginResult().getToken(), callback);
        return api.code;
    }

    @Override
    public int qrAuthVerifyForMail(String uuid, String token) {
        final URSAPI api;
        api = URSAPI.QR_AUTH_VERIFY;

        ApiCallback<LoginResult> callback = new ApiCallback<LoginResult>(api, builder) {
            @Override
            public Object convert(int statusCode, LoginResult result) {
                return result;
            }
        };

        ursInstance.loginByQRCodeForMail(uuid, token, callback);
        return api.code;
    }

    @Override
    public int aquireWebTicket(String account, String product, String url) {
        // Uses the token stored in the config.
        return aquireWebTicket(account, product, url, config.getToken());
    }

    @Override
    public int exchangeTokenByCrossAppTicket(String ticket, String apiKey) {
        return URSAPI.EXCHANGE_TOKEN_BY_TICKET.code;
    }

    @Override
    public int aquireWebTicket(String account, String product, String url, String token) {

        final URSAPI api;
        api = URSAPI.AQUIRE_WEB_TICKET;
        ApiCallback<Token2Ticket> callback = new ApiCallback<Token2Ticket>(api, builder) {
            @Override
            public Object convert(int statusCode, Token2Ticket ticket) {
                // Only the ticket and its authorized URL are kept from the library result.
                return new WebTicket(ticket.getTicket(), ticket.getAuthorizedUrl());
            }
        };

        this.ursInstance.getWebLoginUrl(token, account, product, url, callback);
        return api.code;
    }

    @Override
    public void fetchTransformedData(HashMap<String, String> data, String token) {
        // The converted result is reported under FETCH_TRANSFORMED_DATA, and no code is returned
        // to the caller.
        ApiCallback<HashMap<String, String>> callback = new ApiCallback<HashMap<String, String>>(URSAPI.FETCH_TRANSFORMED_DATA, builder) {
            @Override
            public Object convert(int statusCode, HashMap<String, String> result) {
                return result;
            }
        };

        ursInstance.fetchTransformedData(data, token, callback);
    }

    @Deprecated
    public String processUrsException(int type, URSException e) {
        // A null exception returns an empty string and shows no toast.
        if(e == null) {
            return "";
        }
        String str = null;
        int code = e.getCode();
        // 2002 网络异常
        if(code == 2002) {
            str = "网络异常，请稍后重试 [2002]";
        } else {
            // For codes other than 2002, only these two error types get a message, e.g. code 2030
            // gives "请求失败，请稍后重试 [2030]". Any other type leaves str null, shows no toast and
            // returns null.
            switch (type) {
                case 1073741824:
                case 536870912:
                    str = String.format(Locale.CHINA, "请求失败，请稍后重试 [%d]", code);
                    break;
            }
        }


        if(!TextUtils.isEmpty(str)) {
            showToast(str);
        }
        return str;
    }

    private void showRequestFailedToast(int code) {
        String text = String.format(Locale.CHINA, "请求失败，请稍后重试 [%d]", code);
        showToast(text);
    }

    @Override
    @Deprecated
    public String processAllError(final Activity activity, URSAPI api, int type, int code, String msg, Object extra) {

        // URSExceptions of these two types are handled entirely by processUrsException. An
        // exception of any other type falls through with info null.
        if(extra instanceof URSException && (type == 1073741824 || type == 536870912)) {
            return processUrsException(type, (URSException) extra);
        }

        URSErrorInfo info = extra instanceof URSErrorInfo ? (URSErrorInfo)extra : null;

        // Server-supplied message, button and URL take precedence over every local rule below, and
        // null is returned since the dialog replaces the text.
        if (handleErrorInfo(activity,info)) {
            return null;
        }

        // Fallback URLs apply only when the server gave none. 422 gets the unlock page, 602 the
        // appeal page, and 412201 a password page built from the configured product and the
        // URL-encoded lastUserName.
        String url = info != null ? info.getUrl() : "";
        if(TextUtils.isEmpty(url)){
            if(code == 422){
                url = "https://secure.example/ydaq/welcome?module=offAccountUnlock&noBack=true";
            }else if(code == 602){
                url = "https://secure.example/ydaq/welcome?module=offAccountAppeal&noBack=true";
            }else if(code == 412201){
                url = String.format("https://account.example/email/mailPassword.html?product=%s&username=%s",config.getProduct(),Uri.encode(lastUserName));
            }
        }

        final String webUrl = url;

        // Code 412201 always shows this fixed risk dialog and returns null, even when a server
        // message exists.
        if(code == 412201){
            showAlertDialog(activity, null, "本次登录存在风险，为确保账号安全请前往安全中心修改密码", "前往修改", new AlertClickListener() {
                @Override
                public boolean onClick(View v, DialogBuilder dialog) {
                    Intent intent = new Intent(URSdk.getContext(), WebviewActivity.class);
                    intent.putExtra("url", webUrl);
                    activity.startActivity(intent);
                    return false;
                }
            });

            return null;
        }

        // Server Chinese text wins. Otherwise the raw msg is used only for codes of 1000 or more,
        // so e.g. code 420 with a msg still falls through to the local table.
        String str = info != null && !TextUtils.isEmpty(info.getCnMsg()) ? info.getCnMsg() : null;
        if(TextUtils.isEmpty(str) && code >= 1000 && !TextUtils.isEmpty(msg)) {
            str = msg;
        }
        // The text is shown only when no URL is set. A URL filled in above, as for 422 or 602,
        // skips the toast so the local dialog below appears instead.
        if(!TextUtils.isEmpty(str) && TextUtils.isEmpty(url)) {
            showToast(str);
            return str;
        }

        // 以下本地处理,服务端未下颁给提示文案
        if(code >= 414 && code <= 419) {
            str = String.format(Locale.CHINA, "操作过于频繁，请稍后再试 [%d]", code);
        } else if(code == 401 || code == 402) {
            // The toast is shown here directly and str is cleared, so the method returns null for
            // 401 and 402.
            showRequestFailedToast(code);
            str = null;
        } else if(code == 420 || code == 460) {
            str = "账号或密码错误";
        } else if(code == 411 && (api == URSAPI.AQUIRE_SMS_CODE || api == URSAPI.ACQUIRE_SMS_CODE_FOR_REGISTER_EMAIL_USER || api == URSAPI.AQUIRE_SMS_CODE_FOR_MOBILE_REGISTER) && extra instanceof SmsUnlockCode) {
            showSmsUnlockDialog(activity,(SmsUnlockCode)extra);
            str = null;
        } else if(code == 602) {
            showAccountFrozenDialog(activity,url);
            str = null;
        } else if(code == 609) {
            str = "为保证您的账号安全，请使用短信登录";
        } else if(code == 635) {
            str = "您的账号正处于考察期";
        } else if (code == 422) {
            showAccountLockedDialog(activity, url);
            str = null;
        }else if (code == 423){
            str = "邮箱服务已到期，请联系客服：4000000000";
        } else {
            // Any code not matched above, e.g. 500, gives "请求失败，请稍后重试 [500]".
            str = String.format(Locale.CHINA, "请求失败，请稍后重试 [%d]", code);
        }

        // Single toast point for all local messages. Branches that showed a dialog or their own
        // toast leave str null and return null.
        if(!TextUtils.isEmpty(str)) {
            showToast(str);
        }
        return str;
    }

    private void showSmsUnlockDialog(Activity activity,final SmsUnlockCode unlockCode) {
        final String code = unlockCode.getUnlockCode();
        final String number = unlockCode.getNumber();
        String cnMsg = unlockCode.getCnMsg();
        // Without server text, the message is built from the unlock code and the number to send it
        // to.
        String msg = TextUtils.isEmpty(cnMsg) ? String.format("请编辑 %s 发送至 %s 获取验证码，短信费用由运营商收取。",code, number) : cnMsg;
        String btn = unlockCode.getBtn();
        showAlertDialog(activity, null, msg, TextUtils.isEmpty(btn) ? "立即发送" : btn, new AlertClickListener() {
            @Override
            public boolean onClick(View v, DialogBuilder dialog) {
                // The smsto: URI opens a messaging app addressed to the number, with the unlock
                // code pre-filled as the body.
                Uri uri = Uri.parse("smsto:" + number);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("sms_body", code);
                activity.startActivity(intent);
                return false;
            }
        });
    }

    private void showAccountFrozenDialog(Activity activity, String url) {
        // Uses the appeal page when no URL is given.
        String decodeUrl = TextUtils.isEmpty(url) ? "https://secure.example/ydaq/welcome?module=offAccountAppeal&noBack=true" : url;

        showAlertDialog(activity, "号码已被冻结", "该账号已被冻结，可前往安全中心解冻", "解冻", new AlertClickListener() {
            @Override
            public boolean onClick(View v, DialogBuilder dialog) {
                Intent intent = new Intent(URSdk.getContext(), WebviewActivity.class);
                intent.putExtra("url", decodeUrl);
                activity.startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Every dialog here has a "取消" button with no listener, and the positive button runs the given
     * listener. The title may be null.
     */
    private void showAlertDialog(Activity activity, String title, String msg, String confirmText, AlertClickListener listener) {
        new DialogBuilder(activity)
                .setTitle(title)
                .setMessage(msg)
                .addNegativeButton("取消", null)
                .addPositiveButton(confirmText, listener)
                .create()
                .show();
    }

    private void showAccountLockedDialog(Activity activity, String url) {
        // Uses the unlock page when no URL is given.
        String decodeUrl =  TextUtils.isEmpty(url) ? "https://secure.example/ydaq/welcome?module=offAccountUnlock&noBack=true" : url;

        showAlertDialog(activity, "账号被锁定", "该账号已被锁定，请自助解锁", "解锁", new AlertClickListener() {
            @Override
            public boolean onClick(View v, DialogBuilder dialog) {
                Intent intent = new Intent(URSdk.getContext(), WebviewActivity.class);
                intent.putExtra("url", decodeUrl);
                activity.startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Lets the anonymous click handlers above implement DialogBuilder.OnClickListener and Reserved
     * through one type.
     */
    interface AlertClickListener extends DialogBuilder.OnClickListener,Reserved {}

    private int loginByMobile(final String mobile, final String password, LoginOptions options, URSCaptchaConfiguration captcha, CaptchaListener listener) {
        final URSAPI api = URSAPI.MOBILE_LOGIN;
        String realPwd = password;
        boolean encrypt = true;

        // As in the mail login, captcha must be non-null, and a missing activity becomes null.
        Activity activity = captcha.getActivityRef()==null ?null :captcha.getActivityRef().get();

        // An MD5 password is sent as is with encrypt true. Otherwise, with encryption disabled,
        // the raw password goes with encrypt false, and with encryption enabled it goes through
        // PasswordEncryptor with encrypt true.
        if(!options.alreadyMD5Password) {
            if(!options.encryptPassword){
                encrypt = false;
            }else {
                realPwd = PasswordEncryptor.encrypt(password);
            }
        }

        ApiCallback<URSPhoneAccount> callback = new ApiCallback<URSPhoneAccount>(api, builder) {
            @Override
            public Object convert(int statusCode, URSPhoneAccount account) {
                return new URSAccount(account);
            }
        };

        ursInstance.loginByPhoneNum(mobile, realPwd, encrypt, activity, callback, listener);
        return api.code;
    }

    private int receiveSmsCode(String mobile, URSCaptchaConfiguration captcha, CaptchaListener listener) {
        final URSAPI api = URSAPI.AQUIRE_SMS_CODE;
        Activity activity = captcha.getActivityRef()==null ?null :captcha.getActivityRef().get();
        ApiCallback<ReceiveSMSResult> callback = new ApiCallback<ReceiveSMSResult>(api, builder) {
            @Override
            public Object convert(int statusCode, ReceiveSMSResult result) {
                // Keeps the uplink message, uplink code and captcha type so the caller can fall
                // back to sending the SMS itself.
                return new RAquireSmsCode(result.getUpMessage(), result.getUpCode(), result.getCaptchaType());
            }
        };

        ursInstance.receiveSMSCode(mobile, activity, callback, listener);

        return api.code;
    }

    private int receiveRegisterSmsCode(String mobile, URSCaptchaConfiguration captcha, CaptchaListener listener) {
        // This separate API constant is one of those that let processAllError show the SMS unlock
        // dialog for code 411.
        final URSAPI api = URSAPI.AQUIRE_SMS_CODE_FOR_MOBILE_REGISTER;
        final Activity activity = captcha.getActivityRef()==null ?null :captcha.getActivityRef().get();
        ApiCallback<ReceiveSMSResult> callback = new ApiCallback<ReceiveSMSResult>(api, builder) {
            @Override
            public Object convert(int statusCode, ReceiveSMSResult result) {
                return new RAquireSmsCode(result.getUpMessage(), result.getUpCode(), result.getCaptchaType());
            }
        };

        ursInstance.receivePhoneAccountRegisterSMSCode(mobile, activity, callback, listener);

        return api.code;
    }

    private boolean isMobileAccount(String account) {
        // A null name counts as non-mobile. The suffix match is case-sensitive.
        if(account == null) return false;

        return account.endsWith("@mobile.example");
    }
}
