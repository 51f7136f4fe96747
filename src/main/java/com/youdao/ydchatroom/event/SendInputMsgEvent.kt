package com.youdao.ydchatroom.event

/**
 * Posted when the user sends a chat message.
 */
class SendInputMsgEvent(val msg: String?)
