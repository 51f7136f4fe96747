/*
 * Generic paged list payload: total, page size, current page and items.
 */
package com.youdao.square.chess.model

data class CommonListModel<T>(
    val total: Int?,
    val size: Int?,
    val current: Int?,
    val list: List<T>?
)
