package com.youdao.square.course.player.fragment.aicourse

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.course.cast.LelinkPresenter
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.webview.fragment.WebviewFragment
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
import com.youdao.ydliveaddtion.view.BuyCourseView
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
 * Live course screen that hosts the player, chat-room plugins and add-on features (PK, practice,
 * course break, buy-course card). Interaction hooks are kept as fields so helpers and dispatchers
 * can call back into this fragment.
 */
open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(),
    LiveStudioContract.View, RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View, LiveRecordContract.View1,
    EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener, AiCoursetFragmentAction {
    private var mNormalStatusBarColor = -1
    private var mNormalOption = -1
    private var mIsAiCourse = true
    private var mAiCourseAction: AiCourseAction? = null
    private var lotteryHelper: LotteryHelper? = null

    protected lateinit var mThreeViewParent: FrameLayout
    private var videoParent: ViewGroup? = null
    private var scheduleInfo: Schedule? = null

    protected var mThreeWidth: Int = 0
    protected var mThreeHeight: Int = 0
    private var courseInfo: CourseInfoModel? = null

    private var myGoal: Goal? = null
    lateinit var validateInfo: ValidateInfo

    internal var mInteractionQuizFragment: WebViewFragment? = null
    private var mKillGameQuizFragment: WebViewFragment? = null
    internal var livePraisePresenter: LivePraisePresenter? = null
    private var mLiveInteractionQuizPresenter: LiveInteractionQuizPresenter? = null
    private var redPackagePresenter: RedPackagePresenter? = null
    internal var tvPresenter: LelinkPresenter? = null

    private var mFlowWindow: YDFloatWindowHelper? = null
    /**
     * Bound to the main looper, so posted work runs on the UI thread no matter which thread posts
     * it.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var mEnterRecordView: EnterRecordView? = null

    private var mIjkVideoView: IjkVideoView? = null
    private var mMorePopWindow: MorePopWindow? = null

    protected var mCourseTitle: String = ""

    private var mLoadFailDialog: LiveSampleLandDialog? = null
    private var mNetDialog: LiveSampleLandDialog? = null

    protected var isFullScreen: Boolean = true
    private var mHasDisplayCutout: Boolean = false

    private var mRedPackageView: RedPackageView? = null
    private var mTeacherGoodView: TeacherGoodView? = null

    private var mLeaveDialog: LiveSampleLandDialog? = null
    private var mKickDialog: LiveSampleLandDialog? = null

    private var mSeekTime: Long = 0
    private var mFromResult: Boolean = false
    private var mRedPackageParentLay: View? = null
    private var mQinziDiaryEntryView: EnterRecordView? = null

    private var couponHelper: CouponHelper? = null
    private var couponDispatcher: CouponDispatcher? = null
    private lateinit var mBuyCourseView: BuyCourseView
    private var buyCourseHelper: BuyCourseHelper? = null

    private var emoNickFragment: EmoNickFragment? = null
    private var buyCourseDispatcher: BuyCourseDispatcher? = null
    private var emoNickDispatcher: EmoNickDispatcher? = null

    private var killGameDispatcher: KillGameDispatcher? = null
    private var focusModeDispatcher: FocusModeDispatcher? = null

    private var inspireHelper: InspireHelper? = null

    //------------------PK------------------
    private var pkDispatcher: PkDispatcher? = null

    private var mWaterMask: VerticalWaterMarkTextView? = null

    private var mControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null

    private var mRatioSelectionFragment: RatioSelectionFragment2? = null

    private var mShareFragment: LandscapeShareFragment? = null

    private var speedChangeFragment: SpeedChangeFragment? = null

    private var confirmHelper: CourseConfirmHelper? = null
    /**
     * Starts false and guards the release path.
     */
    private var hasReleaseSafely: Boolean = false
    private var initTime: Long = 0
    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    private var liveQuestionHelper: LiveQuestionHelper? = null
    private var practiceDispatcher: PracticeDispatcher? = null
    private var qinziDiaryDispatcher: QinziDiaryDispatcher? = null
    private var qinziDiaryFragment: DiaryFragmentFragment? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null

    /**
     * Shows or removes the buy-course card and mirrors its state to the floating button through
     * EventBus. validateInfo is lateinit, so this must not run before it is assigned.
     */
    private val buyCourseListener = object : BuyCourseListener {
        override fun show(h5Course: H5CourseModel?) {
            // A null course model is ignored: no card, no logs and no float-button event.
            h5Course?.let {
                mBuyCourseView.setCardData(it, mCourseId, mLessonId, validateInfo.getLiveId())
                mBuyCourseView.showAll()
                // Missing ids are logged as empty strings so every key is always present. The same
                // map is sent for both show events.
                val params = HashMap<String, String>()
                params["courseId"] = mCourseId ?: ""
                params["lessonId"] = mLessonId ?: ""
                params["liveId"] = validateInfo.getLiveId() ?: ""
                params["resource_id"] = it.getH5Id() ?: ""
                YDCommonLogManager.getInstance().logWithActionName(getMContext(), "LiveGiftPackShow", params)
                YDCommonLogManager.getInstance().logWithActionName(getMContext(), "LiveRecomCourseShow", params)
                EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.BuyCourse))
            }
        }

        // Posts false so the floating button hides along with the card.
        override fun remove() {
            mBuyCourseView.removeAll()
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.BuyCourse))
        }

    }

    private var interactHelper: InteractHelper? = null
    private var practiceHelper: PracticeHelper? = null
    /**
     * Practice pushed from the chat room. It mirrors practiceListener.openPractice but builds the
     * PracticeModel from the pushed id and url. Orientation is taken from isFullScreen at push
     * time, and the entry view is placed with index 1 on rootView.
     */
    private var practicePushListener: YDChatRoomManager.OnPracticePushListener? = YDChatRoomManager.OnPracticePushListener { practiceId, url ->
        practiceHelper?.openPracticeFragment(url)
        practiceHelper?.setScreenLandscape(isFullScreen)
        val model = PracticeModel(practiceId, url)
        practiceHelper?.showPracticeEnter(1, rootView, model)
        val map = HashMap<String, String>()
        map["icodeId"] = model.getIcodeId()
        YDCommonLogManager.getInstance().logWithActionName(mContext, "icodePush", map)
    }
    /**
     * Supplies containers and ids to InteractHelper. Orientation and split-screen are fixed to
     * true because this screen only runs landscape with the three-way split. isLive reads
     * validateInfo, which must already be set.
     */
    private val interactListener = object : InteractListener {
        override fun lookAnswerButtonContainer(): ViewGroup {
            return mBinding.rlLookAnwserLayout
        }

        override fun heibanjiContainer(): ViewGroup {
            return mBinding.layThreeLeft
        }

        override fun courseId(): String? {
            return mCourseId
        }

        override fun lessonId(): String? {
            return mLessonId
        }

        // Returns the current value of questionId, which starts as an empty string.
        override fun questionId(): String {
            return questionId
        }

        override fun isLive(): Boolean {
            return validateInfo.isTeachingNow()
        }

        override fun isLandscape(): Boolean {
            return true
        }

        override fun isThreeSplitScreen(): Boolean {
            return true
        }
    }

    /**
     * Practice opened through the dispatcher path. Closing releases the helper, so the entry and
     * fragment go away together.
     */
    private var practiceListener: PracticeListener? = object: PracticeListener {
        override fun openPractice(model: PracticeModel) {
            practiceHelper?.openPracticeFragment(model.getUrl())
            practiceHelper?.setScreenLandscape(isFullScreen)
            practiceHelper?.showPracticeEnter(1, rootView, model)
            val map = HashMap<String, String>()
            map["icodeId"] = model.getIcodeId()
            YDCommonLogManager.getInstance().logWithActionName(mContext, "icodePush", map)
        }

        override fun closePractice() {
            practiceHelper?.release()
        }
    }

    private var pkListener: PKListener? = object: PKListener {
        override fun pkStart(model: PKModel) {
            PkHelper.showPkEnter(0, rootView)
            mLiveStudioPresenter?.log("PkSubmitShow", null)
        }

        override fun pkMatch() {
            pkPreDeal()
            PkHelper.removePkEnter()
            PkHelper.removeCameraActivity()
            // PK fragments go into the left pane of the three-way split. pkPreDeal runs first, and
            // the entry and camera views are removed before the match fragment is shown.
            PkHelper.showPkMatchFragment(
                R.id.lay_three_left,
                R.layout.fragment_ai_course_live,
                onFragmentInteractionListener
            )
        }

        override fun pkReview() {
            pkPreDeal()
            PkHelper.showPkReviewFragment(R.id.lay_three_left, onFragmentInteractionListener)
        }

        override fun pkResult(model: PKModel) {
            pkPreDeal()
            PkHelper.showPkResultFragment(
                model,
                R.id.lay_three_left,
                R.layout.fragment_ai_course_live,
                onFragmentInteractionListener
            )
        }

        // Ending a PK tears down every PK view, closes all microphones and clears the PK state in
        // the chat-room manager. After this, a new pkStart begins from a clean state.
        override fun pkEnd() {
            PkHelper.removeAllPkFragment()
            PkHelper.removePkEnter()
            PkHelper.removeCameraActivity()
            // 关闭连麦
            YDChatRoomManager.getInstance().closeAllMic()
            YDChatRoomManager.getInstance().clearPkInfo()
        }

        override fun toast(msg: String) {
            showToast(msg)
        }
    }

    /**
     * Whenever a PK fragment reports an interaction while the player is locked, the lock is
     * toggled off and the controls are hidden. A PK overlay therefore never sits on top of a
     * locked player.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener = OnFragmentInteractionListener {
        if (mPlayerView.isLock) {
            mPlayerView.component(MediaControlComp::class.java)?.toggleLock()
            mPlayerView.component(MediaControlComp::class.java)?.hide()
        }
    }

    /*
    * =================================================================================
    * 课中休息
    * =================================================================================
    * */
    private var mWebviewFragment: WebviewFragment? = null
    private var courseBreakDispatcher: CourseBreakDispatcher? = null
    private var courseBreakListener: CourseBreakListener? = object : CourseBreakListener {
        override fun needBackToLand() {

        }

        override fun start(model: CourseBreakModel) {
            // The break page is attached to the activity content root rather than the split-screen
            // area, so it covers the whole screen.
            CourseBreakHelper.showCourseBreakFragment(android.R.id.content, model.getUrl())
        }

        // The web fragment is dismissed only when the presenter says the break page is showing, so
        // an unrelated web page stays open. The course-break fragment is removed in every case.
        override fun end() {
            if (mLiveStudioPresenter?.getMInCourseBreakWeb() == true) {
                dismissWebViewFragment()
                mLiveStudioPresenter?.log("autoCloseClassBreak", null)
            }
            CourseBreakHelper.removeCourseBreakFragment()
        }

        override fun startWebViewFragment(url: String, title: String) {
            openWebViewFragment(url, title)
        }

    }
    private var h5Url: String? = null
    /**
     * Playback speed factor; 1.0 is normal speed.
     */
    private var speed: Float = 1.0f

    private var questionId = ""

    companion object {

        /**
         * Argument key under which the ai-course flag is passed. mIsAiCourse defaults to true.
         */
        private const val IS_AI_COURSE_KEY = "is_ai_course_key"

    }

    protected var mCourseId: String? = null
    protected var mLessonId: String? = null
    private var mNeedEncryptedUri: String? = null
    protected lateinit var mPlayerView: YDLivePlayerView
    protected lateinit var rootView: RelativeLayout
    var mLiveStudioPresenter: LiveStudioPresenter? = null

    private var mSampleAnswerCardFragment: SampleAnswerCardFragment?=null
    protected var mTitle: String = ""
}
