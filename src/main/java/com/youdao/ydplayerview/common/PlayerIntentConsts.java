/*
 * Keys for extras passed to the player screen: title, url, landscape start, a url list to assign,
 * and whether to close after playback finishes.
 */
package com.youdao.ydplayerview.common;

public class PlayerIntentConsts {
    public static String PLAYER_INTENT_TITLE = "player_intent_title";
    public static String PLAYER_INTENT_URL = "player_intent_url";
    public static String PLAYER_INTENT_LANDSCAPE = "player_intent_landscape";  // 横屏启动
    public static String PLAYER_INTENT_URL_LIST = "player_intent_url_list";// 待赋值的url list数据
    public static String PLAYER_CLOSE_AFTER_FINISH = "player_close_after_finish";// 播放完成后退出
}
