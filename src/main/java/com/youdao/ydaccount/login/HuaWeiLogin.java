/*
 * Signs in through the Huawei account SDK and exchanges the resulting access token and open id for
 * a login or an account bind on the account server. login stores the activity and application
 * context, resets the retry count and tries a silent sign-in. If that fails with an ApiException,
 * it launches the SDK sign-in screen, and the host must forward that screen's result to
 * onActivityResult. Both routes end in getSSOLoginInfo, which reads YDLoginManager's params to
 * choose between a plain SSO login and a bind request. The auth service and context are static, so
 * logout works on the service left by the most recent login.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.tools.Toaster;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;

public class HuaWeiLogin extends BaseLogin {
    private static final String TAG = "HuaWeiLogin";
    /**
     * Static so the static logout can reach it; replaced on each login.
     */
    private static Context appContext;
    /**
     * Built by each toLoginHuawei call, so retry and logout sign out of whatever service the
     * latest attempt created.
     */
    private static AccountAuthService mAuthManager;
    private Activity mActivity;
    /**
     * Passed to startActivityForResult and matched in onActivityResult, where results with other
     * request codes are ignored.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1002;
    /**
     * With a value of 1, a failed bind request triggers at most one fresh sign-in before the error
     * is delivered.
     */
    private static final int RETRY_TIMES = 1;
    private static int sRetryTimes;

    public HuaWeiLogin() {
    }

    @Override
    public void login(Activity activity) {
        mActivity = activity;
        appContext = activity.getApplicationContext();
        // Reset here so each login call gets its own retry allowance, since the counter is static
        // and shared by all instances.
        sRetryTimes = 0;
        toLoginHuawei();
    }

    private void toLoginHuawei() {
        // Asks for ID token, access token and email, but only the access token and open id are
        // used later.
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken()
            .setAccessToken()
            .setEmail()
            .createParams();
        mAuthManager = AccountAuthManager.getService(appContext, authParams);
        Task<AuthAccount> task = mAuthManager.silentSignIn();
        task.addOnSuccessListener(authAccount -> getSSOLoginInfo(authAccount.getAccessToken(), authAccount.getOpenId()));
        // Only an ApiException opens the interactive sign-in; its outcome comes back through
        // onActivityResult.
        task.addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                Intent signInIntent = mAuthManager.getSignInIntent();
                mActivity.startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            Task<AuthAccount> task = AccountAuthManager.parseAuthResultFromIntent(data);
            // Any unsuccessful parse, not only a user cancel, is reported with HUAWEI_USER_CANCEL,
            // after a toast showing the SDK status code.
            if (task.isSuccessful()) {
                AuthAccount authAccount = task.getResult();
                getSSOLoginInfo(authAccount.getAccessToken(), authAccount.getOpenId());
            } else {
                Toaster.showMsg(appContext, "获取华为账号信息失败：" + ((ApiException) task.getException()).getStatusCode());
                deliverError(new LoginException(LoginException.ERROR_CODE.HUAWEI_USER_CANCEL, "华为用户取消登录"));
            }
        }
    }

    private void getSSOLoginInfo(String token, String openId) {
        // SSO completion is signalled before params are checked, so listeners hear it even when
        // the flow stops on null params.
        YDLoginManager.getInstance(appContext).deliverSSOComplete();
        Params params = YDLoginManager.getInstance(mActivity).getParams();
        if (params == null) {
            return;
        }
        // In bind mode the token and open id go to the bind endpoint; otherwise they go to the SSO
        // login together with the configured Huawei account value.
        if (params.isBindAccount()) {
            getBindCookie(token, openId);
        } else {
            LoginLoader.getSSOLoginInfo(appContext, YDAccountShareConfig.getInstance().getHuaweiAcc(), token, openId,
                    new YDLoginManager.NetworkListener<String>() {
                        @Override
                        public void onSuccess(String response) {
                            YDLoginManager.getInstance(appContext).deliverSuccess(response);
                        }

                        @Override
                        public void onError(LoginException e) {
                            deliverError(e);
                        }
                    });
        }
    }

    /**
     * The caller passes the access token as idToken and the open id as serverAuthCode, and both
     * are formatted into the bind URL in that order.
     */
    private void getBindCookie(String idToken, String serverAuthCode) {
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.format(LoginConsts.HUAWEI_PHONE_BIND_INFO,
                YDAccountShareConfig.getInstance().getHuaweiAcc(), idToken, serverAuthCode),
                YDUserManager.getInstance(mActivity).getCookieHeader(),
                new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        // The bind counts as successful only when the response sets both the
                        // DICT_BIND and DICT_LOGIN cookies, and the bind cookie is stored before
                        // bindAccount runs.
                        String bindCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_BIND");
                        String dictLogin = LoginLoader.parseSetCookie(response.allHeaders, "DICT_LOGIN");
                        if (!TextUtils.isEmpty(bindCookie) && !TextUtils.isEmpty(dictLogin)) {
                            YDUserManager.getInstance(mActivity).updateBindCookie(bindCookie);
                            YDLoginManager.getInstance(mActivity).bindAccount();
                        } else {
                            YDLoginManager.getInstance(mActivity).onBindThirdAccountLoginFailure(0, mActivity.getString(R.string.bind_failure));
                            deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }

                    }

                    @Override
                    public void onError(LoginException e) {
                        // A network error reports the bind failure, then retry may start a fresh
                        // sign-in instead of delivering the error at once.
                        YDLoginManager.getInstance(mActivity).onBindThirdAccountLoginFailure(0, mActivity.getString(R.string.bind_failure));
                        retry(e);
                    }
                });
    }

    private void deliverError(LoginException e) {
        YDLoginManager.getInstance(mActivity).deliverError(e);
    }

    /**
     * Example: first failure, 0 < 1, so the count becomes 1, the service signs out and sign-in
     * starts again; second failure, 1 < 1 is false, so the error is delivered.
     */
    public void retry(LoginException e) {
        if (sRetryTimes < RETRY_TIMES) {
            sRetryTimes++;
            mAuthManager.signOut();
            toLoginHuawei();
        } else {
            deliverError(e);
        }
    }

    /**
     * Static, so it hides BaseLogin.logout rather than overriding it. Before any login the service
     * is null; the resulting exception is caught and nothing is shown. Otherwise the outcome
     * appears only as a toast.
     */
    public static void logout() {
        try {
            mAuthManager.signOut()
                .addOnSuccessListener(v -> Toaster.showMsg(appContext, "华为退出登录成功"))
                .addOnFailureListener(e -> Toaster.showMsg(appContext, "华为退出登录失败"));
        } catch (Exception e) {

        }
    }
}
