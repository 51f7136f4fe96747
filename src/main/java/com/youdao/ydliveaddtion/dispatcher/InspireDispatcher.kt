/*
 * Invokes the supplied callback once for each message of type 290 and reports only that type as
 * handled; status input is ignored.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher

/**
 * 给老师点赞的自定事件
 *
 * @property call 收到点赞消息时的回调
 */
class InspireDispatcher(val call: () -> Unit) : OnCustomAttachDispatcher {

    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        val flag = type == 290

        if (flag) {
            call()
        }
        return flag
    }

    /**
     * Always returns true, because nothing is restored from status.
     */
    override fun status(status: String?): Boolean {

        return true
    }
}
