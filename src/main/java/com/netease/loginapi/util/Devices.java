/*
 * Gathers device, SIM, network, location and app facts from Android system services for the rest
 * of the SDK, and many of its readers catch exceptions and return an empty or fallback value
 * instead of throwing. Several readers, such as getIMEI, isWifi and tryGetLocation, first call
 * checkSelfPermissions, which applies an SDK-level permission switch from SdkPermissionManager
 * before asking PackageManager. The network readers pass raw type codes through getNetworkClass to
 * get labels such as "WIFI", "3G" or "4G". getUUID builds a hashed device identifier from the
 * Android ID, or from the IMEI or MAC address when that ID is unusable, and keeps the result in
 * the static DEVICE_ID cache.
 */
package com.netease.loginapi.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.netease.loginapi.expose.SdkPermissionManager;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

public class Devices {

    // Unknown
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    /**
     * Current network type is WiFi.
     */
    public static final int NETWORK_TYPE_WIFI = -1;
    /**
     * Current network is GPRS.
     */
    public static final int NETWORK_TYPE_GPRS = 1;
    /**
     * Current network is EDGE.
     */
    public static final int NETWORK_TYPE_EDGE = 2;
    /**
     * Current network is UMTS.
     */
    public static final int NETWORK_TYPE_UMTS = 3;
    /**
     * Current network is CDMA: Either IS95A or IS95B.
     */
    public static final int NETWORK_TYPE_CDMA = 4;
    /**
     * Current network is EVDO revision 0.
     */
    public static final int NETWORK_TYPE_EVDO_0 = 5;
    /**
     * Current network is EVDO revision A.
     */
    public static final int NETWORK_TYPE_EVDO_A = 6;
    /**
     * Current network is 1xRTT.
     */
    public static final int NETWORK_TYPE_1xRTT = 7;
    /**
     * Current network is HSDPA.
     */
    public static final int NETWORK_TYPE_HSDPA = 8;
    /**
     * Current network is HSUPA.
     */
    public static final int NETWORK_TYPE_HSUPA = 9;
    /**
     * Current network is HSPA.
     */
    public static final int NETWORK_TYPE_HSPA = 10;
    /**
     * Current network is iDen
     */
    public static final int NETWORK_TYPE_IDEN = 11;
    /**
     * Current network is EVDO revision B.
     */
    public static final int NETWORK_TYPE_EVDO_B = 12;
    /**
     * Current network is LTE
     */
    public static final int NETWORK_TYPE_LTE = 13;
    /**
     * Current network is eHRPD
     */
    public static final int NETWORK_TYPE_EHRPD = 14;
    /**
     * Current network is HSPA+
     */
    public static final int NETWORK_TYPE_HSPAP = 15;
    /**
     * Current network is GSM
     */
    public static final int NETWORK_TYPE_GSM = 16;

    private static final String TAG = "DeviceUtil";

    private final static long UPDATE_SEQUENCE = 300000L;//5*60*1000;
    private final static int UPDATE_DISTANCE = 100;
    /**
     * getUUID treats an Android ID equal to this value, in any letter case, the same as a missing
     * one and falls back to other identifiers.
     */
    public static final String INVALID_ANDROID_ID = "9774d56d682e549c";

    private static LocationManager mLocManager;

    /**
     * These are the labels returned by getNetworkClass; a code it doesn't recognize gets
     * "UNKNOWN_" plus the number instead.
     */
    public static final String NETWORK_CLASS_UNKNOWN = "UNKNOWN";
    public static final String NETWORK_CLASS_WIFI = "WIFI";
    public static final String NETWORK_CLASS_2_G = "2G";
    public static final String NETWORK_CLASS_3_G = "3G";
    public static final String NETWORK_CLASS_4_G = "4G";

    /**
     * Returns the cached DEVICE_ID once it is set, and null if context is null before anything was
     * cached. Otherwise it takes the Android ID, falls back to IMEI and then MAC when that ID is
     * empty or the known invalid value, and hashes the ID joined with the device model through
     * SHA. When no identifier is found it returns "" without caching, so a later call tries again.
     */
    public static String getUUID(Context context) {
        if (context == null || DEVICE_ID != null) return DEVICE_ID;
        String AID = Secure.getString(context.getContentResolver(),
                Secure.ANDROID_ID);
        if (TextUtils.isEmpty(AID) || INVALID_ANDROID_ID.equalsIgnoreCase(AID)) {
            AID = tryOtherOrRandomAID(context);
        }
        if (TextUtils.isEmpty(AID)) return "";
        // Appending the model means the same source ID on two different models yields two
        // different hashes.
        final String SHA = SHA(AID + getModel());
        if (SHA == null) return "";
        DEVICE_ID = SHA;
        return SHA;
    }

