/*
 * Collects device identifiers and basic device, network and display facts through static helpers.
 * The IMEI path reads a value stored in a private SharedPreferences file and falls back to the
 * telephony device ID or a random UUID. It transforms a 15-character value once, persists it, and
 * caches it in a static field. The OAID path initialises the MSA SDK with a PEM certificate loaded
 * from assets, and the SDK callback fills static OAID, VAID and AAID fields that the getters read,
 * so those getters return null until the callback has run. The remaining methods wrap WifiManager,
 * ConnectivityManager and WindowManager, and convert between display units.
 */
package com.youdao.device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.youdao.tools.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

public class YDDevice {
    public static final String TAG = "YDDevice";
    public static final String ASSET_FILE_NAME_CERT = ".cert.pem";

    /**
     * Process-wide cache filled by the IMEI lookups; once it is non-null, the File overload
     * returns it without reading preferences again.
     */
    private static String mIMEI = null;
    /**
     * Becomes true only when InitCert succeeds, so a failed certificate setup is attempted again
     * on the next dealOAID call.
     */
    private static boolean isCertInit = false;
    /**
     * Written only from the SDK callback in dealOAID, where an empty OAID is stored as null.
     */
    private static String mOAID = null;
    private static String mVAID = null;
    private static String mAAID = null;


    public static String getIMEI(Context context) {
        return getIMEI(context, (File) null);
    }

