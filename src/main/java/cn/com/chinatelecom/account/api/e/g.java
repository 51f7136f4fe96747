package cn.com.chinatelecom.account.api.e;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Network facts for the request log.
 */
public final class g {

    private g() {
    }

    /**
     * The networks the request may use: "BOTH" with a SIM ready, else "WIFI".
     */
    public static String e(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY ? "BOTH" : "WIFI";
        } catch (Exception e) {
            return "WIFI";
        }
    }

    /**
     * The SIM operator code, "" when unknown.
     */
    public static String i(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getSimOperator();
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }
}
