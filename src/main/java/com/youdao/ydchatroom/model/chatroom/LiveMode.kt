/*
 * Nullable live-room settings: a strict flag plus chat interval and limit values; held by
 * ChatRoomStatus.
 */
package com.youdao.ydchatroom.model.chatroom

data class LiveMode (
    /**
     * 是否是严格模式
     */
    var strictMode: Boolean?,
    /**
     * 聊天间隔
     */
    var chatInterval: Int?,
    var chatLimit: Int?,
    var wordLimit: Int?
)
