/*
 * Holds the signed-in user's profile as one lazily created shared instance, stored as JSON under
 * the "course_user_info" preference key. getInstance builds the instance once and, if a stored
 * string exists, replays it through update. update reads a reply whose fields sit under "data",
 * pushes name, id and avatar to the account managers, then stores the raw reply. saveToSp writes
 * YJson's serialization of the instance into the same key, and clear resets the fields and removes
 * that key.
 */
package com.youdao.square.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.tools.Logcat;
import com.youdao.tools.PreferenceUtil;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydaccount.share.YDShareLoginManager;
import com.youdao.yjson.YJson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfo {
    /**
     * Created only inside getInstance under the class lock; saveToSp serializes this static
     * reference rather than this.
     */
    private static UserInfo mUserInfo;

    private String avatar;  // 头像
    private String nickname;  // 昵称
    private String id;     //youdao id
    private String orignalUserId;
    private String mobile;

    private String school;

    private boolean admissionNotice;  //是否开启高考录取通知书
    /**
     * Stays -1 until a reply is parsed; update also falls back to -1 when "code" is absent.
     */
    private int code = -1;
    /**
     * update never touches this flag, so it changes only through setHasIm or clear.
     */
    private boolean hasIm = false;


    /**
     * Tags from "accountItems" that isKsBuy and isWelfare scan; null before any update and after
     * clear.
     */
    private List<String> accountItems;

    private UserInfo() {

    }

    /**
     * Because the method is synchronized, concurrent first calls still create a single instance;
     * the context is used only on that first call.
     */
    public synchronized static UserInfo getInstance(Context context) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();

            // A null or empty stored string skips update, leaving every field at its default.
            String userInfoStr = PreferenceUtil.getString("course_user_info", null);
            if (!TextUtils.isEmpty(userInfoStr)) {
                mUserInfo.update(context, userInfoStr);
            }
        }

        return mUserInfo;
    }

    /**
     * Any serialization or storage failure is printed and swallowed, so callers get no signal that
     * nothing was saved.
     */
    public void saveToSp() {
        try {
            if (mUserInfo != null) {
                String json = YJson.getString(mUserInfo, UserInfo.class);
                PreferenceUtil.putString("course_user_info", json);

                Logcat.d("UserInfo saveToSp", json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the raw server reply with fields under "data". Any parse failure, including a
     * missing "data" object, aborts the rest and leaves earlier
     * fields already overwritten.
     */
    public void update(Context context, String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            code = obj.optInt("code", -1);
            obj = obj.optJSONObject("data");
            id = obj.optString("id");
            orignalUserId = obj.optString("originalUserId");
            nickname = obj.optString("nickname");
            mobile = obj.optString("mobile");
            qq = obj.optString("qq");
            avatar = obj.optString("avatar");
            birthday = obj.optString("birthday");

            JSONArray jsonArray = obj.optJSONArray("accountItems");
            accountItems = YJson.getList(jsonArray, String.class);
            // optBoolean, like the opt calls around it, falls back to a default when the key is
            // absent.
            isLogisticsUnread = obj.optBoolean("isLogisticsUnread", false);
            // The explicit null default makes a missing "school" read as null, while the other
            // optString calls give an empty string.
            school = obj.optString("school",null);

            admissionNotice = obj.optBoolean("admissionNotice",false);
            // Runs before the context null check below, with whatever context was passed in.
            YDShareLoginManager.getInstance(context).markLogin(nickname, avatar);

            // Each value is pushed only when non-empty, so a reply missing a field leaves what the
            // account manager already holds.
            if(context != null){
                if(!TextUtils.isEmpty(nickname)){
                    YDUserManager.getInstance(context).updateUserNameAndYDId(nickname, id);
                }
                if(!TextUtils.isEmpty(orignalUserId)){
                    YDUserManager.getInstance(context).updateUserId(orignalUserId);
                }
                if(!TextUtils.isEmpty(avatar)){
                    YDUserManager.getInstance(context).updateImageUrl(avatar);
                }
            }

            // Reached only after every step above succeeded, so a reply that throws keeps the
            // previously stored string.
            PreferenceUtil.putString("course_user_info", jsonStr);
            Logcat.d("UserInfo update json", jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the profile fields, code, accountItems and the flags to their defaults.
     */
    public void clear() {
        id = null;
        orignalUserId = null;
        school = null;
        code = -1;
        accountItems = null;
        birthday = null;
        admissionNotice = false;
        isLogisticsUnread = false;
        nickname = null;
        mobile = null;
        qq = null;
        avatar = null;
        hasIm = false;

        // With the key gone, a later first getInstance call yields an instance with only defaults.
        PreferenceUtil.remove("course_user_info");
    }

    public boolean isAdmissionNotice() {
        return admissionNotice;
    }

    public void setAdmissionNotice(boolean admissionNotice) {
        this.admissionNotice = admissionNotice;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getId() {
        return id;
    }


    public String getNickname() {
        return nickname;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getMobile() {
        return mobile;
    }




    /**
     * Exact, case-sensitive match on "ksBuy"; a null or empty list gives false.
     */
    public boolean isKsBuy() {
        if (accountItems != null) {
            for (String item : accountItems) {
                if ("ksBuy".equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isKsBuy, looking for "welfareCoupon".
     */
    public boolean isWelfare() {
        if (accountItems != null) {
            for (String item : accountItems) {
                if ("welfareCoupon".equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String qq;
    private String birthday;
    private boolean isLogisticsUnread;//订单物流状态，是否有未读信息

    public String getQQ() {
        return qq;
    }

    /**
     * Only avatar URLs containing "ydstatic.com" get size parameters, appended with "&". For
     * example, an avatar ending in "?id=1" with 80 and 80 ends in "?id=1&w=80&h=80". Other or
     * empty avatars come back unchanged.
     */
    public String getAvatar(int width, int height) {
        if (!TextUtils.isEmpty(avatar) && avatar.contains("ydstatic.com")) {
            return avatar + "&w=" + width + "&h=" + height;
        }
        return avatar;
    }


    public boolean isHasIm() {
        return hasIm;
    }

    public void setHasIm(boolean hasIm) {
        this.hasIm = hasIm;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isLogisticsUnread() {
        return isLogisticsUnread;
    }

    public void setLogisticsUnread(boolean logisticsUnread) {
        isLogisticsUnread = logisticsUnread;
    }
}
