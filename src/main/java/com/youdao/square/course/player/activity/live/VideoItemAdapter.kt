/*
 * Binds each Schedule into a list row: title and subtitle text, an icon and a type label chosen
 * from its type, and a progress line whose text and color both come from CourseUtils.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.AdapterVideoListItemBinding
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.course.player.utils.CourseUtils

class VideoItemAdapter : BaseAdapter<Schedule, AdapterVideoListItemBinding>() {

    override fun AdapterVideoListItemBinding.onBindingViewHolder(bean: Schedule, position: Int) {
        tvTitle.text = bean.title
        tvSubTitle.text = bean.subTitle
        // 类型：0 直播，1 视频，2 测验
        val videoIcon = when (bean.type) {
            0 -> R.drawable.ic_lesson_live_class
            1 -> R.drawable.ic_lesson_video_class
            2 -> R.drawable.ic_lesson_test_class
            else -> R.drawable.ic_lesson_zdy_class
        }
        ivVideoType.loadImage(placeholder = videoIcon)
        // For type 0 the label depends on state: status 4 gives the live-now label, status 5 or 2
        // gives replay, otherwise a non-null video download URL also gives replay, and only then
        // plain live; any unlisted type gets an empty label and the fallback icon.
        tvVideoType.text = when (bean.type) {
            0 -> {
                when {
                    bean.status == 4 -> "正在直播"
                    bean.status == 5 || bean.status == 2 -> "回放"
                    bean.video?.downloadUrl != null -> "回放"
                    else -> "直播"
                }
            }
            1 -> "视频"
            2 -> "测验"
            else -> ""
        }
        tvProgress.setTextColor(CourseUtils.getSubTitleStatusNameColor(bean))
        tvProgress.text = CourseUtils.getSubTitleStatusName(bean)
    }
}
