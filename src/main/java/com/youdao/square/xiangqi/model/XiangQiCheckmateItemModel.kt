/*
 * Immutable record of a checkmate set: its title, question count and finished count.
 */
package com.youdao.square.xiangqi.model

data class XiangQiCheckmateItemModel(
    val title: String,
    val questionNum: Int,
    val finishedNum: Int,
    val id: String
)
