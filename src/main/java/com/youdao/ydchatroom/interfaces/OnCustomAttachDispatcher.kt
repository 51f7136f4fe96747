/*
 * Contract for handling custom attachments by type, and status strings.
 */
package com.youdao.ydchatroom.interfaces

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

interface OnCustomAttachDispatcher {
    fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean

    fun status(status: String?): Boolean
}
