/*
 * Maps custom message types 201 and 202 to opening and closing a practice on a PracticeListener.
 * status always returns false, so this dispatcher never restores state.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.listener.PracticeListener
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.yjson.YJson

class PracticeDispatcher (var listener: PracticeListener?): OnCustomAttachDispatcher {
    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        when (type) {
            // open practice
            201 -> {
                // The attachment's value JSON is parsed into a PracticeModel that is handed to
                // openPractice.
                val practiceModel = YJson.getObj((attachMessage as CustomAttachment).value, PracticeModel::class.java)
                listener?.openPractice(practiceModel!!)
            }
            // close practice
            202 -> {
                listener?.closePractice()
            }
            else -> return false
        }
        return true
    }

    override fun status(status: String?): Boolean {
        return false
    }
}
