package com.youdao.ydliveplayer.activity

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydchatroom.fragment.SampleAnswerCardFragment
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.CourseBreakModel
import com.youdao.ydchatroom.model.chatroom.H5CourseModel
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizPresenter
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.view.EnterRecordView
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydchatroom.view.TeacherGoodView
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.dispatcher.BuyCourseDispatcher
import com.youdao.ydliveaddtion.dispatcher.CouponDispatcher
import com.youdao.ydliveaddtion.dispatcher.CourseBreakDispatcher
import com.youdao.ydliveaddtion.dispatcher.EmoNickDispatcher
import com.youdao.ydliveaddtion.dispatcher.FocusModeDispatcher
import com.youdao.ydliveaddtion.dispatcher.KillGameDispatcher
import com.youdao.ydliveaddtion.dispatcher.PkDispatcher
import com.youdao.ydliveaddtion.dispatcher.PracticeDispatcher
import com.youdao.ydliveaddtion.dispatcher.QinziDiaryDispatcher
import com.youdao.ydliveaddtion.fragment.EmoNickFragment
import com.youdao.ydliveaddtion.helper.CourseBreakHelper
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.LotteryHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.BuyCourseHelper
import com.youdao.ydliveaddtion.listener.BuyCourseListener
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.listener.CourseBreakListener
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.InteractListener
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.listener.OnFragmentInteractionListener
import com.youdao.ydliveaddtion.listener.PKListener
import com.youdao.ydliveaddtion.listener.PracticeListener
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.model.PKModel
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveaddtion.utils.id2View
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.fragment.SpeedChangeFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.utils.CourseConfirmHelper
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydliveplayer.view.MorePopWindow
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * Screen activity for a live lesson. It is the view for the studio, red-package, quiz, praise and
 * record presenters, and it also hosts the in-class plugins: PK, practice, course break,
 * buy-course, emo-nick and kill-game.
 */
open class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View ,RedPackageContract.View,LiveInteractionQuizContract.View,LivePraiseContract.View,LiveRecordContract.View1,EmoNickUI,KillGameUI, MediaControlComp.ControlOtherActionListener{
    private var mLiveStudioPresenter:LiveStudioPresenter?=null
    private var mLiveInteractionQuizPresenter:LiveInteractionQuizPresenter?=null
    lateinit var validateInfo: ValidateInfo
    protected var mTitle = ""
    protected var mCourseId: String? =null
    protected var mLessonId:String? = null
    protected var courseInfo:CourseInfoModel? = null
    protected var mCourseTitle = ""
    protected var playerView: YDLivePlayerView? = null
    protected lateinit var rootView: RelativeLayout
    protected lateinit var mThreeViewParent: FrameLayout
    protected var mThreeWidth = 0
    protected var mThreeHeight = 0
    private var videoParent: ViewGroup? = null
    private var mIjkVideoView: IjkVideoView?=null
    private var mMorePopWindow:MorePopWindow?=null
    private var mEnterRecordView: EnterRecordView?=null
    private var mTeacherGoodView: TeacherGoodView?=null
    private var mNetDialog:LiveSampleLandDialog?=null
    private var mLoadFailDialog:LiveSampleLandDialog?=null
    private var mLeaveDialog:LiveSampleLandDialog?=null
    private var mKickDialog:LiveSampleLandDialog?=null
    private var mWaterMask:VerticalWaterMarkTextView?=null
    private var mFlowWindow: YDFloatWindowHelper? = null
    private var mControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null
    private var confirmHelper: CourseConfirmHelper? = null
    private var emoNickDispatcher: EmoNickDispatcher? = null
    private var killGameDispatcher: KillGameDispatcher? = null
    private var couponDispatcher: CouponDispatcher? = null
    private var couponHelper: CouponHelper? = null
    private var courseBreakDispatcher: CourseBreakDispatcher? = null
    private var pkDispatcher: PkDispatcher? = null
    private var practiceDispatcher: PracticeDispatcher? = null
    private var interactHelper: InteractHelper? = null
    private var lotteryHelper: LotteryHelper? = null
    private var inspireHelper: InspireHelper? = null
    private var mRedPackageView: RedPackageView? = null
    private var mInteractionQuizFragment: WebViewFragment? = null
    private var mShareFragment: LandscapeShareFragment? = null
    private var practiceHelper: PracticeHelper? = null
    private var livePraisePresenter: LivePraisePresenter? = null
    private var liveVoicePresenter: LiveVoicePresenter? = null

