/*
 * Signs a user in with a user name and password, or in bind mode fetches a bind cookie for account
 * binding, and reports results through the YDLoginManager singleton. login reads Params from the
 * manager, converts the password with StringUtil.convertToMD5Format, and RSA-encrypts both
 * credentials when a public key is configured. It then branches on isBindAccount to getBindCookie
 * or getLoginInfo. Both request methods read the credential fields and the encrypt flag that login
 * sets, so login must run first. Responses are parsed from JSON and Set-Cookie headers and stored
 * through YDUserManager.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.YDAccountShareConfig;
import com.youdao.luna.ydencoder.SimplifyKeyRSA;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginLoader;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.utils.StringUtil;
import com.youdao.ydccountshare.login.R;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

public class NetEaseLogin extends BaseLogin {
    private String mUserName = null;
    private String mUserPwd = null;
    private Context mContext = null;
    /**
     * Set by login to true only when both credentials were encrypted; the request methods then add
     * encrypt=true to their URL.
     */
    private boolean encrypt = false;

    @Override
    public void login(Activity activity) {
        // The application context is kept because the asynchronous callbacks below still use
        // mContext after login has returned.
        mContext = activity.getApplicationContext();
        Params params = YDLoginManager.getInstance(mContext).getParams();
        if (params == null) {
            YDLoginManager.getInstance(mContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
            return;
        }
        mUserName = params.getUserName();
        // The emptiness check below tests the converted value, not the raw password.
        mUserPwd = StringUtil.convertToMD5Format(params.getPwd());
        if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mUserPwd)) {
            YDLoginManager.getInstance(mContext)
                .deliverError(new LoginException(LoginException.ERROR_CODE.PASSWORD_ERROR));
            return;
        }

        try {
            // With an empty key no encryption happens, encrypt stays false and the credentials go
            // out as they are.
            String pubKey = YDAccountShareConfig.getInstance().getEncryptKey();
            if (!TextUtils.isEmpty(pubKey)) {
                SimplifyKeyRSA rsa = new SimplifyKeyRSA(pubKey, null);
                // Both values are encrypted before either field is replaced
                String encryptedName = rsa.encrypt(mUserName);
                String encryptedPwd = rsa.encrypt(mUserPwd);
                // Because assignment comes after both encrypt calls, a throw on the password
                // leaves both fields unencrypted, which matches encrypt=false in the catch.
                mUserName = encryptedName;
                mUserPwd = encryptedPwd;
                encrypt = true;
            } else {
                encrypt = false;
            }
        } catch (Exception e) {
            // Encryption failure does not stop the login; it continues with the unencrypted name
            // and converted password.
            encrypt = false;
            e.printStackTrace();
        }

        // Params is read again from the manager rather than reused; if it is now null, an UNKNOWN
        // error is delivered and no request is made.
        if (YDLoginManager.getInstance(mContext).getParams() == null) {
            YDLoginManager.getInstance(mContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));

        } else if (YDLoginManager.getInstance(mContext).getParams().isBindAccount()) {
            getBindCookie();

        } else {
            getLoginInfo();
        }
    }

    /**
     * Requests pc and pci for the urstoken login type with "rsa"; when both are non-empty it takes
     * the same bind-or-login branch as login.
     */
    private void getPCAndPCI() {
        String loginType = "urstoken";
        LoginLoader.getPCAndPCI(loginType, "rsa",
            new YDLoginManager.NetworkListener<JSONObject>() {

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        String pc = response.getString("pc");
                        String pci = response.getString("pci");
                        if (!TextUtils.isEmpty(pc) && !TextUtils.isEmpty(pci)) {
                            if (YDLoginManager.getInstance(mContext).getParams() == null) {
                                YDLoginManager.getInstance(mContext)
                                    .deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));

                            } else if (YDLoginManager.getInstance(mContext).getParams().isBindAccount()) {
                                getBindCookie();

                            } else {
                                getLoginInfo();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        YDLoginManager.getInstance(mContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                    }
                }

                @Override
                public void onError(LoginException e) {
                    YDLoginManager.getInstance(mContext).deliverError(e);
                }
            });
    }

    private void getLoginInfo() {

        // The URL is filled with the current field values, which are the encrypted ones when
        // encrypt is true.
        String url = LoginConsts.format(LoginConsts.URS_HTTP_LOGIN_URL, mUserName, mUserPwd);
        if (encrypt) {
            // appendQueryParameter adds the pair with the correct separator, for example "...?a=b"
            // becomes "...?a=b&encrypt=true".
            url = Uri.parse(url).buildUpon().appendQueryParameter("encrypt", "true").toString();
        }
        LoginRetrofit.doNetworkResponseRequest(url, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse response) {
                try {
                    // The body is decoded with the charset from the response headers, falling back
                    // to UTF-8 when none is given.
                    String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
                    String str = new String(response.data, charset);
                    JSONObject obj = new JSONObject(str);
                    // optJSONObject returns null when "data" is missing; the optString calls below
                    // then throw, and the catch reports UNKNOWN.
                    JSONObject data = obj.optJSONObject("data");

                    // yduserid and compatible_yduserid default to null so an absent value is
                    // passed on as null, while userid and DICT-PC default to empty strings and
                    // fail the check below.
                    String yduserid = data.optString("yduserid", null);
                    String compatibleYduserid = data.optString("compatible_yduserid", null);
                    String userid = data.optString("userid");
                    String dictPc = data.optString("DICT-PC");
                    String dictSess = LoginLoader.parseSetCookie(response.allHeaders, "DICT_SESS");
                    String dictLogin = LoginLoader.parseSetCookie(response.allHeaders, "DICT_LOGIN");
                    // A phone value is stored even when the login is rejected by the check that
                    // follows.
                    String bindInfo = data.optString("phone", "");
                    if (!TextUtils.isEmpty(bindInfo)) {
                        YDUserManager.getInstance(mContext).updateBindInfo(bindInfo);
                    }
                    // userid, DICT-PC and both session cookies must all be non-empty; yduserid is
                    // not checked. On success the raw response body is delivered.
                    if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(dictPc) && !TextUtils.isEmpty(dictSess)
                            && !TextUtils.isEmpty(dictLogin)) {
                        YDUserManager.getInstance(mContext).update(yduserid, userid, dictPc, dictSess, dictLogin, "urstoken");
                        YDUserManager.getInstance(mContext).updateCompatibleYdid(compatibleYduserid);
                        YDUserManager.getInstance(mContext).updateLoginFromType("urstoken");
                        YDLoginManager.getInstance(mContext).deliverSuccess(str);
                    } else {
                        YDLoginManager.getInstance(mContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    YDLoginManager.getInstance(mContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException e) {
                YDLoginManager.getInstance(mContext).deliverError(e);
            }
        });
    }

    private void getBindCookie() {
        String url = LoginConsts.format(LoginConsts.URS_GET_BIND_COOKIE_URL, mUserName, mUserPwd);
        if (encrypt) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("encrypt", "true").toString();
        }
        LoginRetrofit.doNetworkResponseRequest(url,
                new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        try {
                            // The DICT_BIND cookie is taken from the response's Set-Cookie
                            // headers.
                            String bindCookie = LoginLoader.parseSetCookie(response.allHeaders, "DICT_BIND");
                            // Params is checked again when the response arrives, so bind mode must
                            // still be set and the cookie present before bindAccount is called.
                            if (YDLoginManager.getInstance(mContext).getParams() != null
                                    && YDLoginManager.getInstance(mContext).getParams().isBindAccount()
                                    && !TextUtils.isEmpty(bindCookie)) {
                                YDUserManager.getInstance(mContext).updateBindCookie(bindCookie);
                                YDLoginManager.getInstance(mContext).bindAccount();
                            } else {
                                // Every failure path of the bind request reports to the
                                // bind-failure callback with code -1 and the bind_failure string,
                                // and also to the general error channel.
                                YDLoginManager.getInstance(mContext).onBindThirdAccountLoginFailure(
                                        -1, mContext.getString(R.string.bind_failure));
                                YDLoginManager.getInstance(mContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            YDLoginManager.getInstance(mContext).onBindThirdAccountLoginFailure(
                                    -1, mContext.getString(R.string.bind_failure));
                            YDLoginManager.getInstance(mContext).deliverError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        YDLoginManager.getInstance(mContext).onBindThirdAccountLoginFailure(
                                -1, mContext.getString(R.string.bind_failure));
                        YDLoginManager.getInstance(mContext).deliverError(e);
                    }
                });
    }
}
