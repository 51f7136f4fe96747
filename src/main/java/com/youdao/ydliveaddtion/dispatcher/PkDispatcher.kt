/*
 * Routes PK chat room attachments to a PKListener and rebuilds PK state from a status string.
 * dispatch turns each PK type code into a listener callback. Along the way it posts
 * LiveFloatButton events on EventBus to show or hide the PK button. It also stores the current
 * pkId in the YDChatRoomManager singleton. status restores the same pkId, start, review and button
 * state. isUser is fixed at construction and turns a PK start into a toast instead of pkStart.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.listener.PKListener
import com.youdao.ydliveaddtion.model.LiveAddtionStatus
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.model.PKModel
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus

class PkDispatcher internal constructor(var listener: PKListener?, private var isUser:Boolean) : OnCustomAttachDispatcher {
    /**
     * Returns true for the five PK codes and false for any other type. For 250 and 257 the
     * attachment must be a CustomAttachment whose value is PKModel JSON.
     */
    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        when (type) {
            // PK started
            250 -> {
                EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.PKButton))
                val pkModel = YJson.getObj((attachMessage as CustomAttachment).value, PKModel::class.java)
                // The pkId is saved before branching, so it is set for both kinds of user.
                YDChatRoomManager.getInstance().pkId = pkModel.pkId
                if (isUser) {
                    listener?.toast("请登录,参与下次PK")
                } else {
                    listener?.pkStart(pkModel!!)

                }
                return true
            }
            // PK ended
            258 -> {
                // Listener callbacks run before the event that hides the PK button.
                listener?.toast("PK已结束")
                listener?.pkEnd()
                EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.PKButton))
                return true
            }
            // PK matching started
            252 -> {
                listener?.pkMatch()
                return true
            }
            // PK result
            257 -> {
                val pkModel = YJson.getObj((attachMessage as CustomAttachment).value, PKModel::class.java)
                listener?.pkResult(pkModel!!)
                return true
            }
            // PK summary
            259 -> {
                listener?.pkReview()
                return true
            }
        }
        return false
    }

    /**
     * A null string, unparseable JSON or a missing pk field returns false and skips the summary
     * and button steps. For example, pk with isSubmit true and isUser false calls pkStart with a
     * PKModel built only from pkId. Every other case only saves the pkId.
     */
    override fun status(status: String?): Boolean {
        if (status==null){
            return false
        }
        val statusModel = YJson.getObj(status, LiveAddtionStatus::class.java) ?: return false

        if (statusModel.pk == null) {
            return false
        } else {
            if (statusModel.pk!!.isSubmit && !isUser) {
                YDChatRoomManager.getInstance().pkId = statusModel.pk!!.pkId
                listener?.pkStart(PKModel(statusModel.pk!!.pkId))
            }else{
                YDChatRoomManager.getInstance().pkId = statusModel.pk!!.pkId

            }
        }

        // The summary check runs after the pk handling, so pkStart can come before pkReview.
        if (statusModel.summary) {
            listener?.pkReview()
        }
        // pk is non-null here. A false pk status posts nothing, so the button is never hidden from
        // this path.
        statusModel.pk?.let {
            if (it.status) {
                EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.PKButton))

            }
        }
        return true
    }

}
