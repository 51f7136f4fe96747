/*
 * Immutable match state made of a status code, a game id, a room type and an optional ext.
 */
package com.youdao.square.xiangqi.model

data class XiangQiMatchStatusModel(
    val status: Int, // -1:无对局  1:匹配中  3:对战中  4:暂离
    val gameId: String,
    val type: Int, // 房间类型(1:对战  2:接力对战  3:好友对战  4:人机对战  6:好友房间)
    val ext: Ext?,
) {
    /**
     * Status constants and room type constants share the values 1, 3 and 4, so compare each one
     * only against its own field.
     */
    companion object {
        const val NO_MATCHING = -1
        const val MATCHING = 1
        const val BATTLE = 1
        const val JIE_BATTLE = 2
        const val FRIEND_BATTLE = 3
        const val AI_BATTLE = 4
        const val FRIEND_ROOM = 6
        const val PLAYING = 3
        const val LEAVE = 4
    }
}
