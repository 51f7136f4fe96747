/*
 * Implements the public URSApi by forwarding each call to a proxy or manager looked up from the
 * service keeper master, and it keeps no other state. Every entry point first asks ProxyHelper
 * whether the instance is running. When it is not, callback methods get error 669010, boolean and
 * lookup methods return false, null or UNKNOWN, two configuration setters throw, and the rest
 * return silently. Callback-based login and account calls go through ProxyHelper.runOnProxy with a
 * small function that receives the LoginProxy. OAuth, pre-login and log calls fetch their proxy
 * directly and skip the call when it is absent.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.android.extension.func.NFunc2;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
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
import com.netease.urs.utils.LogcatUtils;

import java.util.HashMap;
import java.util.List;

class SdkFacadeImpl implements URSApi {
    /**
     * Every proxy and manager is looked up from this field on each call, so a proxy replaced or
     * removed in the master is seen by the next call.
     */
    private final IServiceKeeperMaster master;

    public SdkFacadeImpl(IServiceKeeperMaster master) {
        this.master = master;
    }

    /**
     * Returns true when the caller must stop. It logs, and reports 669010 through the callback
     * when one is given. Passing null, as the synchronous methods do, only logs, so those methods
     * choose their own fallback.
     */
    private boolean checkNotRunning(URSCallback<?> callback) {
        boolean notRunning = ProxyHelper.isNotRunning(master);
        if (notRunning) {
            LogcatUtils.e("SDKInstance is not running");
            // master 已经停止，需要回调错误
            if (callback != null) {
                callback.onError(URSException.create(
                        669010, "SDKInstance is not running"));
            }
        }
        return notRunning;
    }

    @Override
    public void authLogout() {
        // A stopped instance and an absent proxy under LOGIN_PROXY both end silently, since there
        // is no callback to report to.
        if (checkNotRunning(null)) return;

        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy != null) {
            oauthLoginProxy.authLogout();
        }
    }

    @Override
    public void checkPhoneAccountExist(final String phoneNumber, URSCallback<PhoneAccountCheckResult> callback) {
        if (checkNotRunning(callback)) return;
        // phoneNumber is captured by the anonymous function, and runOnProxy supplies the
        // LoginProxy and a callback. The function's own callback parameter shadows the method's
        // argument, and that parameter is the one forwarded.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<PhoneAccountCheckResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<PhoneAccountCheckResult> callback) {
                loginProxy.checkPhoneAccountExist(phoneNumber, callback);
            }
        });
    }

    @Override
    public void checkQRCode(final String uuid, final String token, URSCallback<LoginResult> callback) {
        if (checkNotRunning(callback)) return;
        // Mirrors checkQRCodeForMail below except for the LoginProxy method called; both report a
        // LoginResult.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<LoginResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<LoginResult> callback) {
                loginProxy.checkQRCode(uuid, token, callback);
            }
        });
    }

    @Override
    public void checkQRCodeForMail(final String uuid, final String token, URSCallback<LoginResult> callback) {
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<LoginResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<LoginResult> callback) {
                loginProxy.checkQRCodeForMail(uuid, token, callback);
            }
        });
    }

    @Override
    public void checkToken(final String token, URSCallback<CheckTokenResult> callback) {
        if (checkNotRunning(callback)) return;
        // The token is passed straight through, with no local validation before the LoginProxy
        // sees it.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<CheckTokenResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<CheckTokenResult> callback) {
                loginProxy.checkToken(token, callback);
            }
        });
    }

    @Override
    public void clearAppId() {
        // clearAppId has no way to report failure: a URSException from the manager lookup is only
        // printed.
        if (checkNotRunning(null)) return;

        try {
            // getAppIdManager can throw URSException, so every AppIdManager use in this class is
            // wrapped in a try.
            ProxyHelper.getAppIdManager(master).clearAppId();
        } catch (URSException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void ensureInit(URSCallback<String> callback) {
        if (checkNotRunning(callback)) return;

        try {
            // Unlike the synchronous AppIdManager methods, a failure here is delivered to the
            // callback. With a null callback the error is dropped.
            ProxyHelper.getAppIdManager(master).ensureInit(callback);
        } catch (URSException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void fetchTransformedData(final HashMap<String, String> data, final String businessId, URSCallback<HashMap<String, String>> callback) {
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<HashMap<String, String>>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<HashMap<String, String>> callback) {
                loginProxy.fetchTransformedData(data, businessId, callback);
            }
        });
    }

    @Override
    public String getAppIdFromCache() {
        // null covers a stopped instance, a failed manager lookup, and whatever the manager itself
        // returns, so callers cannot tell these apart.
        if (checkNotRunning(null)) return null;

        try {
            return ProxyHelper.getAppIdManager(master).getAppIdFromCache();
        } catch (URSException ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    @Override
    public String getDeviceIdFromCache() {
        // Same shape as getAppIdFromCache but through the DeviceIdManager, with the same null
        // fallback.
        if (checkNotRunning(null)) return null;

        try {
            return ProxyHelper.getDeviceIdManager(master).getDeviceIdFromCache();
        } catch (URSException ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    @Override
    public LoginResult getLoginResult() {
        // Read synchronously from the LoginProxy; null is returned when the instance is stopped or
        // no proxy is registered.
        if (checkNotRunning(null)) return null;
        LoginProxy loginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (loginProxy != null) {
            return loginProxy.getLoginResult();
        }

        return null;
    }

    @Override
    public void getMobileSecureCenterUrl(final String appId, final String scope, URSCallback<String> callback) {
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<String>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<String> callback) {
                loginProxy.getMobileSecureCenterUrl(appId, scope, callback);
            }
        });
    }

    @Override
    public OperatorType getOperatorType(Context context) {
        // A stopped instance answers UNKNOWN without touching the context, which only the proxy
        // uses.
        if (checkNotRunning(null)) {
            return OperatorType.UNKNOWN;
        }
        // The LOGIN_PROXY key is read here as a PreLoginProxy and elsewhere in this class as
        // LoginProxy or OauthLoginProxy, so whatever is registered there is used as all three
        // types.
        PreLoginProxy preLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (preLoginProxy == null) {
            return OperatorType.UNKNOWN;
        }
        return preLoginProxy.getOperatorType(context);
    }

    @Override
    public void getWebLoginUrl(final String appId, final String redirectUri, final String state, final String configuredUrl, URSCallback<Token2Ticket> callback) {
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<Token2Ticket>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<Token2Ticket> callback) {
                loginProxy.getWebLoginUrl(appId, redirectUri, state, configuredUrl, callback);
            }
        });
    }

    @Override
    public boolean isInited() {
        // false is returned both when stopped and when the manager lookup throws, so false alone
        // does not mean initialisation failed.
        if (checkNotRunning(null)) return false;

        try {
            return ProxyHelper.getAppIdManager(master).isInited();
        } catch (URSException ignore) {
            ignore.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isPreLoginResultValid() {
        // Also false when no PreLoginProxy is registered, whatever the pre-login state might be.
        if (checkNotRunning(null)) return false;

        PreLoginProxy preLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (preLoginProxy == null) {
            return false;
        }
        return preLoginProxy.isPreLoginResultValid();
    }

    @Override
    public void loginByAliPayOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        if (checkNotRunning(callback)) return;
        // The running check comes first, so a non-null callback still hears 669010. Only then does
        // a null callback end the call, since the 669016 error below needs a callback to go to.
        if (callback == null) {
            return;
        }
        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy == null) {
            // An absent login module is reported as 669016 through the callback rather than
            // ignored, unlike in authLogout.
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            oauthLoginProxy.loginByAliPayOauth(activity, callback, scopes);
        }
    }

    @Override
    public void loginByMail(String mail, String passWord, Activity activity, URSCallback<MailAccount> callback) {
        if (checkNotRunning(callback)) return;
        // Delegates to the six-argument overload with autoLogin false and no captcha listener.
        // That overload runs checkNotRunning again, which matters only if the instance stops in
        // between.
        loginByMail(mail, passWord, false, activity, callback, null);
    }

    @Override
    public void loginByOnePass(URSCallback<URSPhoneAccount> callback) {
        if (checkNotRunning(callback)) return;

        // Takes no input besides the callback.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<URSPhoneAccount>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<URSPhoneAccount> callback) {
                loginProxy.loginByOnePass(callback);
            }
        });
    }

    @Override
    public void loginByPhoneNum(final String phone, final String passWord, final boolean autoLogin, final Activity activity, URSCallback<URSPhoneAccount> callback, final CaptchaListener captchaListener) {
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<URSPhoneAccount>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<URSPhoneAccount> callback) {
                loginProxy.loginByPhoneNum(phone, passWord, autoLogin, activity, callback, captchaListener);
            }
        });
    }

    @Override
    public void loginByQQOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        // Same guard order and 669016 fallback as loginByAliPayOauth, with the scopes varargs
        // array passed on unchanged.
        if (checkNotRunning(callback)) return;
        if (callback == null) {
            return;
        }
        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy == null) {
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            oauthLoginProxy.loginByQQOauth(activity, callback, scopes);
        }
    }

    @Override
    public void loginByQRCode(final String uuid, final String token, URSCallback<LoginResult> callback) {
        if (checkNotRunning(callback)) return;
        // Differs from checkQRCode only in the LoginProxy method called; uuid and token are
        // forwarded unchanged.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<LoginResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<LoginResult> callback) {
                loginProxy.loginByQRCode(uuid, token, callback);
            }
        });
    }

    @Override
    public void loginByQRCodeForMail(final String uuid, final String token, URSCallback<LoginResult> callback) {
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<LoginResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<LoginResult> callback) {
                loginProxy.loginByQRCodeForMail(uuid, token, callback);
            }
        });
    }

    @Override
    public void loginBySMS(final String phone, final String code, URSCallback<URSPhoneAccount> callback) {
        if (checkNotRunning(callback)) return;
        // phone and code are forwarded without validation.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<URSPhoneAccount>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<URSPhoneAccount> callback) {
                loginProxy.loginBySMS(phone, code, callback);
            }
        });
    }

    @Override
    public void loginByUpSMS(final String phone, URSCallback<URSPhoneAccount> callback) {
        if (checkNotRunning(callback)) return;
        // Only the phone is sent; unlike loginBySMS, there is no code argument.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<URSPhoneAccount>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<URSPhoneAccount> callback) {
                loginProxy.loginByUpSMS(phone, callback);
            }
        });
    }

    @Override
    public void loginByWechatOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        if (checkNotRunning(callback)) return;
        // Same guard order and fallback as the other OAuth methods: after the running check, a
        // null callback returns silently.
        if (callback == null) {
            return;
        }
        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy == null) {
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            oauthLoginProxy.loginByWechatOauth(activity, callback, scopes);
        }
    }

    @Override
    public void loginByWeiboOauth(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        if (checkNotRunning(callback)) return;
        // Identical guards to loginByWechatOauth; only the OauthLoginProxy method differs.
        if (callback == null) {
            return;
        }
        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy == null) {
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            oauthLoginProxy.loginByWeiboOauth(activity, callback, scopes);
        }
    }

    @Override
    public void loginMailBySMS(final String mail, final String code, URSCallback<Object> callback) {
        if (checkNotRunning(callback)) return;
        // The result is typed only as Object.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<Object>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<Object> callback) {
                loginProxy.loginMailBySMS(mail, code, callback);
            }
        });
    }

    @Override
    public void loginMailByUpSMS(final String mail, URSCallback<Object> callback) {
        if (checkNotRunning(callback)) return;
        // Mail counterpart of loginByUpSMS; its result is also typed as Object.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<Object>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<Object> callback) {
                loginProxy.loginMailByUpSMS(mail, callback);
            }
        });
    }

    @Override
    public void logout(final String productKey, URSCallback<Object> callback) {
        if (checkNotRunning(callback)) return;
        // productKey is forwarded as given, and a null callback passes checkNotRunning and reaches
        // runOnProxy unchanged.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<Object>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<Object> callback) {
                loginProxy.logout(productKey, callback);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (checkNotRunning(null)) return;
        // Activity results go only to the OAuth proxy, and a stopped instance drops them.
        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy != null) {
            oauthLoginProxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback) {
        if (checkNotRunning(callback)) return;
        // The prefetched number arrives through the callback as a URSPhoneNumber.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<URSPhoneNumber>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<URSPhoneNumber> callback) {
                loginProxy.prefetchPhoneNumbers(callback);
            }
        });
    }

    @Override
    public void receiveMailCheckSMS(final String mail, URSCallback<ReceiveSMSResult> callback) {
        if (checkNotRunning(callback)) return;
        // Mail SMS request keyed only by the mail address.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<ReceiveSMSResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<ReceiveSMSResult> callback) {
                loginProxy.receiveMailCheckSMS(mail, callback);
            }
        });
    }

    @Override
    public void receivePhoneAccountRegisterSMSCode(final String phone, final Activity activity, URSCallback<ReceiveSMSResult> callback, final CaptchaListener captchaListener) {
        if (checkNotRunning(callback)) return;
        // Shares its signature with receiveSMSCode below; the two differ only in the LoginProxy
        // method invoked.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<ReceiveSMSResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<ReceiveSMSResult> callback) {
                loginProxy.receivePhoneAccountRegisterSMSCode(phone, activity, callback, captchaListener);
            }
        });
    }

    @Override
    public void receiveSMSCode(final String phone, final Activity activity, URSCallback<ReceiveSMSResult> callback, final CaptchaListener captchaListener) {
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<ReceiveSMSResult>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<ReceiveSMSResult> callback) {
                loginProxy.receiveSMSCode(phone, activity, callback, captchaListener);
            }
        });
    }

    @Override
    public void registerPhoneAccountBySMS(final String phone, final String code, final String passWord, URSCallback<URSPhoneAccount> callback) {
        if (checkNotRunning(callback)) return;
        // phone, code and passWord all go to the proxy in one call; this class does nothing else
        // with them.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<URSPhoneAccount>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<URSPhoneAccount> callback) {
                loginProxy.registerPhoneAccountBySMS(phone, code, passWord, callback);
            }
        });
    }

    @Override
    public void registerPhoneAccountByUpSMS(final String phone, final String passWord, URSCallback<URSPhoneAccount> callback) {
        if (checkNotRunning(callback)) return;
        // UpSMS registration takes no SMS code, only phone and password.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<URSPhoneAccount>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<URSPhoneAccount> callback) {
                loginProxy.registerPhoneAccountByUpSMS(phone, passWord, callback);
            }
        });
    }

    @Override
    public void requestPhoneNum(URSCallback<String> callback) {
        if (checkNotRunning(callback)) return;
        // The result is delivered as a plain String.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<String>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<String> callback) {
                loginProxy.requestPhoneNum(callback);
            }
        });
    }

    @Override
    public void requestTicketByToken(final String token, URSCallback<Token2Ticket> callback) {
        if (checkNotRunning(callback)) return;
        // The token is exchanged through the proxy for a Token2Ticket.
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<Token2Ticket>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<Token2Ticket> callback) {
                loginProxy.requestTicketByToken(token, callback);
            }
        });
    }

    @Override
    public void setMinCallInterval(long minCallInterval) {
        // Silent no-op when stopped or when no proxy is registered. The interval is not checked
        // here, so zero or a negative value reaches the proxy as given.
        if (checkNotRunning(null)) return;

        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy != null) {
            oauthLoginProxy.setMinCallInterval(minCallInterval);
        }
    }

    @Override
    public void setUpAuthConfigs(List<AuthConfig> configs) throws URSException {
        // Unlike most methods here, a stopped instance throws 669010 to the caller instead of
        // returning. An absent proxy still returns silently.
        if (checkNotRunning(null))
            throw URSException.create(
                    669010,
                    "SDKInstance is not running"
            );

        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy != null) {
            oauthLoginProxy.setUpAuthConfigs(configs);
        }
    }

    @Override
    public void updateBusinessId(String bid) throws URSException {
        // Same throwing guard as setUpAuthConfigs; bid is forwarded without checks.
        if (checkNotRunning(null))
            throw URSException.create(
                    669010,
                    "SDKInstance is not running"
            );

        PreLoginProxy preLoginProxy = master.obtainProxyOrNull(
                BasicSDKInstanceService.LOGIN_PROXY
        );
        if (preLoginProxy != null) {
            preLoginProxy.updateBusinessId(bid);
        }
    }

    @Override
    public void uploadImmediately() {
        if (checkNotRunning(null))
            return;

        // The log sink is a separate proxy under LOG_SINK_PROXY; when it is absent, nothing is
        // uploaded.
        LogSink logSink = master.obtainProxyOrNull(BasicSDKInstanceService.LOG_SINK_PROXY);
        if (logSink != null) {
            logSink.uploadImmediately();
        }
    }

    @Override
    public void loginByMail(final String mail, final String passWord, final boolean autoLogin, final Activity activity, URSCallback<MailAccount> callback, final CaptchaListener captcha) {
        // This is the overload the four-argument loginByMail reaches, so both paths end in the
        // same LoginProxy call.
        if (checkNotRunning(callback)) return;
        ProxyHelper.runOnProxy(master, callback, new NFunc2<LoginProxy, URSCallback<MailAccount>>() {
            @Override
            public void call(LoginProxy loginProxy, URSCallback<MailAccount> callback) {
                loginProxy.loginByMail(mail, passWord, autoLogin, activity, callback, captcha);
            }
        });
    }

    @Override
    public void authLogout(AuthChannel channel) {
        if (checkNotRunning(null)) return;
        // Channel-specific form of authLogout, with the same silent handling of a stopped instance
        // or absent proxy.
        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy != null) {
            oauthLoginProxy.authLogout(channel);
        }
    }

    @Override
    public void onActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent intent) {
        if (checkNotRunning(null)) return;
        // Channel-specific form of onActivityResult; the intent and codes are forwarded together
        // with the channel.
        OauthLoginProxy oauthLoginProxy = master.obtainProxyOrNull(BasicSDKInstanceService.LOGIN_PROXY);
        if (oauthLoginProxy != null) {
            oauthLoginProxy.onActivityResult(channel, requestCode, resultCode, intent);
        }
    }
}
