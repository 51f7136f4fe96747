/*
 * Runs a QQ sign-in through the Tencent SDK and passes the outcome to YDLoginManager. login keeps
 * the activity weakly, along with its application context, then builds the Tencent client and
 * starts SSOLogin. The host activity must forward onActivityResult so that the SDK can call back
 * into BaseUiListener. A completed response yields an access token and open id. These either fetch
 * an sso token or, when the manager's params ask for account binding, request bind cookies.
 * Failures go to deliverError and cancellation goes to deliverCancel.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.utils.StringUtil;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class QQLogin extends BaseLogin {

    private Tencent mTencent;
    private IUiListener iUiListener;
    /**
     * Held weakly so a pending login does not keep the activity alive; SSOLogin does nothing once
     * it has been collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Application context used for the SDK, the managers and string lookups, since the activity
     * may already be gone when callbacks arrive.
     */
    private Context appContext;

    @Override
    public void login(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        appContext = activity.getApplicationContext();
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance(YDAccountShareConfig.getInstance().getQqAppId(), appContext);
        // If a session is already valid, it is logged out first and a fresh login is then started.
        if (!mTencent.isSessionValid()) {
            SSOLogin();
        } else {
            //清除登录态信息
            mTencent.logout(appContext);
            SSOLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is dropped, so the listener then receives no callback at all.
        if (data != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    /**
     * Builds a separate Tencent instance from the manager's stored context and swallows any
     * exception, so this call never throws to callers.
     */
    public static void logout() {
        try {
            Context context = YDLoginManager.getContext();
            if (context != null) {
                Tencent tencent = Tencent.createInstance(YDAccountShareConfig.getInstance().getQqAppId(), context);
                tencent.logout(context);
            }
        } catch (Exception ignored) {

        }
    }

    private void SSOLogin() {
        // A fresh listener is created for each attempt, and onActivityResult hands this field to
        // the SDK, so it must be assigned before mTencent.login runs.
        iUiListener = new BaseUiListener();
        Activity activity = activityRef.get();
        if (activity != null) {
            HashMap<String, Object> extras = new HashMap<>();
            int orientation = activity.getResources().getConfiguration().orientation;
            // In landscape, the SDK is asked to restore landscape orientation after its login
            // screen; other orientations add only the scope.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                extras.put(Constants.KEY_RESTORE_LANDSCAPE, true);
            }
            extras.put(Constants.KEY_SCOPE, YDAccountShareConfig.getInstance().getQqScope());
            mTencent.login(activity, iUiListener, extras);
        }
    }

    private void getSSOLoginInfo(String accessToken, String openId) {
        // SSO completion is signalled before the params check, so it fires even when params are
        // null and nothing further is delivered.
        YDLoginManager.getInstance(appContext).deliverSSOComplete();
        Params params = YDLoginManager.getInstance(appContext).getParams();
        if (params == null) {
            return;
        }
        if (params.isBindAccount()) {
            getBindCookie(accessToken, openId);
        } else {
            LoginLoader.getSSOLoginInfo(appContext, YDAccountShareConfig.getInstance().getQqAcc(), accessToken, openId, new YDLoginManager.NetworkListener<String>() {
                @Override
                public void onSuccess(String ssoToken) {
                    YDLoginManager.getInstance(appContext).deliverSuccess(ssoToken);
                }

                @Override
                public void onError(LoginException e) {
                    deliverError(e);
                }
            });
        }
    }

    private void getBindCookie(String accessToken, String openId) {
        String accountType = YDAccountShareConfig.getInstance().getQqAcc();
        String url = LoginConsts.format(LoginConsts.PHONE_BIND_INFO, accountType, accessToken, openId);
        LoginRetrofit.doNetworkResponseRequest(url, YDUserManager.getInstance(appContext).getCookieHeader(), new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse response) {
                // Binding succeeds only when both DICT_BIND and DICT_LOGIN appear in Set-Cookie.
                // If either is empty, the bind failure is reported with code -1 and an UNKNOWN
                // error.
                String bindCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_BIND");
                String loginCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_LOGIN");
                if (!TextUtils.isEmpty(bindCookie) && !TextUtils.isEmpty(loginCookie)) {
                    YDUserManager.getInstance(appContext).updateBindCookie(bindCookie);
                    YDLoginManager.getInstance(appContext).bindAccount();
                } else {
                    YDLoginManager.getInstance(appContext).onBindThirdAccountLoginFailure(-1, appContext.getString(R.string.bind_failure));
                    deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(appContext).onBindThirdAccountLoginFailure(-1, appContext.getString(R.string.bind_failure));
                deliverError(e);
            }
        });
    }

    private void deliverError(LoginException e) {
        YDLoginManager.getInstance(appContext).deliverError(e);
    }


    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (response == null) {
                deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                return;
            }
            // The SDK response is treated as a JSONObject, and an empty object counts as a failure
            // just like null.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                return;
            }

            String accessToken = jsonResponse.optString("access_token");
            String expiresIn = jsonResponse.optString("expires_in");
            String openID = jsonResponse.optString("openid");
            // The open id is URL-encoded before it is stored on the client and sent onward.
            openID = StringUtil.URLEncodeUTF8(openID);
            // Tokens are stored on the client only when all three fields are non-empty, yet
            // getSSOLoginInfo below is still called, possibly with empty values.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openID)) {
                mTencent.setAccessToken(accessToken, expiresIn);
                mTencent.setOpenId(openID);
            }
            getSSOLoginInfo(accessToken, openID);
        }

        @Override
        public void onError(UiError uiError) {
            // The UiError details are discarded, so every SDK error reaches the manager as
            // UNKNOWN.
            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
        }

        @Override
        public void onCancel() {
            YDLoginManager.getInstance(appContext).deliverCancel();
        }

        /**
         * Warnings from the SDK are ignored and deliver nothing.
         */
        @Override
        public void onWarning(int i) {
        }
    }

}
