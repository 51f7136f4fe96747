/*
 * Turns LIVE_COUPON chat-room attachments into LiveCouponModel objects and passes each one to an
 * optional CouponHelper. Other message types are not handled, and status data is ignored.
 */
package com.youdao.ydliveaddtion.dispatcher

import android.util.Log
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.consts.LiveCustomMessageEnum
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.model.LiveCouponModel
import com.youdao.yjson.YJson

class CouponDispatcher(var listener: CouponHelper?) : OnCustomAttachDispatcher {
    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        var flag = false

        if (type == LiveCustomMessageEnum.LIVE_COUPON) {
            // Set before parsing, so a coupon message counts as handled even when parsing or the
            // listener call throws and is only logged.
            flag = true
            try {
                // Nothing is delivered when listener is null; a null parse result makes the !!
                // throw into the catch below.
                YJson.getObj(
                    (attachMessage as CustomAttachment).value,
                    LiveCouponModel::class.java
                ).also { listener?.receiveCoupon(it!!) }

            } catch (e: Exception) {
                Log.e("CouponDispatcher", "dispatch error $e")
                e.printStackTrace()
            }
        }
        return flag
    }

    override fun status(status: String?): Boolean {
        // Ignores its argument and always reports success.
        return true
    }
}
