/*
 * Fills a status screen for one course lesson. The lesson comes from the fragment arguments. The
 * title and message are picked from the lesson's expiry, type, lock state, subtitle and progress
 * text. Clicks on the back and list buttons go to the hosting context, cast to AiCourseAction in
 * onAttach. Only newInstance puts the lesson in place. readIntent then loads it, and initBinding
 * draws it only if loading worked. The AiCoursetFragmentAction hooks keep their defaults.
 */
package com.youdao.square.course.player.fragment.aicourse

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.DateUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.databinding.FragmentErrorStateBinding
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson

class ErrorStateFragment : BaseFragment<FragmentErrorStateBinding>(), AiCoursetFragmentAction {
    /**
     * Stays uninitialized when the arguments hold no lesson; initBinding checks this before
     * touching it.
     */
    private lateinit var mLessonInfo: AiCourseChapterLesson
    /**
     * Null when the host context does not implement AiCourseAction, so every call through it
     * becomes a no-op.
     */
    private var mAiCourseAction: AiCourseAction? = null

    override fun readIntent() {
        val info: AiCourseChapterLesson? = arguments?.getParcelable(INTENT_AI_COURSE_CHAPTER_LESSON_KEY)
        // With no lesson in the arguments, this returns early, so no view text is set and the host
        // is not notified.
        info ?: return
        mLessonInfo = info
        // This reaches the host only if onAttach has already set mAiCourseAction.
        mAiCourseAction?.changeNotFirstEnter()
    }

    override fun FragmentErrorStateBinding.initBinding(savedInstanceState: Bundle?) {
        if (!::mLessonInfo.isInitialized) return
        initView()
    }

    private fun FragmentErrorStateBinding.initView() {
        // Only the first matching branch runs, so the order decides which message wins. If nothing
        // matches, the views keep their layout defaults.
        when {
            mLessonInfo.expired -> {
                tvErrorTitle.text = "本环节已过期"
                tvErrorMsg.text = "可以从右侧列表中学习其他环节"
            }
            // Any non-LIVE lesson stops here. An unlocked one gets no text, and the live-only
            // branches below never run for it.
            mLessonInfo.lessonType != "LIVE" -> {
                //锁定
                if (mLessonInfo.locked) {
                    tvErrorTitle.text = "本环节还未解锁"
                    tvErrorMsg.text = "可以从右侧列表中学习其他环节"
                }
            }
            mLessonInfo.isLessonLock() &&
                mLessonInfo.getShowSubtitle() &&
                mLessonInfo.getSubtitle() == "联系辅导老师选择直播时间" -> {
                tvErrorTitle.text = "直播还未开始"
                tvErrorMsg.text = "去联系辅导老师 选择直播时间"
                tvErrorMsg.setTextColor(Color.parseColor("#FF727C"))
            }
            mLessonInfo.isLessonLock() && mLessonInfo.getProgressText() == "生成中" -> {
                tvErrorTitle.text = "回放生成中，请耐心等待"
                tvErrorMsg.text = "回放会在20分钟后生成"
            }
            // This checks the subtitle again after the exact-match branch above, so that fixed
            // subtitle never reaches this branch.
            mLessonInfo.isLessonLock() &&
                mLessonInfo.getShowSubtitle() &&
                mLessonInfo.getSubtitle().contains("开始") -> {
                tvErrorTitle.text = SpannableStringBuilder().let {
                    it.append("直播还未开始哦～")
                    it.append("\n")
                    // Arguments are evaluated left to right. The start is the length before the
                    // date is appended, and the end is the length after. The span therefore covers
                    // only the date. Example: the 9-character first line gives start 9, and the
                    // 19-character formatted date gives end 28.
                    it.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF727C")),
                        it.length,
                        it.append(
                            DateUtils.getSimpleDate(
                                mLessonInfo.lessonDetail?.startTime ?: System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm 开始"
                            )
                        ).length,
                        SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    SpannedString(it)
                }
                tvErrorMsg.text = "可以从右侧列表中学习其他环节"
            }
            mLessonInfo.isLessonDone() && mLessonInfo.getProgressText() == "已结束" -> {
                tvErrorTitle.text = "直播已结束"
                tvErrorMsg.text = "可以从右侧列表中学习其他环节"
            }
        }
    }

    override fun FragmentErrorStateBinding.setListeners() {
        ivBack.setOnValidClickListener {
            mAiCourseAction?.backPressed()
        }
        ivLessonList.setOnValidClickListener {
            mAiCourseAction?.showList()
        }
    }

    companion object {
        private const val INTENT_AI_COURSE_CHAPTER_LESSON_KEY = "intent_ai_course_chapter_lesson_key"
        /**
         * The lesson is kept in the arguments rather than a field, so it survives fragment
         * recreation and readIntent can read it back.
         */
        fun newInstance(lessonInfo: AiCourseChapterLesson): ErrorStateFragment {
            val fragment = ErrorStateFragment()
            val bundle = Bundle()
            bundle.putParcelable(INTENT_AI_COURSE_CHAPTER_LESSON_KEY, lessonInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without AiCourseAction leaves the field null instead of throwing.
        mAiCourseAction = context as? AiCourseAction
    }
}