    private var hasReleaseSafely = false
    private var emoNickFragment: EmoNickFragment? = null
    private var mRedPackageParentLay: View? = null
    private var redPackagePresenter: RedPackagePresenter? = null
    private var liveQuestionHelper: LiveQuestionHelper? = null
    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    private var mSampleAnswerCardFragment: SampleAnswerCardFragment? = null
    private var mRatioSelectionFragment: RatioSelectionFragment2? = null
    private var focusModeDispatcher: FocusModeDispatcher? = null

    private var qinziDiaryHelper: QinziDiaryHelper? = null
    private var qinziDiaryDispatcher: QinziDiaryDispatcher? = null
    private var mHasDisplayCutout = false // 当前是否有刘海屏
    private var h5Url: String? = null // 亲子日记h5url
    private var qinziDiaryFragment: DiaryFragmentFragment? =null
    private var mFromResult = false //是否是结果页面进入的日记页面
    private var mKillGameQuizFragment: WebViewFragment? = null //狼人杀
    private var myGoal: Goal? = null//当前金豆数量



    private var mQinziDiaryEntryView : EnterRecordView? = null

    private var speedChangeFragment: SpeedChangeFragment? = null

    private var mNormalOption = -1
    private var mNormalStatusBarColor = -1
    private var handler = Handler()
    private var isFullScreen = true

