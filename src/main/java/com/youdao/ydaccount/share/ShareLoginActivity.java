/*
 * Handles a share-login request from another app: it takes a token, checks that this app is logged
 * in and that the caller passes AuthorityChecker, then posts the token to the share-login URL with
 * this app's cookie header. When the config enables persistent cookies, the cookie is refreshed
 * before the post. Every path ends in notifyLoginSuccess or notifyLoginFailed, which set the
 * activity result and finish. The static startRemoteShareLoginActivity is the calling side used by
 * the requesting app.
 */
package com.youdao.ydaccount.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShareLoginActivity extends Activity {

    /**
     * Extra key carrying the token in the request intent.
     */
    public static final String PARAMS_TOKEN = "_params_token";

    /**
     * Extra key for a ShareLoginConsts code; RESULT_SERVER_CODE carries the server's code when
     * there is one.
     */
    public static final String RESULT_CODE = "_result_code";
    public static final String RESULT_SERVER_CODE = "_result_server_code";
    public static final String RESULT_TOKEN = "_result_token";

    /**
     * Action that startRemoteShareLoginActivity uses to reach this activity in the target package.
     */
    public static final String ACTION = "ydlogin://youdao/sharelogin";

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        token = getIntent().getStringExtra(PARAMS_TOKEN);
        // A request without a token fails at once with SIGN_ERROR.
        if (TextUtils.isEmpty(token)) {
            notifyLoginFailed(ShareLoginConsts.SIGN_ERROR);
            return;
        }
        doLogin();
    }

    private void doLogin() {
        if (YDLoginManager.getInstance(this).isLogin()) {
            // getCallingPackage is non-null only when this activity was started for a result, so
            // other launches fail the signature check.
            final String callingPackage = getCallingPackage();
            if (!TextUtils.isEmpty(callingPackage) && AuthorityChecker.valid(this, callingPackage)) {
                doShareLogin(token);
            } else {
                //验证器可能没更新或者更新失败
                YDShareLoginManager.getInstance(this).updateValidator(new YDLoginManager.NetworkListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(callingPackage) && AuthorityChecker.valid(ShareLoginActivity.this, callingPackage)) {
                            doShareLogin(token);
                        } else {
                            notifyLoginFailed(ShareLoginConsts.SIGN_ERROR);
                        }
                    }

                    @Override
                    public void onError(LoginException exception) {
                        notifyLoginFailed(ShareLoginConsts.SIGN_ERROR);
                    }
                });
            }
        } else {
            // Not logged in: the share manager is marked logged out before NOT_LOGIN is reported.
            YDShareLoginManager.getInstance(this).markLogout();
            notifyLoginFailed(ShareLoginConsts.NOT_LOGIN);
        }
    }

    private void doShareLogin(final String token) {
        if (YDAccountShareConfig.getInstance().getUsePersistCookie()) {
            LoginLoader.refreshCookie(this, YDUserManager.getInstance(this).getPersistCookie(), new YDLoginManager.NetworkListener<String>() {
                @Override
                public void onSuccess(String result) {
                    doShareLoginReal(token);
                }

                @Override
                public void onError(LoginException exception) {
                    // A failed cookie refresh reports CQ_ERROR together with the mapped login
                    // error code.
                    notifyLoginFailed(ShareLoginConsts.CQ_ERROR, LoginException.ERROR_CODE.parse(exception.getLoginErrorCode()).getCode());
                }
            });
        } else {
            doShareLoginReal(token);
        }
    }

    private void doShareLoginReal(final String token) {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("token", token);
        // The body is decoded with the charset from the response headers, defaulting to UTF-8.
        // Code 0 means success; any other code is reported as SERVER_ERROR with that code. A
        // malformed body gives UNKNOWN_ERROR, and a request error gives NETWORK_ERROR.
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.SHARE_LOGIN_URL, YDUserManager.getInstance(this).getCookieHeader(), postParams, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse result) {
                try {
                    String jsonString = new String(result.data, HttpHeaderParser.parseCharset(result.headers, "UTF-8"));
                    JSONObject json = new JSONObject(jsonString);
                    int code = json.getInt("code");
                    if (code == 0) {
                        notifyLoginSuccess();
                    } else {
                        if (code == LoginException.ERROR_CODE.NO_LOGIN.getCode() || code == LoginException.ERROR_CODE.USER_NOT_EXIST.getCode()) {
                            //服务端用户状态异常，说明本地登录令牌已失效，标记为登出
                            YDShareLoginManager.getInstance(ShareLoginActivity.this).markLogout();
                        }
                        notifyLoginFailed(ShareLoginConsts.SERVER_ERROR, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyLoginFailed(ShareLoginConsts.UNKNOWN_ERROR);
                }
            }

            @Override
            public void onError(LoginException exception) {
                notifyLoginFailed(ShareLoginConsts.NETWORK_ERROR);
            }
        });
    }

    /**
     * Echoes the request token so the caller can match the result to its request.
     */
    private void notifyLoginSuccess() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, ShareLoginConsts.RESULT_SUCCESS);
        intent.putExtra(RESULT_TOKEN, token);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void notifyLoginFailed(int error) {
        notifyLoginFailed(error, null);
    }

    /**
     * serverCode is null for failures that have no server code.
     */
    private void notifyLoginFailed(int error, Integer serverCode) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, error);
        intent.putExtra(RESULT_SERVER_CODE, serverCode);
        intent.putExtra(RESULT_TOKEN, token);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Targets the package both explicitly and through a category equal to its name. It returns
     * false without launching when no activity resolves, so the caller can take another path.
     */
    public static boolean startRemoteShareLoginActivity(Activity from, String targetPackage, String token, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(ShareLoginActivity.ACTION);
        intent.putExtra(ShareLoginActivity.PARAMS_TOKEN, token);
        intent.addCategory(targetPackage);
        intent.setPackage(targetPackage);
        if (intent.resolveActivity(from.getPackageManager()) != null) {
            from.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }
}
