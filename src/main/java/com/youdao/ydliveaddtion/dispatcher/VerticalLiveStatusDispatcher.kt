/*
 * Translates live-room notifications 94 to 97 into calls on a non-null VerticalLiveStatusListener.
 * Types 96 and 97 carry no payload. Types 94 and 95 parse an integer value from the attachment
 * JSON into LiveValueModel. Any other type returns false.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.listener.VerticalLiveStatusListener
import com.youdao.yjson.YJson

class VerticalLiveStatusDispatcher(val listener: VerticalLiveStatusListener) :
    OnCustomAttachDispatcher {
    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        when (type) {
            // live room status changed
            97 -> {
                listener.onLiveRoomStatusChange()
            }
            // product status changed
            96 -> {
                listener.onProductStatusChange()
            }
            // viewer count
            95 -> {
                val value = YJson.getObj(
                    (attachMessage as CustomAttachment).value,
                    LiveValueModel::class.java
                )
                // A null model or a null value is forwarded as null rather than being replaced
                // with a default.
                listener.onViewerNumChange(value?.value)
            }
            // praise count
            94 -> {
                val value = YJson.getObj(
                    (attachMessage as CustomAttachment).value,
                    LiveValueModel::class.java
                )
                // Same parsing as the viewer count, forwarded to the praise callback.
                listener.onPraiseNumChange(value?.value)
            }

            else -> return false
        }
        return true
    }

    override fun status(status: String?): Boolean {
        //there is no status
        return false
    }

    /**
     * value is nullable, so the listener callbacks must accept null counts.
     */
    data class LiveValueModel(val value: Int?)
}
