/*
 * Holds one app's logged-in account entry: package name, nickname, avatar URL and a time value,
 * with Gson names on the serialized fields. toString writes those fields as JSON plus an "etag"
 * holding the same JSON AES-encrypted with the MD5 of "login_" plus the package name. parse reads
 * back only the etag, decrypting it with a key built the same way. For this reason, the package
 * name passed to parse must match the one used when the text was written.
 */
package com.youdao.ydaccount.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.youdao.ydaccount.utils.Ciphers;

import org.json.JSONObject;

public class LoginApp {
    /**
     * Excluded from Gson in both directions; only setAppName sets it.
     */
    @Expose(serialize = false, deserialize = false)
    private String appName;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("time")
    private long time;

    public LoginApp(String packageName, String nickName, String avatarUrl, long time) {
        this.packageName = packageName;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.time = time;
    }

    public LoginApp() {

    }

    /**
     * If appName is unset, looks for a string resource named from the package with dots turned
     * into underscores, e.g. com.example.app gives login_com_example_app. Failing that, it uses
     * the installed app's label. A name found this way is returned but not stored. If every lookup
     * fails, it returns an empty string.
     */
    public String getAppName(Context context) {
        String strId = "login_" + packageName.replace(".", "_");
        if (appName == null) {
            int id = context.getResources().getIdentifier(strId, "string", context.getPackageName());
            if (id != 0) {
                return context.getString(id);
            } else {
                try {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    return ai.loadLabel(pm).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return appName == null ? "" : appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", packageName);
            json.put("time", time);
            json.put("nickName", nickName);
            json.put("avatarUrl", avatarUrl);

            // The etag encrypts the four fields before "etag" itself is added, so the decrypted
            // content never contains an etag.
            String etag = json.toString();
            etag = Ciphers.aesEncrypt(etag, Ciphers.md5("login_" + packageName));
            json.put("etag", etag);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return json.toString();
    }

    /**
     * Returns null for empty input or any parse or decrypt failure. Only the decrypted etag
     * supplies values, so the plain fields in the outer JSON are ignored.
     */
    public static LoginApp parse(String packageName, String etag) {
        if (TextUtils.isEmpty(etag)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(etag);
            etag = json.getString("etag");
            String content = Ciphers.aesDecrypt(etag, Ciphers.md5("login_" + packageName));
            json = new JSONObject(content);
            LoginApp loginApp = new LoginApp();
            loginApp.setPackageName(json.getString("packageName"));
            loginApp.setTime(json.getLong("time"));
            loginApp.setNickName(json.getString("nickName"));
            // avatarUrl may be absent, in which case optString yields an empty string.
            // packageName, time and nickName are required, and a missing one throws into the
            // catch.
            loginApp.setAvatarUrl(json.optString("avatarUrl"));
            return loginApp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
