package com.youdao.ydliveplayer.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.youdao.router.JumpRouterManager
import com.youdao.router.LiveInfoModel
import com.youdao.tools.NetWorkUtils
import com.youdao.ydchatroom.fragment.SampleAnswerCardFragment
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.consts.JumpConst
import com.youdao.ydliveaddtion.helper.CourseBreakHelper
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashSet

open class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View, RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View, LiveRecordContract.View1, EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener {
    private var isFullScreen = true

    private var courseInfo: CourseInfoModel? = null
    private var h5Url: String? = null
    private var initTime: Long = 0L
    private var mCourseId: String? = null
    private var mLessonId: String? = null
    private var mFlowWindow: YDFloatWindowHelper? = null
    private var mFromResult: Boolean = false
    private var mKickDialog: LiveSampleLandDialog? = null
    private var mLeaveDialog: LiveSampleLandDialog? = null
    private var mNetDialog: LiveSampleLandDialog? = null
    private var mRedPackageView: RedPackageView? = null
    private var mShareFragment: LandscapeShareFragment? = null
    private var playerView: YDLivePlayerView? = null
    private var livePraisePresenter: LivePraisePresenter? = null
    private var redPackagePresenter: RedPackagePresenter? = null

    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var couponHelper: CouponHelper? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null
    //激励详情
    private var inspireHelper: InspireHelper? = null
    // 亲子日记fragment
    private var qinziDiaryFragment: DiaryFragmentFragment? = null
    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    private var mSampleAnswerCardFragment :SampleAnswerCardFragment? = null

    override fun onStop() {
        super.onStop()
        mLeaveDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }

        // The network and kick dialogs stay up across a plain stop and are only dismissed when the
        // activity is finishing. The leave dialog is always dismissed.
        if (this.isFinishing) {
            mNetDialog?.run {
                if (this.isShowing) {
                    this.dismiss()
                }
            }
        }

        if (this.isFinishing) {
            mKickDialog?.run {
                if (this.isShowing) {
                    this.dismiss()
                }
            }
        }

        livePraisePresenter?.let {
            it.interceptBackPressed()
        }

        closeShowingDialog()
        mLiveStudioPresenter?.onActivityStop(this.isFinishing)

