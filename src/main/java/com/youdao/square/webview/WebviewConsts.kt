/*
 * Shared string constants: route paths for the toolbar and fullscreen webview activities, several
 * setting keys, three click-mode values, an event name, and a dev-mode preference key for clearing
 * the web cache.
 */
package com.youdao.square.webview

object WebviewConsts {

    const val TOOLBAR_WEBVIEW_ACTIVITY = "/webview/activity/ToolbarWebviewActivity"
    const val FULLSCREEN_WEBVIEW_ACTIVITY = "/webview/activity/FullscreenWebviewActivity"

    const val SETTING_DOUBLE_CLICK_CONFIRM = "kSquareShouldNotDoubleClickConfirm"


    const val WEB_CLICK_DOUBLE = "double"
    const val WEB_CLICK_SINGLE = "single"
    const val WEB_CLICK_CONFIRM = "confirm"

    const val SETTING_SHOW_COORDINATES = "setting_show_coordinates"
    const val SETTING_MOVE_TIPS = "setting_move_tips"
    const val SETTING_ATE_PIECE_TIPS = "setting_ate_piece_tips"
    const val SETTING_CUSTOM_GO_STYLE = "kSquareShouldNotShowCustomGoStyle"
    const val SETTING_APP_BGM = "kSquareShouldNotPlayBGM"

    const val EVENT_QUESTION_FINISH = "event_question_finish"

    const val DEV_MODE_CLEAR_WEB_CACHE = "dev_mode_clear_web_cache"

}
