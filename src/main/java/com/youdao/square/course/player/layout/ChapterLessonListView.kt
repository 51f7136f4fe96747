/*
 * Shows a chapter's lessons in a RecyclerView and keeps track of which lesson is playing. setData
 * loads a chapter detail into the adapter and scrolls to its selected lesson. Taps on unlocked
 * lessons and enterNextLesson both go through the wrapped selection listener, which updates the
 * adapter highlight and mCurLesson before running the caller's callback. A full setData reports
 * the starting lesson only if a listener is already set.
 */
package com.youdao.square.course.player.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.youdao.square.course.player.R
import com.youdao.square.course.player.adapter.AiCourseChapterLessonAdapter
import com.youdao.square.course.player.databinding.ViewAiCourseChapterLessonListBinding
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.square.ui.Toaster

/**
 * 类似于章节列表
 */
class ChapterLessonListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mContext: Context = context
    private val mAdapter: AiCourseChapterLessonAdapter by lazy { AiCourseChapterLessonAdapter() }
    private lateinit var mBinding: ViewAiCourseChapterLessonListBinding
    private var mOnItemSelectedListener: ((AiCourseChapterLesson?) -> Unit)? = null

    private var mChapterDetail: AiCourseChapterDetail? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // In edit mode the layout is inflated without data binding, so mBinding is never assigned
        // and the adapter is not attached.
        if (isInEditMode) {
            layoutInflater.inflate(R.layout.view_ai_course_chapter_lesson_list, this, true)
        } else {
            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_ai_course_chapter_lesson_list, this, true
            )
            // A locked lesson only shows its lock reason. Tapping the lesson that is already
            // highlighted is ignored, so the callback does not fire twice for the same lesson.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                adapter.getItem(position)?.let { lesson ->
                    when (lesson.isLessonLock()) {
                        true -> Toaster.show(lesson.getLockReason())
                        false -> {
                            if (mAdapter.mSelectedLesson?.lessonId == lesson.lessonId) return@setOnItemClickListener
                            mOnItemSelectedListener?.invoke(lesson)
                            // Keeps the highlight in step with the tap even when no listener has
                            // been set.
                            mAdapter.setSelectedLesson(lesson)
                            mChapterDetail?.setSelectedLesson(lesson)
                        }
                    }
                }
            }
            mBinding.rvLessonList.adapter = mAdapter
        }
    }

    fun setData(
        detail: AiCourseChapterDetail?,
        isJustUpdata: Boolean = false
    ) {
        // A null detail leaves the current list and mChapterDetail unchanged.
        if (detail == null) return
        mChapterDetail = detail
        // With isJustUpdata the items are refreshed and the highlight stays on the playing lesson
        // (mCurLesson), falling back to the chapter's selection, and the listener is not called.
        if (isJustUpdata) {
            mAdapter.setData(detail.lessonList, mCurLesson ?: detail.getSelectedLesson())
            mAdapter.notifyDataSetChanged()
            mBinding.rvLessonList.scrollToPosition(detail.getSelectedLessonIndex())
        } else {
            mAdapter.setData(detail.lessonList, detail.getSelectedLesson())
            mAdapter.notifyDataSetChanged()
            mBinding.rvLessonList.scrollToPosition(detail.getSelectedLessonIndex())
            mOnItemSelectedListener?.invoke(detail.getSelectedLesson())
        }
    }


    fun setOnItemSelectedListener(onItemSelectedListener: (AiCourseChapterLesson?) -> Unit) {
        // Every reported lesson becomes the adapter highlight and mCurLesson, which
        // enterNextLesson uses as its starting point.
        mOnItemSelectedListener = { lesson ->
            mAdapter.setSelectedLesson(lesson)
            mCurLesson = lesson
            onItemSelectedListener.invoke(lesson)
        }
    }

    /**
     * 当前播放得lesson
     */
    private var mCurLesson: AiCourseChapterLesson? = null

    /**
     *  进入下一节课程
     *  @return true表示能够进入下一章（或下一节)，false不能
     */
    fun enterNextLesson(): Boolean {
        val lesson = mChapterDetail?.getNextLesson(mCurLesson)
        return if (lesson != null) {
            // The chapter's selection moves before the lock check, so it advances even to a locked
            // lesson, while mCurLesson and the highlight change only in the unlocked branch.
            mChapterDetail?.setSelectedLesson(lesson)
            when (lesson.isLessonLock()) {
                true -> {
                    Toaster.show(lesson.lockedAlert ?: "")
                    false
                }
                false -> {
                    mOnItemSelectedListener?.invoke(lesson)
                    true
                }
            }
        } else {
            false
        }
    }
}
