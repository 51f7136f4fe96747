/*
 * Binds one course card per item in a paged list and sends taps to the matching detail screen. The
 * isExpiredCourse flag is fixed for each adapter. It dims the title, time and start button, and it
 * turns every tap into an expiry toast instead of navigation. Each bind builds a fresh nested
 * TeacherAdapter for the card's teacher row, fed from the item's getViewTeacher list. The course
 * id label appears only when the developer preference read at construction is on.
 */
package com.youdao.square.course.player.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.activity.course.AiCourseDetailActivity
import com.youdao.square.course.player.activity.course.KeCourseDetailActivity
import com.youdao.square.course.player.databinding.AdapterCourseTeacherItemBinding
import com.youdao.square.course.player.databinding.AdapterKeCourseItemBinding
import com.youdao.square.course.player.model.KeCourseItem
import com.youdao.square.course.player.model.Teacher
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.roundCorners
import com.youdao.tools.PreferenceUtil

/**
 * 课程列表
 */
class KeCourseAdapter(private val isExpiredCourse: Boolean = false) :
    PagingAdapter<KeCourseItem, AdapterKeCourseItemBinding>("暂无课程内容") {

    /**
     * This is read once when the adapter is created, so changing the preference only affects
     * adapters built afterwards.
     */
    private val isDebug = PreferenceUtil.getBoolean("dev_mode_show_course_id", false)

    override fun AdapterKeCourseItemBinding.bindData(
        data: KeCourseItem,
        position: Int,
        payload: MutableList<Any>?
    ) {
        apply {
            clCourseItem.roundCorners(
                Color.parseColor("#FFF5E3"),
                16.pt().toFloat(),
                2.pt().toFloat(),
                Color.WHITE,
                15.pt(),
                Color.parseColor("#3BD99D60")
            )

            tvCourseId.text = data.courseId
            tvCourseId.isVisible = isDebug
            tvCourseTitle.text = data.courseTitle
            tvCourseTime.text = data.getRealCourseTime()
            // A new TeacherAdapter is created on every bind, so a recycled card never keeps the
            // teacher list of the item it showed before.
            rvTeachers.adapter = TeacherAdapter().apply {
                setData(data.getViewTeacher())
            }

            //课程信息
            tvCourseTitle.alpha = if (isExpiredCourse) 0.5f else 1.0f
            // The colour is derived from the time string assigned above, and the alpha is then
            // chosen from that colour together with the expired flag, so both steps must run after
            // the text is set.
            data.courseTimeColor(tvCourseTime.text.toString()).let {
                tvCourseTime.setTextColor(it)
                tvCourseTime.alpha = data.courseTimeAlpha(it, isExpiredCourse)
            }
            //btn
            btnStartStudy.alpha = if (!isExpiredCourse) 1.0f else 0.5f

            ivCourseLiving.loadImage(resId = R.drawable.ic_square_course_living)
            ivCourseLiving.isVisible = data.isLiving()
            // Any course that isAiCourse does not report as AI gets the live-type icon.
            ivCourseType.setImageResource(
                if (data.isAiCourse()) {
                    R.drawable.scp_ic_course_type_ai
                } else {
                    R.drawable.scp_ic_course_type_live
                }
            )

            root.setOnValidClickListener {
                // Branch order matters here: the expired check comes first, so an expired AI
                // course shows the toast rather than opening AiCourseDetailActivity.
                when {
                    isExpiredCourse -> {
                        Toaster.show("课程已过期")
                    }

                    data.isAiCourse() -> {
                        AiCourseDetailActivity.start(
                            root.context,
                            data.courseId,
                            data.courseTitle
                        )
                    }

                    else -> {
                        // Only the live-course branch logs a click event before navigating.
                        LogUtils.click("直播我的课程页", "进入学习")
                        KeCourseDetailActivity.start(root.context, data.courseId)
                    }
                }
            }
        }
    }

    /**
     * Binds each teacher's avatar as a circle, with default_avatar as its placeholder, and shows
     * the teacher's name beside it.
     */
    class TeacherAdapter : BaseAdapter<Teacher, AdapterCourseTeacherItemBinding>() {
        override fun AdapterCourseTeacherItemBinding.onBindingViewHolder(
            bean: Teacher,
            position: Int
        ) {
            apply {
                ivTeacherAvatar.loadImage(
                    url = bean.imgUrl,
                    placeholder = R.drawable.default_avatar,
                    isCircle = true
                )
                tvTeacherName.text = bean.name
            }
        }
    }
}
