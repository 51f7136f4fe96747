/*
 * Reports device and network details from the telephony service: whether the current network type
 * is one of a fixed set, a carrier name chosen by IMSI prefix, and a device id. The telephony
 * manager is fetched once and cached. When the telephony id is missing, fails or starts with
 * "0000", a random id kept in a file on external storage is read or created, so the same id comes
 * back while that file exists.
 */
package com.netease.transcoding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public final class DeviceInfo {
    public Context context;
    public ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 to bound - 1: nextInt stays below bound, so the modulo by bound + 1 never changes
     * it.
     */
    private static int randomDigits(int bound) {
        return new Random().nextInt(bound) % (bound - 0 + 1) + 0;
    }

    /**
     * The literal string "null" marks that no id is stored, for a missing file and for a read
     * error alike.
     */
    private static String loadOrCreateDeviceId() {
        String path = Environment.getExternalStorageDirectory() + "/deviceId.txt";
        String storedId = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                FileInputStream input = new FileInputStream(file);
                // Reads the whole file in one call sized by available(), and decodes it as GB2312.
                byte[] bytes = new byte[input.available()];
                input.read(bytes);
                storedId = new String(bytes, "GB2312");
                input.close();
            } else {
                storedId = "null";
            }
        } catch (IOException readException) {
            readException.printStackTrace();
            storedId = "null";
        }
        if (!"null".equals(storedId)) return storedId;
        // The four numbers are joined without padding, so the id's length varies, up to 15 digits;
        // 12, 3456, 7 and 89 give "123456789".
        int first = randomDigits(9999);
        int second = randomDigits(9999);
        int third = randomDigits(9999);
        int fourth = randomDigits(999);
        String newId = Integer.toString(first) + Integer.toString(second) + Integer.toString(third) + Integer.toString(fourth);
        try {
            File file = new File(path);
            FileOutputStream output = new FileOutputStream(file);
            try {
                output.write(newId.getBytes());
            } finally {
                output.close();
            }
            // The new id is returned even if writing it fails, but a later call then makes a
            // different one.
            return newId;
        } catch (IOException writeException) {
            writeException.printStackTrace();
            return newId;
        }
    }

    private TelephonyManager getTelephonyManager() {
        if (this.telephonyManager == null) {
            this.telephonyManager = (TelephonyManager)this.context.getSystemService("phone");
        }
        return this.telephonyManager;
    }

    public final boolean isCellularNetwork() {
        // Starts true, so a failed lookup reports a cellular network; only a type outside the
        // listed ones gives false.
        boolean res = true;
        try {
            int networkType = getTelephonyManager().getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_LTE:
                    break;
                default:
                    res = false;
                    break;
            }
        } catch (Exception e) {
            ;
        }
        return res;
    }


    public final String getCarrierName() {
        // The string "null" comes back when no subscriber id is available or the lookup throws; an
        // IMSI with an unlisted prefix returns Java null instead.
        String str = "null";
        if (getTelephonyManager() != null)
            try {
                String imsi = getTelephonyManager().getSubscriberId();
                if (imsi != null && !imsi.equals("")) {
                    if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                        str = "中国移动";
                    } else if (imsi.startsWith("46001")) {
                        str = "中国联通";
                    } else if (imsi.startsWith("46003") || imsi.startsWith("46011")) {
                        str = "中国电信";
                    } else{
                        return null;
                    }
                }
            } catch (Exception e) {
                ;
            }
        return str;
    }

    public final String getDeviceId() {
        this.telephonyManager = getTelephonyManager();
        if (this.telephonyManager != null)
            try {
                String id = this.telephonyManager.getDeviceId();
                // Ids beginning with "0000" are treated as unusable and fall back to the stored
                // id.
                if (id != null && !id.startsWith("0000")) {
                    return id;
                }
            } catch (Exception e) {
                return loadOrCreateDeviceId();
            }
        return loadOrCreateDeviceId();
    }
}
