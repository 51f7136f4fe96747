/*
 * Renders one row per lesson and keeps at most one row open, showing that row's video and exercise
 * buttons. Tapping an unlocked row calls setSelect, which stores the position and rebinds every
 * row, so the previously open row hides its buttons and the tapped one shows them. Tapping a
 * locked row never changes the open row and only reports true to the callback. Each button reports
 * false first, then starts a screen built from the course id and that row's lesson.
 */
package com.youdao.square.xiangqi.adapter

import androidx.core.view.isVisible
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.databinding.AdapterXiangqiLessonItemBinding
import com.youdao.square.xiangqi.model.Lesson

/**
 * 象棋录播课课表：点开一课显示「看视频」「做练习」；未解锁的课只回调 onLessonClick(true)，
 * 打开视频或练习前回调 onLessonClick(false)。
 */
class XiangQiLessonAdapter(private val onLessonClick: (isLocked: Boolean) -> Unit) :
    HeaderFooterBaseAdapter<Lesson, AdapterXiangqiLessonItemBinding>() {

    /**
     * The click lambdas read this field when they fire, not when the row is bound, so a
     * setCourseId call made after binding still changes where the buttons lead.
     */
    private var mCourseId = ""

    /** The opened lesson; -1 when none is. */
    private var mSelectPosition = -1

    fun setCourseId(courseId: String) {
        mCourseId = courseId
    }

    fun setSelect(position: Int) {
        mSelectPosition = position
        notifyDataSetChanged()
    }

    override fun AdapterXiangqiLessonItemBinding.onBindingViewHolder(bean: Lesson, position: Int) {
        ivCover.loadImage(url = bean.cover)
        tvTitle.text = bean.courseLessonTitle
        ivLock.isVisible = bean.locked
        tvFree.isVisible = bean.free
        llActions.isVisible = position == mSelectPosition
        btnVideo.isSelected = bean.videoFinished
        btnHomework.isSelected = bean.homeworkFinished
        root.setOnValidClickListener {
            if (bean.locked) {
                onLessonClick(true)
            } else {
                // Tapping the row that is already open passes the same position again, so it stays
                // open rather than closing.
                setSelect(position)
            }
        }
        btnVideo.setOnValidClickListener {
            onLessonClick(false)
            JumpRouterManager.getInstance().startVideoActivity(mCourseId, bean.courseLessonId, false, bean.courseLessonTitle)
        }
        btnHomework.setOnValidClickListener {
            onLessonClick(false)
            JumpRouterManager.getInstance().startWebviewActivity(
                String.format(XiangQiHttpConsts.XIANGQI_HOMEWORK_PAGE_WITH_QUESTION, mCourseId, bean.courseLessonId, bean.firstQuestionId)
            )
        }
    }
}
