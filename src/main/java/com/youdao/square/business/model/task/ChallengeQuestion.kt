/*
 * Holds one question of a daily challenge. Its flags compare the nullable status string with three
 * known constants, and statusLog gives a display label for each one, or an empty string when the
 * status is null or unknown.
 */
package com.youdao.square.business.model.task

data class ChallengeQuestion(
    var index: Int,
    val questionId: String,
    val cover: String,
    val status: String?
) {
    companion object {
        const val FINISH = "FINISH"
        const val CURRENT = "CURRENT"
        const val UN_LOCK = "UN_LOCK"
    }

    val isFinish: Boolean
        get() = status == FINISH

    val isSelected: Boolean
        get() = status == CURRENT

    val isLocked: Boolean
        get() = status == UN_LOCK

    val statusLog: String
        get() {
            return when {
                status == FINISH -> "已通关"
                status == CURRENT -> "未通关"
                status == UN_LOCK -> "未解锁"
                else -> ""
            }
        }
}
