/*
 * Hosts one lesson fragment at a time next to a lesson list panel that slides in and out from the
 * right. Picking a lesson in the list records it, logs the click and either shows the lesson's
 * fragment or validates the lesson first. The overridden AiCourseAction methods let the list be
 * toggled, hidden, refreshed or advanced to the next lesson. mCurFragment, the auto-hide job and a
 * first-entry flag kept in preferences for each user, course and chapter together decide when the
 * list and its shadow are visible. start pauses background music and onDestroy resumes it.
 */
package com.youdao.square.course.player.activity.course

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.github.florent37.viewanimator.ViewAnimator
import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.ext.getIntentParcelable
import com.youdao.square.base.ext.launch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.ActivityAiCourseChapterDetailBinding
import com.youdao.square.course.player.fragment.aicourse.AiCourseAction
import com.youdao.square.course.player.fragment.aicourse.AiCoursetFragmentAction
import com.youdao.square.course.player.fragment.aicourse.ErrorStateFragment
import com.youdao.square.course.player.fragment.aicourse.LiveFragment
import com.youdao.square.course.player.fragment.aicourse.PracticeFragment
import com.youdao.square.course.player.fragment.aicourse.aivideo.AiVideoFragment
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.square.course.player.net.PlayerHttpManager
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AiCourseChapterDetailActivity : BaseActivity<ActivityAiCourseChapterDetailBinding>(),
    AiCourseAction {
    /**
     * Pending auto-hide coroutine; autoHideList cancels it before launching a new one and hideList
     * cancels it, so a manual hide or a fresh timer never leaves an older timer running.
     */
    private var job: Job? = null
    private var mCurFragment: BaseFragment<*>? = null
    private var mCurLesson: AiCourseChapterLesson? = null
    /**
     * Nullable chapter read from the intent; updateList later replaces the contents of its
     * lessonList in place.
     */
    private val mAiCourseChapterDetail: AiCourseChapterDetail? by getIntentParcelable(
        INTENT_AI_COURSE_CHAPTER_DETAIL_KEY
    )
    /**
     * With an AiVideoFragment showing, the shadow stays transparent and gone; for any other
     * fragment it is dimmed to 0.6 alpha.
     */
    private val mIsAiFragment: Boolean
        get() = mCurFragment is AiVideoFragment
    /**
     * Reads default to true until changeNotFirstEnter stores false; because the key comes from
     * getKey, each user, course and chapter combination has its own flag.
     */
    private var mIsFirstEnter: Boolean
        get() = PreferenceUtil.getBoolean(getKey(mAiCourseChapterDetail), true)
        set(value) {
            PreferenceUtil.putBoolean(getKey(mAiCourseChapterDetail), value)
        }

    override fun readIntent() {
    }

    override fun showNavigationBar() = false

    override fun ActivityAiCourseChapterDetailBinding.initBinding(savedInstanceState: Bundle?) {
        initView()
    }

    private fun ActivityAiCourseChapterDetailBinding.initView() {
        lessonList.setOnItemSelectedListener {
            mCurLesson = it
            // A null selection still clears mCurLesson but skips logging, fragment changes and
            // list handling.
            if (it == null) return@setOnItemSelectedListener
            LogUtils.click(
                it.getLogPageName(),
                "课次",
                "lesson_type" to it.getLogLessonType(),
                "lesson_status" to it.getLogLockStatus()
            )

            val fragment = it.getFragment()
            // With no fragment from the lesson, a cancelable wait dialog covers
            // requestValidateInfo; the error callback dismisses it and shows an
            // ErrorStateFragment, and the other outcome goes to the closure built from this
            // activity and the lesson.
            if (fragment == null) {
                WaitDialog.show("加载中...").setCancelable(true)
                PlayerHttpManager.requestValidateInfo(it, { _ ->
                    WaitDialog.dismiss()
                    showFragment(ErrorStateFragment.newInstance(it))
                }, AiCourseChapterDetailActivityInitViewShowLiveFragmentClosure(this@AiCourseChapterDetailActivity, it))
            } else {
                showFragment(fragment)
            }
            // && binds tighter than ||, so the list stays open for an ErrorStateFragment, or for
            // an AiVideoFragment only on first entry; otherwise it is hidden, including the
            // validation branch where fragment is null.
            if (fragment is ErrorStateFragment || fragment is AiVideoFragment && mIsFirstEnter) {
                showList(false, false)
            } else {
                hideList()
            }
            viewShadow.visibility = if (mIsAiFragment) View.GONE else View.VISIBLE
        }
        lessonList.setData(mAiCourseChapterDetail)
        // mCurFragment is read after setData, so the branches below act on whatever fragment is
        // current at that point.
        val curFragment = mCurFragment
        // On first entry, video and practice lessons open the list and start the 5 s auto-hide,
        // live lessons leave it alone, and any other fragment opens it without a timer; later
        // entries force it open only for the error state.
        if (mIsFirstEnter) {
            when (curFragment) {
                is LiveFragment -> {
                    // live lessons leave the list as it is
                }
                is AiVideoFragment -> {
                    showList(false, false)
                    autoHideList()
                }
                is PracticeFragment -> {
                    showList(false, false)
                    autoHideList()
                }
                else -> {
                    showList(false, false)
                }
            }
        } else if (curFragment is ErrorStateFragment) {
            showList(false, false)
        }

    }

    /**
     * A null fragment is ignored; the container is made visible even when the same instance is
     * passed again, and only a different instance triggers a transaction.
     */
    fun showFragment(fragment: BaseFragment<*>?) {
        if (fragment == null) return
        mBinding.flLessonContainer.visibility = View.VISIBLE
        if (mCurFragment == fragment) return
        val beginTransaction = supportFragmentManager.beginTransaction()
        mCurFragment?.let {
            beginTransaction.remove(it)
            // onDestroy is called directly on the outgoing fragment inside the same transaction
            // that removes it.
            it.onDestroy()
        }
        beginTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_out)
        beginTransaction.replace(
            mBinding.flLessonContainer.id, fragment,
            fragment.javaClass.name
        )
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, instead of throwing.
        beginTransaction.commitAllowingStateLoss()
        mCurFragment = fragment
    }

    override fun onDestroy() {
        // Resumes the background music that start paused.
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
        super.onDestroy()
    }

    override fun ActivityAiCourseChapterDetailBinding.setListeners() {
        viewShadow.setOnValidClickListener {
            hideList()
        }
    }

    override fun toggleList() {
        if (isListShowing()) {
            hideList()
        } else {
            showList()
        }
    }

    override fun isListShowing(): Boolean {
        // Visibility alone decides this: it is true from the start of the show animation and stays
        // true until the hide animation ends.
        return mBinding.flLessonList.visibility == View.VISIBLE
    }

    private fun autoHideList() {
        job?.cancel()
        // After 5000 ms the current fragment is told through onHideList and the panel is hidden.
        job = launch {
            delay(5000)
            val action = mCurFragment as AiCoursetFragmentAction?
            action?.onHideList()
            hideList()
        }
    }

    override fun hideList() {
        job?.cancel()
        // Already hidden means nothing to animate, though the timer is still cancelled above.
        if (mBinding.flLessonList.visibility != View.VISIBLE) return
        // Slides the panel from 0 to pt(640) and fades the shadow out; both views are set to GONE
        // only when the animation stops.
        ViewAnimator.animate((mBinding.flLessonList))
            .translationX(0f, pt(640).toFloat())
            .andAnimate(mBinding.viewShadow)
            .alpha(if (mIsAiFragment) 0f else 0.6f, 0f)
            .duration(300)
            .onStop {
                mBinding.viewShadow.visibility = View.GONE
                mBinding.flLessonList.visibility = View.GONE
            }
            .start()
            .attachLifecycle(this)
    }

    override fun showList() {
        showList(false, true)
    }

    /**
     * z controls whether a fixed-timeout refresh runs before the slide-in; the public showList
     * passes true.
     */
    private fun showList(enterNextLesson: Boolean, z: Boolean = true) {
        if (enterNextLesson) {
            // Runs after the refresh: fragment is taken before enterNextLesson and currentFragment
            // after it, so a video that could not advance is reset, a newly entered video is
            // notified, and the list then opens without another refresh.
            val function: () -> Unit = function@{
                val fragment = mCurFragment ?: return@function
                val enterNextLesson = mBinding.lessonList.enterNextLesson()
                val currentFragment = mCurFragment ?: return@function
                if (fragment is AiVideoFragment && !enterNextLesson) {
                    fragment.reset()
                    fragment.onShowList()
                }
                if (enterNextLesson && currentFragment is AiVideoFragment) {
                    currentFragment.onShowList()
                }
                showList(false, false)
            }
            // Timeout -1 is used here instead of the default 500.
            updateList(-1, function)
        } else {
            // An already visible list returns before any refresh or animation.
            if (mBinding.flLessonList.visibility == View.VISIBLE) return
            if (z) {
                updateList()
            }
            showListAnimation()
        }
    }

    private fun showListAnimation() {
        // Mirror of hideList: the panel and shadow become visible in onStart so the slide-in is
        // seen from its first frame.
        ViewAnimator.animate((mBinding.flLessonList))
            .translationX(pt(640).toFloat(), 0f)
            .andAnimate(mBinding.viewShadow)
            .alpha(0f, if (!mIsAiFragment) 0.6f else 0f)
            .duration(300)
            .onStart {
                mBinding.viewShadow.visibility = if (!mIsAiFragment) View.VISIBLE else View.GONE
                mBinding.flLessonList.visibility = View.VISIBLE
            }
            .start()
            .attachLifecycle(this)
    }

    private fun updateList(
        timeout: Long = 500,
        onFinished: () -> Unit = AiCourseChapterDetailActivityUpdateListClosure
    ) {
        // On success the chapter's lessons are replaced with the fetched ones (an empty list when
        // none) and pushed to the view before onFinished runs; failures get onFinished through the
        // failure closure.
        PlayerHttpManager.getLessonList(
            lifecycleScope,
            timeout,
            mAiCourseChapterDetail?.courseId,
            mAiCourseChapterDetail?.chapterId, onFailure = AiCourseChapterDetailActivityUpdateListFailureClosure(onFinished),
            onSuccess = {
                mAiCourseChapterDetail?.lessonList?.clear()
                mAiCourseChapterDetail?.lessonList?.addAll(it.lessonList ?: listOf())
                mBinding.lessonList.setData(it, true)
                onFinished()
            }
        )
    }

    override fun toNextLesson() {
        showList(true)
    }

    companion object {
        private const val INTENT_AI_COURSE_CHAPTER_DETAIL_KEY = "intent_ai_course_chapter_detail_key"

        fun start(aiCourseChapterDetail: AiCourseChapterDetail) {
            // Background music is paused before routing, and onDestroy resumes it.
            FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)
            ARouter.getInstance().build("/player/activity/course/AiCourseChapterDetailActivity")
                .withParcelable(INTENT_AI_COURSE_CHAPTER_DETAIL_KEY, aiCourseChapterDetail)
                .navigation()
        }

        fun getKey(aiCourseChapterDetail: AiCourseChapterDetail?): String {
            // For example userId 7, courseId 3, chapterId 12 gives
            // "ai_course_chapter_first_enter_7_3_12"; a null chapter puts "null" in both id slots.
            return "ai_course_chapter_first_enter_${UserInfo.getInstance().userId}_${aiCourseChapterDetail?.courseId}_${aiCourseChapterDetail?.chapterId}"
        }
    }

    override fun backPressed() {
        onBackPressed()
    }

    override fun changeNotFirstEnter() {
        mIsFirstEnter = false
    }

    override fun isFirst(): Boolean {
        return mIsFirstEnter
    }

    override fun onBackPressed() {
        (mCurFragment as? AiCoursetFragmentAction)?.let {
            if (it.onBackPress()) return
        }
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onRestart() {
        (mCurFragment as? LiveFragment)?.onRestart()
        super.onRestart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (mCurFragment as? LiveFragment)?.onActivityResult(requestCode, resultCode, data)
    }
}
