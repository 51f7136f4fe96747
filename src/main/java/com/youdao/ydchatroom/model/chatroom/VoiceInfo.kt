/*
 * Data holder pairing a nullable voiceId with status and newTurn flags, both false by default.
 */
package com.youdao.ydchatroom.model.chatroom

data class VoiceInfo(var status: Boolean = false,
                     var voiceId: String?,var newTurn: Boolean = false)
