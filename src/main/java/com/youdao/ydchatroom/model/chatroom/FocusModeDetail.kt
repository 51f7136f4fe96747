/*
 * Two focus-mode flags, both false by default; ChatRoomStatus reads focusMode, treating null as
 * false.
 */
package com.youdao.ydchatroom.model.chatroom

data class FocusModeDetail(
    var isFirst : Boolean = false,
    var focusMode : Boolean = false
)
