package com.youdao.square.common.constant

/**
 * Intent extra keys shared by the app's screens.
 */
object IntentConsts {
    const val WEB_URL = "web_url"
    const val WEB_TITLE = "web_title"
    const val WEB_IS_SHOW_TOOLBAR = "web_is_show_toolbar"
    const val WEB_IS_SHOW_SHARE = "web_is_show_share"
    const val SETTING_SELECT_ITEM = "setting_select_item"
    const val SELECT_FROM_WHERE = "select_from_where"
}
