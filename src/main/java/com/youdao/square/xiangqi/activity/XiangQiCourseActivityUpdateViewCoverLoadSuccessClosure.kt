/*
 * Acts as an image-load success callback that reveals the play-video container; the drawable, data
 * source and boolean arguments are not used.
 */
package com.youdao.square.xiangqi.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.youdao.square.xiangqi.databinding.ActivityXiangqiCourseBinding

internal class XiangQiCourseActivityUpdateViewCoverLoadSuccessClosure(private val binding: ActivityXiangqiCourseBinding) :
    (Drawable?, DataSource?, Boolean) -> Unit {
    override fun invoke(p1: Drawable?, p2: DataSource?, p3: Boolean) {
        binding.flPlayVideo.visibility = View.VISIBLE
    }
}
