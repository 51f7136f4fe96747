/*
 * Runnable that reads title, color and showLine from a bridge message and passes them to the
 * fragment's setTitle.
 */
package com.youdao.ydtiku.ydk.base

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.BaseWebFragment

class BaseExtraApiSetTitleHandleOnUiThreadClosure(private val message: Message, private val fragment: BaseWebFragment) : Runnable {
    override fun run() {
        val title = YDKMsgUtils.optString(message, "title", "")
        val color = YDKMsgUtils.optString(message, "color", "")
        // showLine defaults to true when absent, while title and color default to empty.
        val showLine = YDKMsgUtils.optBoolean(message, "showLine", true)

        fragment.setTitle(title, color, showLine)
    }
}
