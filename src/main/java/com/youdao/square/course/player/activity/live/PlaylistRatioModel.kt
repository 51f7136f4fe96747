/*
 * Immutable holder wrapping a list of VideoLineModel entries.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.ydchatroom.model.VideoLineModel

data class PlaylistRatioModel(
    val lines: List<VideoLineModel>
)
