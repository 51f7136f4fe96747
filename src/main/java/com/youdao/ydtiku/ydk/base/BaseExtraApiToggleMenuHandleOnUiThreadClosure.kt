package com.youdao.ydtiku.ydk.base

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.BaseWebFragment

/**
 * Runnable that hides or shows the page's menu item with the message's title.
 */
class BaseExtraApiToggleMenuHandleOnUiThreadClosure(private val message: Message, private val fragment: BaseWebFragment) : Runnable {
    override fun run() {
        val hide = YDKMsgUtils.optBoolean(message, "hide", false)
        val title = YDKMsgUtils.optString(message, "title", "")
        fragment.toggleMenu(hide, title)
    }
}
