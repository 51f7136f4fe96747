/*
 * Pencil state for ChatRoomStatus; status defaults to false, and pencilId has no default, so
 * callers must pass it.
 */
package com.youdao.ydchatroom.model.chatroom

data class PencilInfo (
    var status: Boolean = false,
    var pencilId: String?
)
