/*
 * Runs the account server's login requests and turns their responses into stored user state. Each
 * public request method builds a URL and headers and hands them to LoginRetrofit with an anonymous
 * listener. That listener parses the JSON body, reads cookies from the Set-Cookie headers through
 * parseSetCookie, writes the results into the YDUserManager singleton and then reports to the
 * caller's listener. Methods that change the session call the caller's onSuccess after the user
 * state is written, so the caller can read YDUserManager right away. Server error codes, missing
 * cookies and parse exceptions reach the caller as a LoginException through its error callback.
 */
package com.youdao.ydaccount.internet;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydaccount.model.BindQueryModel;
import com.youdao.ydaccount.model.ThirdPartInfoItem;
import com.youdao.ydaccount.utils.JsonUtil;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static request helpers; calls share state only through the YDUserManager and
 * YDLoginManager singletons for the given context.
 */
public class LoginLoader {
    private static final String TAG = "LoginLoader";

    /**
     * Exchanges a third-party token for an account session. The URL template is chosen by
     * comparing fromType with the account names configured in YDAccountShareConfig. WeChat and
     * Huawei go through LoginConsts.format; Google, Facebook and overseas phone go through
     * String.format, and Facebook and overseas phone take no openId. Any other fromType, such as
     * "urs-phone", is sent as-is in the generic SSO URL.
     */
    public static void getSSOLoginInfo(final Context context, final String fromType, final String accessToken, String openId, final YDLoginManager.NetworkListener<String> listener) {
        String loginUrl;
        if (TextUtils.equals(fromType, YDAccountShareConfig.getInstance().getWxAcc())) {
            loginUrl = LoginConsts.format(LoginConsts.SSO_WX_LOGIN_URL, YDAccountShareConfig.getInstance().getWxAcc(), accessToken, openId);
        } else if (TextUtils.equals(fromType, YDAccountShareConfig.getInstance().getHuaweiAcc())) {
            loginUrl = LoginConsts.format(LoginConsts.SSO_HUAWEI_LOGIN_URL, YDAccountShareConfig.getInstance().getHuaweiAcc(), accessToken, openId);
        } else if (TextUtils.equals(fromType, YDAccountShareConfig.getInstance().getGoogleAcc())) {
            loginUrl = String.format(LoginConsts.GOOGLE_LOGIN_URL, YDAccountShareConfig.getInstance().getGoogleAcc(), accessToken, openId);
        } else if (TextUtils.equals(fromType, YDAccountShareConfig.getInstance().getFacebookAcc())) {
            loginUrl = String.format(LoginConsts.FACEBOOK_LOGIN_URL, YDAccountShareConfig.getInstance().getFacebookAcc(), accessToken);
        } else if (TextUtils.equals(fromType, YDAccountShareConfig.getInstance().getPhoneOverseasAcc())) {
            loginUrl = String.format(LoginConsts.PHONE_OVERSEAS_LOGIN_URL, YDAccountShareConfig.getInstance().getPhoneOverseasAcc(), accessToken);
        } else {
            loginUrl = LoginConsts.format(LoginConsts.SSO_HTTP_LOGIN_URL, fromType, accessToken, openId);
        }
        // The existing cookies go with the request, so the server sees the current session.
        Map<String, String> headers = YDUserManager.getInstance(context).getCookieHeader();
        LoginRetrofit.doNetworkResponseRequest(loginUrl, headers, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse result) {
                try {
                    // The charset comes from the response headers and falls back to UTF-8 when
                    // none is declared.
                    String response = new String(result.data, HttpHeaderParser.parseCharset(result.headers, "UTF-8"));
                    JSONObject root = new JSONObject(response);
                    // optJSONObject gives null when "data" is missing; the next optString then
                    // throws, and the catch turns that into an UNKNOWN error.
                    JSONObject data = root.optJSONObject("data");
                    // 登录后的userName
                    String userName = data.optString("yduserid", null);
                    String compatibleYdId = data.optString("compatible_yduserid", null);
                    // 有道ID
                    String authUserId = data.optString("userid");
                    // 持久Cookie
                    String persistCookie = data.optString("DICT-PC");
                    // 来源
                    String from = data.optString("from");
                    // The session and login cookies come from the Set-Cookie headers, not the JSON
                    // body, so both the headers and the body must carry values for the login to
                    // pass the check below.
                    String sessionCookie = parseSetCookie(result.allHeaders, "DICT_SESS");
                    String loginCookie = parseSetCookie(result.allHeaders, "DICT_LOGIN");
                    String bindName = data.optString("phone", "");
                    boolean ursPhoneNewUser = data.optBoolean("urs_phone_new", false);
                    // The new-user flag is stored only for the urs-phone type, and only when true,
                    // so a later false reply never clears it here.
                    if(fromType.equals("urs-phone") && ursPhoneNewUser){
                        YDUserManager.getInstance(context).setUrsPhoneNew(ursPhoneNewUser);
                    }

                    // The phone binding is saved before the credential check, so it is kept even
                    // when the login below is rejected.
                    if (!TextUtils.isEmpty(bindName)) {
                        YDUserManager.getInstance(context).updateBindInfo(bindName);
                    }

                    // All four credentials must be non-empty; userName and compatibleYdId may be
                    // null and are stored as given.
                    if (!TextUtils.isEmpty(authUserId) && !TextUtils.isEmpty(persistCookie) && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(loginCookie)) {
                        YDUserManager.getInstance(context).update(userName, authUserId, persistCookie, sessionCookie, loginCookie, from);
                        YDUserManager.getInstance(context).updateCompatibleYdid(compatibleYdId);
                        YDUserManager.getInstance(context).updateLoginFromType(fromType);
                        YDUserManager.getInstance(context).updateLoginTokenInfo(fromType);
                        // The caller is told of success before a pending bind starts, so
                        // bindAccount runs with the new session already stored and after the
                        // caller's callback has returned.
                        listener.onSuccess(response);
                        // The null check keeps isBindAccount from being called when no login
                        // params are set.
                        if (YDLoginManager.getInstance(context).getParams() != null && YDLoginManager.getInstance(context).getParams().isBindAccount()) {
                            YDLoginManager.getInstance(context).bindAccount();
                        }
                    } else {
                        listener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException error) {
                listener.onError(error);
            }
        });

    }

