/*
 * Shows a course's lesson schedule. It loads the course over the network and fills the lesson
 * list, the cover, the title, the progress bar, the purchase button and the certificate. It may
 * also show an animated hint that asks the user to leave a comment. initBinding builds the adapter
 * and status pager, then starts the first load. onRestart reloads the course or the comment state
 * only when a flag was set before leaving the screen. String events from EventBus open the
 * purchase page after login, confirm payment, or show an achievement dialog. The course ids saved
 * from each load are used later by the comment check and the purchase page.
 */
package com.youdao.square.xiangqi.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.launch
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.image.changeToGray
import com.youdao.square.base.utils.image.changeToNormal
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.dialog.GetAchievementDialog
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.adapter.XiangQiLessonAdapter
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.databinding.ActivityXiangqiCourseBinding
import com.youdao.square.xiangqi.dialog.FinishedCourseDialog
import com.youdao.square.xiangqi.model.XiangQiCourse
import com.youdao.tools.PreferenceUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class XiangQiCourseActivity : BaseActivity<ActivityXiangqiCourseBinding>() {

    /**
     * Saved from each successful load and passed to FinishedCourseDialog; it stays null until data
     * arrives.
     */
    private var mCertificateDate: Long? = null
    private var mAdapter: XiangQiLessonAdapter? = null
    var mHasCourseComment = false
    /**
     * Overwritten on every successful load; the comment lookup and the purchase page URL read it,
     * so those need a finished load.
     */
    var mKeCourseId = ""
    var mSquareCourseId = ""
    private var mKeCourseName = ""
    private var isJumpToVideoOrQuestion = false    //跳到购买页面或者课程学习页面，因为回来后需要重新刷新数据
    var isJumpToComment = false //跳到评价页面，回来后需要刷新评价数据
    val mLogPageName = "中象课程课表页"

    companion object {
        /**
         * Evaluated once, when the companion object is first used, so the key keeps the user id
         * current at that moment, giving one flag per user.
         */
        val HAVE_SHOWED_CERTIFICATE = "HAVE_SHOWED_CERTIFICATE" + UserInfo.getInstance().userId
        private val HAVE_SHOW_COMMENT_NOTICE = "have_show_comment_notice" + UserInfo.getInstance().userId
    }

    override fun readIntent() {

    }

    /**
     * Keeps the page-enter log to one per activity instance, even though initCourseData runs again
     * on retry and on restart.
     */
    private var mLoged = false

    override fun ActivityXiangqiCourseBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@XiangQiCourseActivity)
        //课表列表
        mAdapter = XiangQiLessonAdapter {
            // A true flag from the adapter means the lesson is locked, so a prompt leads to the
            // purchase details. Otherwise a lesson is being opened, and the flag makes onRestart
            // reload progress when the user returns.
            if(it) {
                LogUtils.dialog(mLogPageName, "未购买课程弹窗")
                SquareDialog(mContext)
                    .setMessage("该部分内容需要购买课程才能看哦～")
                    .setPositiveButton("了解详情", false, ShowCourseDetailAction(this@XiangQiCourseActivity))
                    .setNegativeButton("取消")
            } else {
                isJumpToVideoOrQuestion = true
            }
        }.apply {
            // Footer shown below the lesson list. Its width is fixed in pt units instead of
            // matching the parent.
            val textView = TextView(mContext)
            textView.width = pt(950)
            textView.text = "暂无更多内容~"
            textView.setPadding(pt(10), pt(10), pt(10), pt(10))
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_1))
            textView.gravity = Gravity.CENTER
            textView.textSize = 14F
            setFooterView(textView)
        }
        rvCourseList.adapter = mAdapter

        // The status pager's retry action runs the same full load again.
        mStatusPager = StatusPager.customStatusPager(mBinding.rvCourseList) { _, _ ->
            initCourseData()
        }
        initCourseData()

    }

    private var mStatusPager: StatusPager? = null

    override fun onRestart() {
        super.onRestart()
        // Each flag is cleared right after its reload, so returning again without a new jump does
        // not fetch again.
        if (isJumpToVideoOrQuestion) {
            initCourseData()//拿数据
            isJumpToVideoOrQuestion = false //刷新过了，下次不用刷新了
        }
        if (isJumpToComment) {
            initCourseCommentData()
            isJumpToComment = false
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        // jumpToCourseDetail needs login, so a login change retries the purchase page once the
        // account is logged in.
        if (event == "user_login_state_change") {
            if (SquareUtils.isAccountLogin()) {
                jumpToCourseDetail()
            }
        } else if (event == "xiangqi_buy_course_success_event") {
            Toaster.show("支付成功")
            LogUtils.dialog(mLogPageName, "支付成功", "course_id" to mKeCourseId, "course_name" to mKeCourseName)
        } else if (event.contains("xiangqi_achievement_id_key")) {
            // Expects "xiangqi_achievement_id_key,<id>". For "xiangqi_achievement_id_key,12" the
            // id is "12"; with no comma part, no dialog is shown.
            val achievementId = event.split(',').getOrNull(1) ?: return
            GetAchievementDialog.newInstance(achievementId).showAllowingStateLoss(supportFragmentManager, "新获取勋章")
        }
    }

    private fun initCourseData() {
        // Loading stays visible until updateView switches to content or empty, or until onFailure
        // shows the error page.
        mStatusPager?.showLoading()
        val request = NetworkRequest<XiangQiCourse>().apply {
            url = XiangQiHttpConsts.XIANGQI_COURSE_DATA

            onSuccess {
                if (!mLoged) {
                    LogUtils.pageEnter(mLogPageName, "course_id" to it.keCourseId, "course_name" to it.title)
                    mLoged = true
                }

                mKeCourseId = it.keCourseId
                mSquareCourseId = it.courseId
                // Starts the comment check with this load's completion count, which decides
                // whether the hint can appear.
                initCourseCommentData(it.completionNum)
                mKeCourseName = it.title
                mCertificateDate = it.certificateDate
                mAdapter?.setCourseId(it.courseId)
                mBinding.updateView(it)
            }

            onFailure { _, _ ->
                mStatusPager?.showError()
            }
        }
        // Throws IllegalArgumentException when no URL was set in the apply block.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // A single request is skipped while a call to the same url is still running
        if (request.isSingle) {
            // Compares by prefix, so a running call to the same URL with extra query parameters
            // also counts as running.
            val isRunning = RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
            if (isRunning) return
        }
        // With a scope, the request runs as a coroutine; without one, it uses RetrofitManager's
        // callback methods.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = XiangQiCourseActivityInitCourseDataExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = XiangQiCourseActivityInitCourseDataCoroutineRequestClosure(request)
            )
        } else {
            // GET sends its params in the query string, so they are added to the URL before the
            // call.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = XiangQiCourseActivityInitCourseDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                // Uses the params map when no raw JSON string is set; otherwise it sends the json
                // string.
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * 是否显示评论气泡
     */
    private fun initCourseCommentData(completionNum: Int = -1) {
        // Called with no argument from onRestart, so completionNum is -1 and the hint cannot
        // appear after coming back from the comment page.
        launch {
            mHasCourseComment = BusinessHttpManager.hasCourseComment(mKeCourseId)
            mBinding.ivCourseComment.isVisible = true
            // The hint needs at least 5 completed lessons, no existing comment, and the preference
            // not yet set. For example, 4 completions keep it hidden, while 5 with no comment and
            // no preference show it.
            val isShowCommentNotice = completionNum >= 5 && !mHasCourseComment && mBinding.ivCourseComment.isVisible && !PreferenceUtil.getBoolean(
                HAVE_SHOW_COMMENT_NOTICE,
                false
            )
            mBinding.ivCommentNotice.isVisible = isShowCommentNotice
            if (mBinding.ivCommentNotice.isVisible) {
                // Moves the hint back and forth over 32pt on both axes, repeating without end.
                // onStart saves the preference, so each user key sees the hint only once.
                ViewAnimator.animate(mBinding.ivCommentNotice)
                    .duration(800)
                    .translationX(pt(32).toFloat(), 0f)
                    .repeatCount(ValueAnimator.INFINITE)
                    .repeatMode(ValueAnimator.REVERSE)
                    .translationY(pt(32).toFloat(), 0f)
                    .repeatCount(ValueAnimator.INFINITE)
                    .repeatMode(ValueAnimator.REVERSE)
                    .onStart { PreferenceUtil.putBoolean(HAVE_SHOW_COMMENT_NOTICE, true) }
                    .start()
                    .attachLifecycle(this@XiangQiCourseActivity)
                // Hides the hint after 10 seconds, while the animation stays tied to the activity
                // lifecycle.
                Handler(mainLooper).postDelayed({ mBinding.ivCommentNotice.isVisible = false }, 10000L)
            }
        }

    }

    private fun ActivityXiangqiCourseBinding.updateView(courseData: XiangQiCourse) {
        mAdapter?.setData(courseData.lessons)
        if (courseData.lessons.isEmpty()) {
            // An empty lesson list shows the empty page with its own text in place of the default.
            mStatusPager?.showEmpty()?.setText(com.youdao.square.base.R.id.tv_empty, "内容产出中，敬请期待~")
        } else {
            mStatusPager?.showContent()
        }
        //视频封面
        ivCourseCover.loadImage(
            url = courseData.adVideoCover,
            cornerRadius = pt(8),
            onFailed = XiangQiCourseActivityUpdateViewClosure(this),
            onLoadSuccess = XiangQiCourseActivityUpdateViewCoverLoadSuccessClosure(this)
        )
        setOnValidClickListener(flPlayVideo) {
            LogUtils.click(mLogPageName, "广告视频")
            courseData.adVideoUrl?.let { JumpRouterManager.getInstance().startVideoActivity(it, true) }
        }
        // Once the course is bought, the button is disabled and shows the purchased label.
        btnForDetails.isEnabled = !courseData.purchased
        btnForDetails.text = if (courseData.purchased) "已购买" else "了解详情"
        tvCourseTitle.text = courseData.title
        tvSubTitle.text = courseData.subTitle
        // Progress below 100 shows the bar; exactly 100 hides it. The bar's visibility then
        // decides the certificate's gray or normal look and what the certificate click does.
        if (courseData.progress != 100) {
            pbCourseProgress.progress = courseData.progress
            pbCourseProgress.isVisible = true
        } else {
            pbCourseProgress.progress = 100
            pbCourseProgress.isVisible = false
        }
        if (pbCourseProgress.isVisible) {
            changeToGray(ivFinishCourseCertificate)
        } else {
            changeToNormal(ivFinishCourseCertificate)
            // Posted on every load that finds the course complete, not only the first time.
            EventBus.getDefault().post("finish_all_course_event")
            if (!PreferenceUtil.getBoolean(HAVE_SHOWED_CERTIFICATE, false)) {
                // Runs the certificate click handler. With the bar hidden, that handler opens
                // FinishedCourseDialog, so the certificate opens by itself while the preference is
                // false.
                flCourseCertificate.performClick()
            }
        }
    }


    override fun ActivityXiangqiCourseBinding.setListeners() {
        setOnValidClickListener(ivBack) { onBackPressed() }
        setOnValidClickListener(ivCourseComment) {
            LogUtils.click(mLogPageName, "评价")
            // Commenting needs login; the closure gets both the activity and the binding.
            checkLoginStatus(true, XiangQiCourseActivitySetListenersCourseCommentClosure(this@XiangQiCourseActivity, this))
        }
        setOnValidClickListener(ivCustomerService) {
            LogUtils.click(mLogPageName, "客服")
            FunctionManager.getInstance().openQiyu(
                mContext,
                "示例学堂-在线客服"
            )
        }

        setOnValidClickListener(btnForDetails) {
            LogUtils.click(mLogPageName, "了解课程详情")
            jumpToCourseDetail()
        }

        setOnValidClickListener(bg) {
            // Passes -1 to the adapter's setSelect when the background is tapped.
            mAdapter?.setSelect(-1)
        }

        setOnValidClickListener(flCourseCertificate) {
            LogUtils.click(mLogPageName, "结课证书")
            // The progress bar's visibility serves as the completion test, matching how updateView
            // sets it.
            if (pbCourseProgress.isVisible) {
                Toaster.show("请先完成所有课程~")
            } else {
                FinishedCourseDialog.show(mCertificateDate, supportFragmentManager)
            }
        }
    }

    /**
     * 前往课程详情页，引导购买
     */
    fun jumpToCourseDetail() {
        // Opens the payment web page after the login check. A debug preference picks the test
        // page, the current time in milliseconds fills the v parameter, and courseId uses the id
        // from the last load.
        checkLoginStatus(true) {
            JumpRouterManager.getInstance().startWebviewActivity(
                String.format(
                    if (PreferenceUtil.getBoolean("dev_mode_course_buy_test", false)) "https://course.example/cchess/test-pay.html?v=%s&courseId=%s&isXiangqiCourse=true"
                    else "https://course.example/cchess/pay.html?v=%s&courseId=%s&isXiangqiCourse=true",
                    System.currentTimeMillis().toString(), mKeCourseId
                ), null, false, true, 1
            )
            // Set after the web page is started, so returning to this screen reloads and shows the
            // new purchase state.
            isJumpToVideoOrQuestion = true
        }
    }
}
