/*
 * Data holder wrapping a single nullable voiceId string with no default value.
 */
package com.youdao.ydchatroom.model.chatroom

data class VoiceModel(var voiceId: String?)
