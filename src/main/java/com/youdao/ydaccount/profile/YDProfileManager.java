/*
 * Caches the current user's profile as one lazily created instance, mirrored as JSON under
 * "com.youdao.account_profile". update checks login, then chains two requests. The batch request
 * replaces the profile with the returned option fields, and the nickname request fills in the
 * nickname, notifies the listener and saves. Each request is retried while the server reports code
 * 101 or leaves out the error code. Any other failure ends with a PROFILE_ERROR callback. Both
 * requests send the cookie header from YDUserManager.
 */
package com.youdao.ydaccount.profile;

import android.content.Context;

import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.internet.LoginRetrofit;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydaccount.utils.JsonUtil;
import com.youdao.ydaccount.utils.LoginPrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料管理
 */
public class YDProfileManager {

    /**
     * Attempts count from 1 and repeat while the count is at most 2. Tracing 1→2→3 shows each
     * request is sent at most three times.
     */
    public static final int HTTP_RETRY_TIMES = 2;

    //数据库不可用请重试的错误码
    public static final int HTTP_DATABASE_ERROR = 101;
    public static final int HTTP_SUCCESS = 0;
    public static final String HTTP_KEY_ERROR = "error";
    public static final String HTTP_KEY_VALUE = "values";

    public static final String URL_PROFILE_PREFIX = "https://dict.youdao.com/profile";
    public static final String URL_PROFILE_BATCH = URL_PROFILE_PREFIX + "/batch/get";
    public static final String URL_PROFILE_NICKNAME = URL_PROFILE_PREFIX + "/nickname/my";
    //请求参数key常量
    public static final String BATCH_KEY_USERID = "userid";
    public static final String BATCH_KEY_CONTENT = "content";
    //个人资料需要获取的数据key常量
    public static final String NICKNAME = "nickname";
    public static final String AVATAR_URL = "option_avatar";
    public static final String GENDER = "option_gender";
    public static final String BIRTHYEAR = "option_birthyear";
    public static final String BIRTHMONTH = "option_birthmonth";
    public static final String BIRTHDAY = "option_birthday";
    public static final String EDUCATION = "option_education";
    public static final String SCHOOL = "option_school";
    public static final String OCCUPATION = "option_occupation";
    public static final String INTRODUCTION = "option_introduction";
    public static final String PROVINCE = "option_province";
    public static final String LV1_CITY = "option_lv1city";
    public static final String FOCUS = "option_focus";
    /**
     * Maps stored gender codes "1" and "2" to display labels, and the map below does the same for
     * education codes "1" to "8".
     */
    public static final Map<String, String> GENDER_MAP = new HashMap<String, String>() {
        {
            put("1", "男");
            put("2", "女");
        }
    };
    public static final Map<String, String> EDUCATION_MAP = new HashMap<String, String>() {
        {
            put("1", "小学");
            put("2", "初中");
            put("3", "高中");
            put("4", "专科");
            put("5", "本科");
            put("6", "硕士");
            put("7", "博士");
            put("8", "博士后");
        }
    };
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile YDProfileManager manager;
    private Context context;
    private BaseProfile profile;

    private YDProfileManager(Context context) {
        this.context = context.getApplicationContext();
        LoginPrefUtil.init(this.context);
        String profileStr = LoginPrefUtil.getString("com.youdao.account_profile", null);
        // The cached profile may come back null. getProfile and saveProfile handle that case.
        profile = JsonUtil.getObj(profileStr, BaseProfile.class);
    }

    /**
     * The context is used only by the call that creates the instance. Later calls ignore it.
     */
    public static YDProfileManager getInstance(Context context) {
        if (manager == null) {
            synchronized (YDProfileManager.class) {
                if (manager == null) {
                    manager = new YDProfileManager(context);
                }
            }
        }
        return manager;
    }

    /**
     * Never returns null. A newly created empty profile is not saved until a successful update.
     */
    public BaseProfile getProfile() {
        if (profile == null) {
            profile = new BaseProfile();
        }
        return profile;
    }

    /**
     * Drops both the in-memory and the stored profile. The next getProfile returns a new empty
     * one.
     */
    public void clear() {
        profile = null;
        LoginPrefUtil.remove("com.youdao.account_profile");
    }

