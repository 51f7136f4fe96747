/*
 * Parcelable breakpoint record that can be passed through Android bundles.
 */
package com.youdao.square.course.player.model.aicourse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoBreakpointEntity(
    val id: String,
    val name: String,
    val startTime: Int,
    val remark: String,
    val needHide: Boolean
) : Parcelable {
    /**
     * Computed as the inverse of needHide on every read.
     */
    val isShow: Boolean
        get() = !needHide
}
