/*
 * Models one detail item for a paged list and reads its status code. -1 means unanswered and 0
 * means wrong. Any other value is labelled correct, but isCorrect is true only for exactly 1.
 */
package com.youdao.square.go.model

import com.youdao.square.base.adapter.paging.DifferData

data class KnowledgeDetailItemModel(
    val id: String,
    val seq: Int,
    val name: String,
    val coverUrl: String,
    /**
     * -1 未作答 0 作答错误 1正确作答
     */
    val status: Int,
    val latest: Boolean,
) : DifferData {
    override fun areItemsTheSame(data: DifferData): Boolean {
        // Items match by id alone. A different type never matches.
        return id == (data as? KnowledgeDetailItemModel)?.id
    }

    fun getStatusStr(): String {
        return when (status) {
            -1 -> "未作答"
            0 -> "作答错误"
            else -> "作答正确"
        }
    }

    fun isDone(): Boolean {
        return status != -1
    }

    fun isCorrect(): Boolean {
        return status == 1
    }

    fun isError(): Boolean {
        return status == 0
    }
}
