/*
 * Holds a friend status check result and turns its checkResult code into a refresh flag and a
 * prompt.
 */
package com.youdao.square.business.model.friend

data class FriendStatusChecker(
        val available: Boolean,
        val checkResult: String?,
        val status: String,
        val extInfo: StatusExtInfo?
) {

    /**
     * True only for STATUS_CHANGE or RELATION_CHANGE; null or any other code gives false.
     */
    val needUpdateList: Boolean
        get() = checkResult == STATUS_CHANGE || checkResult == RELATION_CHANGE

    /**
     * A null checkResult, FREQUENCY_INVALID or any unknown code all fall back to the too-frequent
     * message.
     */
    val errStr: String
        get() = checkResult?.let {
            when {
                it == REFUSE_ALL -> "该好友设置了不允许被邀请"
                it == REFUSE_USER -> "该好友只想做一位安静的棋士\n邀请被拒绝"
                it == USER_IN_GAME -> "你有未结束的棋局正在进行\n暂时无法继续约棋"
                it == RELATION_CHANGE -> "不好意思，你们已经不是互关好友了"
                it == STATUS_CHANGE -> "哎呀，该好友刚刚状态发生变更"
                else -> "操作频率过快，请30s后再尝试"
            }
        } ?: "操作频率过快，请30s后再尝试"
}
