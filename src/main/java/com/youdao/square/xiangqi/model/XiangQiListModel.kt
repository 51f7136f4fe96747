/*
 * Generic page wrapper with a nullable total count and nullable records.
 */
package com.youdao.square.xiangqi.model

data class XiangQiListModel<T>(
    val total: Int?,
    val records: List<T>?
)