    /**
     * Tries the IMEI first and then the Wi-Fi MAC. Both depend on permissions, and the MAC also
     * needs an API level below 23, so "" is a common result.
     */
    private static String tryOtherOrRandomAID(Context context) {
        String result = null;
        result = getIMEI(context);
        if (!TextUtils.isEmpty(result)) return result;
        result = getMacAddr(context);
        if (!TextUtils.isEmpty(result)) return result;
        return "";
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * getUUID writes this once a non-null hash is produced, and every later call returns it
     * directly.
     */
    private static String DEVICE_ID;

    public static String getSimOperatorName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String opName = "";
            if (tm != null)
                opName = tm.getSimOperatorName();
            return Commons.stringNotNull(opName);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps the SIM's operator code by exact string match: the codes in the three case groups give
     * Mobile, Telecom or Unicom, and any other code gives Other. Unlike getSimOperatorName, this
     * method has no try/catch and no permission check, so exceptions from TelephonyManager reach
     * the caller.
     */
    public static SimOperator getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getSimOperator();

        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return SimOperator.Mobile;
            case "46003":
            case "46005":
            case "46011":
                return SimOperator.Telecom;
            case "46001":
            case "46006":
            case "46009":
                return SimOperator.Unicom;
        }

        return SimOperator.Other;
    }

    public enum SimOperator {
        Mobile(1), // 移动
        Telecom(2), // 电信
        Unicom(3), // 联通
        Other(4); // 其他

        /**
         * Numeric form of the operator for callers that need an int: 1 to 4 in declaration order.
         */
        public int value;

        SimOperator(int value) {
            this.value = value;
        }
    }


    /**
     * Returns "" when there is no Bluetooth adapter, when the name is null, or when reading it
     * throws. Throwable is caught, so errors are swallowed as well as exceptions.
     */
    public static String getBluetoothName(Context context) {
        String devName = "";
        try {
            BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
            if (bt != null) {
                devName = bt.getName();
            }
        } catch (Throwable e) {
            devName = "";
        }

        return devName != null ? devName : "";
    }

    /**
     * Returns "WIFI" when isWifi is true; otherwise it maps TelephonyManager.getNetworkType()
     * through getNetworkClass, so 13 gives "4G" and 3 gives "3G". isWifi returns false when
     * ACCESS_NETWORK_STATE is not granted, so a device on Wi-Fi without that permission is
     * reported by its cellular type. Any exception yields "UNKNOWN".
     */
    public static String getNetType(Context context) {
        try {
            boolean isWifi = isWifi(context);
            int type = NETWORK_TYPE_UNKNOWN;
            if (!isWifi) {
                TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                type = teleMgr.getNetworkType();
            } else {
                type = NETWORK_TYPE_WIFI;
            }
            return getNetworkClass(type);
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    /**
     * Reads the telephony device ID only when READ_PHONE_STATE passes checkSelfPermissions.
     * Without that permission, or on any exception, the empty string is handed to
     * Commons.stringNotNull.
     */
    public static String getIMEI(Context context) {
        String deviceId = "";

        try {
            if (Devices.checkSelfPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tm) {
                    deviceId = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            deviceId = "";
        }

        return Commons.stringNotNull(deviceId);
    }

    /**
     * This method has three outcomes: the subscriber ID when the permission is granted (and that
     * ID may itself be null), "" when it is not granted, and null when an exception is thrown.
     * Callers therefore have to handle both empty and null.
     */
    public static String getIMSI(Context context) {
        try {
            if (Devices.checkSelfPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // IMSI: International Mobile Subscriber Identity
                return tm.getSubscriberId();
            }
            return "";
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the last known fix from the GPS provider if that provider is enabled, otherwise from
     * the network provider. It never requests a new fix, so the result can be stale. Either the
     * fine or the coarse location permission is enough to try. Null comes back when neither
     * provider is enabled, no fix is cached, permissions are missing or an exception occurs.
     */
    public static Location tryGetLocation(Context context) {
        try {
            if (Devices.checkSelfPermissions(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    || Devices.checkSelfPermissions(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                String serviceName = Context.LOCATION_SERVICE;
                LocationManager locationManager = (LocationManager) context
                        .getSystemService(serviceName);
                List<String> providers = locationManager.getProviders(true);
                String provider;
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    provider = LocationManager.GPS_PROVIDER;
                } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    provider = LocationManager.NETWORK_PROVIDER;
                } else {
                    return null;
                }
                Location location = locationManager
                        .getLastKnownLocation(provider);
                if (null != location) {
                    return location;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static String getAndroidId(Context context) {
        try {
            return Commons.stringNotNull(Secure.getString(context.getContentResolver(),
                    Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hashes the UTF-8 bytes with the "SHA" algorithm (SHA-1 in standard Java providers) and
     * renders the digest as an unsigned hex number. BigInteger.toString drops leading zeros, so a
     * digest starting with byte 0x0a gives text starting with "a", and the result can be shorter
     * than 40 characters. Returns "" on any exception, including a null text.
     */
    public static String SHA(String text) {
        try {
            final MessageDigest mdSHA1 = MessageDigest.getInstance("SHA");
            byte[] sha1hash = mdSHA1.digest(text.getBytes("UTF-8"));
            return new BigInteger(1, sha1hash).toString(16);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reports "PAD" when the device has no phone radio (PHONE_TYPE_NONE), "Mobile" for any other
     * phone type, and "" on exception.
     */
    private static String getType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int phoneType = tm.getPhoneType();
            if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                return "PAD";
            }
            return "Mobile";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives the same result as getIMEI; the extra catch only matters if getIMEI itself throws.
     */
    public static String getDeviceId(Context context) {
        try {
            return getIMEI(context);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Checks build properties in three stages and returns true at the first match. The first stage
     * looks for known emulator strings in the fingerprint, model, manufacturer, hardware and
     * product, and for "nox", case-insensitively, in several fields. The second checks whether
     * brand and device both start with "generic", and the third whether the product equals
     * "google_sdk". Any exception, such as a null Build field, makes it return false.
     */
    public static boolean isEmulator() {
        try {
            boolean checkProductInfo = Build.FINGERPRINT.startsWith("generic")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.toLowerCase().contains("droid4x")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HARDWARE.equals("goldfish")
                    || Build.HARDWARE.equals("vbox86")
                    || Build.PRODUCT.equals("sdk")
                    || Build.PRODUCT.equals("google_sdk")
                    || Build.PRODUCT.equals("sdk_x86")
                    || Build.PRODUCT.equals("vbox86p")
                    || Build.BOARD.toLowerCase().contains("nox")
                    || Build.BOOTLOADER.toLowerCase().contains("nox")
                    || Build.HARDWARE.toLowerCase().contains("nox")
                    || Build.PRODUCT.toLowerCase().contains("nox")
                    || Build.SERIAL.toLowerCase().contains("nox");
            if (checkProductInfo) return true;

            checkProductInfo |= (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
            if (checkProductInfo) return true;

            return "google_sdk".equals(Build.PRODUCT);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * On API 23 and above the lookup is skipped and the address stays empty. Below that it needs
     * ACCESS_WIFI_STATE and reads the MAC from the current Wi-Fi connection info through the
     * application context. A null context or any exception also leaves the address empty.
     */
    public static String getMacAddr(Context context) {
        String macAddr = "";
        try {
            if (null != context) {
                if (Build.VERSION.SDK_INT >= 23) {
                    macAddr = "";
                } else if (Devices.checkSelfPermissions(context,
                        Manifest.permission.ACCESS_WIFI_STATE)) {
                    WifiManager wifi = (WifiManager) context.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = wifi.getConnectionInfo();
                    if (null != info) macAddr = info.getMacAddress();
                }
            }
        } catch (Exception e) {
            macAddr = "";
        }
        return Commons.stringNotNull(macAddr);
    }

    /**
     * Returns the BSSID of the connected access point when ACCESS_WIFI_STATE is granted. It
     * returns "" without the permission or when an exception occurs, such as a null WifiManager.
     */
    public static String getRouterMacAddress(Context context) {
        try {
            if (checkSelfPermissions(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context
                        .WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                String bssid = info.getBSSID();
                bssid = Commons.stringNotNull(bssid);
                return bssid;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Turns the Wi-Fi connection's integer IP into dotted form when ACCESS_WIFI_STATE is granted,
     * and returns "" otherwise. Only UnknownHostException is caught, so other exceptions from the
     * Wi-Fi calls propagate to the caller.
     */
    public static String getIpAddress(Context context) {
        try {
            if (checkSelfPermissions(context
                    , Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifi = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                // Got the device's current IP address.  It's an integer and each byte of that integer
                // represent a byte of the IP address. So for instance address 1.2.3.4 would be
                // represented as 0x04030201. For more information about the format of the integer see
                // WifiInfo.getIpAddress documentation.
                int ip = info.getIpAddress();
                int inetAddresses = ip;
                InetAddress iAddress = null;
                iAddress = InetAddress.getByName(
                        String.format(Locale.getDefault(), "%d.%d.%d.%d",
                                inetAddresses & 0xff,
                                inetAddresses >> 8 & 0xff,
                                inetAddresses >> 16 & 0xff,
                                inetAddresses >> 24 & 0xff));
                String address = iAddress.getHostAddress().toString();
                return address;
            }
        } catch (UnknownHostException e) {
            return "";
        }
        return "";
    }

    /**
     * Returns true only when ACCESS_NETWORK_STATE is granted and the active network's type name is
     * "WIFI". A missing permission, no active network or any exception gives false.
     */
    public static boolean isWifi(Context context) {
        try {
            if (checkSelfPermissions(context,
                    Manifest.permission.ACCESS_NETWORK_STATE)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
                if (activeNetInfo != null) {
                    if (activeNetInfo.getTypeName().equals("WIFI")) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Looks at the mobile network even while Wi-Fi is active and labels it by passing its subtype
     * to getNetworkClass. Returns "" when context is null or the mobile network is missing or
     * unavailable. No permission check is made here.
     */
    public static String mobileNetType(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null && info.isAvailable()) {
                return getNetworkClass(info.getSubtype());
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * When ACCESS_NETWORK_STATE is granted, it returns false unless an active network exists that
     * is both available and connected. Without the permission nothing is checked and true is
     * returned, so the network counts as usable by default.
     */
    public static synchronized boolean networkValid(Context context) {
        if (checkSelfPermissions(context,
                Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return false;
            }
            if (!activeNetInfo.isAvailable() || !activeNetInfo.isConnected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports root when a file named "su" exists in any of five binary directories; an exception
     * from the file check yields false.
     */
    public static boolean isRooted(Context context) {
        try {
            String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
            for (String path : paths) {
                if (new File(path + "su").exists()) return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Convenience overload that always applies the SDK-level permission gate, because it passes
     * enableSdkPerm = false.
     */
    public static boolean checkSelfPermissions(final Context context, final String... perm) {
        return checkSelfPermissions(context, false, perm);
    }

    /**
     * Two gates must both pass. Unless enableSdkPerm is true, SdkPermissionManager.hasPermission
     * must allow the permissions; then PackageManager must report every listed permission as
     * granted to this app's package. A null perm array skips the PackageManager loop and returns
     * true once the first gate passes, and a single denied permission returns false.
     */
    public static boolean checkSelfPermissions(final Context context, boolean enableSdkPerm, final String... perm) {
        if (!enableSdkPerm && !SdkPermissionManager.hasPermission(perm))
            return false;

        /**
         * 检测：传入默认的packageName
         */
        final String packageName = context.getPackageName();
        final PackageManager pm = context.getPackageManager();

        if (perm != null) {
            for (String s : perm) {
                if (pm.checkPermission(s, packageName) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Maps a network type code to a class label: 0 gives "UNKNOWN", -1 gives "WIFI", 13 gives
     * "4G", and the 2G and 3G groups follow the cases. Any other code gives "UNKNOWN_" plus the
     * code, so 18 gives "UNKNOWN_18".
     */
    private static String getNetworkClass(int networkType) {
        switch (networkType) {
            case NETWORK_TYPE_UNKNOWN:
                return NETWORK_CLASS_UNKNOWN;
            case NETWORK_TYPE_WIFI:
                return NETWORK_CLASS_WIFI;
            case NETWORK_TYPE_1xRTT:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_IDEN:
            case NETWORK_TYPE_GSM:
                return NETWORK_CLASS_2_G;
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_HSPAP:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_UMTS:
                return NETWORK_CLASS_3_G;
            case NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            default:
                return "UNKNOWN_" + networkType;
        }
    }

    public static String getSystemVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Returns the app's versionName, or "NoVersion" when it is null or empty. If the package
     * lookup throws NameNotFoundException the initial "?" is kept, and since it is not empty it is
     * returned as is.
     */
    public static String getApplicationVersion(Context context) {
        String ver = "?";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            ver = info.versionName;
        } catch (NameNotFoundException e) {
        }
        return TextUtils.isEmpty(ver) ? "NoVersion" : ver;
    }

    /**
     * 获取当前设备系统名称
     */
    public static String getSystemName() {
        return "android";
    }

    /**
     * 获取当前设备厂商和机型
     */
    public static String getDeviceType() {
        // Strips the spaces from the model, so "Model X 1" becomes "ModelX1".
        String model = Build.MODEL;
        model = model.replace(" ", "");
        return model;
    }

    /**
     * 获取当前设备屏幕分辨率
     */
    public static String getResolution(Context context) {
        // Formats the default display's metrics as width*height in pixels, for example
        // "1080*1920". Returns "" when context or the WindowManager is null.
        if (null == context) {
            return "";
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (null == windowManager) {
            return "";
        }
        windowManager.getDefaultDisplay().getMetrics(dm);
        String  resolution = "";
        resolution += dm.widthPixels + "*" + dm.heightPixels;
        return resolution;
    }

}
