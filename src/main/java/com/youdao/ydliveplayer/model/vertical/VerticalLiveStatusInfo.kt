/*
 * Holds a liveId with a status and three counts, all nullable, so readers must handle missing
 * values.
 */
package com.youdao.ydliveplayer.model.vertical

data class VerticalLiveStatusInfo(
    val liveId: String?,
    val status: Int?,
    val showNum: Int?,
    val viewerNum: Int?,
    val praiseNum: Int?
)
