/*
 * Runs a notification check for the named page, only while the webview has an activity.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.business.tools.BusinessUtils
import com.youdao.square.webview.view.SquareWebview

internal val CheckNotificationHandler = { webview: SquareWebview, msg: Message? ->
    val pageName = YDKMsgUtils.optString(msg, "pageName", "活动列表")
    webview.activity?.let { BusinessUtils.checkNotification(it, pageName!!) }
    Unit
}
