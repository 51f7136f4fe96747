/*
 * Decides whether another app may use shared login by taking the MD5 hex digest of each of its APK
 * signing certificates and comparing it with the "s" value stored for that package under "product"
 * in a JSON validator. The validator is loaded lazily and cached in a static volatile field. A
 * copy saved in login preferences is preferred, and the bundled asset is the fallback.
 * saveValidator stores new text and clears the cache so the next lookup reloads it.
 */
package com.youdao.ydaccount.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.ydaccount.utils.LoginPrefUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorityChecker {

    public static boolean valid(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signatures;
            // From API 28 the signers come from signingInfo; older releases only offer the
            // signatures field.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            // Any failure yields false through the catch below: an unknown package, a missing
            // "product" object (optJSONObject returns null, so the next call throws), a missing
            // package entry or a missing "s".
            if (signatures != null) {
                JSONObject validData = getValidData(context);
                JSONObject product = validData.optJSONObject("product");
                JSONObject pro = product.getJSONObject(packageName);
                String s = pro.getString("s");
                for (Signature signature : signatures) {
                    // One matching signer is enough to accept the package.
                    if (TextUtils.equals(encryptionMD5(signature.toByteArray()), s)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean valid(Context context, int uid) {
        String[] packageNames;
        try {
            // Several packages can share one uid. Both a null result and a thrown error count as
            // having no packages, giving false.
            packageNames = context.getPackageManager().getPackagesForUid(uid);
        } catch (Throwable t) {
            t.printStackTrace();
            packageNames = null;
        }
        if (packageNames != null && packageNames.length > 0) {
            for (String packageName : packageNames)
                if (valid(context, packageName)) {
                    return true;
                }
        }

        return false;
    }


    private static String encryptionMD5(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(buffer);
            buffer = md5.digest();
            for (int offset = 0; offset < buffer.length; offset++) {
                // Digest bytes are signed, so adding 256 maps for example -1 to 255, written as
                // "ff". Values below 16 get a leading zero, so 10 becomes "0a", and every byte
                // takes two characters.
                int i = buffer[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(i));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * Null means not loaded yet. The value is cleared by saveValidator and set once by
     * getValidData.
     */
    private static volatile JSONObject validator;

    public static JSONObject getValidData(Context context) {
        // The check runs outside the lock, so two threads may both build a JSON object. Only the
        // first one stored under the lock is kept, so every caller gets the same object.
        if (validator == null) {
            LoginPrefUtil.init(context.getApplicationContext());
            String data = LoginPrefUtil.getString("com.youdao.account_share_validator", null);
            JSONObject json = null;
            if (data != null && !data.isEmpty()) {
                try {
                    json = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A preference value that is missing or does not parse falls back to the asset copy.
            if (json == null) {
                String text = readValidatorFromAssets(context);
                try {
                    if (text != null) json = new JSONObject(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json == null) {
                Log.e(AuthorityChecker.class.getName(), "大哥，这个文件呢在哪：assets/sharelogin/validator");
                // The empty object is still cached, so later checks fail at "product" without
                // rereading the asset until saveValidator clears the cache.
                json = new JSONObject();
            }
            synchronized (AuthorityChecker.class) {
                if (validator == null) {
                    validator = json;
                }
            }
        }
        return validator;
    }

    private static String readValidatorFromAssets(Context context) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(context.getAssets().open("sharelogin/validator"), Charset.forName("UTF-8"));
            char[] buffer = new char[DEFAULT_BUFFER_SIZE];
            StringBuilder result = new StringBuilder();
            // read returns -1 at end of stream, which ends the loop. Only the characters actually
            // read are appended.
            for (int n = reader.read(buffer); n > 0; n = reader.read(buffer)) {
                result.append(buffer, 0, n);
            }
            return result.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    static void saveValidator(String validator) {
        LoginPrefUtil.putString("com.youdao.account_share_validator", validator);
        // Clearing the cache after the write makes the next getValidData parse the newly saved
        // text.
        synchronized (AuthorityChecker.class) {
            AuthorityChecker.validator = null;
        }
    }


    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
}
