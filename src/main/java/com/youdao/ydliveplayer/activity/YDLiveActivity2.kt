/*
 * Runs a landscape live and replay classroom screen. It reads the course, lesson, seek time and a
 * ValidateInfo payload from the launching intent, builds a LiveStudioPresenter that drives
 * playback, and wires many add-on features (course break, PK, coupons, diary, incentive goals,
 * practice, lottery, purchase cards) into the chat room as attach dispatchers. Chat-room messages
 * reach the activity in two ways: through those dispatchers' listener callbacks, or as EventBus
 * events handled on the main thread. Each handler creates its presenter, fragment or view on first
 * use and reuses it afterwards. Back presses pass through a fixed chain of interceptors before a
 * leave or report dialog appears. Teardown goes through onRelease, which is called from onPause
 * when finishing and again from onDestroy, and runs its body only once.
 */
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
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.Button
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.keuirepos.dialog.KePermissionDialog
import com.youdao.router.JumpRouterManager
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydliveaddtion.dialog.InspireDialog
import com.youdao.ydliveplayer.consts.FloatWindowConsts
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioModel
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.dispatcher.InspireDispatcher
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils
import com.youdao.ydliveplayer.utils.StatusbarUtils
import com.youdao.ydvolley.VolleyError
import org.json.JSONObject
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import com.youdao.ydchatroom.model.RedPacketComingModel
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent
import com.youdao.ydliveaddtion.model.KillGameModel
import com.youdao.ydliveaddtion.model.NickDataModel
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.Gravity
import android.view.LayoutInflater
import com.airbnb.lottie.LottieComposition
import com.youdao.commoninfo.Env
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.model.TeacherActionModel
import com.youdao.ydchatroom.util.FileUtils
import com.youdao.ydliveplayer.interfaces.OnMoreMenuListener
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.support.permission.PermissionHelper
import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydliveaddtion.model.InteractiveEmoModelEnd
import com.youdao.ydliveaddtion.model.InteractiveEmoModelStart
import com.youdao.ydliveaddtion.model.PracticeEndModel
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveplayer.fragment.PPTCorpFragment
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.model.PkMicModel
import com.youdao.ydchatroom.model.QuestionCloseModel
import com.youdao.ydchatroom.model.QuestionEndModel
import com.youdao.ydchatroom.model.QuestionStartModel
import com.youdao.ydchatroom.model.SwitchTeacherModel
import com.youdao.ydchatroom.model.answercard.SampleAnswerCard
import com.youdao.ydchatroom.model.chatroom.VoiceInfo
import com.youdao.ydliveplayer.dialog.DetachableCustomClickListener
import com.youdao.ydliveplayer.event.PlayerMuteEvent
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.youdao.router.LiveInfoModel
import com.youdao.tools.NetWorkUtils
import com.youdao.ydliveaddtion.consts.JumpConst
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashSet
import android.widget.TextView
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydliveaddtion.model.EmoNickModel
import com.youdao.yjson.YJson
import java.io.Serializable

/**
 * The activity is itself the view for the studio, red packet, quiz, praise and record presenters,
 * the EmoNickUI and KillGameUI callbacks and the media-control actions. Presenters and dispatchers
 * therefore call straight back into these overrides rather than through separate view objects.
 */
open class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View ,RedPackageContract.View,LiveInteractionQuizContract.View,LivePraiseContract.View,LiveRecordContract.View1,EmoNickUI,KillGameUI, MediaControlComp.ControlOtherActionListener{
    /**
     * Created and started in onCreate and set to null in onRelease. Every later call uses a safe
     * call, so after release those calls quietly do nothing.
     */
    var mLiveStudioPresenter:LiveStudioPresenter?=null
    private var mLiveInteractionQuizPresenter:LiveInteractionQuizPresenter?=null
    /**
     * Filled from the DATA_VALIDATE extra in onCreate. Almost every handler below reads liveId,
     * groupId, isTeachingNow or classReward from it, so they all depend on onCreate having got
     * past its early return.
     */
    lateinit var validateInfo: ValidateInfo
    protected var mTitle = ""
    var mCourseId: String? =null
    protected var mLessonId:String? = null
    protected var courseInfo:CourseInfoModel? = null
    protected var mCourseTitle = ""
    protected var playerView: YDLivePlayerView? = null
    protected lateinit var rootView: RelativeLayout
    protected lateinit var mThreeViewParent: FrameLayout
    /**
     * Measured after the first layout pass by the post in onCreate and 0 before that. The width is
     * handed to SampleAnswerCardFragment when an answer card opens.
     */
    protected var mThreeWidth = 0
    protected var mThreeHeight = 0
    /**
     * The original parent of the video view, kept so onStart can put the view back after the
     * floating window has taken it away.
     */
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
    var inspireHelper: InspireHelper? = null
    private var mRedPackageView: RedPackageView? = null
    private var mInteractionQuizFragment: WebViewFragment? = null
    private var mShareFragment: LandscapeShareFragment? = null
    private var practiceHelper: PracticeHelper? = null
    private var livePraisePresenter: LivePraisePresenter? = null
    private var liveVoicePresenter: LiveVoicePresenter? = null

    /**
     * Set by onRelease so that its second call (onPause when finishing, then onDestroy) returns at
     * once instead of releasing twice.
     */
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
    var myGoal: Goal? = null//当前金豆数量



    private var mQinziDiaryEntryView : EnterRecordView? = null

    private var speedChangeFragment: SpeedChangeFragment? = null

    private var mNormalOption = -1
    private var mNormalStatusBarColor = -1
    /**
     * Created while the activity is constructed, so it posts to that thread's looper. It carries
     * the 3-second delays for quizzes and the kill game, and onRelease clears it.
     */
    private var handler = Handler()
    /**
     * True while the configuration is landscape and updated in onConfigurationChanged. It starts
     * as true and is passed to the practice, PK and question helpers so they lay out for the
     * current orientation.
     */
    private var isFullScreen = true

