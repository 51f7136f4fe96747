/*
 * Wraps each raw attachment text in a CustomAttachment without parsing it, so all decoding happens
 * later.
 */
package com.youdao.ydchatroom.parser

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.youdao.ydchatroom.model.attachment.CustomAttachment

/**
 * 直播间自定义消息的附件: 原样保留 JSON 文本, 由各个 dispatcher 按消息类型解析
 */
class CustomAttachParser : MsgAttachmentParser {

    /**
     * A null json is not rejected; it gives an attachment whose value is null.
     */
    override fun parse(json: String?): MsgAttachment {
        return CustomAttachment(json)
    }
}
