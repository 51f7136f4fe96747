/*
 * Shows an AI course's chapter list for the course id passed in the launch intent, along with
 * notice, teacher-contact and practice entry points. initBinding sets up the list, its status
 * pager and the EventBus subscription, then calls initData. initData fetches the course detail,
 * switches the pager between loading, empty, content and error, caches the result in mCourseDetail
 * and hands it to updateView to fill the screen. Opening an unlocked chapter sets
 * mNeedRefreshData, so the next onStart fetches the data again. A per-user preference decides
 * whether the adapter shows its hand hint; onDestroy turns that preference off.
 */
package com.youdao.square.course.player.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.adapter.AiCourseChapterAdapter
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.ActivityAiCourseDetailBinding
import com.youdao.square.course.player.dialog.aicourse.AiCourseTeacherInfoDialog
import com.youdao.square.course.player.dialog.aicourse.SelectLiveTimeDialog
import com.youdao.square.course.player.model.aicourse.AiCourseChapterItem
import com.youdao.square.course.player.model.aicourse.AiCourseDetail
import com.youdao.square.course.player.net.PlayerHttpManager
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AiCourseDetailActivity : BaseActivity<ActivityAiCourseDetailBinding>() {

    companion object {
        private const val BACKGROUND_SCROLL_SPEED = 0.2F
        private const val COURSE_ID_KEY = "courseId"
        private const val COURSE_TITLE_KEY = "courseTitle"

        /**
         * Puts the course id and title into the intent and starts the screen; a null title is
         * stored as an empty string, so the title read later is never null.
         */
        fun start(context: Context, courseId: String, courseTitle: String?) {
            Intent(context, AiCourseDetailActivity::class.java)
                .putExtra(COURSE_ID_KEY, courseId)
                .putExtra(COURSE_TITLE_KEY, courseTitle ?: "")
                .let {
                    context.startActivity(it)
                }
        }
    }

    /**
     * Backed by a preference key that ends in the current user id, so each user has a separate
     * value; it reads true until onDestroy first writes false.
     */
    private var mNeedShowHand: Boolean
        get() = PreferenceUtil.getBoolean("need_show_hand_" + UserInfo.getInstance().userId, true)
        set(value) = PreferenceUtil.putBoolean("need_show_hand_" + UserInfo.getInstance().userId, value)

    /**
     * Falls back to an empty string when the intent has no course id; this value is sent as the
     * courseId request parameter.
     */
    internal val mCourseId by getIntentString(COURSE_ID_KEY, "")
    private val mCourseTitle by getIntentString(COURSE_TITLE_KEY, "")

    private val mAiCourseChapterAdapter: AiCourseChapterAdapter by lazy(AiCourseDetailActivityMAiCourseChapterAdapterFactoryClosure)

    private var mCourseDetail: AiCourseDetail? = null

    /**
     * Set by onChapterClick and cleared in onStart once the data has been fetched again.
     */
    private var mNeedRefreshData = false

    private var mStatusPager: StatusPager? = null

    override fun getLogPageName(): String =
        "AI课学习列表页"

    override fun readIntent() {

    }

    override fun ActivityAiCourseDetailBinding.initBinding(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun ActivityAiCourseDetailBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }
        ivBattlePractice.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "对弈练习")
            JumpRouterManager.getInstance().startGoPage(301)
        }
        ivSpecialPractice.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "专项练习")
            JumpRouterManager.getInstance().startGoPage(306)
        }
        ivMyCourse.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "我的课程")
            startActivity(Intent(this@AiCourseDetailActivity, KeCourseListActivity::class.java))
        }
    }

    /**
     * Refreshes the data when the screen becomes visible again after a chapter was opened, so list
     * state such as the last studied chapter is fetched anew.
     */
    override fun onStart() {
        super.onStart()
        if (mNeedRefreshData) {
            initData()
            mNeedRefreshData = false
        }
    }

    private fun ActivityAiCourseDetailBinding.initView() {
        //订阅自己
        EventBus.getDefault().registerOnCreate(this@AiCourseDetailActivity)

        // Uses the same layout for the empty and error states; its retry callback calls initData
        // again.
        mStatusPager = StatusPager.customStatusPager(
            rvChapters,
            R.layout.view_ai_course_detail_empty,
            errorLayout = R.layout.view_ai_course_detail_empty
        ) { _, _ ->
            initData()
        }

        rvChapters.adapter = mAiCourseChapterAdapter
        rvChapters.addOnScrollListener(AiCourseDetailActivityInitViewParallaxScrollClosure(this))

        //设置手势不可滑动
        svBackground.setScrollable(false)

        // A click on a position with no item is ignored.
        mAiCourseChapterAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let(::onChapterClick) ?: return@setOnItemClickListener
        }
    }

    /**
     * A request counts as a success only when the response field code equals 0. Any other code,
     * and any request failure, shows the error state.
     */
    internal fun initData() {
        mStatusPager?.showLoading()
        http<AiCourseDetail> {
            judgeCode = "code" to 0
            url = PlayerHttpConsts.AI_COURSE_DETAIL
            params {
                "courseId" to mCourseId
            }
            onSuccess { aiCourseDetail ->
                aiCourseDetail.tripleScreen.apply {
                    // Only courses with tripleScreen set show the chapter list; other courses get
                    // the error layout with its own message and the second description line
                    // hidden.
                    if (this) {
                        if (aiCourseDetail.chapterList.isEmpty()) {
                            mStatusPager?.showEmpty()
                        } else {
                            mStatusPager?.showContent()
                        }
                    } else {
                        mStatusPager?.showError()?.let {
                            it.setText(R.id.tv_desc1, "不支持非三分屏AI课程")
                            it.setViewGone(R.id.tv_desc2)
                        }
                    }
                }
                // Runs whatever the tripleScreen value is, so the header and adapter are filled
                // even when the error layout is shown.
                mCourseDetail = aiCourseDetail
                mBinding.updateView(aiCourseDetail)
            }
            onFailure { _, _ ->
                mStatusPager?.showError()
            }
        }

    }

    private fun ActivityAiCourseDetailBinding.updateView(aiCourseDetail: AiCourseDetail) {
        tvTitle.text = mCourseTitle
        if (aiCourseDetail.showTeacherInfo) {
            ivContactTeacher.visibility = View.VISIBLE
            LogUtils.dialog(getLogPageName(), "联系老师")
        } else {
            ivContactTeacher.visibility = View.GONE
        }


        groupNotice.visibility = if (aiCourseDetail.showNotice) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvNotice.text = aiCourseDetail.noticeText
        btnNotice.text = aiCourseDetail.noticeBtnText
        // A new click listener is set on each refresh, so the button always acts on the latest
        // detail.
        btnNotice.setOnValidClickListener(
            AiCourseDetailActivityUpdateViewNoticeClickClosure(aiCourseDetail, this@AiCourseDetailActivity)
        )
        // The live-time picker opens only when both flags are set. A successful selection shows a
        // toast and fetches the data again, and a dismiss callback receives the current detail.
        if (aiCourseDetail.isFirstEnter && aiCourseDetail.noticeClassTime) {
            SelectLiveTimeDialog(mCourseId, aiCourseDetail.timeList) {
                Toaster.show("选择成功")
                initData()
            }.show(this@AiCourseDetailActivity)
                .onDismiss(AiCourseDetailActivityUpdateViewClearFirstEnterClosure(aiCourseDetail))
        }
        // Replaced on each refresh. A click only opens the teacher dialog when ccInfo is present,
        // but the click is logged either way.
        ivContactTeacher.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "联系老师")
            aiCourseDetail.ccInfo?.let {
                AiCourseTeacherInfoDialog(it, getLogPageName()).show(this@AiCourseDetailActivity)
            }
        }

        // mNeedShowHand is read from preferences here, so once onDestroy has stored false, later
        // visits pass false to the adapter.
        mAiCourseChapterAdapter.setData(
            aiCourseDetail.chapterList, aiCourseDetail.handPosition, mNeedShowHand
        )
        rvChapters.scrollToPosition(aiCourseDetail.lastStudyChapterPosition)
    }

    private fun onChapterClick(bean: AiCourseChapterItem) {
        LogUtils.click(getLogPageName(), "章节卡片", "card_status" to bean.getLogCardStatus())
        if (bean.isLocked) {
            // Shows lockedAlert when it is set and falls back to lockedNotice otherwise.
            Toaster.show(bean.lockedAlert ?: bean.lockedNotice)
        } else {
            // Records the chapter on the cached detail and marks the screen for a refresh in
            // onStart after the video returns.
            mCourseDetail?.lastStudyChapterId = bean.id
            mNeedRefreshData = true
            PlayerHttpManager.jumpAiCourseVideo(lifecycleScope, -1L, mCourseId, bean.id)
        }
    }

    /**
     * Receives sticky string events of the form "NPSSHOW,type,context". For example, "NPSSHOW,a,b"
     * opens NPSActivity with type "a" and context "b".
     */
    @Subscribe(sticky = true)
    fun onEvent(event: String) {
        if (event.contains("NPSSHOW")) {
            val value: List<String> = event.split(",")
            // Returns early when the second or third field is missing, in which case the sticky
            // event is not removed.
            val type: String = value.getOrNull(1) ?: return
            val context: String = value.getOrNull(2) ?: return
            // Removed before the new screen starts, so the same sticky event is not delivered to
            // this subscriber again.
            EventBus.getDefault().removeStickyEvent(event)
            NPSActivity.start(this,type, context)
        }
    }

    override fun onDestroy() {
        // Stored before super.onDestroy, so later visits by this user pass false for the hand
        // hint.
        mNeedShowHand = false
        super.onDestroy()
    }


}
