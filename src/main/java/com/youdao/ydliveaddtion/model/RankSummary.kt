/*
 * Holds a count, an id and a list of Detail items that may be null.
 */
package com.youdao.ydliveaddtion.model

data class RankSummary(
    val count: Int,
    val detail: List<Detail>?,
    val id: Int
)
