/*
 * Logs in through another installed app named by the share login package: login checks that
 * package with AuthorityChecker, doLogin fetches a token from the server and starts that app's
 * share login activity with it, and onActivityResult reads the token it returns. getCookie then
 * exchanges that token for the DICT-PC header and the DICT_LOGIN and DICT_SESS cookies, stores
 * them in YDUserManager and refreshes the login info. Failures at each step go to deliverError,
 * with result codes from the other app mapped through transformToException. The context field is
 * set in login, so onActivityResult and the network callbacks depend on login having run first.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.share.AuthorityChecker;
import com.youdao.ydaccount.share.ShareLoginActivity;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 客户端共享
 */
public class ShareLogin extends BaseLogin {
    /**
     * Request code for the remote activity; onActivityResult ignores results carrying any other
     * code.
     */
    private final int REQUEST_CODE = 10001;
    private Context context;

    @Override
    public void login(Activity activity) {
        context = activity.getApplicationContext();

        // Names the app to log in through; an empty value fails at once with UNKNOWN and no
        // request is made.
        String shareLoginActivity = YDLoginManager.getInstance(context).getParams().getShareLoginPackage();
        if(TextUtils.isEmpty(shareLoginActivity)){
            YDLoginManager.getInstance(context).deliverError(new LoginException(
                    LoginException.ERROR_CODE.UNKNOWN, "没有指定要登录的packageName"));
            return;
        }
        // The token request is only made when this check passes; otherwise -5 is mapped to the
        // signature failure message.
        boolean ret = AuthorityChecker.valid(context,shareLoginActivity);
        if (ret) {
            doLogin(activity, shareLoginActivity);
        } else {
            // 签名校验失败
            YDLoginManager.getInstance(context).deliverError(transformToException(-5, -1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Success needs RESULT_OK, a non-null intent and a non-empty _result_token; OK without a
        // token maps (-1, -1) to UNKNOWN.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String token = data.getStringExtra("_result_token");
            if (!TextUtils.isEmpty(token)) {
                // deliverSSOComplete is sent before the cookie exchange, so listeners hear that
                // step finished even if getCookie later fails.
                YDLoginManager.getInstance(context).deliverSSOComplete();
                getCookie(token);
            } else {
                YDLoginManager.getInstance(context).deliverError(transformToException(-1, -1));
            }
        } else {
            // Defaults used when no intent comes back; for example a cancelled result with null
            // data maps (-1, -1) to UNKNOWN.
            int errorCode = -1;
            int serverCode = -1;
            if (data != null) {
                errorCode = data.getIntExtra("_result_code", -1);
                serverCode = data.getIntExtra("_result_server_code", -1);
            }
            YDLoginManager.getInstance(context).deliverError(transformToException(errorCode, serverCode));
        }
    }

    // 将共享登录返回的本地错误码转换为登录异常
    private LoginException transformToException(int errorCode, int serverCode) {
        // Worked cases: (-3, the NO_LOGIN code) gives that server error with the expired account
        // message, -3 with any other server code gives parse(-3), (-6, s) uses parse(s), and
        // unlisted codes such as -1 give UNKNOWN.
        switch (errorCode) {
            case -5:
                return new LoginException(LoginException.ERROR_CODE.UNKNOWN, "签名校验失败");
            case -3:
                if (serverCode == LoginException.ERROR_CODE.NO_LOGIN.getCode()
                        || serverCode == LoginException.ERROR_CODE.USER_NOT_EXIST.getCode()) {
                    return new LoginException(LoginException.ERROR_CODE.parse(serverCode), "当前帐号已失效，请用其他方式登录");
                }
                return new LoginException(LoginException.ERROR_CODE.parse(errorCode));
            case -6:
                return new LoginException(LoginException.ERROR_CODE.parse(serverCode), "当前登录已失效，请用其他方式登录");
            case -4:
                return new LoginException(LoginException.ERROR_CODE.USER_NOT_EXIST, "帐号已被登出，请用其他方式登录");
            case -2:
                return new LoginException(LoginException.ERROR_CODE.NETWORK_ERROR);
            default:
                return new LoginException(LoginException.ERROR_CODE.UNKNOWN);
        }
    }

    private void doLogin(final Activity activity, final String appPackage) {
        // Uses the overload without params or headers; the token in data.token is what the other
        // app receives.
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.LOGIN_TOKEN_URL, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse response) {
                try {
                    String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    JSONObject jsonObject = new JSONObject(str);
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    // getString throws if token is absent, and a null data object throws here too;
                    // both end in the catch as UNKNOWN.
                    String token = dataJsonObject.getString("token");
                    if (!TextUtils.isEmpty(token)) {
                        //调起共享登录
                        boolean ret = ShareLoginActivity.startRemoteShareLoginActivity(activity, appPackage, token, REQUEST_CODE);
                        // A false return means the remote activity could not be started and is
                        // reported as SHARE_LOGIN_CALL_FAIL; on true the flow resumes in
                        // onActivityResult.
                        if (!ret) {
                            YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.SHARE_LOGIN_CALL_FAIL));
                        }
                    } else {
                        YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(context).deliverError(e);
            }
        });
    }

    /**
     * Same cookie exchange as the QR code polling, but a single request to LOGIN_STAT_URL carrying
     * only the token.
     */
    private void getCookie(String token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);

        LoginRetrofit.doNetworkResponseRequest(LoginConsts.LOGIN_STAT_URL, null, params, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse response) {
            try {
                Header dictPCHead = LoginLoader.getHeaderByName(response.allHeaders, "DICT-PC");
                String dictPC = dictPCHead != null ? dictPCHead.getValue() : null;
                String dictLoginCookie= LoginLoader.parseSetCookie(response.allHeaders, "DICT_LOGIN");
                String dictSessCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_SESS");

                // All three values must be non-empty; otherwise nothing is stored and UNKNOWN is
                // delivered.
                if (TextUtils.isEmpty(dictPC) || TextUtils.isEmpty(dictLoginCookie) || TextUtils.isEmpty(dictSessCookie)) {
                    YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                    return;
                }
                YDUserManager.getInstance(context)
                        .update(null, null, dictPC, dictSessCookie, dictLoginCookie, null);
                LoginLoader.refreshLoginInfoInfo(context, new YDLoginManager.NetworkListener<String>() {
                    @Override
                    public void onSuccess(String loginInfo) {
                        YDLoginManager.getInstance(context).deliverSuccess(loginInfo);
                    }
                    @Override
                    public void onError(LoginException e) {
                        // Clears the cookies stored just above when the info refresh fails, so a
                        // half-finished login is not kept.
                        YDUserManager.getInstance(context).logout();
                        YDLoginManager.getInstance(context).deliverError(e);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                YDLoginManager.getInstance(context).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
            }
            }

            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(context).deliverError(e);
            }
        });
    }
}
