/*
 * Provides device identity, network state, display metrics and unit conversions as static helpers
 * over an Android Context. The device id is resolved once and cached in a static field. It is
 * looked up first in memory, then in shared preferences through the nested PrefsUtil, then from
 * the telephony device id. A random UUID is used when that id is null, empty or matches a line of
 * an optional stream. The chosen value is written back to preferences so later processes reuse it,
 * while the network and display helpers query system services on every call and keep no state.
 */
package com.youdao.jssdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

public class YDDevice {
    /**
     * Cached id shared by all getIMEI overloads; once non-null, it is returned without reading
     * preferences or telephony again.
     */
    private static String mIMEI;

    public static String getIMEI(Context context) {
        return getIMEI(context, (File) null);
    }

    /**
     * The file is opened only if readable, and any failure while opening leaves the stream null,
     * so the lookup still runs but skips the line check.
     */
    public static String getIMEI(Context context, File file) {
        if (mIMEI == null) {
            FileInputStream is = null;
            if (file != null) {
                try {
                    if (file.canRead()) {
                        is = new FileInputStream(file);
                    }
                } catch (Exception ignored) {
                }
            }
            // The stream opened here is closed once the lookup returns.
            try {
                mIMEI = getIMEI(context, is);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return mIMEI;
    }

    public static String getIMEI(Context context, InputStream is) {
        if (mIMEI != null) {
            return mIMEI;
        } else {
            // A stored id wins over the telephony id, which keeps the returned value stable across
            // process restarts.
            mIMEI = PrefsUtil.getIMEI(context, null);
            if (mIMEI != null) {
                return mIMEI;
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId can yield null or an empty string; both cases fall through to a
                // random UUID below.
                mIMEI = tm.getDeviceId();
                if (mIMEI != null && !mIMEI.equals("")) {
                    // A case-insensitive match against any stream line discards the device id,
                    // e.g. id "ABC123" with a stream line "abc123" yields a fresh UUID instead.
                    if (checkIMEI(mIMEI, is)) {
                        mIMEI = UUID.randomUUID().toString();
                    }
                } else {
                    mIMEI = UUID.randomUUID().toString();
                }

                // Persisting here, random UUIDs included, is what makes the next lookup hit
                // preferences rather than generate a new UUID.
                PrefsUtil.setIMEI(context, mIMEI);
                return mIMEI;
            }
        }
    }

    /**
     * Scans the stream line by line and returns true at the first case-insensitive match. A read
     * error ends the scan with false, and closing the reader also closes the given stream, so one
     * stream supports only one check.
     */
    private static boolean checkIMEI(String imei, InputStream is) {
        if (imei != null && is != null) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is));
                String line = null;

                while ((line = reader.readLine()) != null) {
                    if (imei.equalsIgnoreCase(line)) {
                        return true;
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    public static String getSSID(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo != null ? wifiInfo.getSSID() : null;
    }

    public static String getMacAddress(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo != null ? wifiInfo.getMacAddress() : null;
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // Counts a Wi-Fi network that is still connecting as connected, whereas isNetworkConnected
        // below requires a completed connection.
        return networkInfo != null && (networkInfo.isConnected() || networkInfo.getState() == NetworkInfo.State.CONNECTING) && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static int getRotation(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    public static DisplayMetrics getDefaultDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowMgr.getDefaultDisplay();
        // getMetrics fills the freshly created object with the default display's values.
        display.getMetrics(dm);
        return dm;
    }

    public static DisplayMetrics getResourceDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics;
    }

    public static int dip2px(Context context, float dpValue) {
        DisplayMetrics metrics = getResourceDisplayMetrics(context);
        // Adding 0.5 before the int cast rounds the result: 9dp at density 1.5 gives 13.5 + 0.5 =
        // 14.0, so 14 pixels.
        return (int) (dpValue * metrics.density + 0.5F);
    }

    public static int px2dip(Context context, float pxValue) {
        DisplayMetrics metrics = getResourceDisplayMetrics(context);
        return (int) (pxValue / metrics.density + 0.5F);
    }

    public static int sp2px(Context context, float spValue) {
        DisplayMetrics metrics = getResourceDisplayMetrics(context);
        // scaledDensity includes the user's font scale, so sp results change with the system text
        // size setting.
        return (int) (spValue * metrics.scaledDensity + 0.5F);
    }

    public static float px2sp(Context context, float pxValue) {
        DisplayMetrics metrics = getResourceDisplayMetrics(context);
        // Unlike the other conversions this returns the unrounded float.
        return pxValue / metrics.scaledDensity;
    }

    static class PrefsUtil {
        private static final String mNameSpace = "yddevice";
        private static final String TYPE_IMEI = "imei";
        /**
         * Filled lazily on first use and then reused for every later read and write.
         */
        private static volatile SharedPreferences mPrefs = null;

        private PrefsUtil() {
        }

        private static SharedPreferences getSharePreferences(Context context) {
            if (mPrefs == null) {
                // Using the application context keeps the cached preferences from holding on to
                // the caller's context; mode 0 is private.
                mPrefs = context.getApplicationContext().getSharedPreferences(mNameSpace, 0);
            }

            return mPrefs;
        }

        public static String getIMEI(Context context, String defaultValue) {
            return getSharePreferences(context).getString(TYPE_IMEI, defaultValue);
        }

        public static void setIMEI(Context context, String value) {
            SharedPreferences.Editor editor = getSharePreferences(context).edit();
            editor.putString(TYPE_IMEI, value);
            // commit writes synchronously and blocks until the value is stored.
            editor.commit();
        }
    }
}
