/*
 * Immutable record of one user's avatar, nickname, ranking, score and id.
 */
package com.youdao.ydliveaddtion.model

data class Detail(
    val avatar: String,
    val nickName: String,
    val ranking: Int,
    val score: Int,
    val userId: String
)