        playerView?.run {
            // The orientation listener is disabled on stop so rotation events are not handled
            // while the activity is hidden.
            this.component(VideoChatRoomComp::class.java)?.orientationEventListener?.disable()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The image URL is URL-encoded as UTF-8 before upload.
        if (requestCode == 10050) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    val url = URLEncoder.encode(data.getStringExtra("image_url"), "utf-8")
                    PkHelper.uploadImageUrl(url, R.layout.activity_yd_live2)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == JumpConst.LOGIN_REQUEST_CODE) {
            requestValidateInfo()
        } else if (requestCode == 666) {
            // 悬浮窗权限申请返回
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    if (mFlowWindow != null) {
                        playerView?.showLastPicture()
                        mFlowWindow?.showFlowWindow()
                        mFromResult = true
                    }
                }
            }
            // The pending h5Url is opened whether or not the overlay permission was granted.
            h5Url?.let {
                JumpRouterManager.getInstance().startWebViewActivity(this, it)
            }
        } else {
            // Other request codes are forwarded to the diary fragment only while it is attached.
            if (qinziDiaryFragment?.isAdded == true) {
                qinziDiaryFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var mInteractionQuizFragment: WebViewFragment? = null
    private var practiceHelper: PracticeHelper? = null
    protected open fun openWebViewFragment(url: String?, title: String?) {
        playerView?.run {
            // Whether the player was playing or buffering is saved before pausing, so the state
            // before the break is known.
            mLiveStudioPresenter?.mIsPlayingBeforeBreak = (this.isPlaying() || this.isBuffering())
            pause()
        }
        mLiveStudioPresenter?.mInCourseBreakWeb = true
        mLiveStudioPresenter?.log("showClassBreak", null)
    }


    open fun notifyWebViewFragmentDismiss() {
        mLiveStudioPresenter?.mInCourseBreakWeb = false
        playerView?.run {
            if (this.isBackgroundPlayEnabled()) {
                this.start()
            } else {
                // When background play is off, playback resumes only if the presenter is not in
                // the background. A null presenter counts as foreground.
                if (!(mLiveStudioPresenter?.isOnBackground() ?: false)) {
                    this.start()
                }
            }
        }
        if (couldBackToLandScape()) {
            playerView?.component(MediaControlComp::class.java)?.hide()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Runs one second after dismissal. Nothing is scheduled if CourseBreakHelper.mHandler is
        // null.
        CourseBreakHelper.mHandler?.postDelayed({
            CourseBreakHelper.setChickenTop()
        }, 1000L)
    }

    open fun couldBackToLandScape(): Boolean {
        // Landscape is restored only when not full screen and no course-break web page is showing.
        return !isFullScreen && mLiveStudioPresenter?.mInCourseBreakWeb != true
    }

    override fun finish() {
        // 结束前先显示背景图遮住视频
        playerView?.run {
            component(VideoUIStateComp::class.java)?.backgroundIv?.visibility = View.VISIBLE
        }

        // Written in finish rather than onStop, so the lesson is only stored when the activity is
        // actually closing.
        writeSp()
        super.finish()
    }

    private fun writeSp() {
        // Sessions shorter than one minute are not recorded, so they never count toward the NPS
        // cadence.
        if (System.currentTimeMillis() - initTime < 60 * 1000) {
            return
        }
        if (TextUtils.isEmpty(mCourseId) || TextUtils.isEmpty(mLessonId)) {
            return
        }
        // Only runs when the activity stayed open at least 60 seconds and both ids are non-empty.
        // It records this lesson under its course id so checkNps can skip lessons already seen.
        val sp: SharedPreferences? = this.getSharedPreferences("course_nps", Context.MODE_PRIVATE)
        // 复制一份，SharedPreferences 返回的集合不能直接修改
        val set = sp?.getStringSet(mCourseId, HashSet())?.let { HashSet(it) }
        set?.add(mLessonId!!)
        sp?.edit()?.putStringSet(mCourseId, set)?.apply()
    }

    private fun checkNps() {
        if (System.currentTimeMillis() - initTime < 60 * 1000) {
            return
        }
        val sp: SharedPreferences? = this.getSharedPreferences("course_nps", Context.MODE_PRIVATE)
        // This set is read without copying, and it is only read here, never changed. A course with
        // no stored lessons gives an empty set.
        val set = sp?.getStringSet(mCourseId, HashSet())
        set?.let { set ->
            if (set.size != 0 && set.contains(mLessonId)) return
            // Shows NPS when the count of recorded lessons is a multiple of 3, for example 0, 3 or
            // 6. An empty set counts as 0, so a course's first lesson qualifies.
            if (set.size.rem(3) == 0) {
                YDChatRoomManager.getmLogInterface()?.logOnlyName(this@YDLiveActivity2, "NPSShow")
                startNPSActivity()
                return
            }
        }
        // Runs when the set branch did not return, for example when the count is 4 and the lesson
        // is new. A free course still shows NPS in that case.
        if (getValidateInfo().isFreeCourse) {
            YDChatRoomManager.getmLogInterface()?.logOnlyName(this@YDLiveActivity2, "NPSShow")
            startNPSActivity()
        }

    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        if (interceptBackPressed()) {
            return
        }
        val curTime = System.currentTimeMillis() - initTime
        // initTime of 0 means no start time was set, so the elapsed time would be meaningless. In
        // that case the plain leave dialog is shown instead of the report.
        if (initTime != 0L && curTime > LiveHttpConsts.REPORT_TIME && LiveHttpConsts.SHOULD_SHOW_STUDY_REPORT) {
            showReportDialog(curTime)
        } else {
            showLeaveDialog()
        }
    }

    /**
     * The dialog is stored in mLeaveDialog so onStop can dismiss it. It is not cancelable, so the
     * user must choose one of the two buttons.
     */
    private fun showReportDialog(curTime: Long) {
        mLeaveDialog = LiveSampleLandDialog(this).apply {
            setTitle(getString(R.string.note))
            setMsg(getString(R.string.leave_course_report))
            setCancelable(false)
            setPositiveButton(this@YDLiveActivity2.getString(R.string.continue_watching)) {
                playerView?.component(VideoUIStateComp::class.java)?.backgroundIv?.visibility = View.VISIBLE
                playerView?.start()
            }
            setNegativeButton(this@YDLiveActivity2.getString(R.string.exit)) {
                mLeaveDialog?.dismiss()
                // The study report opens only when the network is available. The activity finishes
                // either way.
                if (NetWorkUtils.isNetworkAvailable(this@YDLiveActivity2)) {
                    JumpRouterManager.getInstance().startStudyReportActivity(this@YDLiveActivity2, curTime,
                        courseInfo?.courseTitle, LiveInfoModel(mCourseId, mLessonId, getValidateInfo().liveId, getValidateInfo().isTeachingNow))
                }
                finish()
            }
            show()
        }
        // The player is paused after the dialog appears. The continue button restarts it.
        if (playerView?.isPlaying == true) {
            playerView?.pause()
        }
    }

    /**
     * The first handler that consumes the back press wins, so the order sets priority. The red
     * package comes first, then share, answer card, quiz, presenter, voice, praise, PK, coupon,
     * diary, inspire, course key and practice.
     */
    protected open fun interceptBackPressed(): Boolean {
        if (isRedPackageShowing()) {
            //红包显示过程返回关闭显示动画
            redPackagePresenter?.onCloseClick(mRedPackageView!!.animState)
            return true
        }
        if (ActivityUtils.removeFragmentFromActivity(supportFragmentManager, mShareFragment)) {
            //是否被分享fragment消费
            return true
        }

        if(mSampleAnswerCardFragment?.interceptBackButton() == true){
            // The reference is cleared after the card consumes back, so a later press goes on to
            // the next handlers.
            mSampleAnswerCardFragment = null
            return true
        }

        if (mInteractionQuizFragment?.isVisible == true) {
            mInteractionQuizFragment?.notifyBack()
            return true
        }
        if (mLiveStudioPresenter?.interceptBackButton() == true) {
            return true
        }
        if (liveVoicePresenter?.interceptBackPressed() == true) {
            return true
        }
        if (livePraisePresenter?.interceptBackPressed() == true) {
            return true
        }
        // Back is swallowed while PK matching or the PK result page is present.
        if (PkHelper.pkMatchFragment != null) {
            // 点对点匹配中
            return true
        }
        if (PkHelper.pkResultFragment != null) {
            // 点对点PK结果页
            return true
        }
        if (PkHelper.pkReviewFragment?.interceptBackPressed() == true) {
            return true
        }
        if (couponHelper?.backPress() == true) {
            return true
        }
        if (qinziDiaryHelper?.backPress() == true) {
            return true
        }
        if (qinziDiaryFragment?.backPress() == true) {
            return true
        }
        if (inspireHelper?.backPress() == true) {
            return true
        }
        if (landCourseKeyFragment?.isVisible == true) {
            landCourseKeyFragment?.dismiss()
            return true
        }
        if (practiceHelper?.isShowFragment() == true) {
            practiceHelper?.hidePracticeFragment()
            practiceHelper?.showPracticeEnter(0, getRootView())
            return true
        }
        return false

    }

}
