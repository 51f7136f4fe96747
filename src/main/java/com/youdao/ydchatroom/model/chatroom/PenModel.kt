/*
 * Holds only a nullable pencil id, without PencilInfo's on/off status.
 */
package com.youdao.ydchatroom.model.chatroom

data class PenModel (
    var pencilId: String?
)
