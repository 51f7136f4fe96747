package com.youdao.ydchatroom.model.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * The attachment of a live-room custom message: its JSON payload, kept as text. The message type
 * travels in the message's remote extension ("type").
 */
class CustomAttachment(var value: String?) : MsgAttachment {

    override fun toJson(send: Boolean): String? {
        return value
    }
}
