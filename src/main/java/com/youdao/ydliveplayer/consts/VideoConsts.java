/*
 * Player flags and keys; DEBUG, CLIENT and IS_COURSE_REC_TEST are mutable statics, and the rest
 * are final.
 */
package com.youdao.ydliveplayer.consts;

public class VideoConsts {
    /**
     * 是否debug模式
     */
    public static boolean DEBUG = false;

    public static String CLIENT = "android";
    public static final String M3U8_SUFFIX = "m3u8";
    /**
     * 30 * 1000L is 30000 ms, that is 30 seconds, computed as a long.
     */
    public static final long CLASS_OVER_DELAY = 30 * 1000L;
    public static boolean IS_COURSE_REC_TEST = true;
    public static final String MEDIA_CONTROL_TIMEOUT = "media_control_timeout";
    public static final String DEV_MODE_HEART_BEAT_INTERVAL = "dev_mode_heart_beat_interval";
    /**
     * 0x21 and 0x22 are 33 and 34, two distinct codes.
     */
    public static final int DISCONNECTED_FROM_WIFI = 0x21;
    public static final int DISCONNECTED_FROM_ETHERNET = 0x22;
}
