/*
 * Holds one puzzle-practice record as a list item; both diff checks compare only id, so records
 * sharing an id count as identical even if other fields differ.
 */
package com.youdao.square.xiangqi.model

import com.youdao.square.base.adapter.paging.DifferData

/**
 * 象棋练棋记录item
 */
data class XiangQiPuzzleRecordItemModel(
    val questionId: Int,
    val questionStep: Int,
    val answerStep: Int,
    val answerTime: String,
    val knowledgePoints: String,
    val answerSeconds: Int,
    val id: String
) : DifferData {
    override fun areContentsTheSame(data: DifferData): Boolean {
        return (data as? XiangQiPuzzleRecordItemModel)?.id == id
    }

    override fun areItemsTheSame(data: DifferData): Boolean {
        return areContentsTheSame(data)
    }

    /**
     * Example: 125 seconds gives 2分5秒 and 59 gives 59秒, while any value under 60, negatives
     * included, takes the seconds-only branch.
     */
    fun getAnswerLength(): String {
        return if (answerSeconds >= 60) {
            "${answerSeconds / 60}分${answerSeconds % 60}秒"
        } else {
            "${answerSeconds}秒"
        }
    }
}
