/*
 * Bundles an Int ratio, a Long time cost and a title, compared by value.
 */
package com.youdao.ydtiku.model

data class ShareReportModel(
    val surpassRatio: Int,
    val timeCost: Long,
    val title: String
)
