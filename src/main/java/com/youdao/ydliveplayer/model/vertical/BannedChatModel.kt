/*
 * Describes one banned chat entry with five fields, each a nullable String.
 */
package com.youdao.ydliveplayer.model.vertical

data class BannedChatModel(
    val userId: String?,
    val nick: String?,
    val accid: String?,
    val chatRoomId: String?,
    val avatar: String?
)
