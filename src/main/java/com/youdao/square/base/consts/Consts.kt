/*
 * Holds compile-time string constants shared across the app: a platform app id, two app package
 * names, event and parameter names for logging, and two web addresses used for the logo and the
 * home page.
 */
package com.youdao.square.base.consts

object Consts {

    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val WEIXIN_PACKAGE = "com.tencent.mm"
    const val QQ_PACKAGE = "com.tencent.mobileqq"

    const val LOG_PAGE_ENTER = "page_enter"
    const val LOG_PAGE_LEAVE = "page_leave"
    const val LOG_PAGE_NAME = "page_name"
    const val LOG_DIALOG_NAME = "dialog_name"
    const val LOG_ACTION_CLICK = "click"
    const val LOG_CLICK_LOCATION = "click_location"
    const val LOG_ACTION_CLICK_BUTTON = "click_button"
    const val LOG_ACTION_DIALOG = "dialog"

    const val SQUARE_LOGO_URL = "https://media.example/square_logo.png"
    const val SQUARE_OFFICIAL_WEBSITE = "https://site.example/home.html"

}
