package com.youdao.square.base.model

/**
 * One page of results; any field may be null when absent.
 */
data class CommonListModel<T>(
    val total: Int?,
    val size: Int?,
    val current: Int?,
    val list: List<T>?
)
