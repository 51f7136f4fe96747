package com.youdao.ydchatroom.model

/**
 * Message type codes of the chat room's custom messages; LiveCustomMessageEnum adds the live
 * add-on codes.
 */
open class CustomMessageEnum
