/*
 * Sums up one knowledge set's progress from its counts. getStatusLog checks for no answers first,
 * so a set with nothing answered shows 未做 even when correctNum equals total.
 */
package com.youdao.square.go.model

/**
 * 知识库
 */
data class KnowledgeItemModel(
    val id: String,
    val name: String,
    val total: Int,
    val correctNum: Int,
    val memberExclusive: Boolean,
    // 已作答数
    val finishedCount: Int
) {
    fun getAllCorrect(): Boolean {
        return correctNum == total
    }

    fun getStatusLog(): String {
        return when {
            finishedCount == 0 -> "未做"
            correctNum == total -> "全部正确"
            else -> "进行中"
        }
    }
}
