/*
 * Glide failure callback that hides flPlayVideo when the load reports a GlideException; both
 * arguments go unused.
 */
package com.youdao.square.xiangqi.activity

import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.youdao.square.xiangqi.databinding.ActivityXiangqiCourseBinding

internal class XiangQiCourseActivityUpdateViewClosure(private val binding: ActivityXiangqiCourseBinding) :
    (GlideException?, Boolean) -> Unit {
    override fun invoke(p1: GlideException?, p2: Boolean) {
        binding.flPlayVideo.visibility = View.GONE
    }
}