    /**
     * The file is opened only when it is non-null and readable, and any failure to open leaves the
     * stream null while the lookup still proceeds. The stream is closed after the lookup if it was
     * opened.
     */
    public static String getIMEI(Context context, File imeiFile) {
        if (mIMEI == null) {
            FileInputStream fin = null;
            try {
                if ((imeiFile != null) && imeiFile.canRead()) {
                    fin = new FileInputStream(imeiFile);
                }
            } catch (Exception ex) {
                /* ignore this kind of exception! */
            }

            mIMEI = getIMEI(context, fin);
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ex) {
                }
            }
        }
        return mIMEI;
    }

    /**
     * A stored value wins. Otherwise the device ID is used when READ_PHONE_STATE passes both
     * permission checks. A random UUID is used when permission is missing, the ID is empty, or any
     * exception is thrown, so the result is never empty.
     */
    public static String getIMEI(Context context, InputStream inputStream) {
        String imei = PrefsUtil.getIMEI(context, null);
        // 若是为空，则重新获取
        if (TextUtils.isEmpty(imei)) {
            try {
                if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                        && (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imei = tm.getDeviceId();
                    if (TextUtils.isEmpty(imei)) {
                        imei = UUID.randomUUID().toString();
                    }
                } else {
                    imei = UUID.randomUUID().toString();
                }
            } catch (Exception ex) {
                imei = UUID.randomUUID().toString();
                ex.printStackTrace();
            }
        }
        // Runs once per install, because setChecked persists the flag. A 15-character value such
        // as a device ID goes through convertToMD5Format before it is saved. A random UUID has 36
        // characters, so it is stored unchanged. Later calls read the stored value back and skip
        // this block.
        if (!PrefsUtil.isChecked(context)) {
            if (imei != null && imei.length() == 15) {
                imei = StringUtils.convertToMD5Format(imei);
            }
            PrefsUtil.setChecked(context);
            PrefsUtil.setIMEI(context, imei);
        }
        mIMEI = imei;
        return imei;
    }

    /**
     * Order matters: the native library is loaded before any MdidSdkHelper call, and the
     * certificate is set up before InitSdk. The listener can be told of success from the callback
     * and, separately, of failure with a message when InitSdk returns a code other than the two
     * accepted ones.
     */
    public static void dealOAID(final Context context, final OAIDLoadListener listener) {
        // Captured here so the callback can log the elapsed time since the call began.
        long startTime = System.currentTimeMillis();
        System.loadLibrary("msaoaidsec");
        if (!isCertInit) {
            isCertInit = MdidSdkHelper.InitCert(
                    context,
                    loadPemFromAssetFile(context, context.getPackageName() + ASSET_FILE_NAME_CERT)
            );
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        int errCode = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void onSupport(IdSupplier idSupplier) {
                // A null supplier leaves the stored identifiers unchanged and the listener is not
                // called.
                if (idSupplier == null) {
                    return;
                }
                String oaid = idSupplier.getOAID();
                oaid = TextUtils.isEmpty(oaid) ? null : oaid;
                mOAID = oaid;
                mVAID = idSupplier.getVAID();
                mAAID = idSupplier.getAAID();
                Log.i(TAG, "the oaid is -> " + oaid);
                Log.i(TAG, "the vaid is -> " + mVAID);
                Log.i(TAG, "the aaid is -> " + mAAID);
                if (listener != null) {
                    listener.onLoaded(true, oaid);
                }
                Log.i(TAG, "cast time -> " + (System.currentTimeMillis() - startTime));
            }
        });

        // MSA SDK result codes
        String errMsg = "call msa success" + errCode;
        // Codes not listed keep the default text, which ends with the numeric code.
        switch (errCode) {
            case 1008615:
                errMsg = "sdk调用出错";
                break;
            case 1008611:
                errMsg = "不支持的设备厂商";
                break;
            case 1008612:
                errMsg = "不支持的设备";
                break;
            case 1008613:
                errMsg = "加载配置文件出错";
                break;
            case 1008616:
                errMsg = "证书未初始化或证书无效";
                break;
            default:
                break;
        }
        // 1008610 and 1008614 mean the SDK accepted the call
        if (errCode != 1008614 && errCode != 1008610) {
            if (listener != null) {
                listener.onLoaded(false, errMsg);
            }
        } else {
            Log.i(TAG, "MSA init success -> " + errMsg);
        }
    }

    /**
     * 从assets目录下读取pem文件内容
     *
     * @param context
     * @param assetsCertFileName pem文件名称（含扩展名）
     * @return pem证书字符
     */
    public static String loadPemFromAssetFile(Context context, String assetsCertFileName) {
        // The caller passes the package name plus ".cert.pem". Lines "A" and "B" become "A\nB\n",
        // keeping a newline after the last line. On IOException the method returns an empty
        // string, which dealOAID still hands to InitCert.
        try (InputStream in = context.getAssets().open(assetsCertFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = reader.readLine()) != null) {
                sb.append(readLine).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

    public static interface OAIDLoadListener {

        void onLoaded(final boolean success, final String data);

    }

    public static void initMSA(Context context) {

    }

    public static String getOAID() {
        return mOAID;
    }

    public static String getVAID() {
        return mVAID;
    }

    public static String getAAID() {
        return mAAID;
    }

    private static boolean checkIMEI(String imei, InputStream origin) {
        if (imei != null && origin != null) {
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(origin));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    if (imei.equalsIgnoreCase(line)) {
                        return true;
                    }
                }

                return false;
            } catch (Exception ex) {
                return false;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * The SSID and MAC helpers below return null when this connection info is null.
     */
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
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * A Wi-Fi network that is still connecting counts as connected here, while isNetworkConnected
     * requires isConnected.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        if (networkInfo != null
                && (networkInfo.isConnected() || networkInfo.getState() == NetworkInfo.State.CONNECTING)
                && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        if (networkInfo != null) {
            return networkInfo.isConnected();
        } else {
            return false;
        }
    }

    public static int getRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }

    public static DisplayMetrics getDefaultDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static DisplayMetrics getResourceDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest value for non-negative inputs. For
     * example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28px.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = getResourceDisplayMetrics(context).density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Same rounding in reverse. For example, 100px at density 3.0 gives 33.33 + 0.5, which is cast
     * to 33dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = getResourceDisplayMetrics(context).density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = getResourceDisplayMetrics(context).scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Unlike the other conversions, this one does no rounding and returns the raw float.
     */
    public static float px2sp(Context context, float pxValue) {
        final float fontScale = getResourceDisplayMetrics(context).scaledDensity;
        return pxValue / fontScale;
    }

    /**
     * Holds the identifier and a one-time flag in the private "yddevice" preferences file that
     * getIMEI relies on.
     */
    static class PrefsUtil {
        private static final String mNameSpace = "yddevice";
        private static final String TYPE_IMEI = "imei";
        private static final String TYPE_ENCRYPT = "imei_Encrypted";
        private static volatile SharedPreferences mPrefs;

        private PrefsUtil() {
        }

        /**
         * Uses the application context, so the cached instance does not hold on to the caller's
         * context. The first caller creates the instance.
         */
        private static SharedPreferences getSharePreferences(Context context) {
            if (mPrefs == null) {
                mPrefs = context.getApplicationContext().getSharedPreferences(
                        mNameSpace, Context.MODE_PRIVATE);
            }
            return mPrefs;
        }

        public static String getIMEI(Context context, String defIMEI) {
            return getSharePreferences(context).getString(TYPE_IMEI, defIMEI);
        }

        public static void setIMEI(Context context, String IMEI) {
            // commit writes synchronously before returning, and its boolean result is ignored.
            getSharePreferences(context).edit().putString(TYPE_IMEI, IMEI).commit();
        }

        /**
         * Stays false until setChecked runs. Nothing here ever sets the flag back to false.
         */
        public static boolean isChecked(Context context) {
            return getSharePreferences(context).getBoolean(TYPE_ENCRYPT, false);
        }

        public static void setChecked(Context context) {
            getSharePreferences(context).edit().putBoolean(TYPE_ENCRYPT, true).commit();
        }
    }
}