    /**
     * Called only after the nickname step succeeds, so a failed chain leaves the stored copy as it
     * was.
     */
    private void saveProfile() {
        if (profile == null) {
            return;
        }
        LoginPrefUtil.putString("com.youdao.account_profile", JsonUtil.getString(profile, BaseProfile.class));
    }

    /**
     * 更新用户信息, 包含头像、昵称和其他资料
     */
    public void update(YDLoginManager.NetworkListener<BaseProfile> listener) {
        YDLoginManager ydLoginManager = YDLoginManager.getInstance(context);
        // Fails fast without any network call when no user is logged in.
        if (!ydLoginManager.isLogin()) {
            listener.onError(new LoginException(LoginException.ERROR_CODE.PROFILE_ERROR));
            return;
        }
        updateProfile(1, listener);
    }

    /**
     * times is the attempt number of this batch request. The content parameter is the JSON array
     * of option keys.
     */
    private void updateProfile(final int times, final YDLoginManager.NetworkListener<BaseProfile> listener) {
        //请求需要更新的某些字段
        JSONArray array = new JSONArray();
        array.put(GENDER);
        array.put(BIRTHYEAR);
        array.put(BIRTHMONTH);
        array.put(BIRTHDAY);
        array.put(EDUCATION);
        array.put(SCHOOL);
        array.put(OCCUPATION);
        array.put(INTRODUCTION);
        array.put(AVATAR_URL);
        array.put(PROVINCE);
        array.put(LV1_CITY);
        array.put(FOCUS);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put(BATCH_KEY_USERID, YDUserManager.getInstance(context).getUserId());
        requestParams.put(BATCH_KEY_CONTENT, array.toString());
        LoginRetrofit.doStringRequest(URL_PROFILE_BATCH, YDUserManager.getInstance(context).getCookieHeader(), requestParams, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // A response without "error" is treated as 101 and retried.
                    int error = object.optInt(HTTP_KEY_ERROR, HTTP_DATABASE_ERROR);
                    if (error == HTTP_SUCCESS) {
                        String values = object.optString(HTTP_KEY_VALUE);
                        // The profile is replaced before the nickname is fetched. If the nickname
                        // step then fails, memory holds the new profile but storage still holds
                        // the old one.
                        YDProfileManager.this.profile = JsonUtil.getObj(values, BaseProfile.class);
                        updateNickname(1, listener);
                        return;
                    } else if (error == HTTP_DATABASE_ERROR && times <= HTTP_RETRY_TIMES) {
                        updateProfile(times + 1, listener);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onError(new LoginException(LoginException.ERROR_CODE.PROFILE_ERROR));
            }

            @Override
            public void onError(LoginException e) {
                // Transport errors are not retried. The original exception is replaced by
                // PROFILE_ERROR.
                listener.onError(new LoginException(LoginException.ERROR_CODE.PROFILE_ERROR));
            }
        });
    }

    /**
     * 获取用户昵称
     */
    private void updateNickname(final int times, final YDLoginManager.NetworkListener<BaseProfile> listener) {
        // Sends only the cookie header, with no parameters. Its retry count starts again at 1,
        // independent of the batch step.
        LoginRetrofit.doStringRequest(URL_PROFILE_NICKNAME, YDUserManager.getInstance(context).getCookieHeader(), new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int error = object.optInt(HTTP_KEY_ERROR, HTTP_DATABASE_ERROR);
                    if (error == HTTP_SUCCESS) {
                        // If the batch values did not parse into a profile, this falls through to
                        // the error callback.
                        if (profile != null) {
                            profile.setNickname(object.optString(NICKNAME));
                            // The listener is notified before the profile is written to storage.
                            listener.onSuccess(profile);
                            saveProfile();
                            return;
                        }
                    } else if (error == HTTP_DATABASE_ERROR) {
                        if (times <= HTTP_RETRY_TIMES) {
                            updateNickname(times + 1, listener);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onError(new LoginException(LoginException.ERROR_CODE.PROFILE_ERROR));
            }

            @Override
            public void onError(LoginException e) {
                listener.onError(new LoginException(LoginException.ERROR_CODE.PROFILE_ERROR));
            }
        });
    }

}
