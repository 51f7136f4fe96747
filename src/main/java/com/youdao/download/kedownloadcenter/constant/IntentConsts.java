/*
 * Key names for Intent extras passed to download and player screens.
 */
package com.youdao.download.kedownloadcenter.constant;

public class IntentConsts {

    public static final String DOWNLOAD_SCHEDULER_DATA = "download_scheduler_data";
    public static final String DOWNLOAD_TITLE = "download_title";
    public static final String DOWNLOAD_BANXUE_DATA = "download_banxue_data";

    /**
     * Not final, so any code can reassign this key at runtime; the sender and the receiver must
     * both read it after the same value is in place.
     */
    public static String MAIN_FRAGMENT_NUM = "main_fragment_num";
    public static final String PLAYER_URL = "player_url";
    public static final String PLAYER_TITLE = "player_title";
    public static final String PLAYER_LESSON_ID = "player_lesson_id";
    public static final String PLAYER_COURSE_ID = "player_course_id";
    public static final String PLAYER_COURSE_TITLE = "player_course_title";
    public static final String KEY_FROM = "key_from";


}