    /**
     * 获取 AccessToken
     *
     * @param context
     * @param fromType
     * @param pc
     * @param listener
     */
    public static void getAccessToken(final Context context, final String fromType, final String pc, final YDLoginManager.NetworkListener<String> listener) {
        // Only the persistent cookie is sent; the reply's Set-Cookie headers supply fresh session
        // and login cookies for it.
        Map<String, String> headers = new HashMap<>();
        headers.put("DICT-PC", pc);
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.CQ_URL, headers, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse netWorkResult) {
                try {
                    String response = new String(netWorkResult.data, HttpHeaderParser.parseCharset(netWorkResult.headers, "UTF-8"));
                    JSONObject root = new JSONObject(response);
                    JSONObject data = root.optJSONObject("data");
                    // 有道ID
                    String authUserId = data.optString("userid");
                    String userName = data.optString("yduserid", null);
                    String compatibleYdId = data.optString("compatible_yduserid", null);
                    String sessionCookie = parseSetCookie(netWorkResult.allHeaders, "DICT_SESS");
                    String loginCookie = parseSetCookie(netWorkResult.allHeaders, "DICT_LOGIN");
                    String bindName = data.optString("phone", "");
                    if (!TextUtils.isEmpty(bindName)) {
                        YDUserManager.getInstance(context).updateBindInfo(bindName);
                    }

                    // Both branches need the same four non-empty values and differ only by bind
                    // mode. Normal mode stores the full session under fromType. Bind mode keeps
                    // the current user and saves only the new session cookie as the bind cookie.
                    if (!YDLoginManager.getInstance(context).getParams().isBindAccount() && !TextUtils.isEmpty(authUserId) && !TextUtils.isEmpty(pc) && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(loginCookie)) {
                        YDUserManager.getInstance(context).update(userName, authUserId, pc, sessionCookie, loginCookie, fromType);
                        YDUserManager.getInstance(context).updateLoginFromType(fromType);
                        YDUserManager.getInstance(context).updateCompatibleYdid(compatibleYdId);
                        listener.onSuccess(response);
                    } else if (YDLoginManager.getInstance(context).getParams().isBindAccount() && !TextUtils.isEmpty(authUserId) && !TextUtils.isEmpty(pc) && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(loginCookie)) {
                        // The cookie is stored before bindAccount so the bind request can use it,
                        // and success is reported only after the bind has started.
                        YDUserManager.getInstance(context).updateBindCookie(sessionCookie);
                        YDLoginManager.getInstance(context).bindAccount();
                        listener.onSuccess(response);
                    } else {
                        listener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 刷新有道ID信息
     *
     * @param context
     * @param listener
     */
    public static void refreshLoginInfoInfo(final Context context, final YDLoginManager.NetworkListener<String> listener) {
        Map<String, String> headers = new HashMap<>();
        // The Cookie header is rebuilt from the session and login cookies already stored for the
        // user.
        headers.put("Cookie", String.format("DICT_SESS=%s;;DICT_LOGIN=%s",
                YDUserManager.getInstance(context).getSessionCookie(), YDUserManager.getInstance(context).getLoginCookie()));
        LoginRetrofit.doStringRequest(LoginConsts.URL_QUERY, headers, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String resultString) {
                try {
                    JSONObject result = new JSONObject(resultString);
                    // A missing code reads as -1, which falls through to the generic error branch.
                    int code = result.optInt("code", -1);
                    if (code == 0) {
                        JSONObject dataObj = result.getJSONObject("data");
                        BindQueryModel queryModel = JsonUtil.getObj(dataObj.toString(), BindQueryModel.class);
                        String fromType = queryModel.getLoginMethod();
                        // userID and bindName come from the same lookup, so both are the username
                        // of the third-party entry whose platform matches the login method, or
                        // null.
                        String userID = findUserName(queryModel.getThirdPartInfo(), fromType);
                        String bindName = findUserName(queryModel.getThirdPartInfo(), fromType);
                        YDUserManager instance = YDUserManager.getInstance(context);
                        instance.updateBindInfo(bindName);
                        // The persistent, session and login cookies are passed back unchanged;
                        // only the identity fields and the login method are refreshed.
                        instance.update(userID, queryModel.getYduserid(), queryModel.getUserid(),
                                instance.getPersistCookie(), instance.getSessionCookie(), instance.getLoginCookie(),
                                queryModel.getLoginMethod());
                        listener.onSuccess(resultString);
                    } else if (code == LoginException.ERROR_CODE.NO_LOGIN.getCode()) {
                        // NO_LOGIN clears the local user state before the caller hears of it, so
                        // later isLogin checks see a logged-out user.
                        YDUserManager.getInstance(context).clear();
                        listener.onError(new LoginException(LoginException.ERROR_CODE.NO_LOGIN));
                    } else {
                        listener.onError(new LoginException(LoginException.ERROR_CODE.parse(code)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Linear search that returns the first match. A null list or no match gives null. For example,
     * loginMethod "wx" with items for "qq" and "wx" returns the username of the "wx" item.
     */
    private static String findUserName(List<ThirdPartInfoItem> thirdPartInfo, String loginMethod) {
        if (thirdPartInfo != null) {
            for (ThirdPartInfoItem infoItem : thirdPartInfo) {
                if(TextUtils.equals(loginMethod, infoItem.getPlatform())) {
                    return infoItem.getUsername();
                }
            }
        }
        return null;
    }

    /**
     * 刷新cookie
     *
     * @param context
     * @param dictPC
     * @param listener
     */
    public static void refreshCookie(final Context context, final String dictPC, final YDLoginManager.NetworkListener<String> listener) {
        Map<String, String> headers = new HashMap<>();
        // Same endpoint as getAccessToken, keyed by the persistent cookie the caller passes in.
        headers.put("DICT-PC", dictPC);
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.CQ_URL, headers, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
            @Override
            public void onSuccess(YDNetworkResponse result) {
                try {
                    // Checked when the response arrives, so a logout made while the request was in
                    // flight is not undone by writing new cookies.
                    if (!YDLoginManager.getInstance(context).isLogin()){
                        listener.onError(new LoginException(LoginException.ERROR_CODE.USER_LOGOUT));
                        return;
                    }
                    String response = new String(result.data, HttpHeaderParser.parseCharset(result.headers, "UTF-8"));
                    JSONObject root = new JSONObject(response);
                    JSONObject data = root.optJSONObject("data");
                    // The code is read from the root object; data is used only when the code is 0.
                    int code = root.optInt("code", -1);
                    if (code == 0) {
                        // 登录后的userName
                        String userName = data.optString("yduserid", null);
                        String compatibleYdId = data.optString("compatible_yduserid", null);
                        // 有道ID
                        String authUserId = data.optString("userid");
                        // 来源
                        String from = data.optString("from");
                        String sessionCookie = parseSetCookie(result.allHeaders, "DICT_SESS");
                        String loginCookie = parseSetCookie(result.allHeaders, "DICT_LOGIN");
                        // Only the login cookie is required here. A code-0 reply without it leaves
                        // this if and ends at the UNKNOWN error below.
                        if (!TextUtils.isEmpty(loginCookie)) {
                            // The persistent cookie stays the dictPC that was sent, since this
                            // reply does not carry a new one in the body.
                            YDUserManager.getInstance(context).update(userName, authUserId, dictPC, sessionCookie, loginCookie, from);
                            YDUserManager.getInstance(context).updateCompatibleYdid(compatibleYdId);
                            listener.onSuccess(response);
                            return;
                        }
                    } else if (code == LoginException.ERROR_CODE.NO_LOGIN.getCode()) {
                        YDUserManager.getInstance(context).clear();
                        listener.onError(new LoginException(LoginException.ERROR_CODE.NO_LOGIN));
                        return;
                    } else {
                        listener.onError(new LoginException(LoginException.ERROR_CODE.parse(code)));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only by a code-0 reply that lacks a login cookie, or by a thrown
                // exception; every other path returns earlier.
                listener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
            }

            @Override
            public void onError(LoginException error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 获取 PC PCI
     *
     * @param pc
     * @param pcType
     * @param listener
     */
    public static void getPCAndPCI(final String pc, final String pcType, final YDLoginManager.NetworkListener<JSONObject> listener) {
        // pc and pcType fill the RP_URL template. The parsed JSON is handed over whole, without
        // its code being checked.
        String urlPCAndPCI = LoginConsts.format(LoginConsts.RP_URL, pc, pcType);
        LoginRetrofit.doStringRequest(urlPCAndPCI, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    listener.onSuccess(resultObj);
                } catch (JSONException e) {
                    // Only a body that is not valid JSON becomes an error here.
                    listener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException error) {
                listener.onError(error);
            }
        });
    }

    public static void queryThirdBind(final Context context, final YDLoginManager.OnQueryThirdBindListener listener) {
        // A null context or listener ends the call at once, with no request and no callback.
        if (listener == null || context == null) {
            return;
        }
        Map<String, String> headers = YDUserManager.getInstance(context).getCookieHeader();
        LoginRetrofit.doStringRequest(LoginConsts.URL_QUERY, headers, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String resultString) {
                try {
                    JSONObject result = new JSONObject(resultString);
                    // The code is read as a string, so a numeric 0 and a string "0" both count as
                    // success.
                    String code = result.optString("code", "-1");
                    if ("0".equals(code)) {
                        JSONObject dataObj = result.getJSONObject("data");
                        BindQueryModel queryModel = new Gson().fromJson(dataObj.toString(), BindQueryModel.class);
                        listener.onSuccess(queryModel);
                    } else {
                        // The raw response is attached to the exception so the caller can look at
                        // the server's full reply.
                        listener.onFailure(new LoginException(LoginException.ERROR_CODE.parse(code), resultString));
                    }
                } catch (Exception e) {
                    listener.onFailure(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * 解析cookie
     *
     * @param key
     * @return
     */
    public static String parseSetCookie(Header[] allHeaders, String key) {
        if (allHeaders == null) {
            return null;
        }
        for (Header h : allHeaders) {
            if (h == null) {
                continue;
            }
            // Header names match regardless of case. Each value is split on ';' and the first
            // segment starting with key wins. Segments after a ';' begin with a space, so with
            // startsWith only the leading pair of a header can match.
            if ("Set-Cookie".equalsIgnoreCase(h.getName())) {
                String str = h.getValue();
                String[] strings = str.split(";");
                for (String s : strings) {
                    if (s.startsWith(key)) {
                        // The cut offset comes from the first '=' in the whole header value. For
                        // "DICT_SESS=abc; Path=/" the segment "DICT_SESS=abc" matches, indexOf
                        // gives 9, and substring(10) yields "abc".
                        return s.substring(h.getValue().indexOf("=") + 1);
                    }
                }
            }
        }
        return null;
    }

    public static Header getHeaderByName(Header[] allHeaders, String headerName) {
        if (allHeaders == null) {
            return null;
        }
        for (Header h : allHeaders) {
            // Names are compared case-sensitively and the first match is returned; the result is
            // null when the array is null or no header matches.
            if (TextUtils.equals(headerName, h.getName())) {
                return h;
            }
        }
        return null;
    }

    public static Header[] convertHeaders(Map<String, String> headers) {
        // The array length equals the map size, and entries follow the map's iteration order, so
        // the header order is predictable only for an ordered map.
        Header[] result = new Header[headers.size()];
        int index = 0;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            result[index] = new BasicHeader(entry.getKey(), entry.getValue());
            index += 1;
        }
        return result;
    }

}