    /**
     * The listeners built in this init block are the lateinit properties declared near the end of
     * the class. Kotlin runs property initializers and init blocks in source order, so this block
     * assigns them before their declarations are reached. Those declarations have no initializer,
     * so they do not overwrite these values.
     */
    init {
        onFragmentInteractionListener= OnFragmentInteractionListener {
            playerView?.let {video ->
                if (video.isLock) {
                    video.component(MediaControlComp::class.java)?.toggleLock()
                    video.component(MediaControlComp::class.java)?.hide()
                }
            }
        }
        courseBreakListener = object : CourseBreakListener {
            override fun start(model: CourseBreakModel) {
                CourseBreakHelper.showCourseBreakFragment(android.R.id.content, model.url)
            }

            override fun end() {
                // The web view is only dismissed when the presenter reports that the break is
                // showing in it. A web view opened for some other purpose is therefore left alone
                // when the break ends.
                if (getMLiveStudioPresenter()?.getMInCourseBreakWeb() == true) {
                    dismissWebViewFragment()
                    getMLiveStudioPresenter()?.log("autoCloseClassBreak", null)
                }
                // The break fragment is removed on every end signal, whether or not the web view
                // was dismissed.
                CourseBreakHelper.removeCourseBreakFragment()
            }

            override fun startWebViewFragment(url: String, title: String) {
                openWebViewFragment(url, title)
            }

            override fun needBackToLand() {}
        }
        practiceListener = object : PracticeListener {
            override fun openPractice(model: PracticeModel) {
                practiceHelper?.openPracticeFragment(model.url)
                // The landscape flag is read after the practice fragment has been opened. It is
                // read before the entry button is shown, so the entry is laid out for the current
                // orientation.
                practiceHelper?.screenLandscape = isFullScreen()
                practiceHelper?.showPracticeEnter(1, rootView, model)
                val map = HashMap<String, String>()
                map["icodeId"] = model.icodeId
                YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "icodePush", map)
            }

            override fun closePractice() {
                practiceHelper?.release()
            }
        }
        // This does the same work as openPractice, but it starts from raw push values, builds the
        // PracticeModel itself, and reads the isFullScreen field instead of the isFullScreen()
        // call.
        practicePushListener = YDChatRoomManager.OnPracticePushListener { iCodeId, url ->
            practiceHelper?.openPracticeFragment(url)
            practiceHelper?.screenLandscape = isFullScreen
            val model = PracticeModel(iCodeId, url)
            practiceHelper?.showPracticeEnter(1, rootView, model)
            val map = HashMap<String, String>()
            map["icodeId"] = model.icodeId
            YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "icodePush", map)
        }
        pkListener = object : PKListener {
            override fun pkStart(model: PKModel) {
                PkHelper.showPkEnter(0, rootView)
                getMLiveStudioPresenter()?.log("PkSubmitShow", null)
            }

            override fun pkMatch() {
                // pkMatch, pkResult and pkReview all call pkPreDeal before they place a PK
                // fragment into lay_three_left.
                pkPreDeal()
                // The entry button and the camera activity are cleared before matching starts, so
                // only the match fragment remains on screen.
                PkHelper.removePkEnter()
                PkHelper.removeCameraActivity()
                PkHelper.showPkMatchFragment(R.id.lay_three_left, R.layout.activity_yd_live2, onFragmentInteractionListener)
            }

            override fun pkResult(model: PKModel) {
                pkPreDeal()
                PkHelper.showPkResultFragment(model, R.id.lay_three_left, R.layout.activity_yd_live2, onFragmentInteractionListener)
            }

            override fun pkReview() {
                pkPreDeal()
                PkHelper.showPkReviewFragment(R.id.lay_three_left, onFragmentInteractionListener)
            }

            override fun pkEnd() {
                // Ending a PK tears down every PK fragment, the entry and the camera. It also
                // closes all microphones and clears the stored PK info from the chat room manager.
                PkHelper.removeAllPkFragment()
                PkHelper.removePkEnter()
                PkHelper.removeCameraActivity()
                YDChatRoomManager.getInstance().closeAllMic()
                YDChatRoomManager.getInstance().clearPkInfo()
            }

            override fun toast(msg: String) {
                showToast(msg)
            }
        }
    }
    private var buyCourseDispatcher: BuyCourseDispatcher? = null
    private var buyCourseView: BuyCourseView? = null
    private var buyCourseHelper: BuyCourseHelper? = null
    /**
     * Buy-course card callbacks. Each show or remove also posts a LiveFloatButton event for
     * BuyCourse, so floating-button subscribers stay in step with the card.
     */
    private val buyCourseListener = object : BuyCourseListener {
        override fun show(h5Course: H5CourseModel?) {
            // Nothing is shown, logged or posted unless both the view and the course data exist.
            // This means the float-button event is never posted without a card.
            if (buyCourseView != null && h5Course != null) {
                // This reads validateInfo, which is lateinit. Calling show before validateInfo is
                // assigned throws UninitializedPropertyAccessException.
                buyCourseView?.setCardData(h5Course, mCourseId, mLessonId, validateInfo.liveId)
                buyCourseView?.showAll()
                val map = HashMap<String, String>()
                // Null ids are logged as empty strings, because the map only holds non-null
                // values.
                map["courseId"] = mCourseId ?: ""
                map["lessonId"] = mLessonId ?: ""
                map["liveId"] = validateInfo.liveId ?: ""
                map["resource_id"] = h5Course.h5Id ?: ""
                // One parameter map is logged under two action names, one for the gift pack and
                // one for the course recommendation.
                YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "LiveGiftPackShow", map)
                YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "LiveRecomCourseShow", map)

                EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.BuyCourse))
            }
        }

        override fun remove() {
            // If buyCourseView is null, nothing happens, including the hide event.
            buyCourseView?.run {
                removeAll()
                EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.BuyCourse))
            }
        }
    }
    /**
     * Containers and state for the interaction helper. Both container lookups use !!, so they
     * throw when the layout lacks that view.
     */
    private val interactListener = object : InteractListener {
        override fun lookAnswerButtonContainer(): ViewGroup = id2View(R.id.rl_look_anwser_layout)!!

        override fun heibanjiContainer(): ViewGroup = id2View(R.id.lay_three_left)!!

        override fun courseId(): String? = mCourseId

        override fun lessonId(): String? = mLessonId

        override fun questionId(): String = questionId

        override fun isLive(): Boolean = validateInfo.isTeachingNow

        // The activity always reports itself as landscape and as three-split-screen.
        override fun isLandscape(): Boolean = true

        override fun isThreeSplitScreen(): Boolean = true
    }
    /**
     * Playback speed multiplier. 1.0 means normal speed.
     */
    private var speed = 1.0f
    /**
     * Empty until a question id is set. interactListener returns this field as it is at call time.
     */
    private var questionId = ""
    /**
     * These lateinit listeners are assigned in the init block above. Their declarations carry no
     * initializer, so those values survive construction.
     */
    private lateinit var onFragmentInteractionListener: OnFragmentInteractionListener
    private lateinit var courseBreakListener: CourseBreakListener
    protected var mSeekTime: Long = 0
    private var initTime: Long = 0
    private lateinit var practiceListener: PracticeListener
    private lateinit var practicePushListener: YDChatRoomManager.OnPracticePushListener
    private lateinit var pkListener: PKListener

}
