package com.youdao.ydliveplayer.activity

import android.text.TextUtils
import android.view.ViewGroup
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.dispatcher.BuyCourseDispatcher
import com.youdao.ydliveaddtion.dispatcher.CouponDispatcher
import com.youdao.ydliveaddtion.dispatcher.CourseBreakDispatcher
import com.youdao.ydliveaddtion.dispatcher.EmoNickDispatcher
import com.youdao.ydliveaddtion.dispatcher.FocusModeDispatcher
import com.youdao.ydliveaddtion.dispatcher.InspireDispatcher
import com.youdao.ydliveaddtion.dispatcher.KillGameDispatcher
import com.youdao.ydliveaddtion.dispatcher.PkDispatcher
import com.youdao.ydliveaddtion.dispatcher.PracticeDispatcher
import com.youdao.ydliveaddtion.dispatcher.QinziDiaryDispatcher
import com.youdao.ydliveaddtion.helper.CourseBreakHelper
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.LotteryHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.BuyCourseHelper
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.listener.CourseBreakListener
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.listener.PKListener
import com.youdao.ydliveaddtion.listener.PracticeListener
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.utils.CourseConfirmHelper
import com.youdao.ydliveplayer.utils.StatusbarUtils
import com.youdao.ydvolley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONObject

class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View,
        LiveRecordContract.View1, EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener,
        RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View {
    private var mCourseId: String? = null
    private var mLessonId: String? = null
    protected var playerView: YDLivePlayerView? = null

    // 直播信息
    private var courseInfo: CourseInfoModel? = null
    var myGoal: Goal? = null
    var mLiveStudioPresenter: LiveStudioPresenter? = null
    // 扩展Dispatcher
    private var courseBreakDispatcher: CourseBreakDispatcher? = null
    var inspireHelper: InspireHelper? = null
    private var pkDispatcher: PkDispatcher? = null
    private var couponHelper: CouponHelper? = null
    private var couponDispatcher: CouponDispatcher? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null
    private var qinziDiaryDispatcher: QinziDiaryDispatcher? = null
    private var emoNickDispatcher: EmoNickDispatcher? = null
    private var killGameDispatcher: KillGameDispatcher? = null
    private var focusModeDispatcher: FocusModeDispatcher? = null
    private var buyCourseHelper: BuyCourseHelper? = null
    private var buyCourseDispatcher: BuyCourseDispatcher? = null
    private var practiceDispatcher: PracticeDispatcher? = null
    private var mTitle = ""
    private var mCourseTitle = ""
    private var practiceHelper: PracticeHelper? = null //练习
    private var interactHelper: InteractHelper? = null //红包，问答，点赞等等
    private var mNetDialog: LiveSampleLandDialog? = null
    private var liveQuestionHelper: LiveQuestionHelper? = null //追问
    private var lotteryHelper: LotteryHelper? = null //抽奖
    private var confirmHelper: CourseConfirmHelper? = null

    private var courseBreakListener: CourseBreakListener? = null

    private var practiceListener: PracticeListener? = null

    private var pkListener: PKListener? = null
    private var practicePushListener: YDChatRoomManager.OnPracticePushListener? = null


    private fun addScore() {
        val request = LiveStudioRemoteDataSource()
        request.inspireAddScore(validateInfo.liveId, validateInfo.groupId, object : IResponseListener(1) {
            override fun onResponse(responseCode: Int, response: String) {
                try {
                    val jsonObject = JSONObject(response)
                    val value = jsonObject.optJSONObject("value")
                    val point = value.optInt("points")
                    // Only a positive point count plays the reward animation; zero, a negative
                    // count or a missing "points" field (optInt gives 0) falls through to the goal
                    // dialog instead.
                    if (point > 0) {
                        // Title rule: not teaching now gives "学呗"; while teaching, 5 points or
                        // fewer counts as late, more as early. For example 3 points gives "迟到学呗"
                        // and 8 points gives "早到学呗".
                        val title = if (!validateInfo.isTeachingNow) "学呗" else if (point<=5) "迟到学呗" else "早到学呗"
                        inspireHelper?.showAnimationDialog("inspireAddScore", "inspireAddScore.json", title, point, -1,
                                YDLiveActivity2AddScoreOnResponseClosure1x1(this@YDLiveActivity2))
                    } else {
                        // The response callback can arrive after the activity has started
                        // finishing, so no goal dialog is opened on a dying window.
                        if (context().isFinishing){
                            return
                        }
                        checkInspireGoalDialog(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (context().isFinishing){
                        return
                    }
                    checkInspireGoalDialog(false)
                }
            }

            // A failed request is treated like a zero score: the goal dialog is still checked
            // unless the activity is finishing.
            override fun onErrorResponse(responseCode: Int, error: VolleyError) {
                if (context().isFinishing){
                    return
                }
                checkInspireGoalDialog(false)
            }
        })
    }


    /**
     * 初始化额外部分
     */
    private fun initLiveAddition() {
        // Each feature gets a helper and a dispatcher registered on the shared chat room manager,
        // which routes custom attachments to them. The listener fields are passed as they are at
        // this moment, so they must be set before this method runs.
        CourseBreakHelper.init(this, courseBreakListener, LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true))
        courseBreakDispatcher = CourseBreakDispatcher(courseBreakListener)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(courseBreakDispatcher)
        PkHelper.init(this, LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true))
        pkDispatcher = PkDispatcher(pkListener, validateInfo.isVisitor)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(pkDispatcher)

        couponHelper =
                CouponHelper(this, validateInfo.liveId, validateInfo.groupId, mLessonId, mCourseId, validateInfo.isTeachingNow, findViewById<ViewGroup>(R.id.lay_three_left), true)
        // The helper was assigned on the line above, so the non-null assertion cannot fail here.
        couponDispatcher = CouponDispatcher(couponHelper!!)
        YDChatRoomManager.getInstance()
                .addCustomAttachDispatcher(couponDispatcher)
        qinziDiaryHelper = QinziDiaryHelper(this, liveCommonInfo, R.id.rl_lay_three_parent, true)
        qinziDiaryDispatcher = QinziDiaryDispatcher(qinziDiaryHelper!!)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(qinziDiaryDispatcher)
        // The reward falls back to 0 when no goal is known. The closing callback marks the class
        // reward as no longer open and then asks the presenter to show the inspire view again.
        inspireHelper = InspireHelper(this, myGoal?.reward
                ?: 0, validateInfo.liveId, validateInfo.groupId, mCourseId) {
            validateInfo.classReward?.open = false
            mLiveStudioPresenter?.showInspire(myGoal, false, true)
        }
        // This dispatcher is not kept in a field; it only triggers a fresh result request on the
        // inspire helper.
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(InspireDispatcher {
            inspireHelper?.requestResult()
        })
        emoNickDispatcher = EmoNickDispatcher(this)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(emoNickDispatcher)
        killGameDispatcher = KillGameDispatcher(this)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(killGameDispatcher)
        focusModeDispatcher = FocusModeDispatcher()
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(focusModeDispatcher)
        buyCourseHelper = BuyCourseHelper(buyCourseListener)
        buyCourseDispatcher = BuyCourseDispatcher(buyCourseHelper!!)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(buyCourseDispatcher)

        practiceHelper = PracticeHelper(this, R.id.rl_lay_three_parent)
        practiceDispatcher = PracticeDispatcher(practiceListener)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(practiceDispatcher)
        interactHelper = InteractHelper(this, interactListener)

        liveQuestionHelper =
                LiveQuestionHelper(
                    this,
                    R.id.lay_three_left
                )

        // This call sets the practice push listener rather than adding one, so it takes the place
        // of any listener set earlier.
        YDChatRoomManager.getInstance().setOnPracticeListener(practicePushListener)


        lotteryHelper = LotteryHelper(this, liveCommonInfo, R.id.lay_three_left, true).apply {
            setLotteryListener(object : LotteryHelper.LotteryListener {
                // Touch on the player is turned off and the media controls are hidden while a
                // lottery is being handled; onAfterDeal turns touch back on but does not show the
                // controls again.
                override fun onPreDeal() {
                    playerView?.setEnableTouch(false)
                    playerView?.component(MediaControlComp::class.java)?.hide()
                }

                override fun onAfterDeal() {
                    playerView?.setEnableTouch(true)
                }

                override fun getEnterViewContainer(): ViewGroup {
                    // All three containers resolve to the same parent view, and the assertion
                    // throws if that id is not found in the current layout.
                    return LiveAddtionViewUtils.id2View(this@YDLiveActivity2, R.id.rl_lay_three_parent)!!
                }

                override fun getXuebeiPopWindowContainer(): ViewGroup {
                    return LiveAddtionViewUtils.id2View(this@YDLiveActivity2, R.id.rl_lay_three_parent)!!
                }

                override fun getTimerPopWindowContainer(): ViewGroup {
                    return LiveAddtionViewUtils.id2View(this@YDLiveActivity2, R.id.rl_lay_three_parent)!!
                }
            })
        }

        // The activity is held only through a weak reference, so the helper does not keep a
        // finished activity alive.
        confirmHelper = CourseConfirmHelper(
            WeakReference(this),
            mLessonId,
            mCourseId,
            validateInfo.liveId,
            validateInfo.isTeachingNow
        ).apply {
            setRecordType(validateInfo.recordType)
        }
    }

    override fun playerView(): YDLivePlayerView? {
        return playerView
    }

    /**
     * The info object is always stored, but a title or course title is only replaced when the new
     * one is not empty, so a blank value keeps the earlier title.
     */
    override fun setCourseTitle(courseInfo: CourseInfoModel) {
        this.courseInfo = courseInfo
        if (!TextUtils.isEmpty(courseInfo.title)) {
            mTitle = courseInfo.title
            playerView?.component(MediaControlComp::class.java)?.apply {
                setTitle(mTitle)
            }
        }
        if (!TextUtils.isEmpty(courseInfo.courseTitle)) {
            mCourseTitle = courseInfo.courseTitle
        }
    }

    /**
     * Despite its name, this method hides the status bar.
     */
    private fun showStatusBar() {
        StatusbarUtils.hideStatusBar(this)
    }

    override fun onNetChangeTo4G() {
        if (!isFinishing) {
            // A new dialog is only created when none is showing, so repeated network change events
            // do not stack dialogs. Playback is paused until the user makes a choice.
            if (mNetDialog == null || !mNetDialog!!.isShowing) {
                playerView?.pause()
                mNetDialog = LiveSampleLandDialog(this)
                        .apply {
                            // Touching outside is ignored, so the user must pick either exit or
                            // continue.
                            setCanceledOnTouchOutside(false)
                            setTitle(getString(R.string.network_no_wifi))
                            setNegativeButton("退出") { finish() }
                            setPositiveButton("继续播放") {
                                playerView?.let {
                                    // start() is only called when the player is not already
                                    // playing, so a second start is never issued.
                                    if (!it.isPlaying) {
                                        it.start()
                                    }
                                }
                                mNetDialog?.dismiss()
                                // After the dialog closes, the presenter checks the network again
                                // before playing and logs that the continue button was pressed.
                                mLiveStudioPresenter?.run {
                                    checkNetThenPlay()
                                    log("LiveContinueBtn", null)
                                }
                            }
                        }
                mNetDialog?.show()
            }
        }
    }
}