    /**
     * Listeners assigned in the init block below and cleared in onDestroy.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var courseBreakListener: CourseBreakListener? = null
    private var practiceListener: PracticeListener? = null
    private var practicePushListener: YDChatRoomManager.OnPracticePushListener? = null
    private var pkListener: PKListener? = null

    /**
     * These listeners are built during construction, before onCreate, so that initLiveAddition can
     * hand them to helpers and dispatchers. onRelease sets them back to null to drop the
     * references to this activity.
     */
    init {
        // Shared by the PK fragments. When one of them reports an interaction while the player is
        // locked, the lock is toggled off and the media controls are hidden. This undoes the lock
        // that pkPreDeal applies.
        onFragmentInteractionListener= OnFragmentInteractionListener {
            playerView?.let {video ->
                if (video.isLock) {
                    video.component(MediaControlComp::class.java)?.toggleLock()
                    video.component(MediaControlComp::class.java)?.hide()
                }
            }
        }
        // Course-break messages arrive here from CourseBreakDispatcher. start shows the break page
        // in the window content root, with an empty URL when the model has none.
        courseBreakListener = object : CourseBreakListener {
            override fun start(model: CourseBreakModel) {
                CourseBreakHelper.showCourseBreakFragment(android.R.id.content, model.url ?: "")
            }

            override fun end() {
                // The web page is dismissed and the auto-close is logged only when the presenter
                // still marks a course-break page as open. The helper fragment is removed in every
                // case.
                if (mLiveStudioPresenter?.mInCourseBreakWeb == true) {
                    dismissWebViewFragment()
                    mLiveStudioPresenter?.log("autoCloseClassBreak", null)
                }
                CourseBreakHelper.removeCourseBreakFragment()
            }

            override fun startWebViewFragment(url: String, title: String) {
                openWebViewFragment(url, title)
            }

            override fun needBackToLand() {}
        }
        // Driven by PracticeDispatcher. openPractice opens the practice page, applies the current
        // orientation and shows the entry view on the root layout, passing mode 1. It also logs
        // icodePush, using an empty id when the model has none.
        practiceListener = object : PracticeListener {
            override fun openPractice(model: PracticeModel) {
                practiceHelper?.openPracticeFragment(model.url)
                practiceHelper?.setScreenLandscape(isFullScreen)
                practiceHelper?.showPracticeEnter(1, rootView, model)
                val map = HashMap<String, String>()
                map["icodeId"] = model.icodeId ?: ""
                YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "icodePush", map)
            }

            override fun closePractice() {
                practiceHelper?.release()
            }
        }
        // This does the same work as openPractice, but it starts from raw push values and builds
        // the PracticeModel itself.
        practicePushListener = YDChatRoomManager.OnPracticePushListener { iCodeId, url ->
            practiceHelper?.openPracticeFragment(url)
            practiceHelper?.setScreenLandscape(isFullScreen)
            val model = PracticeModel(iCodeId, url)
            practiceHelper?.showPracticeEnter(1, rootView, model)
            val map = HashMap<String, String>()
            map["icodeId"] = model.icodeId ?: ""
            YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "icodePush", map)
        }
        // PK flow callbacks from PkDispatcher. Match, result and review first lock the player
        // through pkPreDeal, then place their fragment in lay_three_left along with
        // onFragmentInteractionListener so the fragment can unlock it again.
        pkListener = object : PKListener {
            override fun pkStart(model: PKModel?) {
                PkHelper.showPkEnter(0, rootView)
                mLiveStudioPresenter?.log("PkSubmitShow", null)
            }

            override fun pkMatch() {
                pkPreDeal()
                PkHelper.removePkEnter()
                PkHelper.removeCameraActivity()
                PkHelper.showPkMatchFragment(R.id.lay_three_left, R.layout.activity_yd_live2, onFragmentInteractionListener)
            }

            override fun pkResult(model: PKModel?) {
                pkPreDeal()
                PkHelper.showPkResultFragment(model, R.id.lay_three_left, R.layout.activity_yd_live2, onFragmentInteractionListener)
            }

            override fun pkReview() {
                pkPreDeal()
                PkHelper.showPkReviewFragment(R.id.lay_three_left, onFragmentInteractionListener)
            }

            // Ending a PK removes every PK fragment, the entry view and the camera screen, then
            // asks the chat-room manager to close all microphones and forget the PK info. After
            // that, pkPreDeal stops locking because pkId is empty.
            override fun pkEnd() {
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
     * Holds the purchase-card callbacks. It is initialised after the init block, in declaration
     * order, but before onCreate passes it to BuyCourseHelper.
     */
    private val buyCourseListener = object : BuyCourseListener {
        override fun show(h5Course: H5CourseModel?) {
            // The card is shown only when both the view and the model exist. The same id map is
            // logged under two action names, and a LiveFloatButton event tells other float buttons
            // that the BuyCourse card is visible.
            if (buyCourseView != null && h5Course != null) {
                buyCourseView?.setCardData(h5Course, mCourseId, mLessonId, validateInfo.liveId)
                buyCourseView?.showAll()
                val map = HashMap<String, String>()
                map["courseId"] = mCourseId ?: ""
                map["lessonId"] = mLessonId ?: ""
                map["liveId"] = validateInfo.liveId ?: ""
                map["resource_id"] = h5Course.h5Id ?: ""
                YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "LiveGiftPackShow", map)
                YDCommonLogManager.getInstance().logWithActionName(this@YDLiveActivity2, "LiveRecomCourseShow", map)

                EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.BuyCourse))
            }
        }

        // Hiding posts the matching LiveFloatButton(false) only when the view exists, so show and
        // remove events stay paired.
        override fun remove() {
            buyCourseView?.run {
                removeAll()
                EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.BuyCourse))
            }
        }
    }
    /**
     * Gives InteractHelper its containers and context. The containers are looked up by id with !!,
     * so the layout must contain both ids. The landscape and three-split answers are fixed at true
     * for this screen.
     */
    private val interactListener = object : InteractListener {
        override fun lookAnswerButtonContainer(): ViewGroup = id2View(R.id.rl_look_anwser_layout)!!

        override fun heibanjiContainer(): ViewGroup = id2View(R.id.lay_three_left)!!

        override fun courseId(): String = mCourseId ?: ""

        override fun lessonId(): String = mLessonId ?: ""

        // Returns the id stored by the most recent InteractionQuizModel event, or an empty string
        // before any quiz arrives.
        override fun questionId(): String = questionId

        override fun isLive(): Boolean = validateInfo.isTeachingNow

        override fun isLandscape(): Boolean = true

        override fun isThreeSplitScreen(): Boolean = true
    }
    /**
     * Holds the playback speed chosen in SpeedChangeFragment, starting at 1.0.
     */
    private var speed = 1.0f
    private var questionId = ""
    protected var mSeekTime: Long = 0
    /**
     * Set in onCreate. The 60-second checks in writeSp and checkNps, and the report-time check in
     * onBackPressed, all measure from this moment.
     */
    private var initTime: Long = 0

    /**
     * Reads the ids and the seek position. The seek position defaults to 0 when the extra is
     * absent, meaning playback starts from the beginning.
     */
    private fun readIntent() {
        mCourseId = intent.getStringExtra(YDLiveManager.COURSE_ID)
        mLessonId = intent.getStringExtra(YDLiveManager.LESSON_ID)
        mSeekTime = intent.getLongExtra(YDLiveManager.SEEK_TIME, 0)
    }

    /**
     * The order matters. The layout is inflated first so the views exist, then the validate
     * payload is read, then the presenter is created from the intent values, and only after that
     * are the add-on helpers created in initLiveAddition, because they read mCourseId, mLessonId
     * and validateInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yd_live2)
        initTime = System.currentTimeMillis()
        // Without the validate extra, onCreate stops here. Only the layout and initTime are set;
        // the presenter, helpers and EventBus registration are skipped.
        val data = intent.getSerializableExtra(YDLiveManager.DATA_VALIDATE) ?: return
        validateInfo = data as ValidateInfo
        readIntent()
        // The guard stops a second registration, which EventBus would reject, if this ever runs
        // twice on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mWaterMask = findViewById(R.id.userWaterMark)
        val info = YDAccountInfoManager.getInstance()
        // The watermark text is the account userId and is left unset when there is no account or
        // the id is empty.
        if (info != null && !TextUtils.isEmpty(info.userId)) {
            mWaterMask?.setContent(info.userId)
        }
        FloatWindowConsts.clearFloatWindow()
        rootView = findViewById(R.id.lay_root)
        playerView = findViewById(R.id.view_player)
        mIjkVideoView = playerView?.ijkVideoView
        // Saved before anything can move the video view, so onStart can reattach it to the same
        // parent.
        videoParent = mIjkVideoView?.parent as? ViewGroup
        mThreeViewParent = findViewById(R.id.lay_three_parent)
        mRedPackageView = findViewById(R.id.v_red_package)
        mRedPackageParentLay = findViewById(R.id.lay_red_package)
        // The presenter keeps only a WeakReference to this view. In this class checkGuideDownload
        // and checkDownLoad both return null, so the model receives null for those two values.
        mLiveStudioPresenter = LiveStudioPresenter(
            LiveStudioModel(
                mCourseId,
                mLessonId,
                mSeekTime,
                checkGuideDownload(),
                checkDownLoad(),
                validateInfo
            ),
            WeakReference(this)
        ).also {
            it.linkClickListener = getLinkClickListener()
        }
        mLiveStudioPresenter?.start()
        // Makes this activity the receiver of the extra media-control actions (share, more, line,
        // speed, course key and similar) and shows the back button.
        playerView?.component<MediaControlComp>(MediaControlComp::class.java)?.apply {
            controlOtherActionListener = this@YDLiveActivity2
            setBackVisible(true)
        }
        // Width and height are 0 until layout, so they are read in a posted runnable that runs
        // after the first layout pass.
        mThreeViewParent.post {
            mThreeHeight = mThreeViewParent.height
            mThreeWidth = mThreeViewParent.width
        }
        // Each time the player controls appear or disappear, the status bar state is applied again
        // and the coupon entry follows the controls: visible with them, hidden without them.
        mControllerShowAndHideInterface = object : PlayerInterface.OnControllerShowAndHideInterface {
            override fun onMediaControllerHide() {
                showStatusBar()
                couponHelper?.toggleCouponEnter(false)
            }

            override fun onMediaControllerShow() {
                showStatusBar()
                couponHelper?.toggleCouponEnter(true)
            }

        }
        playerView?.onControllerShowAndHideInterface = mControllerShowAndHideInterface
        // The red-packet area reacts to a tap only when the view's animState equals 2. In every
        // other state the tap is ignored.
        mRedPackageParentLay?.setOnClickListener {
            mRedPackageView?.animState?.let {
                if (it == 2) {
                    redPackagePresenter?.onViewClick(it)
                }
            }
        }
        //营销
        buyCourseView = findViewById(R.id.buy_course_view)
        buyCourseView?.setShowSide(BuyCourseView.Side.LEFT)
        buyCourseView?.setThreeScreenMargin()
        buyCourseView?.setClickJumpListener(object : BuyCourseView.ClickJumpListener {
            override fun onClick(url: String) {
                // The URL is kept in h5Url so that, if the overlay-permission screen was opened,
                // onActivityResult for request 666 can still open the page when the user returns.
                h5Url = url
                // The current window is captured before showFlowWindow so the identity check below
                // can tell whether this click created a new floating-window helper.
                val flowWindow = mFlowWindow
                showFlowWindow()
                // The web page opens at once when this click created no floating window or overlays
                // are allowed (always true below Android 6.0); otherwise showFlowWindow has shown
                // the permission dialog and the page is not opened here.
                if (mFlowWindow === flowWindow || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this@YDLiveActivity2)) {
                    JumpRouterManager.getInstance().startWebViewActivity(this@YDLiveActivity2, url)
                }
            }

        })
        // Runs after the presenter exists, because several helpers and listeners read it through
        // mLiveStudioPresenter.
        this.initLiveAddition()
        if (ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            addScore()
        }
    }

    /**
     * Sends the playing video into a floating window. The condition holds when the player is
     * playing, and also when playerView is null, as long as the video view exists. Each call
     * builds a new YDFloatWindowHelper and replaces mFlowWindow.
     */
    protected fun showFlowWindow(){
        if (playerView?.isPlaying!=false&&mIjkVideoView!=null) {
            //show mFlowWindow
            mFlowWindow = YDFloatWindowHelper(this, mIjkVideoView!!).apply {
                this.setLiveData(mCourseId, mLessonId, validateInfo.liveId)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0 及以上版本 检测是否有悬浮窗权限，无权限则进入授权页面
                if (!Settings.canDrawOverlays(this)) {
                    // Without overlay permission, the legacy showDialog(0) asks onCreateDialog for
                    // the permission dialog instead of showing the window.
                    showDialog(0)
                } else {
                    // The last frame is shown in the player before the video view is moved out, so
                    // the player area is not left empty.
                    playerView?.showLastPicture()
                    mFlowWindow!!.showFlowWindow()
                }
            } else {// <6.0 版本直接可创建悬浮窗
                playerView?.showLastPicture()
                mFlowWindow!!.showFlowWindow()
            }
        }
    }

    /**
     * Builds the overlay-permission dialog for every dialog id. Its positive button opens the
     * system overlay settings for this package with request code 666, and onActivityResult
     * completes the flow when that code returns.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        val dialog = KePermissionDialog(this)
        dialog?.setType(KePermissionDialog.PERMISSIONS_FLOAT)
        val btnOpen: Button = dialog.getKEPosBtn()!!
        btnOpen.setOnClickListener{
            dialog?.dismiss()
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 666)
        }
        return dialog
    }

    /**
     * Chooses the incentive goal through one of three paths. If classReward exists with open ==
     * false, it uses myGoal or else the first of allGoal, shows the inspire panel and returns.
     * Otherwise, if allGoal exists and the activity is alive, it shows a choice dialog. Otherwise
     * it shows myGoal only when one exists. Each path ends by copying the chosen goal's reward, or
     * 0, into inspireHelper.
     */
    fun checkInspireGoalDialog(show: Boolean) {

        if ( validateInfo.classReward!= null && validateInfo.classReward!!.open == false) {
            myGoal = validateInfo.classReward?.myGoal
                    ?: validateInfo.classReward?.allGoal?.getOrNull(0)
            inspireHelper?.goal = myGoal?.reward ?: 0
            mLiveStudioPresenter?.showInspire(
                myGoal,
                false,
                true
            )
            return
        }
        // Shared between the commit closure and the dismiss listener. While it is not true,
        // dismissing the dialog shows the inspire panel with the default first goal.
        val isClickDialog = AtomicReference<Boolean?>(false)
        myGoal = validateInfo.classReward?.allGoal?.getOrNull(0)
        if (validateInfo.classReward?.allGoal != null && !isFinishing && !isDestroyed) {
            InspireDialog(context())
                .apply {
                    setOnDismissListener {
                        if (isClickDialog.get() != true) {
                            mLiveStudioPresenter?.showInspire(
                                myGoal,
                                true,
                                validateInfo.classReward?.open == false
                            )
                        }
                    }
                    makeChooseDialog(validateInfo.classReward?.allGoal) {
                        // The tapped index picks the goal. The server receives index + 1, so the
                        // first option is committed as 1 and the second as 2.
                        myGoal = validateInfo.classReward?.allGoal?.get(it)
                        inspireHelper?.goal = myGoal?.reward ?: 0
                        LiveStudioRemoteDataSource()
                            .commitInspireGoal(it + 1, validateInfo.liveId, validateInfo.groupId,
                                YDLiveActivity2CheckInspireGoalDialogCommitInspireGoalClosure(isClickDialog, this@YDLiveActivity2))
                        // Index 0 logs goalAClick and every other index logs goalBClick.
                        val bukey = if (it == 0) "goalAClick" else "goalBClick"
                        YDCommonLogManager.getInstance()?.logWithActionName(context(),
                            bukey,
                            arrayOf("courseid" to (mCourseId ?: ""), "liveid" to validateInfo.liveId).toMap())
                    }.show()
                    YDCommonLogManager.getInstance()?.logWithActionName(context(),
                        "goalShow",
                        arrayOf("courseid" to (mCourseId ?: ""), "liveid" to validateInfo.liveId).toMap())
                }
        } else {
            if (validateInfo.classReward?.myGoal != null) {
                myGoal=validateInfo.classReward?.myGoal

                mLiveStudioPresenter?.showInspire(myGoal,show,validateInfo.classReward?.open == false)
                inspireHelper?.goal = myGoal?.reward ?: 0
            }
        }
        inspireHelper?.goal = myGoal?.reward ?: 0
    }


    /**
     * Asks the server for incentive points earned on entry. If points are above 0, an animation
     * dialog plays with a title chosen by mode: replays get one title, and live sessions get one
     * title for 1–5 points and another for more. For example, 3 points during a live class selects
     * the 5-or-fewer title. Otherwise the goal dialog opens directly.
     */
    private fun addScore() {
        val request = LiveStudioRemoteDataSource()
        request.inspireAddScore(validateInfo.liveId, validateInfo.groupId, object : IResponseListener(1) {
            override fun onResponse(responseCode: Int, response: String?) {
                try {
                    // A null response makes JSONObject throw, and a missing value makes optInt
                    // throw. Both land in the catch, which falls back to the goal dialog unless
                    // the activity is finishing.
                    val jsonObject = JSONObject(response)
                    val value = jsonObject.optJSONObject("value")
                    val point = value.optInt("points")
                    if (point > 0) {
                        val title = if (!validateInfo.isTeachingNow) "学呗" else if (point<=5) "迟到学呗" else "早到学呗"
                        inspireHelper?.showAnimationDialog("inspireAddScore", "inspireAddScore.json", title, point, -1,
                                YDLiveActivity2AddScoreOnResponseCheckInspireGoalClosure(this@YDLiveActivity2))
                    } else {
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

            override fun onErrorResponse(responseCode: Int, error: VolleyError?) {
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
        // Each feature gets a helper for its UI and a dispatcher registered with the chat-room
        // manager, which feeds it custom attachment messages. onRelease removes all dispatchers at
        // once with clearCustomAttachDispatcher. The LiveCommonInfo built here passes true as its
        // last flag, whereas getLiveCommonInfo passes false.
        CourseBreakHelper.init(this, courseBreakListener, LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true))
        courseBreakDispatcher = CourseBreakDispatcher(courseBreakListener)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(courseBreakDispatcher)
        PkHelper.init(this, LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true))
        pkDispatcher = PkDispatcher(pkListener, validateInfo.isVisitor)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(pkDispatcher)

        couponHelper =
                CouponHelper(this, validateInfo.liveId, validateInfo.groupId, mLessonId, mCourseId, validateInfo.isTeachingNow, findViewById<ViewGroup>(R.id.lay_three_left), true)
        // CouponDispatcher takes the helper built just above, so the helper must be created first.
        couponDispatcher = CouponDispatcher(couponHelper!!)
        YDChatRoomManager.getInstance()
                .addCustomAttachDispatcher(couponDispatcher)
        qinziDiaryHelper = QinziDiaryHelper(this, getLiveCommonInfo(), R.id.rl_lay_three_parent, true)
        qinziDiaryDispatcher = QinziDiaryDispatcher(qinziDiaryHelper!!)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(qinziDiaryDispatcher)
        // myGoal is normally still null at this point, so the helper starts with a goal of 0 until
        // checkInspireGoalDialog sets one. The callback closes the reward and shows the inspire
        // panel.
        inspireHelper = InspireHelper(this, myGoal?.reward
                ?: 0, validateInfo.liveId, validateInfo.groupId, mCourseId) {
            validateInfo.classReward?.open = false
            mLiveStudioPresenter?.showInspire(myGoal, false, true)
        }
        // This dispatcher is not kept in a field. Its only job is to ask the inspire helper to
        // request the result.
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

        // Practice messages that arrive through the chat-room manager's own practice channel go to
        // practicePushListener. onRelease unregisters it by passing null.
        YDChatRoomManager.getInstance().setOnPracticeListener(practicePushListener)


        // During a lottery, touch on the player is turned off and the controls are hidden; touch
        // returns in onAfterDeal. All three containers resolve to rl_lay_three_parent with !!, so
        // that id must be in the layout.
        lotteryHelper = LotteryHelper(this, getLiveCommonInfo(), R.id.lay_three_left, true).apply {
            setLotteryListener(object : LotteryHelper.LotteryListener {
                override fun onPreDeal() {
                    playerView?.enableTouch = false
                    playerView?.component(MediaControlComp::class.java)?.hide()
                }

                override fun onAfterDeal() {
                    playerView?.enableTouch = true
                }

                override fun getEnterViewContainer(): ViewGroup {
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

        // Receives the activity through a WeakReference, and onRelease destroys it.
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
     * Stores the course model. An empty title or course title leaves the previous value unchanged,
     * so mTitle and mCourseTitle keep their empty defaults when the server sends none.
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
     * Hides the status bar through StatusbarUtils. It is called whenever the controls toggle, on
     * landscape configuration changes, and when the kill game opens.
     */
    private fun showStatusBar() {
        StatusbarUtils.hideStatusBar(this)
    }

    /**
     * Pauses playback and shows at most one network dialog at a time. Continuing restarts the
     * player only if it is not already playing, then has the presenter check the network again and
     * logs the tap.
     */
    override fun onNetChangeTo4G() {
        if (!isFinishing) {
            if (mNetDialog == null || !mNetDialog!!.isShowing) {
                playerView?.pause()
                mNetDialog = LiveSampleLandDialog(this)
                        .apply {
                            setCanceledOnTouchOutside(false)
                            setTitle(getString(R.string.network_no_wifi))
                            setNegativeButton("退出") { finish() }
                            setPositiveButton("继续播放") {
                                playerView?.let {
                                    if (!it.isPlaying) {
                                        it.start()
                                    }
                                }
                                mNetDialog?.dismiss()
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

    override fun onNetWorkError() {
        // Before the retry dialog appears, the voice presenter gets to run its back-press
        // handling. The dialog cannot be cancelled, so the user must retry or exit.
        liveVoicePresenter?.interceptBackPressed()
        if (!isFinishing && (mNetDialog == null || mNetDialog?.isShowing == false)) {
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog!!.setTitle(getString(R.string.net_no_network))
            mNetDialog!!.setNegativeButton("退出") { finish() }
            mNetDialog!!.setPositiveButton("重试") {
                mNetDialog?.dismiss()
                mLiveStudioPresenter?.checkNetThenPlay()
            }
            mNetDialog!!.setCancelable(false)
            mNetDialog!!.show()
        }

    }

    /**
     * Live sessions show the plain no-wifi title. Replays use a title formatted with the given
     * text. The continue button only closes the dialog.
     */
    override fun onMobileDataUsage(text: String) {
        if (!isFinishing && (mNetDialog == null || !mNetDialog!!.isShowing)) {
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog!!.setNegativeButton("退出") { finish() }
            if (validateInfo.isTeachingNow()) {
                mNetDialog!!.setTitle(this.getString(R.string.network_no_wifi))
            } else {
                mNetDialog!!.setTitle(this.getString(R.string.network_no_wifi_data, text))
            }
            mNetDialog!!.setPositiveButton("继续播放") { mNetDialog?.dismiss() }
            mNetDialog!!.show()
        }
    }

    /**
     * The kick is logged with the course id. The dialog cannot be cancelled and its only button
     * finishes the activity. Any exception from creating or showing it is caught and printed.
     */
    override fun onKick() {
        if (!isFinishing && (mKickDialog == null || !mKickDialog!!.isShowing)) {
            //被挤下线
            val valueMap: MutableMap<String, String?> = HashMap()
            valueMap["courseId"] = mCourseId
            YDCommonLogManager.getInstance().logWithActionName(this, "LiveMultiShow", valueMap)
            try {
                mKickDialog = LiveSampleLandDialog(this)
                mKickDialog!!.setCancelable(false)
                mKickDialog!!.setTitle(this.getString(R.string.kick_login_somewhere_livesdk))
                mKickDialog!!.setPositiveButton("我知道了") { finish() }
                mKickDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    //加载失败，重试
    override fun onLoadFail() {
        // Shows no second dialog while one is already showing. Live sessions and replays use
        // different titles, and only the positive button does anything: it calls retry on the
        // presenter.
        if (mLoadFailDialog != null && mLoadFailDialog!!.isShowing) return
        if (!isFinishing) {
            mLoadFailDialog = LiveSampleLandDialog(this)
            val title = if (validateInfo.isTeachingNow()) "没有人在直播哦" else "加载失败"
            mLoadFailDialog!!.setTitle(title)
            mLoadFailDialog!!.setCancelable(false)
            mLoadFailDialog!!.setNegativeButton("取消") { }
            mLoadFailDialog!!.setPositiveButton("重新加载") { mLiveStudioPresenter?.retry() }
            mLoadFailDialog!!.show()
        }
    }


    /**
     * Coming back from the floating window, the helper is removed and the video view is started
     * again and reattached to its saved parent, if it currently has none. This is skipped while
     * mFromResult is set; onResume clears that flag.
     */
    override fun onStart() {
        super.onStart()
        if (mFlowWindow != null && !mFromResult) {
            playerView?.hideLastPicture()
            mFlowWindow?.removeFlowWindow()
            mFlowWindow = null
            if (mIjkVideoView?.parent == null) {
                StatusbarUtils.hideStatusBar(this)
                mIjkVideoView?.start()
                videoParent?.addView(mIjkVideoView)
            }
        }

        mLiveStudioPresenter?.onActivityStart();

        // Orientation tracking is enabled here and disabled again in onStop.
        playerView?.component(VideoChatRoomComp::class.java)?.orientationEventListener?.enable()
    }

    override fun onRestart() {
        super.onRestart()


        mLiveStudioPresenter?.onActivityReStart()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When the screen is portrait and no course-break page is open, landscape is forced and
        // nothing else runs. For example, rotating to portrait during plain playback returns the
        // screen to landscape.
        isFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (couldBackToLandScape()) {
            //回到横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            return
        }
        // Reaching here means the screen is landscape, or a course-break page is open. The red
        // packet and PK entry are updated, then either the status bar is hidden (landscape) or
        // immersive flags are applied.
        mRedPackageView?.changeScreen(true)
        PkHelper.setPkEnterLandscape(isFullScreen)
        if (isFullScreen) {
            showStatusBar()
        } else {
            setNormalOption()
        }
    }

    /**
     * Hides the navigation bar with sticky immersive mode, makes both system bars transparent and
     * adds the fullscreen window flag.
     */
    private fun setNormalOption() {
        val window: Window? = window
        if (window != null) {
            val decorView: View = window.decorView
            val option: Int = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            decorView.systemUiVisibility = option
            window.setStatusBarColor(Color.TRANSPARENT)
            window.setNavigationBarColor(Color.TRANSPARENT)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag that onActivityResult sets after granting overlay permission, so a later
        // onStart can tear down the floating window again.
        mFromResult = false
        mLiveStudioPresenter?.onActivityResume()
        // Replays work that was queued while the activity was in the background. Queued
        // NickDataModel items open the nickname fragment and queued KillGameModel items open the
        // kill game. Other item types are skipped, and both queues are emptied afterwards.
        if (mLiveStudioPresenter?.emoWorks?.isNotEmpty() == true) {
            mLiveStudioPresenter?.emoWorks?.forEach {
                if (it is NickDataModel) {
                    onEmoNickStart(it)
                }
            }
            mLiveStudioPresenter?.emoWorks?.clear()
        }
        if (mLiveStudioPresenter?.killWorks?.isNotEmpty() == true) {
            mLiveStudioPresenter?.killWorks?.forEach {
                if (it is KillGameModel) {
                    onKillGameStart(it.baseUrl)
                }
            }
            mLiveStudioPresenter?.killWorks?.clear()
        }
    }

    /**
     * Visitors never get red packets. The presenter is created once, when the first red packet
     * arrives, and is also set as the view's listener. The teacher info and point id are applied
     * each time, and the clickable parent layout is made visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRedPacketComing(model: RedPacketComingModel) {
        if (validateInfo.isVisitor) return
        if (redPackagePresenter == null) {
            redPackagePresenter = RedPackagePresenter(
                this, mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, this
            )
            redPackagePresenter?.start()
            mRedPackageView?.redPackageListener = redPackagePresenter
            redPackagePresenter?.isNewLiveRoom = true
        }
        mRedPackageView?.setTeacherInfo(model.teacherAvatar, model.teacherName)
        redPackagePresenter?.onRedPackageComing(model.pointsId)
        mRedPackageParentLay?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryEvent(event: DiaryPhotoEvent?) {
        event?.run {
            // The diary event type picks the action. 0 shows the record view and opens the diary
            // page. 1 tells an attached page the diary stopped and reports the submit result. 2
            // hides the record view and closes the page. 3 only dismisses the page. 4 marks the
            // diary as submitted while the page is attached. Any other type is ignored.
            when (type) {
                0 -> {
                    qinziDiaryHelper?.showRecordView(true)
                    showDiaryFragment(diaryId, diaryInteractId, stop)
                }
                1 -> {
                    // This local stop shadows the event's own stop field. It is true only when the
                    // diary fragment exists and is attached.
                    val stop: Boolean = qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded();
                    if (stop) {
                        qinziDiaryFragment!!.notifyDiaryStop()
                    }
                    qinziDiaryHelper?.onSubmitResult(true, true, stop)
                }
                2 -> {
                    qinziDiaryHelper?.showRecordView(false)
                    if (qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded()) {
                        qinziDiaryFragment!!.notifyDiaryClose()
                        qinziDiaryFragment!!.dismiss()
                    }
                    qinziDiaryFragment = null
                }
                3 -> {
                    if (qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded()) {
                        qinziDiaryFragment!!.dismiss()
                    }
                    qinziDiaryFragment = null
                }
                4 -> {
                    if (qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded()) {
                        qinziDiaryHelper?.hasSubmited = true
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * Builds the diary page address from the rewind flag (1 when stopped, 0 otherwise) and the
     * ids, then appends the common query info. String.format renders a null id as the text "null".
     * A new fragment is added when none exists; otherwise the open one loads the address.
     */
    private fun showDiaryFragment(diaryId: String?, diaryInteractId: String?, stop: Boolean) {
        val url = java.lang.String.format(
            "https://liveweb-activity.example/camera?teacherRewind=%d&courseId=%s&lessonId=%s&liveId=%s&diaryId=%s&diaryInteractId=%s",
            if (stop) 1 else 0, mCourseId, mLessonId, validateInfo!!.liveId, diaryId, diaryInteractId
        ) + Env.agent().commonInfo
        if (qinziDiaryFragment == null) {
            qinziDiaryFragment = DiaryFragmentFragment.newInstance(url, mCourseId, diaryId)
            qinziDiaryFragment?.interactHelper = this@YDLiveActivity2.interactHelper
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                R.anim.fade_in_alpha_scale, qinziDiaryFragment
            )
        } else {
            // Reuse the open diary page and just point it at the new url
            qinziDiaryFragment?.loadUrl(
                url, mCourseId,
                validateInfo!!.liveId, validateInfo!!.groupId, diaryId
            )
        }
    }

    /**
     * Switches the red packet view to landscape, makes it visible and plays the Lottie animation,
     * looping when the presenter asks for it.
     */
    override fun startRedPackageAnim(json: String, composition: LottieComposition?, loop: Boolean) {
        mRedPackageView?.changeScreen(true)
        mRedPackageView?.visibility = View.VISIBLE
        mRedPackageView?.startAnim(json, composition, loop)
    }

    /**
     * Hides both the animation view and its clickable parent, so isRedPackageShowing reports false
     * from then on.
     */
    override fun closeRedPackage() {
        mRedPackageView?.reset()
        mRedPackageView?.cancelCurrentAnim()
        mRedPackageView?.visibility = View.GONE
        mRedPackageParentLay?.visibility = View.GONE
    }

    override fun isRedPackageShowing(): Boolean {
        return mRedPackageView != null && mRedPackageView?.visibility == View.VISIBLE
    }

    override fun onPointLoad(point: Int) {
        mRedPackageView?.setPoint(point)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPraiseOrWarning(goodModel: TeacherActionModel) {
        // The praise presenter is created on the first teacher action. Rank-list messages only
        // load rank data and never create the praise view.
        if (livePraisePresenter == null) {
            livePraisePresenter = LivePraisePresenter(
                this, mCourseId, mLessonId,
                validateInfo!!.liveId, validateInfo!!.groupId
            )

            livePraisePresenter?.isNewLiveRoom = true
            livePraisePresenter?.start()
        }
        if (goodModel.isRankList) {
            livePraisePresenter?.loadRankData()
        } else {
            // The praise view is created lazily on the first teacher action
            if (mTeacherGoodView == null) {
                mTeacherGoodView = TeacherGoodView(this)
                mTeacherGoodView!!.animListener = object : TeacherGoodView.OnAnimListener {
                    override fun onAnimEnd() {
                        livePraisePresenter?.onNextTeacherAction()
                    }
                }
                rootView.addView(mTeacherGoodView)

                livePraisePresenter?.view = this
            }
            livePraisePresenter?.handleTeacherMessage(goodModel)
        }
    }

    override fun onMainTeacherPraise(name: String, headUrl: String, studyPay: Int) {
        mTeacherGoodView?.loadTeacherAvatar(headUrl)
        mTeacherGoodView?.setTeacherName(name)
        // The second praise text is used only when the teacher gave a study payment above 0 and
        // the study-pay flag is on. In every other case the first text is used.
        if (studyPay > 0 && ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            mTeacherGoodView?.setContentRes(R.drawable.ic_good_text2)
        } else {
            mTeacherGoodView?.setContentRes(R.drawable.ic_good_text1)
        }
        mTeacherGoodView?.startEnterAnim(false)
    }

    override fun onSubTeacherPraise(name: String?) {
        mTeacherGoodView?.setTeacherAvatar(R.drawable.ic_t_good)
        mTeacherGoodView?.setTeacherName(name)
        mTeacherGoodView?.setContentRes(R.drawable.ic_good_text1)
        mTeacherGoodView?.startEnterAnim(false)
    }

    override fun onTeacherWarning(name: String) {
        mTeacherGoodView?.setTeacherAvatar(R.drawable.ic_t_ungood)
        mTeacherGoodView?.setTeacherName(name)
        mTeacherGoodView?.setContentRes(R.drawable.ic_warn_text)
        // Warnings pass true to the enter animation, whereas both praise paths pass false.
        mTeacherGoodView?.startEnterAnim(true)
    }

    override fun onShareClick() {
        // With the growth_live_share preference on and a free course, a mini-program share goes
        // out directly. Otherwise the landscape share fragment is used; it is created once,
        // removes itself on detach, and is reused on later taps.
        if (PreferenceUtil.getBoolean("growth_live_share", false) && validateInfo!!.isFreeCourse) {
            FileUtils.shareMiniProgram(context(),
                mCourseId,
                mLessonId,
                validateInfo!!.liveId,
                mTitle
            )
        } else {
            if (mShareFragment == null) {
                mShareFragment = LandscapeShareFragment.newInstance(
                    mCourseId, mLessonId,
                    validateInfo!!.isTeachingNow,
                    mTitle
                )

                mShareFragment!!.setDetachListener {
                    ActivityUtils.removeFragmentFromActivity(
                        supportFragmentManager,
                        mShareFragment
                    )
                }

                mShareFragment!!.setNewLiveRoom()
            }
            val shown = ActivityUtils.addFragmentToActivity(
                this.supportFragmentManager,
                mShareFragment
            )
            // The preview bitmap is set only when the add call reports that the fragment was
            // actually added.
            if (shown) {
                mShareFragment!!.setPreviewBitmap(playerView?.getBitmap())
            }
        }
    }

    /**
     * Builds a new more-menu popup every time it is tapped and fills it with the course and live
     * ids. The appraise row and the first divider are hidden, and the appraise and share callbacks
     * do nothing here.
     */
    override fun onMoreClick() {
        playerView?.component(MediaControlComp::class.java)?.hide()

        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_more_landscape, null)
        mMorePopWindow = MorePopWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            validateInfo!!.isTeachingNow
        )
        mMorePopWindow!!.setData(
            mCourseId,
            mLessonId,
            mCourseTitle,
            mTitle,
            validateInfo!!.groupId,
            validateInfo!!.liveId,
            validateInfo!!.isTeachingNow
        )

        com.youdao.ydchatroom.util.StatusbarUtils.fitPopupWindowOverStatusBar(mMorePopWindow!!, true)
        val appraiseBlock = contentView.findViewById<View>(R.id.rl_popupwindow_more_appraise)
        appraiseBlock.visibility = View.GONE
        val firstDivider = contentView.findViewById<View>(R.id.v_divider_1)
        firstDivider.visibility = View.GONE
        mMorePopWindow?.setOnMoreMenuListener(object : OnMoreMenuListener {
            override fun onAppraiseClick() {}

            override fun onShareClick() {}

            // Saves the background-play choice to preferences and also to YDLiveManager, whose
            // value onDestroy writes back to the same preference key.
            override fun onPlayBackgroundChecked(isCheck: Boolean) {
                PreferenceUtil.putBoolean("preference_background_play", isCheck)
                YDLiveManager.getInstance().isRecordLiveBackground = isCheck
                showToast(getString(R.string.sdk_live_setting_successful))
            }

            override fun onHardwareDecodeChecked(isCheck: Boolean) {
                PreferenceUtil.putBoolean("preference_hw_decoder", isCheck)
                YDCommonLogManager.getInstance().logOnlyName(this@YDLiveActivity2, "HWSwitchBtn")
                showToast(getString(R.string.sdk_live_setting_successful))
            }
        })

        mMorePopWindow?.animationStyle = R.style.PopupAnimation
        mMorePopWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Tells the chat-room component a line was chosen, passes the index to the presenter and
     * closes the selection fragment.
     */
    private inner class LineSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            val controlComp = playerView?.component(VideoChatRoomComp::class.java)
            controlComp?.onLineSelect()
            mLiveStudioPresenter?.onLineChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }

    }

    /**
     * Passes the chosen ratio index to the presenter and closes the selection fragment.
     */
    private inner class RatioSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            mLiveStudioPresenter?.onRatioChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }
    }

    override fun onLineChangeClick(currentLineIndex: Int, currentRateIndex: Int) {
        // Coach recordings offer the coach lines, falling back to the normal lines when there are none
        val lines = if (validateInfo!!.isTeachingNow || validateInfo!!.recordType != 1) {
            if (!EmptyUtils.isEmpty(mLiveStudioPresenter?.mSodaServers) && YDChatRoomManager.getInstance().isSoda) {
                var sodaLines = mLiveStudioPresenter?.createSodaVideoLineModel()
                if (EmptyUtils.isEmpty(sodaLines)) {
                    sodaLines = validateInfo!!.lines
                }
                sodaLines
            } else {
                validateInfo!!.lines
            }
        } else if (validateInfo!!.coachVideolines.isNullOrEmpty()) {
            validateInfo!!.setRecordType(0)
            validateInfo!!.lines
        } else {
            validateInfo!!.coachVideolines
        }
        mRatioSelectionFragment = RatioSelectionFragment2.newInstance(
            this, currentLineIndex, currentRateIndex,
            LineSelectListener(), RatioSelectListener(), lines
        )
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            mRatioSelectionFragment
        )
    }

    /**
     * Each tap creates a new speed fragment, preselected to the control's current index. A choice
     * stores the speed, updates the control and the heartbeat speed, then removes the fragment.
     */
    override fun onChangeSpeedClick() {
        playerView?.component(MediaControlComp::class.java)?.run {
            speedChangeFragment = SpeedChangeFragment()
                .apply {
                    this.setSelectIndex(this@run.currentSpeedIndex)

                }
                .apply {
                    this.setSpeedChangeListener { i, mSpeed ->
                        this@YDLiveActivity2.speed = mSpeed
                        this@run.setCurrentSpeed(
                            i,
                            mSpeed
                        )
                        mLiveStudioPresenter?.changeHeartBeatVideoSpeed(mSpeed)
                        ActivityUtils.removeFragmentFromActivity(
                            supportFragmentManager,
                            speedChangeFragment
                        )
                    }
                }
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                speedChangeFragment
            )
        }
    }

    override fun onCourseKeyClick() {
        val courseKeyNewList = mLiveStudioPresenter?.model?.courseKeyNewList
        // Nothing happens when the presenter has no course-key list. The fragment is created once
        // and later only shown again, sliding in, if it is hidden.
        if (courseKeyNewList != null && courseKeyNewList.isNotEmpty()) {
            if (landCourseKeyFragment == null) {
                // 防止几个参数有一个为null而崩溃
                if (mCourseId != null && mLessonId != null && validateInfo.groupId != null) {
                    landCourseKeyFragment = LandCourseKeyFragment.newInstance(mCourseId, mLessonId,
                            validateInfo.groupId,
                            validateInfo.liveId,
                            true, courseKeyNewList,
                            true
                    )
                    ActivityUtils.addFragmentToActivity(supportFragmentManager,
                            R.anim.fragment_slide_right,
                            landCourseKeyFragment)
                }
            }
            landCourseKeyFragment?.apply {
                if (!isVisible) {
                    supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.fragment_slide_right, 0)
                            .show(this)
                            .commit()
                }
            }
            mLiveStudioPresenter?.log("courseFocusBtnClick", null)
        }
    }

    /**
     * Storage permission is needed first. If the player returns no bitmap, the action stops
     * silently. Otherwise the crop fragment gets the frame and a finish closure, and the
     * screenshot is logged.
     */
    override fun onCorpPPT() {
        checkCorpPermission {
            val bitmap = playerView?.getBitmap() ?: return@checkCorpPermission
            val fragment = PPTCorpFragment()
            fragment.setBitmap(bitmap)
            fragment.corpFinishListener = YDLiveActivity2OnCorpPPTCorpFinishClosure(this, fragment)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment)
            mLiveStudioPresenter?.log("ScreenshotClick", null)
        }
    }

    /**
     * 截图需要sd卡读写权限
     */
    private fun checkCorpPermission(action: () -> Unit) {
        // The action runs at once when storage permission is already held. Otherwise it is wrapped
        // in a closure passed to the permission request.
        if (PermissionHelper.hasStoragePermissions(this)) {
            action()
        } else {
            PermissionHelper.requestStoragePermission(this,
                    YDLiveActivity2CheckCorpPermissionClosure(action)
            )
        }
    }

    /**
     * While a PK is running, the media control is told to skip its shadow.
     */
    override fun shouldInterceptShadow(): Boolean {
        return PkHelper.isPKWorking()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeStart(model: PracticeModel) {//收到CODE练习就显示
        if (practiceHelper != null) {
            // An open practice fragment just reloads the new URL. Otherwise the fragment is
            // opened, set to the current orientation and given an entry view. Nothing happens
            // before initLiveAddition has created the helper.
            if (practiceHelper!!.getPracticeFragment()) {
                practiceHelper?.reLoadPracticeFragment(model.url)
            } else {
                practiceHelper!!.openPracticeFragment(model.url)
                practiceHelper!!.setScreenLandscape(isFullScreen)
                practiceHelper!!.showPracticeEnter(1, rootView, model)
            }

            //打点
            val map = hashMapOf("icodeId" to model.icodeId)
            YDCommonLogManager.getInstance()
                    .logWithActionName(this, "icodePush", map)

        }
    }

    //收到结束练习的通知，关闭窗口（窗口打开时）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeEnd(model: PracticeEndModel) {
        practiceHelper?.release()
    }

    //互写昵称的唤起所用的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoStart(model: InteractiveEmoModelStart) { //有互动消息,则显示互写昵称
        // Messages without an emoType are dropped. Otherwise any current nickname work is ended,
        // the previous fragment is asked to close, and a new fragment opens in lay_three_left.
        // Types 1, 2 and 3 also show a prompt toast.
        if (model.emoType == null) {
            return
        }
        onEmoNickEnd()
        emoNickFragment?.interceptBackPressed()
        emoNickFragment = EmoNickFragment()
        emoNickFragment!!.putBundle(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, model.emoType!!, "", validateInfo.isTeachingNow)
        ActivityUtils.addFragmentToActivity(supportFragmentManager,
                emoNickFragment, R.id.lay_three_left
        )
        if (model.emoType == 1 || model.emoType == 2 || model.emoType == 3) {
            showToast("互动开启,点击回应老师")
        }
    }

    //互写昵称的结束所收到的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoEnd(model: InteractiveEmoModelEnd) {
        onEmoNickEnd()
    }

    //互动答题相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusInteractionQuiz(model: InteractionQuizModel) {
        // Stores the question id that interactListener reports. The presenter is created on the
        // first quiz, and its sixth argument is true when the validate payload has a class reward.
        questionId = model.questionId ?: ""
        if (mLiveInteractionQuizPresenter == null) {
            mLiveInteractionQuizPresenter = LiveInteractionQuizPresenter(this, mCourseId, mLessonId, validateInfo.isTeachingNow, validateInfo.liveId, validateInfo.classReward != null, this)
        }
        mLiveInteractionQuizPresenter!!.handleMessage(model)
    }

    //亲子日记
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQinziDiary(qinziDiaryModel: QinziDiaryModel) {
        // msgType 0 fetches the user's answer and starts the diary, 1 stops it and 2 closes it.
        // Any other type is ignored.
        if (qinziDiaryModel.msgType == 0) { //亲子日记开始
            qinziDiaryHelper?.getUserAnswerHttp(qinziDiaryModel, true)
        } else if (1 == qinziDiaryModel.msgType) { //结束日记
            qinziDiaryHelper?.stopDiary(qinziDiaryModel.diaryInteractId)
        } else if (2 == qinziDiaryModel.msgType) {//关闭日记
            qinziDiaryHelper?.closeDiary(qinziDiaryModel.diaryInteractId)
        }

    }

    override fun onInteractionQuizStart(url: String, interactId: String?) {
        questionId = questionId
        // Before a new quiz, the popups and the running question page are closed and any earlier
        // quiz fragment is removed, which nulls the field. The fragment is then created after a
        // 3-second delay.
        closeShowingDialog()
        liveQuestionHelper?.release()
        forceRemoveInteractionQuizFragment()
        interactHelper?.showHeibanji()
        handler?.postDelayed({
            //打点
            val map = hashMapOf("courseId" to (mCourseId ?: ""),
                    "lessonId" to (mLessonId ?: ""),
                    "liveId" to (validateInfo.liveId ?: ""),
                    "interactId" to (interactId ?: ""),
                    "questionId" to (questionId ?: ""),
                    "page" to "直播页",
                    "button" to "调起互动题")
            YDCommonLogManager.getInstance()
                    .logWithActionName(this, "dialog", map)
            // If two starts arrive within 3 seconds, the first delayed block creates the fragment
            // and the second finds it non-null and only loads its URL.
            if (mInteractionQuizFragment == null) {
                mInteractionQuizFragment = WebViewFragment.newInstance(url, mCourseId, validateInfo.liveId, validateInfo.groupId, interactId)
                ActivityUtils.addFragmentToActivity(supportFragmentManager, R.anim.fade_in_alpha_scale,
                        mInteractionQuizFragment)
                mInteractionQuizFragment?.setInteractHelper(interactHelper)
            } else {
                mInteractionQuizFragment?.loadUrl(url, mCourseId, validateInfo.liveId, validateInfo.groupId, interactId)
            }
        }, 3000)
    }

    override fun onInteractionQuizEnd() {
        mInteractionQuizFragment?.notifyTeacherEnd()
    }

    /**
     * Without a thread mode this runs on the posting thread. A hide event for the look-answer
     * button closes the quiz without the immediate flag.
     */
    @Subscribe
    fun onFloatEvent(event: LiveFloatButton?){
        if(event?.type == LiveButtonType.InteractLookAnswer && !event.isShow){
            onInteractionQuizClose(false)
        }
    }

    override fun onInteractionQuizClose(immediate: Boolean) {
        // A non-immediate close keeps the quiz fragment reference and the look-answer button. An
        // immediate close drops both. The kill-game fragment is always dropped, and the player is
        // unmuted.
        mInteractionQuizFragment?.interceptBackButton(immediate)
        if (immediate) {
            mInteractionQuizFragment = null
            interactHelper?.removeShowInteractLookAnswerButton()
        }
        mKillGameQuizFragment?.interceptBackButton(immediate)
        mKillGameQuizFragment = null
        playerView?.mute(false)
    }

    private fun forceRemoveInteractionQuizFragment() {
        mInteractionQuizFragment?.forceRemove()
        mInteractionQuizFragment = null
    }

    override fun onKillGameStart(url: String) {
        // While the activity is in the background, the request replaces anything queued and
        // onResume replays it later. In the foreground, after 3 seconds, the game page is created
        // or reloaded, the status bar is hidden and the player is muted.
        if (mLiveStudioPresenter?.isOnBackground == true) {
            mLiveStudioPresenter?.killWorks?.clear()
            mLiveStudioPresenter?.killWorks?.add(KillGameModel().also {
                it.baseUrl = url
            })
            return
        }
        closeShowingDialog()
        interactHelper?.showHeibanji()
        handler?.postDelayed({
            if (mKillGameQuizFragment == null) {
                mKillGameQuizFragment = WebViewFragment.newInstance(url, mCourseId, validateInfo.liveId, validateInfo.groupId, null, true)
                ActivityUtils.addFragmentToActivity(supportFragmentManager, R.anim.fade_in_alpha_scale,
                        mKillGameQuizFragment)
            } else {
                mKillGameQuizFragment?.loadUrl(url, mCourseId, validateInfo.liveId, validateInfo.groupId)
            }
            showStatusBar()
            playerView?.mute(true)
        }, 3000)
    }

    /**
     * Closes the game page, unmutes the player and clears any queued game. The XueBeiModel(0) it
     * posts is received by onEventXuebei.
     */
    override fun onKillGameEnd() {
        mKillGameQuizFragment?.interceptBackButton(true)
        mKillGameQuizFragment = null
        playerView?.mute(false)
        showToast("老师关闭答题了～")
        EventBus.getDefault().post(XueBeiModel(0))
        mLiveStudioPresenter?.killWorks?.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQuestionStart(model: QuestionStartModel) {
        // Quietly ignores the message before initLiveAddition has run. Users who are not logged in
        // get a toast instead of the question page, and an open page is reloaded rather than
        // reopened.
        val liveQuestionHelper = this.liveQuestionHelper ?: return
        val url = liveQuestionHelper.getUrl(model, validateInfo, mLessonId, mCourseId)
        if (YDAccountInfoManager.getInstance().isLogin) {
            if (liveQuestionHelper.getLiveQuesFragment()) {
                liveQuestionHelper.reLoadPracticeFragment(url)
            } else {
                liveQuestionHelper.openLiveQuesFragment(url, model, validateInfo, mLessonId, mCourseId)
                liveQuestionHelper.setScreenLandscape(isFullScreen)
            }
        } else {
            Toaster.showMsg(this@YDLiveActivity2, "请登录参与课堂测试")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQuestionEnd(model: QuestionEndModel) {
        liveQuestionHelper?.handleMessage(model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQuestionClose(model: QuestionCloseModel) {
        liveQuestionHelper?.handleMessage(model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusMute(event: PlayerMuteEvent) {
        playerView?.mute(event.isMute)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSampleAnswerCard(model: SampleAnswerCard) {
        // A close message removes the card and shows a toast. The first open message creates the
        // card in lay_three_parent at the measured width. Later open messages only update the
        // existing card.
        if (model.isClose) {
            mSampleAnswerCardFragment?.interceptBackButton()
            mSampleAnswerCardFragment = null
            showToast("老师关闭答题卡")
        } else if (mSampleAnswerCardFragment == null) {
            val liveId = validateInfo.liveId
            val groupId = validateInfo.groupId
            mSampleAnswerCardFragment = SampleAnswerCardFragment.newInstance(model, liveId, groupId, mThreeWidth)
            mSampleAnswerCardFragment?.detachListener = object : SampleAnswerCardFragment.DetachListener {
                override fun onDetach() {
                    mSampleAnswerCardFragment = null
                }

                override fun onSubmit() {
                    mLiveStudioPresenter?.log("LiveQuizSubmit", null)
                }

                override fun submitSuccess(result: String?) {
                    // An empty value does nothing. "true" and "false" set the animation and answer
                    // keys; any other value keeps the right-answer key with an empty answer. With
                    // a class reward, the result goes through syncInspire; otherwise a success
                    // toast appears if the activity is alive. Parse errors are ignored.
                    try {
                        val json = JSONObject(result)
                        val value = json.optString("value")
                        val status = AtomicReference<String?>("inspireRight")
                        if (TextUtils.isEmpty(value)) {
                            return
                        }
                        val answer = AtomicReference<String?>("")

                        if (TextUtils.equals("true", value)) {
                            status.set("inspireRight")
                            answer.set("resultRightShow")
                        } else if (TextUtils.equals("false", value)) {
                            status.set("inspireWrong")
                            answer.set("resultWrongShow")
                        }

                        if (validateInfo.classReward != null) {
                            mLiveStudioPresenter?.syncInspire(
                                YDLiveActivity2OnEventBusSampleAnswerCardSubmitSuccessInspireClosure(this@YDLiveActivity2, status, answer)
                            )
                        } else if (!isFinishing && !isDestroyed) {
                            Toaster.showMsg(this@YDLiveActivity2, "提交成功")
                        }
                    } catch (ignored: Exception) {

                    }
                }
            }
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mSampleAnswerCardFragment, R.id.lay_three_parent)
            mLiveStudioPresenter?.log("LiveQuiz", null)
        } else {
            mSampleAnswerCardFragment?.updateData(model)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventXuebei(mode: XueBeiModel) {
        // The inspire panel is refreshed only when the class reward is open and the study-pay flag
        // is on. The last argument is then always false.
        if (validateInfo.classReward != null && validateInfo.classReward.open == true && ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            mLiveStudioPresenter?.showInspire(myGoal, false, validateInfo.classReward?.open == false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSwitchTeacher(switchTeacherModel: SwitchTeacherModel) {
        // After a teacher switch, the voice presenter refreshes and the chat room checks its
        // status again for these ids.
        liveVoicePresenter?.refreshState()
        YDChatRoomManager.getInstance().checkStatus(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRecord(voiceInfo: VoiceInfo) {
        // The voice presenter is created on the first voice message and then receives the status,
        // voice id and new-turn flag of every message.
        if (liveVoicePresenter == null) {
            liveVoicePresenter = LiveVoicePresenter(this, mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, this)
            liveVoicePresenter?.start()
        }
        liveVoicePresenter?.handleMessage(voiceInfo.status, voiceInfo.voiceId, voiceInfo.newTurn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusPkMic(pkMicModel: PkMicModel) {
        // Status 0 shows the PK entry in mode 2; any other status removes it.
        if (pkMicModel.status == 0) {
            PkHelper.showPkEnter(2, rootView)
        } else {
            PkHelper.removePkEnter()
        }
    }

    override fun showRecordEntrance(isFirstTime: Boolean) {
        // Does nothing while recording is closed in the chat room. The entry view is added once.
        // Its click dereferences liveVoicePresenter with !!, so it expects onEventBusRecord to
        // have created the presenter.
        if (YDChatRoomManager.getInstance().isRecordOpen) {
            if (mEnterRecordView == null) {
                mEnterRecordView = EnterRecordView(this, isFirstTime, object : EnterRecordView.OnSayClickListener {
                    override fun onClick() {
                        liveVoicePresenter!!.addRecordFragment(supportFragmentManager, mEnterRecordView)
                        val map = HashMap<String, String>()
                        map.put("userId", YDAccountInfoManager.getInstance()?.userId ?: "")
                        mLiveStudioPresenter?.log("voiceAnswerStart", map)
                    }
                })
                findViewById<RelativeLayout>(R.id.rl_lay_three_parent).addView(mEnterRecordView)
            }
            mEnterRecordView?.startEnterAnim(false)
            EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.VoiceButton))

        }
    }

    override fun hideRecordEntrance() {
        if (mEnterRecordView != null) {
            mEnterRecordView?.visibility = View.GONE
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.VoiceButton))
        }
    }

    /**
     * Adds the diary entry view once. Tapping it only hides it again.
     */
    fun showQinziDiaryEntrance(isFirstTime: Boolean) {
        if (mQinziDiaryEntryView == null) {
            mQinziDiaryEntryView = EnterRecordView(this, isFirstTime, object : EnterRecordView.OnSayClickListener {
                override fun onClick() {
                    hideQinziDiaryEntrance()
                }
            })
            findViewById<RelativeLayout>(R.id.rl_lay_three_parent).addView(mQinziDiaryEntryView)
        }
    }

    fun hideQinziDiaryEntrance() {
        if (mQinziDiaryEntryView != null) {
            mQinziDiaryEntryView?.visibility = View.GONE
        }
    }

    /**
     * Clicks are wrapped in DetachableCustomClickListener and cleared on detach after the dialog
     * is shown. Confirming shows the background image, checks NPS and then finishes. Cancelling
     * resumes playback. The player is paused while the dialog is open.
     */
    private fun showLeaveDialog() {
        mLeaveDialog = LiveSampleLandDialog(this).apply {
            setTitle(getString(R.string.note))
        }
        mLeaveDialog?.setMsg(getString(R.string.leave_course))
        mLeaveDialog?.setCancelable(false)
        val listener = DetachableCustomClickListener.wrap {
            val component = playerView?.component(VideoUIStateComp::class.java)
            component?.backgroundIv?.visibility = View.VISIBLE
            checkNps()
            finish()
        }
        val disMissListener = DetachableCustomClickListener.wrap {
            mLeaveDialog?.dismiss()
            playerView?.start()
        }
        mLeaveDialog?.setPositiveButton("确定", listener as KeDialogShort.CustomOnClick)
        mLeaveDialog?.setNegativeButton("取消", disMissListener as KeDialogShort.CustomOnClick)
        mLeaveDialog?.show()
        if (listener != null) {
            listener.clearOnDetach(mLeaveDialog)
        }
        if (disMissListener != null) {
            disMissListener.clearOnDetach(mLeaveDialog);
        }
        if (playerView != null && playerView!!.isPlaying) {
            playerView?.pause()
        }
    }

    /**
     * Closes the more popup, the share and line fragments, and the praise and voice overlays. It
     * is used before quizzes and games, and in onStop.
     */
    private fun closeShowingDialog() {
        if (mMorePopWindow != null && mMorePopWindow!!.isShowing) {
            mMorePopWindow?.dismiss()
        }
        ActivityUtils.removeFragmentFromActivity(supportFragmentManager, mShareFragment)
        ActivityUtils.removeFragmentFromActivity(supportFragmentManager, mRatioSelectionFragment)
        livePraisePresenter?.interceptBackPressed()
        liveVoicePresenter?.interceptBackPressed()
    }

    override fun onPause() {
        super<LiveBaseActivity>.onPause()
        // Presenter pause is skipped while a floating window is running, so playback can continue
        // in the window.
        if (mFlowWindow == null || !mFlowWindow!!.hasStartFlow()) {
            mLiveStudioPresenter?.onActivityPause(isFinishing)
        }
        if (isFinishing) {
            onRelease()
        }
    }

    override fun onStop() {
        super.onStop()
        // The leave dialog is dismissed on every stop. The network and kick dialogs are dismissed
        // only when finishing, so they are still there if the user returns.
        mLeaveDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }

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
            this.component(VideoChatRoomComp::class.java)?.orientationEventListener?.disable()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 10050 URL-encodes the returned image_url and hands it to the PK upload. The
        // login request code fetches the validate data again. Any unmatched code goes to an
        // attached diary fragment. super is called in every case.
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
            h5Url?.let {
                JumpRouterManager.getInstance().startWebViewActivity(this, it)
            }
        } else {
            if (qinziDiaryFragment?.isAdded == true) {
                qinziDiaryFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Remembers whether the player was playing or buffering, pauses it and marks a course-break
     * page as open. While that mark is set, couldBackToLandScape returns false.
     */
    protected open fun openWebViewFragment(url: String?, title: String?) {
        playerView?.run {
            mLiveStudioPresenter?.mIsPlayingBeforeBreak = (this.isPlaying() || this.isBuffering())
            pause()
        }
        mLiveStudioPresenter?.mInCourseBreakWeb = true
        mLiveStudioPresenter?.log("showClassBreak", null)
    }


    /**
     * Clears the course-break mark and restarts the player when background play is enabled, or
     * when the presenter is not in the background. Then it returns to landscape if needed, and a
     * second later raises the course-break chicken view.
     */
    open fun notifyWebViewFragmentDismiss() {
        mLiveStudioPresenter?.mInCourseBreakWeb = false
        playerView?.run {
            if (this.isBackgroundPlayEnabled) {
                this.start()
            } else {
                if (!(mLiveStudioPresenter?.isOnBackground ?: false)) {
                    this.start()
                }
            }
        }
        if (couldBackToLandScape()) {
            playerView?.component(MediaControlComp::class.java)?.hide()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        CourseBreakHelper.mHandler?.postDelayed({
            CourseBreakHelper.setChickenTop()
        }, 1000L)
    }

    /**
     * True only when the screen is not landscape and no course-break page is open.
     */
    open fun couldBackToLandScape(): Boolean {
        return !isFullScreen && mLiveStudioPresenter?.mInCourseBreakWeb != true
    }

    /**
     * The background image covers the video before the activity closes, and the NPS bookkeeping is
     * written first.
     */
    override fun finish() {
        // 结束前先显示背景图遮住视频
        playerView?.run {
            component(VideoUIStateComp::class.java)?.backgroundIv?.visibility = View.VISIBLE
        }

        writeSp()
        super.finish()
    }

    /**
     * Records, under the key mCourseId in the course_nps preferences, that this lesson was
     * watched. Sessions shorter than 60 seconds, and a missing course or lesson id, record
     * nothing.
     */
    private fun writeSp() {
        if (System.currentTimeMillis() - initTime < 60 * 1000) {
            return
        }
        if (TextUtils.isEmpty(mCourseId) || TextUtils.isEmpty(mLessonId)) {
            return
        }
        val sp: SharedPreferences? = this.getSharedPreferences("course_nps", Context.MODE_PRIVATE)
        // 复制一份，SharedPreferences 返回的集合不能直接修改
        val set = sp?.getStringSet(mCourseId, HashSet())?.let { HashSet(it) }
        set?.add(mLessonId!!)
        sp?.edit()?.putStringSet(mCourseId, set)?.apply()
    }

    /**
     * Does nothing in the first 60 seconds. A lesson already in the set returns. A set whose size
     * is a multiple of 3, including an empty set, shows NPS. Otherwise free courses show it. For
     * example, a set of three other lessons shows NPS. The leave dialog calls this before finish,
     * so the current lesson is not yet in the set.
     */
    private fun checkNps() {
        if (System.currentTimeMillis() - initTime < 60 * 1000) {
            return
        }
        val sp: SharedPreferences? = this.getSharedPreferences("course_nps", Context.MODE_PRIVATE)
        val set = sp?.getStringSet(mCourseId, HashSet())
        set?.let { set ->
            if (set.size != 0 && set.contains(mLessonId)) return
            if (set.size.rem(3) == 0) {
                YDChatRoomManager.getmLogInterface()?.logOnlyName(this@YDLiveActivity2, "NPSShow")
                startNPSActivity()
                return
            }
        }
        if (validateInfo.isFreeCourse) {
            YDChatRoomManager.getmLogInterface()?.logOnlyName(this@YDLiveActivity2, "NPSShow")
            startNPSActivity()
        }

    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Overlays get the back press first. After that, a session longer than REPORT_TIME with
        // study reports enabled gets the report dialog, and anything else gets the plain leave
        // dialog.
        if (interceptBackPressed()) {
            return
        }
        val curTime = System.currentTimeMillis() - initTime
        if (initTime != 0L && curTime > LiveHttpConsts.REPORT_TIME && LiveHttpConsts.SHOULD_SHOW_STUDY_REPORT) {
            showReportDialog(curTime)
        } else {
            showLeaveDialog()
        }
    }

    /**
     * Continuing hides the background image and restarts the player. Exiting opens the study
     * report with the elapsed time only when the network is available, and finishes in every case.
     * Playback is paused while the dialog is open.
     */
    private fun showReportDialog(curTime: Long) {
        mLeaveDialog = LiveSampleLandDialog(this).apply {
            setTitle(getString(R.string.note))
            setMsg(getString(R.string.leave_course_report))
            setCancelable(false)
            setPositiveButton(this@YDLiveActivity2.getString(R.string.continue_watching)) {
                playerView?.component(VideoUIStateComp::class.java)?.backgroundIv?.visibility = View.GONE
                playerView?.start()
            }
            setNegativeButton(this@YDLiveActivity2.getString(R.string.exit)) {
                mLeaveDialog?.dismiss()
                if (NetWorkUtils.isNetworkAvailable(this@YDLiveActivity2)) {
                    JumpRouterManager.getInstance().startStudyReportActivity(this@YDLiveActivity2, curTime,
                        courseInfo?.courseTitle, LiveInfoModel(mCourseId, mLessonId, validateInfo.liveId, validateInfo.isTeachingNow))
                }
                finish()
            }
            show()
        }
        if (playerView?.isPlaying == true) {
            playerView?.pause()
        }
    }

    /**
     * Gives each overlay the back press in a fixed order and returns true as soon as one consumes
     * it. The order runs: red packet, share, answer card, quiz, presenter, voice, praise, PK,
     * coupon, diary, inspire, course key, practice.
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
        // While a PK match or result fragment exists, back is swallowed and does nothing else.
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
        // An open practice fragment is hidden rather than closed, and its entry is shown again in
        // mode 0 so it can be reopened.
        if (practiceHelper?.isShowFragment == true) {
            practiceHelper?.hidePracticeFragment()
            practiceHelper?.showPracticeEnter(0, rootView)
            return true
        }
        return false

    }

    /**
     * Empty or null messages show nothing. Others are shown through the custom toast layout.
     */
    override fun showToast(msg: String?) {
        if(!TextUtils.isEmpty(msg)) {
            val tv = View.inflate(this, R.layout.view_toast, null) as TextView
            tv.text = msg
            com.youdao.keuirepos.toast.Toaster.show(this, tv)
        }
    }

    /**
     * Unlike the LiveCommonInfo built in initLiveAddition, this one passes false as its last flag.
     * The diary and lottery helpers receive it.
     */
    fun getLiveCommonInfo() = LiveCommonInfo(
        mCourseId, mLessonId,
        validateInfo.liveId, validateInfo.groupId, false
    )



    /**
     * Releases first, then saves the manager's background-play value so the preference matches the
     * final choice.
     */
    override fun onDestroy() {
        onRelease()
        PreferenceUtil.putBoolean("preference_background_play", YDLiveManager.getInstance().isRecordLiveBackground)
        super.onDestroy()
    }


    /**
     * Stops presenters and helpers, detaches listeners from dispatchers and the chat room,
     * unregisters from EventBus, and removes and drops the player view. Clearing the handler
     * cancels pending 3-second quiz and game posts. The flag is set part-way through, which is
     * enough to block a second run.
     */
    fun onRelease() {
        if (hasReleaseSafely) {
            return
        }
        playerView?.let {
            it.setClarity("0")
        }
        mLiveStudioPresenter?.end();
        mLiveStudioPresenter = null
        livePraisePresenter?.end()
        redPackagePresenter?.end()
        mRedPackageView = null
        mRedPackageParentLay = null

        PkHelper.release()

        inspireHelper?.release()
        pkListener = null
        pkDispatcher?.listener = null

        courseBreakDispatcher?.listener = null
        courseBreakListener = null
        CourseBreakHelper.release()

        landCourseKeyFragment?.removeRequest()

        EventBus.getDefault().unregister(this)
        hasReleaseSafely = true;

        lotteryHelper?.release()

        practiceHelper?.release()

        interactHelper?.release()
        buyCourseHelper?.release()

        liveQuestionHelper?.release()

        practiceDispatcher?.listener = null
        practiceListener = null
        practicePushListener = null
        practiceDispatcher = null

        emoNickDispatcher = null

        killGameDispatcher = null

        onFragmentInteractionListener = null

        mControllerShowAndHideInterface = null
        playerView?.onControllerShowAndHideInterface = null
        LiveAddtionViewUtils.removeSelfFromParent(playerView)
        playerView = null

        AudioPlayer.getInstance(this).stop()
        YDChatRoomManager.getInstance().setOnPracticeListener(null)
        YDChatRoomManager.getInstance().clearCustomAttachDispatcher()
        handler?.removeCallbacksAndMessages(null)
        confirmHelper?.destroy()
        qinziDiaryHelper?.release()
        qinziDiaryDispatcher?.listener = null
    }



    /**
     * Called after login returns. A non-null ValidateInfo from the server finishes this activity
     * and relaunches it from position 0 with the fresh payload. Errors and parse failures are
     * ignored.
     */
    private fun requestValidateInfo() {

        LiveStudioRemoteDataSource().getValidateData(this, this.mCourseId, this.mLessonId, validateInfo.liveId, "",
            object : IResponseListener(1002) {
                override fun onResponse(what: Int, result: String?) {
                    try {
                        val `object` = JSONObject(result)
                        val jobj = `object`.optJSONObject("value")
                        val info = YJson.getObj(jobj, ValidateInfo::class.java)
                        if (info != null) {
                            this@YDLiveActivity2.finish()
                            val intent = Intent(this@YDLiveActivity2, YDLiveActivity2::class.java)
                            intent.putExtra(YDLiveManager.COURSE_ID, mCourseId)
                            intent.putExtra(YDLiveManager.LESSON_ID, mLessonId)
                            intent.putExtra(YDLiveManager.SEEK_TIME, 0)
                            intent.putExtra(YDLiveManager.DATA_VALIDATE, info as Serializable)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }

                }

                override fun onErrorResponse(what: Int, volleyError: VolleyError?) {}
            })
    }

    /**
     * Sends the same validate request and, on a non-null result, performs the same finish and
     * relaunch as requestValidateInfo.
     */
    private fun requestInspireResult() {
        LiveStudioRemoteDataSource().getValidateData(this, mCourseId, mLessonId, validateInfo.liveId, "", object : IResponseListener(1002) {
            override fun onResponse(what: Int, result: String?) {
                try {
                    val `object` = JSONObject(result)
                    val jobj = `object`.optJSONObject("value")
                    val info = YJson.getObj(jobj, ValidateInfo::class.java)
                    if (info != null) {
                        this@YDLiveActivity2.finish()
                        val intent = Intent(this@YDLiveActivity2, YDLiveActivity2::class.java)
                        intent.putExtra(YDLiveManager.COURSE_ID, mCourseId)
                        intent.putExtra(YDLiveManager.LESSON_ID, mLessonId)
                        intent.putExtra(YDLiveManager.SEEK_TIME, 0)
                        intent.putExtra(YDLiveManager.DATA_VALIDATE, info as Serializable)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                }

            }

            override fun onErrorResponse(what: Int, volleyError: VolleyError?) {}
        })
    }

    /***************pk 进行中时给播放器加锁 */
    private fun pkPreDeal() {
        // Locks the player during a PK, and only when the chat room holds a PK id. An already
        // locked player is left as it is, so toggleLock cannot unlock it.
        if (TextUtils.isEmpty(YDChatRoomManager.getInstance().pkId)) return

        playerView?.let {
            if (!it.isLock) {
                playerView?.component(MediaControlComp::class.java)?.toggleLock()
            }
        }

    }

    protected fun dismissWebViewFragment() {
    }

    override fun onEmoNickStart(m: NickDataModel) {
        // While the activity is in the background, the model replaces any queued nickname work,
        // and type 4 also schedules onEmoNickEnd after 15 seconds on its own local handler. In the
        // foreground, the previous fragment closes and a new one opens in lay_three_left, with a
        // toast for types 1, 2 and 3.
        m?:return

        if (mLiveStudioPresenter?.isOnBackground == true) {
            mLiveStudioPresenter?.emoWorks?.clear()
            mLiveStudioPresenter?.emoWorks?.add(m)

            if (m.emoType == 4) {
                var handler: Handler? = Handler()
                handler?.postDelayed(
                    {
                        onEmoNickEnd()
                        handler?.removeCallbacksAndMessages(null)
                    }, 15000)
            }

        } else {
            emoNickFragment?.interceptBackPressed()
            emoNickFragment = EmoNickFragment()
            emoNickFragment?.putBundle(
                mCourseId,
                mLessonId,
                validateInfo.liveId,
                validateInfo.groupId,
                m.emoType ?: 0,
                m.id,
                validateInfo.isTeachingNow
            )
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                emoNickFragment!!,
                R.id.lay_three_left
            )

            if (m.emoType == 1 || m.emoType == 2 || m.emoType == 3) {
                showToast("互动开启,点击回应老师")
            }
        }

    }


    /**
     * Returns null, so the presenter created in onCreate receives no link click listener.
     */
    fun getLinkClickListener(): OnLinkClickListener? {
        return null
    }

    override fun onEmoNickListChanged(list: ArrayList<EmoNickModel>) {
        emoNickFragment?.addNickList(list)
    }

    /**
     * Drops any queued nickname work and closes the open nickname fragment.
     */
    override fun onEmoNickEnd() {
        mLiveStudioPresenter?.emoWorks?.clear()
        emoNickFragment?.close()
    }

    override fun onTvClick() {

    }

    /**
     * Lets presenters and closures reach this activity as the concrete YDLiveActivity2 type.
     */
    override fun context(): YDLiveActivity2 {
        return this
    }

    override fun onDownLoadClick() { //下载

    }

    fun startNPSActivity() {

    }

    fun checkDownLoad(): String? {
        return null
    }

    override fun onMediaBufferEnd() {

    }

    fun checkGuideDownload(): String? {
        return null
    }
}
