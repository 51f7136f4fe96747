/*
 * Holds player constants and picks the soda lbs address list. The choice is between a fixed online
 * list and a debug list kept in preferences. The class also holds soda error codes, two adjust
 * types and preference keys that record whether the screen tips were shown.
 */
package com.youdao.ydplayerview.common;

import com.youdao.tools.PreferenceUtil;

public class KePlayerConsts {
    public static final String IS_DEBUG_SODA = "is_debug_soda_lbs";
    public static final String DEBUG_SODA_KEY = "debug_soda_lbs_key";
    /**
     * This is read once, when the class loads. setIsSodaDebug stores a new value but does not
     * change this field or SODA_LBS, so a switch only takes effect after the process restarts.
     */
    public static final boolean IS_SODA_DEBUG = PreferenceUtil.getBoolean(IS_DEBUG_SODA, false);

    /**
     * Entries are host:port pairs separated by '|'.
     */
    public static final String DEBUG_SODA_LBS = "soda.example:8002|203.0.113.31:8002|203.0.113.25:8002";
    public static final String ONLINE_SODA_LBS = "soda.example:8002|203.0.113.156:8002|203.0.113.34:8002|203.0.113.157:8002";

    /**
     * Static fields initialize in textual order. If this line moved above IS_SODA_DEBUG,
     * getSodaLbs would see that flag as false and always pick the online list.
     */
    public static final String SODA_LBS = getSodaLbs();

    public static String getSodaLbs() {
        if (IS_SODA_DEBUG) {
            return getDebugSodaLbs();
        } else {
            return ONLINE_SODA_LBS;
        }
    }

    public static void setIsSodaDebug(boolean isDebug) {
        PreferenceUtil.putBoolean(IS_DEBUG_SODA, isDebug);
    }

    public static void setSodaDebugLbs(String lbs) {
        PreferenceUtil.putString(DEBUG_SODA_KEY, lbs);
    }

    public static String getDebugSodaLbs() {
        // Returns DEBUG_SODA_LBS until a custom list is saved through setSodaDebugLbs.
        return PreferenceUtil.getString(DEBUG_SODA_KEY, DEBUG_SODA_LBS);
    }

    public static final int SODA_ERROR_UNKNOW = 20001;
    public static final int SODA_ERROR_KICKED = 20002;
    public static final int SODA_ERROR_NETWOEK = 20003;
    public static final int SODA_ERROR_SERVER = 20004;
    public static final int SODA_ERROR_AUTH = 20005;
    public static final int SODA_ERROR_NONE = 20006;

    public static final int ADJUST_TYPE_LUMIA = 0;
    public static final int ADJUST_TYPE_VOLUME = 1;

    public static final String FULL_SCREEN_TIPS_SHOWN = "full_screen_tips_shown";
    public static final String SMALL_SCREEN_TIPS_SHOWN = "small_screen_tips_shown";
}
