/*
 * Converts live messages 314 and 315 into FocusModeDetail objects posted on the default EventBus,
 * with focus mode on or off respectively. The class keeps no state and restores nothing from
 * status.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.chatroom.FocusModeDetail
import org.greenrobot.eventbus.EventBus

/**
 * 专注模式
 */
class FocusModeDispatcher : OnCustomAttachDispatcher {

    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        // Starts as true so both handled cases need no assignment; only the else branch clears it.
        var flag = true

        when (type) {
            // 开启专注模式
            314 -> {
                // isFirst=false marks this as a live toggle rather than status data; the event
                // carries only the on/off flag.
                val focusDetail = FocusModeDetail(isFirst = false, focusMode = true)
                EventBus.getDefault().post(focusDetail)
            }

            // 关闭专注模式
            315 -> {
                val focusDetail = FocusModeDetail(isFirst = false, focusMode = false)
                EventBus.getDefault().post(focusDetail)
            }

            else -> {
                flag = false
            }

        }

        return flag
    }

    /**
     * Status strings are not parsed here; the method always returns true.
     */
    override fun status(status: String?): Boolean {

        return true
    }
}
