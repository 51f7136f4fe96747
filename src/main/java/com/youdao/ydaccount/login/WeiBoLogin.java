/*
 * Logs in or binds an account with the Weibo SDK: login lazily creates and registers the SDK
 * client, then starts authorization with SelfWbAuthListener, and the host activity's results must
 * be forwarded through onActivityResult for the SDK to finish. A valid access token goes to
 * getSSOLoginInfo, which signals SSO completion and then either logs in through
 * LoginLoader.getSSOLoginInfo or, when params ask to bind, calls getBindCookie to fetch the bind
 * and login cookies. Errors go to YDLoginManager.deliverError, and bind failures also go to
 * onBindThirdAccountLoginFailure.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.a_2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;

public class WeiBoLogin extends BaseLogin {
    /**
     * Created once by installWbSdk and reused by later logins on this instance.
     */
    private IWBAPI mWBAPI;
    private Context context;
    /**
     * Kept because authorizeCallback is given the activity that started authorization.
     */
    private Activity mActivity;

    @Override
    public void login(Activity activity) {
        mActivity = activity;
        context = activity.getApplicationContext();
        installWbSdk();
        mWBAPI.authorize(mActivity, new SelfWbAuthListener());
    }

    private void installWbSdk() {
        // Registration runs only on first use; later calls reuse the client.
        if (null != mWBAPI) return;

        AuthInfo mAuthInfo = new AuthInfo(context,
                YDAccountShareConfig.getInstance().getWeiboAppKey(),
                YDAccountShareConfig.getInstance().getWeiboRedirectUrl(),
                YDAccountShareConfig.getInstance().getWeiboScope());
        mWBAPI = WBAPIFactory.createWBAPI(context);
        mWBAPI.registerApp(context, mAuthInfo);
        // Blocks the calling thread until the SDK check stops throwing or the retries run out,
        // before authorize is called.
        waitForWeiboSDKValid();
    }

    /**
     * 微博sdk 初始化需要时间，最多等待约1秒
     */
    public static void waitForWeiboSDKValid() {
        // Up to 11 attempts, counter 0 to 10, each failed attempt followed by a 100 ms sleep, so
        // about 1.1 seconds at most; success breaks out at once, and an interrupt is swallowed
        // while the loop continues.
        int counter = 0;
        while (counter <= 10) {
            try {
                a_2.b();
                break;
            } catch (Exception e) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ignore) {
                }
            }
            counter++;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before login has installed the SDK there is nothing to forward, so results are ignored.
        if (null != mWBAPI) {
            mWBAPI.authorizeCallback(mActivity, requestCode, resultCode, data);
        }
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onComplete(Oauth2AccessToken oauth2AccessToken) {
            // A null or invalid token returns without delivering anything to the manager.
            if (null != oauth2AccessToken && oauth2AccessToken.isSessionValid()) {
                getSSOLoginInfo(oauth2AccessToken.getAccessToken());
            }
        }

        @Override
        public void onError(UiError uiError) {
            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
        }

        @Override
        public void onCancel() {
            YDLoginManager.getInstance(context).deliverCancel();
        }
    }

    private void getSSOLoginInfo(String access_token) {
        // Signalled before the params check, so it is sent even when params are null and nothing
        // else follows.
        YDLoginManager.getInstance(context).deliverSSOComplete();
        final Params params = YDLoginManager.getInstance(context).getParams();
        if (params == null) return;

        // Binding sends the current user's cookie header; plain login passes the getWeiboAcc
        // value, the token and an empty string to the SSO call.
        if (params.isBindAccount()) {//绑定
            getBindCookie(access_token);
        } else {//登录
            LoginLoader.getSSOLoginInfo(context, YDAccountShareConfig.getInstance().getWeiboAcc(), access_token, "", new YDLoginManager.NetworkListener<String>() {
                @Override
                public void onSuccess(String loginInfo) {
                    YDLoginManager.getInstance(context).deliverSuccess(loginInfo);
                }

                @Override
                public void onError(LoginException e) {
                    deliverError(e);
                }
            });
        }
    }

    private void getBindCookie(String access_token) {
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.format(LoginConsts.PHONE_BIND_INFO, YDAccountShareConfig.getInstance().getWeiboAcc(), access_token, ""),
                YDUserManager.getInstance(context).getCookieHeader(), new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        String bindCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_BIND");
                        String loginCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_LOGIN");
                        // Both DICT_BIND and DICT_LOGIN must be present; only DICT_BIND is stored,
                        // then bindAccount continues the binding.
                        if (!TextUtils.isEmpty(bindCookie) && !TextUtils.isEmpty(loginCookie)) {
                            YDUserManager.getInstance(context).updateBindCookie(bindCookie);
                            YDLoginManager.getInstance(context).bindAccount();
                        } else {
                            YDLoginManager.getInstance(context).onBindThirdAccountLoginFailure(-1, context.getString(R.string.bind_failure));
                            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        // Network failures are reported twice: to the bind failure callback with
                        // the network error string and to deliverError.
                        YDLoginManager.getInstance(context).onBindThirdAccountLoginFailure(-1, context.getString(R.string.network_error));
                        deliverError(e);
                    }
                });
    }

    private void deliverError(LoginException e) {
        YDLoginManager.getInstance(context).deliverError(e);
    }
}
