/*
 * Small helpers that turn content and file URIs into local paths and plain paths into file URIs,
 * and that parse JSON into classes with Gson. They also check whether a URL's host belongs to a
 * fixed domain and report the network type and screen orientation as short strings.
 */
package com.youdao.jssdk.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import java.util.Locale;

public class YDKUtils {

    private final static String TAG = "YDKUtils";

    /**
     * A schemeless or file URI yields its path component. A content URI yields the DATA column of
     * the first row from a ContentResolver query. Any other scheme, an empty result or a missing
     * column gives null.
     */
    public static String getLocalPathUri(Context context, Uri uri) {
        if (uri == null) return null;
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if(ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] {
                    MediaStore.Images.ImageColumns.DATA
            }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }

        return path;
    }

    public static String getLocalIdByPath(String path) {
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = "file://" + path;
        }
        return path;
    }

    /**
     * A parse failure is logged and returns null instead of propagating.
     */
    public static <T> T getObjectFromJson(String json, Class<T> cls) {
        Object object = null;
        try {
            Gson gson = new Gson();
            object = gson.fromJson(json, cls);
        } catch (Exception e) {
            Logcat.e(TAG, "YDKUtils getObjectFromJson error", e);
        }

        return (T)object;
    }

    public static boolean isYoudaoDomain(String url) {
        try {
            boolean isYoudaoDomain = false;
            Uri uri = Uri.parse(url);

            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            // Lower-casing with a fixed locale keeps the comparison independent of the device
            // language. The host must equal the domain or end with a dot followed by it, so
            // sub.<domain> matches but a host that merely ends in the same letters without the dot
            // does not.
            host = host.toLowerCase(Locale.US);
            isYoudaoDomain = host.equals("youdao.com") || host.endsWith(".youdao.com");
            return isYoudaoDomain;
        } catch (Throwable e) {
            // Any failure while parsing the URL counts as outside the domain.
            return false;
        }
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        // isAvailable reports that a connection is possible, not that one is already established.
        return activeNetInfo != null && activeNetInfo.isAvailable();
    }

    public static String network(Context context){
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivity == null){
            return "unknown";
        } else {
            NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
            if(activeNetInfo == null){
                return "unknown";
            } else {
                // Mobile subtypes map coarsely: GPRS and EDGE are 2g, an unknown subtype is
                // unknown, and every other mobile subtype, including newer ones, is reported as
                // 3g.
                switch (activeNetInfo.getType()){
                    case ConnectivityManager.TYPE_MOBILE:
                        int subtype = activeNetInfo.getSubtype();
                        if(subtype == TelephonyManager.NETWORK_TYPE_UNKNOWN){
                            return "unknown";
                        }
                        if(subtype == TelephonyManager.NETWORK_TYPE_GPRS
                                || subtype == TelephonyManager.NETWORK_TYPE_EDGE){
                            return "2g";
                        }

                        return "3g";
                    case ConnectivityManager.TYPE_WIFI:
                        return "wifi";
                    default:
                        // Any other network type falls back to the system's own type name.
                        return activeNetInfo.getTypeName();
                }
            }
        }
    }

    public static String orientation(Context context){
        int orientation = context.getResources().getConfiguration().orientation ;
        // Any orientation other than landscape, including undefined, is reported as portrait.
        boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
        if(isLandscape){
            return "orientationLandscape";
        } else {
            return "orientationPortrait";
        }
    }
}
