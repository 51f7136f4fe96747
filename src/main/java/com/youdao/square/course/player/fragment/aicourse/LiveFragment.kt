package com.youdao.square.course.player.fragment.aicourse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.airbnb.lottie.LottieComposition
import com.hjq.permissions.XXPermissions
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.course.cast.LeboConnectionEvent
import com.youdao.course.cast.LelinkPresenter
import com.youdao.course.cast.fragment.TvProjectionFragment
import com.youdao.download.kedownloadcenter.BanXueDownloadManager
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.dialog.KePermissionDialog
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.router.JumpRouterManager
import com.youdao.router.LiveInfoModel
import com.youdao.square.base.ext.launch
import com.youdao.square.base.ext.setFullScreen
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.activity.live.downloadSchedule
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.course.player.model.CourseScheduleVideo
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.webview.fragment.WebviewFragment
import com.youdao.tools.FileEncryptUtil
import com.youdao.tools.MemoryUtils
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydbase.consts.Consts
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.fragment.SampleAnswerCardFragment
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.EmojiManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.CourseBreakModel
import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.model.PkMicModel
import com.youdao.ydchatroom.model.QuestionCloseModel
import com.youdao.ydchatroom.model.QuestionEndModel
import com.youdao.ydchatroom.model.QuestionStartModel
import com.youdao.ydchatroom.model.RedPacketComingModel
import com.youdao.ydchatroom.model.SwitchTeacherModel
import com.youdao.ydchatroom.model.TeacherActionModel
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydchatroom.model.answercard.SampleAnswerCard
import com.youdao.ydchatroom.model.chatroom.H5CourseModel
import com.youdao.ydchatroom.model.chatroom.VoiceInfo
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizPresenter
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.util.FileUtils
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydchatroom.view.EnterRecordView
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydchatroom.view.TeacherGoodView
import com.youdao.ydliveaddtion.consts.JumpConst
import com.youdao.ydliveaddtion.dialog.InspireDialog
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
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent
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
import com.youdao.ydliveaddtion.model.EmoNickModel
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.InteractiveEmoModelEnd
import com.youdao.ydliveaddtion.model.InteractiveEmoModelStart
import com.youdao.ydliveaddtion.model.KillGameModel
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.model.NickDataModel
import com.youdao.ydliveaddtion.model.PKModel
import com.youdao.ydliveaddtion.model.PracticeEndModel
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.consts.FloatWindowConsts
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.dialog.DetachableCustomClickListener
import com.youdao.ydliveplayer.event.InteractionCorrectEvent
import com.youdao.ydliveplayer.event.PlayerMuteEvent
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.fragment.SpeedChangeFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.interfaces.OnMoreMenuListener
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.comp.VideoTVComp
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioModel
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.model.course.VideoModel
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.utils.CourseConfirmHelper
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydliveplayer.view.MorePopWindow
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.HashSet
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The fragment implements several presenter view contracts, so presenters and dispatchers call
 * back into it directly. validateInfo is lateinit and is filled only by readIntent, so the
 * arguments must carry YDLiveManager.DATA_VALIDATE before initBinding or any handler reads it.
 */
open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(),
    LiveStudioContract.View, RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View, LiveRecordContract.View1,
    EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener, AiCoursetFragmentAction {
    /**
     * Both values stay at -1 until set. onConfigurationChanged writes them back to the window's
     * system UI flags and status bar colour when leaving landscape, but only if mHasDisplayCutout
     * is true.
     */
    private var mNormalStatusBarColor = -1
    private var mNormalOption = -1
    /**
     * Defaults to true, then readIntent overwrites it from the arguments (false when the key is
     * absent). It decides whether the lesson-list button is visible and is passed to
     * MediaControlComp.setAiCourse.
     */
    private var mIsAiCourse = true
    /**
     * Set in onAttach only when the host context implements AiCourseAction; when null, the
     * lesson-list button click does nothing.
     */
    private var mAiCourseAction: AiCourseAction? = null
    private var lotteryHelper: LotteryHelper? = null

    /**
     * Assigned in initBinding from the binding; its measured size is copied into mThreeWidth and
     * mThreeHeight once layout has run.
     */
    protected lateinit var mThreeViewParent: FrameLayout
    private var videoParent: ViewGroup? = null
    private var scheduleInfo: Schedule? = null

    /**
     * Both stay 0 until the post in initBinding runs after layout; mThreeWidth is passed to
     * SampleAnswerCardFragment to size the answer card.
     */
    protected var mThreeWidth: Int = 0
    protected var mThreeHeight: Int = 0
    private var courseInfo: CourseInfoModel? = null

    /**
     * Chosen in checkInspireGoalDialog from classReward; InspireHelper takes its reward (0 while
     * null), and onEventXuebei passes it to showInspire.
     */
    internal var myGoal: Goal? = null
    lateinit var validateInfo: ValidateInfo

    /**
     * Created lazily inside the 3-second delayed block of onInteractionQuizStart and reused
     * through loadUrl afterwards; it is cleared by forceRemoveInteractionQuizFragment or an
     * immediate onInteractionQuizClose.
     */
    internal var mInteractionQuizFragment: WebViewFragment? = null
    private var mKillGameQuizFragment: WebViewFragment? = null
    internal var livePraisePresenter: LivePraisePresenter? = null
    private var mLiveInteractionQuizPresenter: LiveInteractionQuizPresenter? = null
    private var redPackagePresenter: RedPackagePresenter? = null
    /**
     * Created on the first onTvClick and detached in onRelease; TvProjectionListener reads and
     * writes its guide-showing flag.
     */
    internal var tvPresenter: LelinkPresenter? = null

    /**
     * Non-null once showFlowWindow has created a floating-window helper. onStart removes the
     * window and nulls this unless mFromResult is set, and onPause reads it to decide whether the
     * presenter should pause.
     */
    private var mFlowWindow: YDFloatWindowHelper? = null
    /**
     * Main-thread handler for the delayed quiz and kill-game openings; onRelease removes all its
     * callbacks so a pending opening does not run after release.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var mEnterRecordView: EnterRecordView? = null

    /**
     * The player's video surface view. The floating window takes it, and onStart adds it back to
     * videoParent when it no longer has a parent.
     */
    private var mIjkVideoView: IjkVideoView? = null
    private var mMorePopWindow: MorePopWindow? = null

    protected var mCourseTitle: String = ""

    /**
     * Kept so onLoadFail can skip creating a second dialog while one is showing.
     */
    private var mLoadFailDialog: LiveSampleLandDialog? = null
    /**
     * Shared by the three network callbacks; onNetWorkError checks isShowing before replacing it,
     * and onStop dismisses it when the activity is finishing.
     */
    private var mNetDialog: LiveSampleLandDialog? = null

    /**
     * Starts true and is recomputed in onConfigurationChanged (landscape means true). It is passed
     * to the practice, question and PK helpers, and read by couldBackToLandScape.
     */
    protected var isFullScreen: Boolean = true
    private var mHasDisplayCutout: Boolean = false

    /**
     * lateinit; assigned in initBinding before any red-packet event can reach
     * onEventBusRedPacketComing, which uses it.
     */
    private lateinit var mRedPackageView: RedPackageView
    /**
     * Created once in onEventPraiseOrWarning and added to rootView; it hides itself when its
     * animation ends.
     */
    private var mTeacherGoodView: TeacherGoodView? = null

    /**
     * Shared by showLeaveDialog and showReportDialog; onStop dismisses it whenever it is showing.
     */
    private var mLeaveDialog: LiveSampleLandDialog? = null
    private var mKickDialog: LiveSampleLandDialog? = null

    /**
     * Start position read from the arguments (0 when missing) and handed to LiveStudioModel.
     */
    private var mSeekTime: Long = 0
    /**
     * Set true only when the overlay-permission result (request code 666) shows the floating
     * window, so the onStart that follows does not remove it at once; onResume resets it.
     */
    private var mFromResult: Boolean = false
    private lateinit var mRedPackageParentLay: View
    private var mQinziDiaryEntryView: EnterRecordView? = null

    private var couponHelper: CouponHelper? = null
    private var couponDispatcher: CouponDispatcher? = null
    /**
     * Assigned in initBinding before initLiveAddition registers BuyCourseDispatcher, which calls
     * buyCourseListener, which calls this view.
     */
    private lateinit var mBuyCourseView: BuyCourseView
    private var buyCourseHelper: BuyCourseHelper? = null

    private var emoNickFragment: EmoNickFragment? = null
    private var buyCourseDispatcher: BuyCourseDispatcher? = null
    private var emoNickDispatcher: EmoNickDispatcher? = null

    private var killGameDispatcher: KillGameDispatcher? = null
    private var focusModeDispatcher: FocusModeDispatcher? = null

    internal var inspireHelper: InspireHelper? = null

    //------------------PK------------------
    private var pkDispatcher: PkDispatcher? = null

    /**
     * Shows the user id as a watermark over the player; set once in initBinding.
     */
    private lateinit var mWaterMask: VerticalWaterMarkTextView

    private var mControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null

    private var mRatioSelectionFragment: RatioSelectionFragment2? = null

    private var mShareFragment: LandscapeShareFragment? = null

    private var speedChangeFragment: SpeedChangeFragment? = null

    private var confirmHelper: CourseConfirmHelper? = null
    /**
     * Guards onRelease so its body runs once even though both onPause (finishing) and onDestroy
     * call it.
     */
    private var hasReleaseSafely: Boolean = false
    /**
     * Set in initBinding. checkNps, writeSp and onBackPressed compare the current time with it: 60
     * seconds for the NPS record and prompt, and LiveHttpConsts.REPORT_TIME for the study report.
     */
    private var initTime: Long = 0
    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    private var liveQuestionHelper: LiveQuestionHelper? = null
    private var practiceDispatcher: PracticeDispatcher? = null
    private var qinziDiaryDispatcher: QinziDiaryDispatcher? = null
    private var qinziDiaryFragment: DiaryFragmentFragment? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null

    /**
     * Called by BuyCourseHelper through BuyCourseDispatcher. show with a null model does nothing;
     * otherwise it fills and shows the card, logs two action names with the same parameters, and
     * posts a LiveFloatButton so other float buttons can react.
     */
    private val buyCourseListener = object : BuyCourseListener {
        override fun show(h5Course: H5CourseModel?) {
            h5Course?.let {
                mBuyCourseView.setCardData(it, mCourseId, mLessonId, validateInfo.getLiveId())
                mBuyCourseView.showAll()
                val params = HashMap<String, String>()
                params["courseId"] = mCourseId ?: ""
                params["lessonId"] = mLessonId ?: ""
                params["liveId"] = validateInfo.getLiveId() ?: ""
                params["resource_id"] = it.h5Id ?: ""
                YDCommonLogManager.getInstance().logWithActionName(mContext, "LiveGiftPackShow", params)
                YDCommonLogManager.getInstance().logWithActionName(mContext, "LiveRecomCourseShow", params)
                EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.BuyCourse))
            }
        }

        // Removes the card and posts the matching hide event for the BuyCourse button type.
        override fun remove() {
            mBuyCourseView.removeAll()
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.BuyCourse))
        }

    }

    private var interactHelper: InteractHelper? = null
    private var practiceHelper: PracticeHelper? = null
    /**
     * Registered with YDChatRoomManager in initLiveAddition. It builds a PracticeModel from the
     * pushed id and url and performs the same open, orient, show-entry and log steps as
     * practiceListener.openPractice. onRelease sets it to null and unregisters it.
     */
    private var practicePushListener: YDChatRoomManager.OnPracticePushListener? = YDChatRoomManager.OnPracticePushListener { practiceId, url ->
        practiceHelper?.openPracticeFragment(url)
        practiceHelper?.setScreenLandscape(isFullScreen)
        val model = PracticeModel(practiceId, url)
        // Shows the practice entry with mode 1 on rootView; interceptBackPressed later calls
        // showPracticeEnter with mode 0 after hiding the fragment.
        practiceHelper?.showPracticeEnter(1, rootView, model)
        val map = HashMap<String, String>()
        map["icodeId"] = model.icodeId ?: ""
        YDCommonLogManager.getInstance().logWithActionName(mContext, "icodePush", map)
    }
    /**
     * Answers InteractHelper's layout and state questions. Landscape and three-split are fixed to
     * true, and questionId reads the field at call time, so it returns whatever
     * onEventBusInteractionQuiz stored last.
     */
    private val interactListener = object : InteractListener {
        override fun lookAnswerButtonContainer(): ViewGroup {
            return mBinding.rlLookAnwserLayout
        }

        override fun heibanjiContainer(): ViewGroup {
            return mBinding.layThreeLeft
        }

        override fun courseId(): String {
            return mCourseId ?: ""
        }

        override fun lessonId(): String {
            return mLessonId ?: ""
        }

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
     * Called by PracticeDispatcher. Opening repeats the practice-push steps with the model it is
     * given; closing releases the practice helper. onRelease nulls both this field and the
     * dispatcher's listener.
     */
    private var practiceListener: PracticeListener? = object: PracticeListener {
        override fun openPractice(model: PracticeModel) {
            practiceHelper?.openPracticeFragment(model.url)
            practiceHelper?.setScreenLandscape(isFullScreen)
            practiceHelper?.showPracticeEnter(1, rootView, model)
            val map = HashMap<String, String>()
            map["icodeId"] = model.icodeId ?: ""
            YDCommonLogManager.getInstance().logWithActionName(mContext, "icodePush", map)
        }

        override fun closePractice() {
            practiceHelper?.release()
        }
    }

    /**
     * Called by PkDispatcher. match, review and result first call pkPreDeal to lock the player
     * while a PK id exists, then place their PK fragment into lay_three_left. pkEnd tears down
     * every PK fragment and the entry, then closes all mics and clears the stored PK info.
     */
    private var pkListener: PKListener? = object: PKListener {
        override fun pkStart(model: PKModel?) {
            // Entry mode 0 is the PK start entry; onEventBusPkMic uses mode 2 for the mic entry.
            PkHelper.showPkEnter(0, rootView)
            mLiveStudioPresenter?.log("PkSubmitShow", null)
        }

        override fun pkMatch() {
            pkPreDeal()
            PkHelper.removePkEnter()
            // The camera activity is removed before the match screen is shown, so a PK camera page
            // left open does not stay above it.
            PkHelper.removeCameraActivity()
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

        override fun pkResult(model: PKModel?) {
            pkPreDeal()
            PkHelper.showPkResultFragment(
                model,
                R.id.lay_three_left,
                R.layout.fragment_ai_course_live,
                onFragmentInteractionListener
            )
        }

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
     * Passed to the PK fragments. It reverses pkPreDeal: if the player is locked it toggles the
     * lock off and hides the media controls.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = OnFragmentInteractionListener {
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
    /**
     * Called by CourseBreakDispatcher and CourseBreakHelper. start shows the break fragment over
     * android.R.id.content (an empty url when the model has none). end closes the break web page
     * only when the presenter says one is open, then removes the break fragment.
     */
    private var courseBreakListener: CourseBreakListener? = object : CourseBreakListener {
        override fun needBackToLand() {

        }

        override fun start(model: CourseBreakModel) {
            CourseBreakHelper.showCourseBreakFragment(android.R.id.content, model.url ?: "")
        }

        override fun end() {
            if (mLiveStudioPresenter?.mInCourseBreakWeb == true) {
                dismissWebViewFragment()
                mLiveStudioPresenter?.log("autoCloseClassBreak", null)
            }
            CourseBreakHelper.removeCourseBreakFragment()
        }

        override fun startWebViewFragment(url: String, title: String) {
            openWebViewFragment(url, title)
        }

    }
    /**
     * The last URL clicked on the buy-course card; onActivityResult opens it after the
     * overlay-permission screen returns with request code 666.
     */
    private var h5Url: String? = null
    /**
     * Last speed chosen in the speed picker, also sent to the presenter's heartbeat.
     */
    private var speed: Float = 1.0f

    /**
     * Latest interaction-quiz question id; starts empty and is read by interactListener and the
     * quiz log in onInteractionQuizStart.
     */
    private var questionId = ""

    companion object {

        /**
         * Has the same text as the literal key that newInstance writes and readIntent reads.
         */
        private const val IS_AI_COURSE_KEY = "is_ai_course_key"

        /**
         * Builds the fragment and has side effects on process-wide state. It sets emojiVersion to
         * "2.0" on the caller's ValidateInfo before serializing it, and initOther loads emojis and
         * stores the info in YDLiveManager before the fragment is attached.
         */
        fun newInstance(courseId: String?, channelId: String?, elapTime: Long=0L, validateInfo: ValidateInfo, isAiCourse: Boolean = true): LiveFragment {
            val args = Bundle()
            args.putString(YDLiveManager.COURSE_ID, courseId)
            args.putString(YDLiveManager.LESSON_ID, channelId)
            args.putLong(YDLiveManager.SEEK_TIME, elapTime)
            args.putBoolean("is_ai_course_key", isAiCourse)
            validateInfo.emojiVersion = "2.0"
            args.putSerializable(YDLiveManager.DATA_VALIDATE, validateInfo)
            val fragment = LiveFragment()
            fragment.arguments = args
            initOther(validateInfo)
            return fragment
        }

        /**
         * Loads emojis synchronously for the chosen version and publishes validateInfo to
         * YDLiveManager. The chat room's tags are copied only when both tags and coachTags are
         * non-empty; otherwise the manager keeps its previous values.
         */
        private fun initOther(validateInfo: ValidateInfo) {
            //初始化表情
            EmojiManager.getInstance(Env.context()).initSync(validateInfo.emojiVersion)

            YDLiveManager.getInstance().courseInfo = validateInfo

            if (!EmptyUtils.isEmpty(validateInfo.tags) && !EmptyUtils.isEmpty(validateInfo.coachTags)) {
                YDChatRoomManager.getInstance().tags = validateInfo.tags
                YDChatRoomManager.getInstance().coachTags = validateInfo.coachTags
            }
        }
    }

    internal var mCourseId: String? = null
    protected var mLessonId: String? = null
    /**
     * Path of a file that getDownloadUrl decrypted; onRelease encrypts it again if it still ends
     * with the decrypted suffix.
     */
    private var mNeedEncryptedUri: String? = null
    internal lateinit var mPlayerView: YDLivePlayerView
    protected lateinit var rootView: RelativeLayout
    /**
     * Public and nullable. onRelease sets it to null, after which every mLiveStudioPresenter?.
     * call in late callbacks does nothing.
     */
    var mLiveStudioPresenter: LiveStudioPresenter? = null

    private var mSampleAnswerCardFragment: SampleAnswerCardFragment?=null
    protected var mTitle: String = ""

    /**
     * Builds a new LiveCommonInfo on every read with the last flag false. initLiveAddition passes
     * true explicitly for CourseBreakHelper and PkHelper.
     */
    private val liveCommonInfo: LiveCommonInfo
        get() = LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, false)

    /**
     * Does nothing when the arguments lack a ValidateInfo, which leaves validateInfo
     * uninitialized. The course and lesson ids and the seek time are read only when it is present.
     */
    override fun readIntent() {
        (arguments?.getSerializable(YDLiveManager.DATA_VALIDATE) as ValidateInfo?)?.also {

            this.validateInfo = it
            mCourseId = arguments?.getString(YDLiveManager.COURSE_ID)
            mLessonId = arguments?.getString(YDLiveManager.LESSON_ID)
            mSeekTime = arguments?.getLong(YDLiveManager.SEEK_TIME)?:0
            mIsAiCourse = arguments?.getBoolean("is_ai_course_key") ?: false
            // schedule_info is optional. When present, the schedule is kept for
            // showDownloadDialog, and its video size and duration (0 when missing) go to the
            // presenter's media source if a presenter exists.
            if (arguments?.containsKey("schedule_info") == true) {
                scheduleInfo = arguments?.getParcelable<Schedule>("schedule_info") as? Schedule
                mLiveStudioPresenter?.model?.mediaSource?.size = scheduleInfo?.video?.size ?: 0L
                mLiveStudioPresenter?.model?.mediaSource?.
                    duration = scheduleInfo?.video?.duration?:0L
            }
        }
    }

    /**
     * Steps depend on each other in this order: initView needs mIsAiCourse from readIntent, the
     * presenter needs the ids and local file paths, listeners are wired after the presenter
     * starts, and initLiveAddition comes after mBuyCourseView and rootView are set because the
     * dispatchers it registers use them.
     */
    override fun FragmentAiCourseLiveBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        initView()
        initTime = System.currentTimeMillis()
        // Registers this fragment's @Subscribe methods with EventBus; onRelease unregisters them.
        EventBus.getDefault().registerOnCreate(this@LiveFragment)

        mWaterMask = userWaterMark
        mWaterMask.setContent(UserInfo.getInstance().userId)
        // Clears any floating-window state left from an earlier screen before this one creates its
        // own.
        FloatWindowConsts.clearFloatWindow()

        rootView = layRoot
        mPlayerView = viewPlayer

        mIjkVideoView = mPlayerView.ijkVideoView
        // The original parent is remembered so onStart can put the video view back after the
        // floating window returns it.
        videoParent = mIjkVideoView?.parent as ViewGroup?
        mThreeViewParent = layThreeParent
        mRedPackageView = vRedPackage
        mRedPackageParentLay = layRedPackage

        // checkGuideDownload and checkDownLoad run here and may decrypt a downloaded file as a
        // side effect (see getDownloadUrl). The presenter holds the fragment only through a
        // WeakReference.
        mLiveStudioPresenter = LiveStudioPresenter(
            LiveStudioModel(
                mCourseId, mLessonId, mSeekTime,
                checkGuideDownload(), checkDownLoad(), validateInfo
            ), WeakReference(this@LiveFragment)
        )
        mLiveStudioPresenter?.linkClickListener = getLinkClickListener()
        mLiveStudioPresenter?.start()

        mPlayerView.component(MediaControlComp::class.java)
            ?.controlOtherActionListener = this@LiveFragment

        // The back arrow inside the media controls is hidden; ivBack in this layout is shown and
        // hidden in step with the controller instead.
        mPlayerView.component(MediaControlComp::class.java)?.setBackVisible(false)
        mPlayerView.component(MediaControlComp::class.java)?.setAiCourse(mIsAiCourse)

        // width and height are 0 before the first layout pass, so they are read in a posted
        // runnable that runs after layout.
        mThreeViewParent.post {
            mThreeHeight = mThreeViewParent.height
            mThreeWidth = mThreeViewParent.width
        }

        // Keeps the back button, the lesson-list button (AI courses only) and the coupon entry
        // visible exactly while the player controls are visible.
        mControllerShowAndHideInterface =
            object : PlayerInterface.OnControllerShowAndHideInterface {
                override fun onMediaControllerHide() {
                    mBinding.ivBack.visibility = View.GONE
                    mBinding.ivLessonList.visibility = View.GONE
                    couponHelper?.toggleCouponEnter(false)
                }

                override fun onMediaControllerShow() {
                    mBinding.ivBack.visibility = View.VISIBLE
                    mBinding.ivLessonList.visibility = if(mIsAiCourse) View.VISIBLE else View.GONE
                    couponHelper?.toggleCouponEnter(true)
                }
            }
        mPlayerView.onControllerShowAndHideInterface = mControllerShowAndHideInterface

        // A tap on the red-packet area is forwarded only when the animation state is 2; other
        // states ignore the tap.
        mRedPackageParentLay.setOnClickListener {
            val animState = mRedPackageView.animState
            if (animState == 2) {
                redPackagePresenter?.onViewClick(animState)
            }
        }

        mBuyCourseView = buyCourseView.apply {
            // The card is placed on the left and uses the three-split margins to fit this layout.
            setShowSide(BuyCourseView.Side.LEFT)
            setThreeScreenMargin()
            setClickJumpListener(object : BuyCourseView.ClickJumpListener {
                override fun onClick(url: String) {
                    // The URL is kept for the floating window. The coupon hook runs only inside
                    // checkActivity. The page opens at once when this click created no floating
                    // window or overlays are allowed; otherwise it opens when the permission
                    // screen returns.
                    h5Url = url
                    val flowWindow = mFlowWindow
                    showFlowWindow()
                    checkActivity {
                        couponHelper?.beforeWebPage(url)
                        if (mFlowWindow === flowWindow || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                            com.youdao.router.JumpRouterManager.getInstance().startWebViewActivity(this, url)
                        }
                    }
                }
            })
        }

        initLiveAddition()
        // The score request and its animation run only when study pay is enabled; otherwise the
        // inspire goal dialog is not started from here.
        if (ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            addScore()
        }
        // Heartbeats report isTV as "false" until a TV connection event updates it.
        mLiveStudioPresenter?.putHeartBeatParams("isTV", "false")

        initCamera()
    }

    /**
     * Called first in initBinding, so the lesson-list button starts with the right visibility
     * before any controller callback changes it.
     */
    private fun FragmentAiCourseLiveBinding.initView() {
        ivLessonList.visibility = if (mIsAiCourse) View.VISIBLE else View.GONE
    }

    /**
     * Gives VideoChatRoomComp a permission-request callback: the comp passes its own granted and
     * denied handlers, and the request for CAMERA forwards XXPermissions' results to them.
     */
    private fun initCamera() {
        val chatRoomComp = mPlayerView.component(VideoChatRoomComp::class.java)
        chatRoomComp?.setPermissionRequest { onGranted, onDenied ->
            XXPermissions.with(this)
                .requestMessage("“示例应用”想访问您的摄像头用于直播上课")
                .permission("android.permission.CAMERA")
                .onGranted { permissions, all ->
                    onGranted.invoke(permissions, all)
                }.onDenied { permissions, never ->
                    onDenied.invoke(permissions, never)
                }.request()
        }
        // give the player time to set up before opening the camera
        launch {
            delay(1000)
            mPlayerView.component(VideoChatRoomComp::class.java)?.initCamera()
        }
    }

    override fun FragmentAiCourseLiveBinding.setListeners() {
        setOnValidClickListener(ivBack) {
            onBackPressed()
        }

        setOnValidClickListener(ivLessonList) {
            mAiCourseAction?.showList()
        }
    }

    /**
     * Local play URL for the guide video, looked up under the lesson id with "_tutor" appended.
     */
    fun checkGuideDownload(): String? {
        return getDownloadUrl(true)
    }

    /**
     * Local play URL for the lesson video itself; null when nothing is downloaded.
     */
    fun checkDownLoad(): String? {
        return getDownloadUrl(false)
    }

    open fun getLinkClickListener(): OnLinkClickListener? {
        return OnLinkClickListener { url ->
            // 链接中出现多个协议头时，去掉第一个协议头
            val urlCount = url.windowed(3).count { it == "://" }
            val url = if (urlCount > 1) {
                url.substring(url.indexOf("://") + 3)
            } else url
            // Moves the playing video to a floating window before leaving; when the video is not
            // playing, this does nothing.
            showFlowWindow()
            // The page opens here only below API 23 or when overlay permission is already granted;
            // without permission showFlowWindow shows its permission dialog instead and no page
            // opens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Settings.canDrawOverlays(mContext)
            ) {
                com.youdao.square.base.commoninterface.JumpRouterManager.getInstance().startWebviewActivity(url)
            }
        }
    }

    // 展示悬浮窗
    protected fun showFlowWindow() {
        // Works only while the video is playing and the video view exists. Each call creates a new
        // helper and replaces the earlier reference.
        if (mPlayerView.isPlaying && mIjkVideoView != null) {
            checkActivity {
                mFlowWindow = YDFloatWindowHelper(this, mIjkVideoView!!)
                mFlowWindow?.setLiveData(mCourseId, mLessonId, validateInfo.liveId)
                // 没有悬浮窗权限时，引导去设置页授权

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without overlay permission the dialog is shown and the window is not
                    // displayed. The request code 666 comes back through onActivityResult of the
                    // activity, which hands it on to this fragment.
                    if (!Settings.canDrawOverlays(this)) {
                        val dialog = KePermissionDialog(this)
                        dialog.setType(KePermissionDialog.PERMISSIONS_FLOAT)
                        dialog.getKEPosBtn()?.setOnClickListener {
                            dialog.dismiss()
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + this.packageName)
                            )
                            this.startActivityForResult(intent, 666)
                        }
                        dialog.show()
                        return@checkActivity
                    }
                }
                // The last frame is shown on the player before the video view moves to the
                // floating window, so the player does not go blank.
                mPlayerView.showLastPicture()
                mFlowWindow?.showFlowWindow()
            }
        }
    }

    /**
     * Runs block with the host activity as receiver, but only while it is neither finishing nor
     * destroyed; otherwise block is skipped with no callback. The host must be an
     * AppCompatActivity, or the cast throws.
     */
    internal fun checkActivity(block: AppCompatActivity.() -> Unit) {
        (activity as AppCompatActivity?)?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                block.invoke(it)
            }
        }
    }

    /**
     * Creates each plugin helper and adds its dispatcher to the shared YDChatRoomManager;
     * onRelease removes them all with clearCustomAttachDispatcher. Because it runs inside
     * checkActivity, nothing is registered if the activity is already finishing.
     */
    private fun initLiveAddition() {
        checkActivity {
            CourseBreakHelper.init(
                this,
                courseBreakListener,
                LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true)
            )
            courseBreakDispatcher = CourseBreakDispatcher(courseBreakListener)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(courseBreakDispatcher)

            PkHelper.init(
                this,
                LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true)
            )
            // Visitors are flagged to the PK dispatcher.
            pkDispatcher = PkDispatcher(pkListener, validateInfo.isVisitor)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(pkDispatcher)

            couponHelper = CouponHelper(
                this,
                validateInfo.liveId,
                validateInfo.groupId,
                mLessonId,
                mCourseId,
                validateInfo.isTeachingNow,
                mBinding.layThreeLeft,
                true
            )
            couponDispatcher = CouponDispatcher(couponHelper)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(couponDispatcher)

            qinziDiaryHelper = QinziDiaryHelper(
                this,
                liveCommonInfo,
                R.id.rl_lay_three_parent,
                true
            )
            qinziDiaryDispatcher = QinziDiaryDispatcher(qinziDiaryHelper)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(qinziDiaryDispatcher)

            // myGoal is normally still null at this point, so the helper starts with a goal of 0;
            // checkInspireGoalDialog sets inspireHelper.goal later. The InspireDispatcher created
            // below is not kept in a field.
            inspireHelper = InspireHelper(
                this,
                myGoal?.reward ?: 0,
                validateInfo.liveId,
                validateInfo.groupId,
                mCourseId,
                LiveFragmentInitLiveAdditionCloseRewardShowInspireClosure(this@LiveFragment)
            )
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(
                InspireDispatcher(LiveFragmentInitLiveAdditionRequestInspireResultClosure(this@LiveFragment))
            )

            emoNickDispatcher = EmoNickDispatcher(this@LiveFragment)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(emoNickDispatcher)
            killGameDispatcher = KillGameDispatcher(this@LiveFragment)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(killGameDispatcher)

            focusModeDispatcher = FocusModeDispatcher()
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(focusModeDispatcher)

            //直播间商品上架
            buyCourseHelper = BuyCourseHelper(buyCourseListener)
            // buyCourseHelper was assigned on the line above, so the non-null assertion holds.
            buyCourseDispatcher = BuyCourseDispatcher(buyCourseHelper!!)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(buyCourseDispatcher)

            //练习题
            practiceHelper = PracticeHelper(this, R.id.rl_lay_three_parent)
            practiceDispatcher = PracticeDispatcher(practiceListener)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(practiceDispatcher)

            // 互动题
            interactHelper = InteractHelper(this, interactListener)
            // Interaction questions and live questions both use lay_three_left, the same container
            // as PK and emoji fragments.
            liveQuestionHelper = LiveQuestionHelper(this, R.id.lay_three_left)

            //练习题推送
            YDChatRoomManager.getInstance().setOnPracticeListener(practicePushListener)

            //抽奖
            lotteryHelper = LotteryHelper(this, liveCommonInfo, R.id.lay_three_left, true)
            lotteryHelper?.setLotteryListener(LiveFragmentInitLiveAdditionLotteryListenerClosure(this@LiveFragment))

            // The helper gets a WeakReference to the fragment and is destroyed in onRelease.
            confirmHelper = CourseConfirmHelper(
                WeakReference(this),
                mLessonId,
                mCourseId,
                validateInfo.liveId,
                validateInfo.isTeachingNow
            )
            confirmHelper?.setRecordType(validateInfo.recordType)
        }
    }

    // 存在 PK 时锁定播放器
    private fun pkPreDeal() {
        if (YDChatRoomManager.getInstance().pkId.isNullOrBlank()) return
        if (!mPlayerView.isLock) {
            val comp = mPlayerView.component(MediaControlComp::class.java)
            comp?.toggleLock()
        }
    }

    protected fun dismissWebViewFragment() {
        mWebviewFragment?.let { it.dismiss() }
    }

    /**
     * Returns when the fragment is no longer attached. The course-break state is reset only when
     * the fragment was actually added and has been removed; commitAllowingStateLoss lets removal
     * happen after state has been saved.
     */
    private fun WebviewFragment.dismiss() {
        val activity = this.activity ?: return
        if (isAdded) {
            activity.supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            notifyWebViewFragmentDismiss()
        }
    }

    /**
     * 关闭课间休息
     */
    private fun notifyWebViewFragmentDismiss() {
        mLiveStudioPresenter?.mInCourseBreakWeb = false
        if (mPlayerView.isBackgroundPlayEnabled) {
            mPlayerView.start()
        } else {
            if (mLiveStudioPresenter?.isOnBackground != true)
                mPlayerView.start()
        }
        if (couldBackToLandScape()) {
            mPlayerView.component(MediaControlComp::class.java)?.hide()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        CourseBreakHelper.mHandler?.postDelayed({
            CourseBreakHelper.setChickenTop()
        }, 1000)

    }

    /**
     * Remembers whether the player was playing or buffering, pauses it and marks the break web
     * page as open before adding the page to course_web_frame. notifyWebViewFragmentDismiss clears
     * the mark.
     */
    protected fun openWebViewFragment(url: String?, title: String?) {
        mLiveStudioPresenter?.mIsPlayingBeforeBreak =
            mPlayerView.isPlaying || mPlayerView.isBuffering
        mPlayerView.pause()
        mLiveStudioPresenter?.mInCourseBreakWeb = true

        var transaction: FragmentTransaction? = null
        mLiveStudioPresenter?.log("showClassBreak", null)
        if (url.isNullOrBlank()) {
            return
        }
        mWebviewFragment = WebviewFragment.newInstance(url, title, true)
        transaction = activity?.supportFragmentManager?.beginTransaction()
        if (mWebviewFragment != null) {
            transaction?.add(R.id.course_web_frame, mWebviewFragment!!)
            transaction?.commitAllowingStateLoss()
        }
    }

    /**
     * Null or empty messages are ignored; others are shown with the view_toast layout.
     */
    override fun showToast(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            val view = View.inflate(mContext, com.youdao.ydliveplayer.R.layout.view_toast, null) as TextView
            view.text = msg
            com.youdao.keuirepos.toast.Toaster.show(mContext, view)
        }
    }

    /**
     * Chat-room emoji-interaction start. In the background only the latest interaction is kept in
     * emoWorks for onResume to replay, and type 4 also schedules onEmoNickEnd after 15 seconds on
     * a Handler separate from the field handler. In the foreground any current fragment is closed
     * and a new one is placed in lay_three_left; emoType must be non-null here because of the
     * assertion.
     */
    override fun onEmoNickStart(m: NickDataModel) {
        if (m == null) return
        if (mLiveStudioPresenter != null&&mLiveStudioPresenter!!.isOnBackground) {
            mLiveStudioPresenter?.emoWorks?.clear()
            mLiveStudioPresenter?.emoWorks?.add(m)
            if (m.emoType== 4){
                val handler=Handler(Looper.getMainLooper())
                handler.postDelayed({
                    onEmoNickEnd()
                    handler.removeCallbacksAndMessages(null)
                },15*1000)

            }
            return
        }
        if (emoNickFragment != null) {
            emoNickFragment!!.interceptBackPressed()
        }
        emoNickFragment =
            EmoNickFragment().also {
                it.putBundle(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, m
                    .emoType!!,m.id,validateInfo.isTeachingNow)
            }
        ActivityUtils.addFragmentToActivity(
            activity?.supportFragmentManager,
            emoNickFragment,
            R.id.lay_three_left
        )
        // The prompt toast appears for types 1, 2 and 3 only.
        if (m.emoType == 1 || m.emoType == 2 || m.emoType == 3){
            showToast("互动开启,点击回应老师")
        }

    }

    /**
     * Forwards the updated list to the visible fragment; when no fragment exists the list is
     * dropped.
     */
    override fun onEmoNickListChanged(list: ArrayList<EmoNickModel>) {
        emoNickFragment?.addNickList(list)
    }

    /**
     * Clears queued work so onResume does not reopen an interaction that has already ended.
     */
    override fun onEmoNickEnd() {
        mLiveStudioPresenter?.emoWorks?.clear()
        emoNickFragment?.close()
    }

    /**
     * 老师请获取积分后， 带动画弹窗
     */
    private fun addScore() {
        val inspire = LiveStudioRemoteDataSource()
        inspire.inspireAddScore(
            validateInfo.liveId,
            validateInfo.groupId,
            object : IResponseListener(1) {
                override fun onErrorResponse(index: Int, error: VolleyError?) {
                    checkActivity(LiveFragmentAddScoreOnErrorResponseCheckInspireGoalClosure(this@LiveFragment))
                }

                override fun onResponse(index: Int, result: String?) {
                    try {
                        // A null body is parsed as an empty object, so "value" is missing and the
                        // score falls to 0.
                        val json = JSONObject(result ?: "{}").optJSONObject("value")
                        val score = json?.optInt("points") ?: 0
                        if (score > 0) {
                            val intro =
                                if (validateInfo.isTeachingNow)
                                    if (score > 5) "早到学呗" else "迟到学呗"
                                else
                                    "学呗"
                            inspireHelper?.showAnimationDialog(
                                "inspireAddScore",
                                "inspireAddScore.json",
                                intro, score, -1,
                                LiveFragmentAddScoreOnResponseAnimationEndClosure(this@LiveFragment)
                            )
                        } else {
                            checkActivity(LiveFragmentAddScoreOnResponseNoScoreClosure(this@LiveFragment))
                        }
                    } catch (e: Exception) {
                        checkInspireGoalDialog(false)
                    }
                }
            })

    }

    /**
     * 调用激励接口获取数据后
     *
     * @param show
     * 点击目标是否展示动画
     */
    internal fun checkInspireGoalDialog(show: Boolean) {
        // Set to true by the choose-goal closure, so the dismiss listener shows the default goal
        // only when the user picked nothing.
        val selected = AtomicReference<Boolean?>(false)
        //老师没开启激励不弹窗直接显示目标，开了激励显示目标
        if (validateInfo.classReward?.open == false) {
            //设置我的目标，如果服务端返回myGoal就不取allGoal的第一个
            myGoal =
                if (validateInfo.classReward?.myGoal != null) {
                    validateInfo.classReward?.myGoal
                } else {
                    validateInfo.classReward?.allGoal?.getOrNull(0)
                }
            inspireHelper?.goal = myGoal?.reward ?: 0
            mLiveStudioPresenter?.showInspire(myGoal, false, true)
            return
        }
        // Set before the activity check, so myGoal changes even when the activity is finishing and
        // the dialog is skipped.
        myGoal = validateInfo.classReward?.allGoal?.getOrNull(0)
        checkActivity {
            //手动设置获取奖励目标
            if (validateInfo.classReward?.allGoal != null) {
                val inspireDialog = InspireDialog(context())
                inspireDialog.setOnDismissListener {
                    if (selected.get() != true) {
                                mLiveStudioPresenter?.showInspire(
                                    myGoal,
                                    true, validateInfo.classReward?.open == false
                                )
                            }
                }
                inspireDialog
                    .makeChooseDialog(validateInfo.classReward?.allGoal,
                        LiveFragmentCheckInspireGoalDialogChooseGoalClosure(this@LiveFragment, selected)
                    )
                    .show()
                YDCommonLogManager.getInstance()?.logWithActionName(
                    context(),
                    "goalShow",
                    mapOf(
                        "courseid" to (mCourseId ?: ""),
                        "liveid" to validateInfo.liveId
                    )
                )

            } else if (validateInfo.classReward?.myGoal != null) {
                myGoal = validateInfo.classReward?.myGoal
                mLiveStudioPresenter?.showInspire(myGoal, show,validateInfo.classReward?.open == false)
                inspireHelper?.goal = myGoal?.reward ?: 0
            }
            // Runs after whichever branch ran, so the helper's goal follows the final myGoal (0
            // when none).
            inspireHelper?.goal = myGoal?.reward ?: 0
        }
    }

    override fun context(): Context {
        return mContext
    }

    override fun playerView(): YDLivePlayerView {
        return mPlayerView
    }

    /**
     * Blank titles are skipped, so an earlier title stays; the lesson title also goes to the
     * player's title bar.
     */
    override fun setCourseTitle(courseInfo: CourseInfoModel) {
        this.courseInfo = courseInfo
        //课时标题
        courseInfo.title?.takeIf { it.isNotBlank() }?.let {
            mTitle = it
            mPlayerView.component(MediaControlComp::class.java)?.setTitle(it)
        }
        //课程标题
        courseInfo.courseTitle?.takeIf { it.isNotBlank() }?.let {
            mCourseTitle = it
        }
    }

    /**
     * Pauses and shows a new non-Wi-Fi dialog on each call. Exit finishes the activity; continue
     * starts the player if it is not playing, closes the dialog, asks the presenter to recheck the
     * network and logs the tap.
     */
    override fun onNetChangeTo4G() {
        checkActivity {
            val activity = this
            mPlayerView.pause()
            mNetDialog = LiveSampleLandDialog(activity)
            with(mNetDialog!!) {
                setCanceledOnTouchOutside(false)
                setTitle(activity.getString(R.string.network_no_wifi))
                setNegativeButton("退出") {
                    activity.finish()
                }
                setPositiveButton("继续播放") {
                    if (!mPlayerView.isPlaying) {
                        mPlayerView.start()
                    }
                    mNetDialog?.dismiss()
                    mLiveStudioPresenter?.checkNetThenPlay()
                    mLiveStudioPresenter?.log("LiveContinueBtn", null)
                }
                show()
            }
        }
    }

    /**
     * Closes any voice-answer UI first. If the network dialog is already showing, no second one is
     * added; retry hands control back to the presenter's network check.
     */
    override fun onNetWorkError() {
        checkActivity {
            liveVoicePresenter?.interceptBackPressed()
            if (mNetDialog != null && mNetDialog!!.isShowing) {
                return@checkActivity
            }
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog?.setTitle(this.getString(R.string.net_no_network))
            mNetDialog?.setNegativeButton("退出") {
                this.finish()
            }
            mNetDialog?.setPositiveButton("重试") {
                mNetDialog?.dismiss()
                mLiveStudioPresenter?.checkNetThenPlay()
            }
            mNetDialog?.setCancelable(false)
            mNetDialog?.show()
        }
    }

    /**
     * Live lessons get the plain non-Wi-Fi title; replays get a title formatted with the text
     * passed in. Continue only closes the dialog.
     */
    override fun onMobileDataUsage(text: String) {
        checkActivity {
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog?.setNegativeButton("退出") {
                this.finish()
            }
            if (validateInfo.isTeachingNow()) {
                mNetDialog?.setTitle(this.getString(R.string.network_no_wifi))
            } else {
                mNetDialog?.setTitle(this.getString(R.string.network_no_wifi_data, text))
            }
            mNetDialog?.setPositiveButton("继续播放") {
                mNetDialog?.dismiss()
            }
            mNetDialog?.show()
        }

    }

    /**
     * Logs the event with the course id and shows a dialog that cannot be cancelled, whose only
     * button finishes the activity. Exceptions from building the dialog are printed and swallowed.
     */
    override fun onKick() {
        checkActivity {
            val map: MutableMap<String, String?> = HashMap()
            map["courseId"] = mCourseId
            YDCommonLogManager.getInstance()
                .logWithActionName(this, "LiveMultiShow", map)
            try {
                mKickDialog = LiveSampleLandDialog(this)
                mKickDialog?.setCancelable(false)
                mKickDialog?.setTitle(this.getString(R.string.kick_login_somewhere_livesdk))
                mKickDialog?.setPositiveButton("我知道了") {
                    this.finish()
                }
                mKickDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Does nothing while a load-fail dialog is showing. The title depends on whether the lesson is
     * live; retry asks the presenter to load again and cancel only closes the dialog.
     */
    override fun onLoadFail() {
        checkActivity {
            if (mLoadFailDialog != null && mLoadFailDialog!!.isShowing) {
                return@checkActivity
            }
            mLoadFailDialog = LiveSampleLandDialog(this)
            mLoadFailDialog?.setTitle(if (validateInfo.isTeachingNow()) "没有人在直播哦" else "加载失败")
            mLoadFailDialog?.setCancelable(false)
            mLoadFailDialog?.setNegativeButton("取消") {}
            mLoadFailDialog?.setPositiveButton("重新加载") {
                mLiveStudioPresenter?.retry()
            }
            mLoadFailDialog?.show()
        }

    }

    /**
     * Not a Fragment lifecycle method; the host has to call it so the presenter learns of the
     * restart.
     */
    fun onRestart() {
        mLiveStudioPresenter?.onActivityReStart()
    }

    /**
     * When coming back from the floating window, the window is removed and the video view is
     * restarted and put back in its old parent if it has none. mFromResult skips this right after
     * the overlay permission was granted and the window was just shown.
     */
    override fun onStart() {
        super.onStart()
        if (mFlowWindow != null && !mFromResult) {
            mPlayerView.hideLastPicture()
            mFlowWindow?.removeFlowWindow()
            mFlowWindow = null
            if (mIjkVideoView?.parent == null) {
                mIjkVideoView?.start()
                videoParent?.addView(mIjkVideoView)
            }
        }
        mLiveStudioPresenter?.onActivityStart()
    }

    /**
     * In portrait outside a course break, the activity is forced back to landscape and nothing
     * else runs. Otherwise the red-packet and PK entry layouts are updated, and only in portrait
     * are the saved status bar settings restored when a cutout is flagged. Example: portrait
     * during a break updates PK with landscape false and keeps portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isFullScreen = newConfig.orientation ==Configuration.ORIENTATION_LANDSCAPE
        if (couldBackToLandScape()) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            return
        }
        mRedPackageView.changeScreen(true)
        PkHelper.setPkEnterLandscape(isFullScreen)
        if (isFullScreen) {
            return
        }
        if (mHasDisplayCutout) {
            activity?.window?.decorView?.systemUiVisibility = mNormalOption
            activity?.window?.statusBarColor = mNormalStatusBarColor
        }
    }

    /**
     * 判断是否可以回到强制横屏，true:可以，false:不可以
     */
    open fun couldBackToLandScape(): Boolean {
        return !isFullScreen && !(mLiveStudioPresenter?.mInCourseBreakWeb ?: false)
    }

    /**
     * Replays work queued while in the background: each NickDataModel goes to onEmoNickStart and
     * each KillGameModel to onKillGameStart, then both lists are cleared.
     */
    override fun onResume() {
        super.onResume()
        mFromResult = false
        mLiveStudioPresenter?.onActivityResume()
        if (mLiveStudioPresenter?.emoWorks?.isNotEmpty() ?: false) {
            mLiveStudioPresenter?.emoWorks?.forEach {
                if (it is NickDataModel) {
                    onEmoNickStart(it)
                }
            }
            mLiveStudioPresenter?.emoWorks?.clear()
        }
        if (mLiveStudioPresenter?.killWorks?.isNotEmpty() ?: false) {
            mLiveStudioPresenter?.killWorks?.forEach {
                if (it is KillGameModel) {
                    onKillGameStart(it.baseUrl)
                }
            }
            mLiveStudioPresenter?.killWorks?.clear()
        }
    }

    /**
     * When the growth-share preference is on and the course is free, it shares to a mini program;
     * otherwise a share fragment is created once, removed again through its detach listener, and
     * given a player snapshot only when it was actually added.
     */
    override fun onShareClick() {
        if (PreferenceUtil.getBoolean("growth_live_share", false) && validateInfo.isFreeCourse()) {
            FileUtils.shareMiniProgram(
                context(),
                mCourseId,
                mLessonId,
                validateInfo.getLiveId(),
                mTitle
            )
        } else {
            if (mShareFragment == null) {
                mShareFragment =
                    LandscapeShareFragment.newInstance(
                        mCourseId,
                        mLessonId,
                        validateInfo.isTeachingNow,
                        mTitle
                    )
                mShareFragment?.let {
                    it.setDetachListener {
                        ActivityUtils.removeFragmentFromActivity(
                            activity?.supportFragmentManager,
                            mShareFragment
                        )
                    }
                }
                mShareFragment?.setNewLiveRoom()
            }
            if (ActivityUtils.addFragmentToActivity(activity?.supportFragmentManager, mShareFragment)) {
                mShareFragment?.setPreviewBitmap(mPlayerView.getBitmap())
            }
        }
    }

    /**
     * Runs the login check before the download dialog; the callback does not run if login is not
     * completed.
     */
    override fun onDownLoadClick() {
        activity?.let {
            it.checkLoginStatus(true) {
                showDownloadDialog()
            }
        }
    }

    /**
     * start region
     *
     * live plugins
     *
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRedPacketComing(model: RedPacketComingModel) {
        if (validateInfo.isVisitor) {
            return
        }
        if (redPackagePresenter == null) {
            redPackagePresenter = RedPackagePresenter(mContext, mCourseId, mLessonId, validateInfo.getLiveId(), validateInfo.getGroupId(), this)
            redPackagePresenter?.start()
            mRedPackageView.redPackageListener = redPackagePresenter
            redPackagePresenter?.isNewLiveRoom = true
        }
        mRedPackageView.setTeacherInfo(model.teacherAvatar, model.teacherName)
        redPackagePresenter?.onRedPackageComing(model.pointsId)
        mRedPackageParentLay.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryEvent(event: DiaryPhotoEvent?) {
        event?.let {
            if (it.type == 0) {
                qinziDiaryHelper?.showRecordView(true)
                showDiaryFragment(it.diaryId, it.diaryInteractId, it.stop)
            } else if (it.type == 1) {
                var diaryShowing = false
                qinziDiaryFragment?.let { diaryFragment ->
                    if (diaryFragment.isAdded) {
                        diaryFragment.notifyDiaryStop()
                        diaryShowing = true
                    }
                }
                // The third argument tells the helper whether a diary page was on screen when
                // stopped.
                qinziDiaryHelper?.onSubmitResult(true, true, diaryShowing)
            } else if (it.type == 3) {
                qinziDiaryFragment?.let { diaryFragment ->
                    if (diaryFragment.isAdded) {
                        diaryFragment.dismiss()
                    }
                }
                qinziDiaryFragment = null
            } else if (it.type == 2) {
                qinziDiaryHelper?.showRecordView(false)
                qinziDiaryFragment?.let { diaryFragment ->
                    if (diaryFragment.isAdded) {
                        diaryFragment.notifyDiaryClose()
                        diaryFragment.dismiss()
                    }
                }
                qinziDiaryFragment = null
            } else if (it.type == 4 && qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded) {
                qinziDiaryHelper?.hasSubmited = true
            }
        }
    }

    /**
     * Fills the diary page address with the teacher-rewind flag (1 when stop is true, else 0) and
     * the ids, then appends Env.agent().commonInfo. The fragment is added once and reloaded
     * through loadUrl on later calls.
     */
    private fun showDiaryFragment(diaryId: String, diaryInteractId: String, stop: Boolean) {
        var url =
            "https://liveweb.example/camera?teacherRewind=%d&courseId=%s&lessonId=%s&liveId=%s&diaryId=%s&diaryInteractId=%s".format(
                if (stop) 1 else 0,
                mCourseId,
                mLessonId,
                validateInfo.getLiveId(),
                diaryId,
                diaryInteractId
            )
        url += Env.agent().commonInfo
        if (qinziDiaryFragment == null) {
            qinziDiaryFragment = DiaryFragmentFragment.newInstance(url, mCourseId, diaryId)
            // The diary page shares this fragment's InteractHelper.
            qinziDiaryFragment?.interactHelper = interactHelper
            qinziDiaryFragment?.let {
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager,
                    R.anim.fade_in_alpha_scale,
                    it
                )
            }
        } else {
            qinziDiaryFragment?.loadUrl(
                url, mCourseId, validateInfo.getLiveId(), validateInfo.getGroupId(), diaryId
            )
        }
    }

    /**
     * 课内突袭红包
     */
    override fun startRedPackageAnim(json: String, composition: LottieComposition?, loop: Boolean) {
        mRedPackageView.changeScreen(true)
        mRedPackageView.visibility = View.VISIBLE
        mRedPackageView.startAnim(json, composition, loop)
    }

    /**
     * Hides both the view and its clickable parent so taps stop reaching the presenter.
     */
    override fun closeRedPackage() {
        mRedPackageView.reset()
        mRedPackageView.cancelCurrentAnim()
        mRedPackageView.visibility = View.GONE
        mRedPackageParentLay.visibility = View.GONE
    }

    /**
     * The view's visibility is the state; interceptBackPressed uses it to send back presses to the
     * red-packet presenter.
     */
    override fun isRedPackageShowing(): Boolean = mRedPackageView.visibility == View.VISIBLE

    override fun onPointLoad(point: Int) {
        mRedPackageView.setPoint(point)
    }

    /**
     * start region
     *
     * live teacher praise show
     *
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPraiseOrWarning(goodModel: TeacherActionModel) {
        checkActivity {
            if (livePraisePresenter == null) {
                livePraisePresenter = LivePraisePresenter(this,
                    mCourseId,
                    mLessonId,
                    validateInfo.getLiveId(),
                    validateInfo.getGroupId()).apply {
                    isNewLiveRoom = true
                    start()
                }
            }
            if (goodModel.isRankList) {
                livePraisePresenter?.loadRankData()
            } else {
                if (mTeacherGoodView == null) {
                    mTeacherGoodView = TeacherGoodView(this).let {
                        it.animListener = object : TeacherGoodView.OnAnimListener {
                            override fun onAnimEnd() {
                                mTeacherGoodView?.visibility = View.GONE
                            }
                        }
                        rootView.addView(it)
                        livePraisePresenter?.view = this@LiveFragment
                        it
                    }
                }
                livePraisePresenter?.handleTeacherMessage(goodModel)
            }
        }
    }

    /**
     * Study-pay praise uses the second text image only when studyPay > 0 and study pay is enabled;
     * otherwise the first.
     */
    override fun onMainTeacherPraise(
        name: String,
        headUrl: String,
        studyPay: Int
    ) {
        mTeacherGoodView?.loadTeacherAvatar(headUrl)
        mTeacherGoodView?.setTeacherName(name)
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

    /**
     * Warnings use the warning images and start the entry animation with true, unlike praise.
     */
    override fun onTeacherWarning(name: String) {
        mTeacherGoodView?.setTeacherAvatar(R.drawable.ic_t_ungood)
        mTeacherGoodView?.setTeacherName(name)
        mTeacherGoodView?.setContentRes(R.drawable.ic_warn_text)
        mTeacherGoodView?.startEnterAnim(true)
    }

    /**
     * Tells the chat-room component about the line switch before the presenter changes lines, then
     * closes the picker.
     */
    private inner class LineSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            val mChatRoomComp = mPlayerView.component(VideoChatRoomComp::class.java)
            mChatRoomComp?.onLineSelect()
            mLiveStudioPresenter?.onLineChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }
    }

    /**
     * Passes the chosen definition index to the presenter and closes the picker.
     */
    private inner class RatioSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            mLiveStudioPresenter?.onRatioChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }
    }

    /**
     * 获取本地播放地址，存在加密文件时先解密
     */
    private fun getDownloadUrl(isGuide: Boolean): String? {
        var result: String?
        val lessonId = if (isGuide) "${mLessonId}_tutor" else mLessonId
        result = DownloadDBUtils.getLocalPlayUrl(mContext.applicationContext, mCourseId, lessonId)
        if (!TextUtils.isEmpty(result)) {
            val encrypted = "${result!!.substring(0, result.lastIndexOf("."))}.${Consts.FILE_ENCRYPTED_SUFFIX}"
            val decrypted = "${result.substring(0, result.lastIndexOf("."))}.${Consts.FILE_DECRYPTED_SUFFIX}"
            var encryptedFile: File? = null
            var decryptedFile: File? = null
            // File(URI) needs URI text; on a syntax error both files stay null and the original
            // path is returned.
            try {
                encryptedFile = File(URI(encrypted))
                decryptedFile = File(URI(decrypted))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            if (encryptedFile != null && encryptedFile.exists()) {
                FileEncryptUtil.getInstance().decrypt(encrypted)
                result = "${result.substring(0, result.lastIndexOf("."))}.${Consts.FILE_DECRYPTED_SUFFIX}"
                mNeedEncryptedUri = result
            } else if (decryptedFile != null && decryptedFile.exists()) {
                result = "${result.substring(0, result.lastIndexOf("."))}.${Consts.FILE_DECRYPTED_SUFFIX}"
            }
        }
        return result
    }

    /**
     * 检查存储空间后下载课程
     */

    private fun showDownloadDialog() {
        if (courseInfo == null) return
        if (courseInfo?.video == null) {
            val url = mLiveStudioPresenter?.model?.mediaSource?.source
            if (url.isNullOrBlank()) return
            val videoModel = VideoModel().also {
                it.downloadUrl = url
                it.size = scheduleInfo?.video?.size ?: -1
            }
            courseInfo?.video = videoModel
        }
        val memory = MemoryUtils.getAvailableExternalMemorySize()
        val size = courseInfo?.video?.size ?: -1
        //内存不足提示弹窗
        if (memory != -1L && memory < size) {
            val alertDialog =
                AlertDialog.Builder(mContext).setMessage("您的存储空间不足，请清理空间后重试。")
                    .setPositiveButton(
                        R.string.confirm, null
                    ).create()
            alertDialog.show()
            return
        }
        // With a schedule from the arguments, it is downloaded as is (with a video added if
        // missing); otherwise a Schedule is built by turning courseInfo into JSON and parsing it
        // back, with the lesson id as its id.
        if (scheduleInfo != null) {
            // Record type 1 marks the schedule with type 102 before downloading.
            if (validateInfo.recordType == 1) {
                scheduleInfo?.type = 102
            }
            if (scheduleInfo?.video == null) {
                scheduleInfo?.video = scheduleInfo?.let {
                    CourseScheduleVideo(
                        mLiveStudioPresenter?.model?.mediaSource?.source,
                        null,
                        null,
                        null,
                        courseInfo?.video?.size ?: -1
                    )
                }
            }
            BanXueDownloadManager.getInstance().downloadCourse(
                mContext,
                scheduleInfo?.downloadSchedule,
                mCourseId,
                scheduleInfo?.getCourseTitle(),
                validateInfo.groupId
            )
        } else {
            val schedule = YJson.getObj(
                YJson.getString(courseInfo, CourseInfoModel::class.java), Schedule::class.java
            )
            mLessonId?.let {
                schedule.id = it
            }
            if (validateInfo.recordType == 1) {
                schedule.type = 102
            }
            if (schedule.video == null) {
                schedule.video = CourseScheduleVideo(
                    mLiveStudioPresenter?.model?.mediaSource?.source, null, null, null, courseInfo?.video?.size ?: -1
                )
            }
            BanXueDownloadManager.getInstance().downloadCourse(
                mContext,
                schedule.downloadSchedule,
                mCourseId,
                courseInfo?.courseTitle ?: "",
                validateInfo.groupId
            )
        }
    }

    /**
     * Hides the controls, then builds the landscape more menu with the appraise row and its
     * divider hidden. The background-play and hardware-decoder switches are saved to preferences,
     * and the background choice is also pushed to YDLiveManager.
     */
    override fun onMoreClick() {
        val mMediaControlComp = mPlayerView.component(MediaControlComp::class.java)
        mMediaControlComp?.hide()
        val view = LayoutInflater.from(mContext).inflate(com.youdao.ydliveplayer.R.layout.pop_window_more_landscape, null)
        mMorePopWindow = MorePopWindow(view, -1, -1, validateInfo.isTeachingNow)
        mMorePopWindow?.setData(
            mCourseId,
            mLessonId,
            mCourseTitle,
            mTitle,
            validateInfo.groupId,
            validateInfo.liveId,
            validateInfo.isTeachingNow
        )
        view.findViewById<View>(com.youdao.ydliveplayer.R.id.rl_popupwindow_more_appraise).visibility = View.GONE
        view.findViewById<View>(com.youdao.ydliveplayer.R.id.v_divider_1).visibility = View.GONE
        mMorePopWindow?.setOnMoreMenuListener(object : OnMoreMenuListener {
            override fun onAppraiseClick() {
            }

            override fun onPlayBackgroundChecked(isCheck: Boolean) {
                PreferenceUtil.putBoolean("preference_background_play", isCheck)
                YDLiveManager.getInstance().setRecordLiveBackground(isCheck)
                showToast(getString(com.youdao.ydliveplayer.R.string.sdk_live_setting_successful))
            }

            override fun onHardwareDecodeChecked(isCheck: Boolean) {
                PreferenceUtil.putBoolean("preference_hw_decoder", isCheck)
                YDCommonLogManager.getInstance().logOnlyName(mContext, "HWSwitchBtn")
                showToast(getString(com.youdao.ydliveplayer.R.string.sdk_live_setting_successful))
            }

            override fun onShareClick() {
            }
        })
        mMorePopWindow?.setAnimationStyle(com.youdao.ydliveplayer.R.style.PopupAnimation)
        mMorePopWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

    }

    /**
     * Picks the lines to offer. For a replay with record type 1 the coach lines are used; if there
     * are none, recordType is reset to 0 and the normal lines are used. Otherwise the presenter's
     * created lines are used when it has servers and the chat room reports isSoda, falling back to
     * the normal lines when that result is empty.
     */
    override fun onLineChangeClick(currentLineIndex: Int, currentRateIndex: Int) {
        val lineModes = if (!validateInfo.isTeachingNow && validateInfo.recordType == 1) {
            val coachVideolines = validateInfo.coachVideolines
            if (coachVideolines == null || coachVideolines.isEmpty()) {
                validateInfo.recordType = 0
                validateInfo.lines
            } else {
                coachVideolines
            }
        } else {
            if(!mLiveStudioPresenter?.mSodaServers.isNullOrEmpty() && YDChatRoomManager.getInstance().isSoda) {
                var createSodaVideoLineModel = mLiveStudioPresenter?.createSodaVideoLineModel()
                if (EmptyUtils.isEmpty(createSodaVideoLineModel)) {
                    createSodaVideoLineModel = validateInfo.lines
                }
                createSodaVideoLineModel
            }else {
                validateInfo.lines
            }
        }
        mRatioSelectionFragment = RatioSelectionFragment2.newInstance(
            mContext,
            currentLineIndex,
            currentRateIndex,
            LineSelectListener(),
            RatioSelectListener(),
            lineModes
        )
        ActivityUtils.addFragmentToActivity(
            activity?.supportFragmentManager,
            mRatioSelectionFragment
        )
    }

    /**
     * Returns when the player has no media control component. A pick stores the speed, updates the
     * control, tells the heartbeat and removes the picker.
     */
    override fun onChangeSpeedClick() {
        val mediaControlComp = mPlayerView.component(MediaControlComp::class.java) ?: return
        speedChangeFragment = SpeedChangeFragment()
        speedChangeFragment?.setSelectIndex(mediaControlComp.currentSpeedIndex)
        speedChangeFragment?.setSpeedChangeListener { index, speed ->
            this@LiveFragment.speed = speed
            mediaControlComp.setCurrentSpeed(index, speed)
            mLiveStudioPresenter?.changeHeartBeatVideoSpeed(speed)
            ActivityUtils.removeFragmentFromActivity(
                activity?.supportFragmentManager,
                speedChangeFragment
            )
        }
        ActivityUtils.addFragmentToActivity(
            activity?.supportFragmentManager,
            speedChangeFragment
        )
    }

    fun isLive(): Boolean {
        return validateInfo.isTeachingNow
    }

    /**
     * Does nothing without course-key data. The fragment is created once, only when the course,
     * lesson and group ids exist; later clicks show it again with the slide animation if it is
     * hidden. Each click with data is logged.
     */
    override fun onCourseKeyClick() {
        val courseKeyModels = mLiveStudioPresenter?.model?.courseKeyNewList
        if (!courseKeyModels.isNullOrEmpty()) {
            if (landCourseKeyFragment == null && mCourseId != null && mLessonId != null
                && validateInfo.groupId != null
            ) {
                val courseKeyFragment = LandCourseKeyFragment.newInstance(
                    mCourseId, mLessonId, validateInfo.groupId,
                    validateInfo.liveId, true, courseKeyModels, true
                )
                landCourseKeyFragment = courseKeyFragment
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager,
                    R.anim.fragment_slide_right, courseKeyFragment
                )
            }
            val livingCourseKeyFragment = landCourseKeyFragment
            if (livingCourseKeyFragment != null && !livingCourseKeyFragment.isVisible) {
                activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                    R.anim.fragment_slide_right, 0
                )?.show(livingCourseKeyFragment)?.commitAllowingStateLoss()
            }
            mLiveStudioPresenter?.log("courseFocusBtnClick", null)
        }
    }

    /**
     * The casting presenter is created once and wired into VideoTVComp. Until the preference is
     * set, a notice dialog that cannot be cancelled comes first; its button opens the casting
     * popup and sets the preference so the notice appears only once.
     */
    override fun onTvClick() {
        checkActivity{
            if(tvPresenter==null){
                /*多端投屏*/
                tvPresenter = LelinkPresenter(mCourseId).apply {
                    attach(this@checkActivity)
                    setNewLive(true)
                    setBoxListener(LiveFragmentOnTvClickBoxListenerClosure(this@LiveFragment))
                    leboBtnAction?.let { action ->
                        mPlayerView.component(VideoTVComp::class.java)?.setTvBtnListener(action)
                    }
                    otherClickAction?.let { action ->
                        mPlayerView.component(VideoTVComp::class.java)?.setOtherAction(action)
                    }
                    mPlayerView.component(VideoTVComp::class.java)
                        ?.setTvListener(LiveFragmentOnTvClickLeboStateListenerClosure(this@LiveFragment))

                }
            }
            if (PreferenceUtil.getBoolean("preference_has_clicked_lebo_before", false)) {
                tvPresenter?.showTVPopupWindow(
                    this@checkActivity.supportFragmentManager, TvProjectionListener()
                )
            } else {
                val kds: KeDialogShort = KeDialogShort(this@checkActivity)
                kds.setTitle("投屏过程离开或杀掉App进程，会导致出勤信息丢失哦~")
                kds.setCancelable(false)
                kds.setPositiveButton(
                    "我知道了",
                    {
                        tvPresenter?.showTVPopupWindow(
                            this@checkActivity.supportFragmentManager, TvProjectionListener()
                        )
                        PreferenceUtil.putBoolean(
                            "preference_has_clicked_lebo_before", true
                        )
                    })
                kds.show()
            }
        }

    }

    /**
     * Storage and image permissions must all be granted before the crop closure runs inside
     * checkActivity.
     */
    override fun onCorpPPT() {
        checkCorpPermission {
            checkActivity(LiveFragmentOnCorpPPTShowCorpFragmentClosure(this@LiveFragment))
        }
    }

    override fun shouldInterceptShadow(): Boolean {
        return PkHelper.isPKWorking()
    }

    /**
     * action runs only when every requested permission is granted; partial grants and denials do
     * nothing.
     */
    private fun checkCorpPermission(action:()->Unit){
        XXPermissions.with(mContext)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .onGranted { _, all ->
                if(all){
                    action.invoke()
                }
            }
            .request()
    }

    /**
     * Ignored until initLiveAddition has created the practice helper. An open practice page is
     * reloaded; otherwise it is opened, oriented and given its entry. The push is logged in both
     * cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeStart(model: PracticeModel) {
        if (practiceHelper != null) {
            if (practiceHelper?.getPracticeFragment() == true) {
                practiceHelper?.reLoadPracticeFragment(model.url)
            } else {
                practiceHelper?.openPracticeFragment(model.url)
                practiceHelper?.setScreenLandscape(isFullScreen)
                practiceHelper?.showPracticeEnter(1, rootView, model)
            }
            val map: HashMap<String?, String?> =
                HashMap()
            map.put("icodeId", model.icodeId)
            YDCommonLogManager.getInstance().logWithActionName(
                this.mContext, "icodePush", map
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeEnd(model: PracticeEndModel) {
        practiceHelper?.release()
    }

    /**
     * Broadcast emoji start: it ends any current interaction, closes the old fragment and adds a
     * new one with an empty id. Unlike onEmoNickStart, it does not queue while in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoStart(emoModel: InteractiveEmoModelStart?) {
        if (emoModel != null && emoModel?.emoType != null) {
            onEmoNickEnd()
            emoNickFragment?.apply {
                interceptBackPressed()
            }
            emoNickFragment = EmoNickFragment()
            emoNickFragment?.putBundle(
                mCourseId, mLessonId, validateInfo.getLiveId(),
                validateInfo.groupId, emoModel.emoType!!, "",validateInfo.isTeachingNow
            )
            ActivityUtils.addFragmentToActivity(
                activity?.supportFragmentManager,
                emoNickFragment, R.id.lay_three_left
            )
            if (emoModel.emoType != null && (emoModel.emoType == 1)
                || (emoModel.emoType != null && (emoModel.emoType == 2))
                || (emoModel.emoType != null && (emoModel.emoType == 3))
            ) {
                showToast("互动开启,点击回应老师")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoEnd(emoModel: InteractiveEmoModelEnd) {
        onEmoNickEnd()
    }

    /**
     * The question id is stored before the presenter handles the message, so interactListener and
     * the delayed quiz log read the new id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusInteractionQuiz(interactionQuizModel: InteractionQuizModel) {
        questionId = interactionQuizModel.questionId ?: ""
        if (mLiveInteractionQuizPresenter == null) {
            mLiveInteractionQuizPresenter = LiveInteractionQuizPresenter(
                mContext, mCourseId, mLessonId, validateInfo.isTeachingNow, validateInfo.getLiveId(),
                validateInfo.getClassReward() != null, this
            )
        }
        mLiveInteractionQuizPresenter?.handleMessage(interactionQuizModel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQinziDiary(qinziDiaryModel: QinziDiaryModel) {
        // msgType 0 fetches the user's answers, 1 stops and 2 closes the diary with that
        // interaction id; other types are ignored.
        when (qinziDiaryModel.msgType) {
            0 -> qinziDiaryHelper?.getUserAnswerHttp(
                qinziDiaryModel, true
            )

            1 -> {
                qinziDiaryHelper?.stopDiary(qinziDiaryModel.diaryInteractId)
            }

            2 -> qinziDiaryHelper?.closeDiary(
                qinziDiaryModel.diaryInteractId
            )

            else -> {}
        }
    }

    /**
     * Clears overlays, releases the live question, removes any earlier quiz page and shows the
     * heibanji. After 3 seconds it logs, appends "&liveType=live" (so "...?id=1" becomes
     * "...?id=1&liveType=live") and opens or reloads the quiz page. onRelease removes the pending
     * callback.
     */
    override fun onInteractionQuizStart(url: String, interactId: String?) {
        closeShowingDialog()
        liveQuestionHelper?.release()
        forceRemoveInteractionQuizFragment()
        interactHelper?.showHeibanji()

        /**
         * 延迟3秒打开互动题
         */
        handler.postDelayed({
            val map: HashMap<String?, String?> =
                HashMap()
            map.put("courseId", mCourseId ?: "")
            map.put("lessonId", mLessonId ?: "")
            map.put("liveId", validateInfo.getLiveId() ?: "")
            map.put("interactId", interactId ?: "")
            map.put("questionId", questionId ?: "")
            map.put("page", "直播页")
            map.put("button", "调起互动题")
            YDCommonLogManager.getInstance().logWithActionName(
                this.mContext, "dialog", map
            )

            val urlFinal = url + "&liveType=live"
            if (mInteractionQuizFragment == null) {
                mInteractionQuizFragment = WebViewFragment.newInstance(
                    urlFinal, mCourseId, validateInfo.getLiveId(),
                    validateInfo.groupId, interactId
                )
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager,
                    R.anim.fade_in_alpha_scale, mInteractionQuizFragment
                )
                mInteractionQuizFragment?.setInteractHelper(interactHelper)
            } else mInteractionQuizFragment?.loadUrl(
                urlFinal, mCourseId, validateInfo.getLiveId(),
                validateInfo.groupId, interactId
            )
            activity?.setFullScreen()
        }, 3000)
    }

    /**
     * The quiz fragment is removed and the reference dropped so the next start creates a new one.
     */
    private fun forceRemoveInteractionQuizFragment() {

        activity?.setFullScreen()
        mInteractionQuizFragment?.forceRemove()
        mInteractionQuizFragment = null
    }

    /**
     * Closes the more menu, share and line/definition pickers, and praise and voice UI so a quiz
     * or game opens over a clear screen; onStop uses it too.
     */
    private fun closeShowingDialog() {
        if (mMorePopWindow?.isShowing == true) {
            mMorePopWindow?.dismiss()
        }
        ActivityUtils.removeFragmentFromActivity(activity?.supportFragmentManager, mShareFragment)
        ActivityUtils.removeFragmentFromActivity(
            activity?.supportFragmentManager, mRatioSelectionFragment
        )
        livePraisePresenter?.interceptBackPressed()
        liveVoicePresenter?.interceptBackPressed()
    }

    override fun onInteractionQuizEnd() {
        mInteractionQuizFragment?.notifyTeacherEnd()
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Only a hide event for
     * the look-answer button leads to closing the quiz, without immediate effect.
     */
    @Subscribe
    fun onFloatEvent(event: LiveFloatButton?) {
        if (null != event && event.type == LiveButtonType.InteractLookAnswer && !event.isShow) {
            onInteractionQuizClose(false)
        }
    }

    /**
     * With immediate true the quiz reference is dropped and the look-answer button removed;
     * otherwise the fragment handles the close itself and stays referenced. Any kill-game page is
     * always dropped, and the player is unmuted.
     */
    override fun onInteractionQuizClose(immediate: Boolean) {
        activity?.setFullScreen()
        mInteractionQuizFragment?.interceptBackButton(immediate)
        if (immediate) {
            mInteractionQuizFragment = null
            interactHelper?.removeShowInteractLookAnswerButton()
        }
        mKillGameQuizFragment?.interceptBackButton(immediate)
        mKillGameQuizFragment = null
        mPlayerView.mute(false)
    }

    /**
     * In the foreground, overlays close and the heibanji shows; after 3 seconds the game page is
     * created or reloaded and the player is muted until onKillGameEnd or onInteractionQuizClose.
     */
    override fun onKillGameStart(url: String) {

        // While in the background, keep only the latest kill game to start later
        if (mLiveStudioPresenter?.isOnBackground == true) {
            mLiveStudioPresenter?.killWorks?.clear()
            val killGameQuizModel = KillGameModel()
            killGameQuizModel.baseUrl = url
            mLiveStudioPresenter?.killWorks?.add(killGameQuizModel)
            return
        }
        closeShowingDialog()
        interactHelper?.showHeibanji()
        handler.postDelayed({
            if (mKillGameQuizFragment == null) {
                mKillGameQuizFragment = WebViewFragment.newInstance(
                    url,
                    mCourseId,
                    validateInfo.liveId,
                    validateInfo.groupId,
                    null,
                    true
                )
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager,
                    com.youdao.ydliveplayer.R.anim.fade_in_alpha_scale,
                    mKillGameQuizFragment
                )
            } else {
                mKillGameQuizFragment?.loadUrl(
                    url,
                    mCourseId,
                    validateInfo.liveId,
                    validateInfo.groupId
                )
            }
            mPlayerView.mute(true)
        }, 3000.toLong())
    }

    /**
     * Also posts XueBeiModel(0), which reaches this fragment's onEventXuebei, and clears any
     * queued game so onResume does not restart it.
     */
    override fun onKillGameEnd() {
        mKillGameQuizFragment?.interceptBackButton(true)
        mKillGameQuizFragment = null
        mPlayerView.mute(false)
        showToast("老师关闭答题了～")
        EventBus.getDefault().post(XueBeiModel(0))
        mLiveStudioPresenter?.killWorks?.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQuestionStart(model: QuestionStartModel) {
        // Appends "&liveType=practice" to the helper's URL. Logged-in users get the page reloaded
        // or opened; others get a login toast instead.
        liveQuestionHelper?.run {
            var url = getUrl(model, validateInfo, mLessonId, mCourseId)
            url += "&liveType=practice"
            if (YDAccountInfoManager.getInstance().isLogin) {
                if (getLiveQuesFragment()) {
                    reLoadPracticeFragment(url)
                } else {
                    openLiveQuesFragment(url, model, validateInfo, mLessonId, mCourseId)
                    setScreenLandscape(isFullScreen)
                }
            } else {
                Toaster.show("请登录参与课堂测试")
            }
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
        mPlayerView.mute(event.isMute)
    }

    /**
     * A close message shuts the card and shows a toast. Otherwise the card is created once in
     * lay_three_parent with width mThreeWidth, and later messages update it. The detach listener
     * clears the reference so the next message creates a new card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSampleAnswerCard(model: SampleAnswerCard) {
        if (model.isClose) {
            mSampleAnswerCardFragment?.interceptBackButton()
            mSampleAnswerCardFragment = null
            showToast("老师关闭答题卡")
        } else {
            if (mSampleAnswerCardFragment == null) {
                val liveId = validateInfo.liveId
                val groupId = validateInfo.groupId
                mSampleAnswerCardFragment = SampleAnswerCardFragment.newInstance(
                    model, liveId, groupId, mThreeWidth
                )
                mSampleAnswerCardFragment?.detachListener = object :
                    SampleAnswerCardFragment.DetachListener {
                    override fun onDetach() {
                        mSampleAnswerCardFragment = null
                    }

                    override fun onSubmit() {
                        mLiveStudioPresenter?.log("LiveQuizSubmit", null)
                    }

                    // Maps the submit result to inspire keys: "true" gives the right pair, "false"
                    // gives the wrong pair, and any other non-empty text keeps main as the right
                    // key with an empty study key. Empty results stop here. With classReward the
                    // presenter syncs and shows the inspire animation; otherwise a toast is shown.
                    override fun submitSuccess(response: String?) {
                        try {
                            val obj = JSONObject(response)
                            val value = obj.optString("value")
                            var main = "inspireRight"
                            var study = ""
                            if (TextUtils.isEmpty(value)) {
                                return
                            }
                            if (TextUtils.equals("true",value)) {
                                main = "inspireRight"
                                study = "resultRightShow"
                            } else if (TextUtils.equals("false",value)) {
                                main = "inspireWrong"
                                study = "resultWrongShow"
                            }
                            if (validateInfo.classReward != null) {
                                mLiveStudioPresenter?.syncInspire(
                                    LiveFragmentOnEventBusSampleAnswerCardSubmitSuccessShowInspireClosure(this@LiveFragment, AtomicReference(main), AtomicReference(study))
                                )
                            } else {
                                Toaster.show("提交成功")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager, mSampleAnswerCardFragment,
                    com.youdao.ydliveplayer.R.id.lay_three_parent
                )

                mLiveStudioPresenter?.log("LiveQuiz", null)
            } else {
                mSampleAnswerCardFragment?.updateData(model)
            }
        }
    }

    /**
     * Acts only when the reward is open and study pay is enabled, so the third argument is always
     * false here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventXuebei(mode: XueBeiModel) {
        if (null != validateInfo.classReward && validateInfo.classReward?.open == true && ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            mLiveStudioPresenter?.showInspire(myGoal, false, validateInfo.classReward?.open == false)
        }
    }

    /**
     * Refreshes the voice state and asks the chat room to check its status for this lesson again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSwitchTeacher(switchTeacherModel: SwitchTeacherModel) {
        liveVoicePresenter?.refreshState()
        YDChatRoomManager.getInstance().checkStatus(
            mCourseId, mLessonId, validateInfo.liveId,
            validateInfo.groupId
        )
    }

    /**
     * The voice presenter is created on the first voice message and then gets every status change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRecord(voiceInfo: VoiceInfo) {
        if (liveVoicePresenter == null) {
            liveVoicePresenter = LiveVoicePresenter(
                mContext, mCourseId, mLessonId,
                validateInfo.liveId, validateInfo.groupId,
                this
            ).apply { start() }
        }
        liveVoicePresenter?.handleMessage(voiceInfo.status, voiceInfo.voiceId, voiceInfo.newTurn)
    }

    /**
     * Status 0 shows the mic PK entry (mode 2); any other status removes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusPkMic(pkMicModel: PkMicModel){
        if(pkMicModel.status == 0){
            PkHelper.showPkEnter(2,rootView)
        }else{
            PkHelper.removePkEnter()
        }
    }

    //显示语音回答入口
    override fun showRecordEntrance(isFirstTime: Boolean) {
        if (YDChatRoomManager.getInstance().isRecordOpen) {
            if (mEnterRecordView == null) {
                mEnterRecordView = EnterRecordView(
                    mContext,
                    isFirstTime,
                    object : EnterRecordView.OnSayClickListener {
                        override fun onClick() {
                            activity?.supportFragmentManager?.let {
                                liveVoicePresenter?.addRecordFragment(
                                    it,
                                    mEnterRecordView
                                )
                            }
                            val logMap = HashMap<String, String>()
                            logMap.put("userId", YDAccountInfoManager.getInstance()?.getUserId() ?: "")
                            mLiveStudioPresenter?.log(
                                "voiceAnswerStart",
                                logMap
                            )
                        }
                    })
                mBinding.rlLayThreeParent.addView(mEnterRecordView)
            }
            mEnterRecordView?.startEnterAnim(false)
            EventBus.getDefault()
                .post(LiveFloatButton(true, LiveButtonType.VoiceButton))
        }
    }

    /**
     * Only hides the view, so showRecordEntrance can reuse it.
     */
    override fun hideRecordEntrance() {
        mEnterRecordView?.let {
            it?.visibility = View.GONE
            EventBus.getDefault()
                .post(LiveFloatButton(false, LiveButtonType.VoiceButton))
        }
    }

    /**
     * Confirm shows the background image, runs the NPS check and finishes; cancel resumes
     * playback. The click listeners are cleared when the dialog detaches, and playback is paused
     * while the dialog is up.
     */
    private fun showLeaveDialog() {
        mLeaveDialog =
            LiveSampleLandDialog(mContext)
        mLeaveDialog?.setTitle(getString(R.string.note))
        mLeaveDialog?.setMsg(getString(R.string.leave_course))
        mLeaveDialog?.setCancelable(false)

        val detachableCustomClickListener1 = DetachableCustomClickListener.wrap {
            val videoUIStateComp = mPlayerView.component(VideoUIStateComp::class.java)
            videoUIStateComp?.backgroundIv?.visibility = View.VISIBLE
            checkNps()
            finish()
        }

        val detachableCustomClickListener2 = DetachableCustomClickListener.wrap {
            mLeaveDialog?.dismiss()
            mPlayerView.start()
        }

        mLeaveDialog?.setPositiveButton("确定", detachableCustomClickListener1)
        mLeaveDialog?.setNegativeButton("取消", detachableCustomClickListener2)

        mLeaveDialog?.show()

        if (detachableCustomClickListener1 != null) {
            detachableCustomClickListener1.clearOnDetach(mLeaveDialog)
        }
        if (detachableCustomClickListener2 != null) {
            detachableCustomClickListener2.clearOnDetach(mLeaveDialog)
        }

        if (mPlayerView.isPlaying) {
            mPlayerView.pause()
        }
    }

    /**
     * 直播结束NPS事件
     */
    private fun checkNps() {
        //页面停留不足1分钟，不走nps逻辑
        if (System.currentTimeMillis() - initTime < 1000 * 60) return
        var npsSP = activity?.getSharedPreferences("course_nps", Context.MODE_PRIVATE)
        var courseSet = npsSP?.getStringSet(mCourseId, HashSet())
        //课程为空或者课程id不包含，走弹窗逻辑
        //课程不为空，课程id包含，不走弹窗逻辑
        if (courseSet != null) {
            if (courseSet.size != 0 && courseSet.contains(mLessonId)) {
                return
            } else {
                //判断当前课程弹过nps没，3节课以一个循环进行
                if (courseSet.size % 3 == 0) {
                    val mLogInterface = YDChatRoomManager.getmLogInterface()
                    mLogInterface?.let {
                        it?.let {
                            it?.logOnlyName(mContext, "NPSShow")
                        }
                    }
                    startNPSActivity()
                    return
                }
            }
        }

        if (validateInfo.isFreeCourse) {
            val mLogInterface = YDChatRoomManager.getmLogInterface()
            mLogInterface?.let {
                it?.let {
                    it?.logOnlyName(mContext, "NPSShow")
                }
            }
            startNPSActivity()
        }
    }

    /**
     * Sticky, so a subscriber registered later still receives "NPSSHOW,<courseId>,<lessonId>".
     */
    private fun startNPSActivity() {
        EventBus.getDefault().postSticky("NPSSHOW,$mCourseId,$mLessonId")
    }

    /**
     * The presenter pauses unless a floating window has already started playing. When the activity
     * is finishing, resources are released here rather than waiting for onDestroy.
     */
    override fun onPause() {
        super.onPause()
        //是否结束悬浮窗的检测
        if (mFlowWindow == null) {
            mLiveStudioPresenter?.onActivityPause(activity?.isFinishing ?: false)
        } else if (mFlowWindow?.hasStartFlow() == false) {
            mLiveStudioPresenter?.onActivityPause(activity?.isFinishing ?: false)
        }
        //页面结束时释放资源
        if (activity?.isFinishing == true) {
            onRelease()
        }
    }

    /**
     * The leave dialog is closed on every stop; network and kick dialogs only when the activity is
     * finishing. Praise and other overlays close before the presenter is told.
     */
    override fun onStop() {
        super.onStop()
        if (mLeaveDialog?.isShowing == true) {
            mLeaveDialog?.dismiss()
        }
        if (activity?.isFinishing == true) {
            if (mNetDialog?.isShowing == true) {
                mNetDialog?.dismiss()
            }
        }
        if (activity?.isFinishing == true) {
            if (mKickDialog?.isShowing == true) {
                mKickDialog?.dismiss()
            }
        }

        livePraisePresenter?.interceptBackPressed()
        closeShowingDialog()
        mLiveStudioPresenter?.onActivityStop(activity?.isFinishing ?: false)
    }

    /**
     * 用于释放直播的前后呼出的请求，确保所有的资源都能被释放。
     * */
    private fun onRelease() {
        if (hasReleaseSafely) {
            return
        }

        // Re-encrypts the file that getDownloadUrl decrypted, so the decrypted copy is not left in
        // that form after leaving.
        if (mNeedEncryptedUri?.endsWith("." + Consts.FILE_DECRYPTED_SUFFIX) == true) {
            FileEncryptUtil.getInstance().encrypt(mNeedEncryptedUri)
        }
        tvPresenter?.detach()

        if (this::mPlayerView.isInitialized) {
            mPlayerView.setClarity("0")
        }

        mLiveStudioPresenter?.end()
        mLiveStudioPresenter = null

        livePraisePresenter?.end()

        redPackagePresenter?.end()

        PkHelper.release()

        inspireHelper?.release()

        pkListener = null

        pkDispatcher?.listener = null

        courseBreakDispatcher?.listener = null

        CourseBreakHelper.release()
        landCourseKeyFragment?.removeRequest()
        //解除订阅，防止重复订阅
        EventBus.getDefault().unregister(this)
        hasReleaseSafely = true

        lotteryHelper?.release()
        practiceHelper?.release()
        interactHelper?.release()
        buyCourseHelper?.release()

        liveQuestionHelper?.release()

        practiceDispatcher?.listener = null
        practiceDispatcher = null
        practiceListener = null
        practicePushListener = null
        if (this::mPlayerView.isInitialized) {
            mPlayerView.onControllerShowAndHideInterface = null
        }
        if (this::mPlayerView.isInitialized) {
            LiveAddtionViewUtils.removeSelfFromParent(mPlayerView)
        }
        AudioPlayer.getInstance(activity).stop()

        YDChatRoomManager.getInstance().setOnPracticeListener(null)
        YDChatRoomManager.getInstance().clearCustomAttachDispatcher()

        handler.removeCallbacksAndMessages(null)
        confirmHelper?.destroy()

        emoNickDispatcher = null
        killGameDispatcher = null
        onFragmentInteractionListener = null
        mControllerShowAndHideInterface = null
        qinziDiaryHelper?.release()
        qinziDiaryDispatcher?.listener = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10050) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    val imagerUrl = URLEncoder.encode(data.getStringExtra("image_url"), "utf-8")
                    PkHelper.uploadImageUrl(imagerUrl, R.layout.activity_yd_live2)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == JumpConst.LOGIN_REQUEST_CODE) {
            requestValidateInfo()
        } else if (requestCode == 666) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mContext)) {
                    if (mFlowWindow != null) {
                        mPlayerView.showLastPicture()
                        mFlowWindow?.showFlowWindow()
                        mFromResult = true
                    }
                }
            }
            if (h5Url != null) {
                com.youdao.router.JumpRouterManager.getInstance().startWebViewActivity(mContext, h5Url)
            }} else {
            qinziDiaryFragment?.let {
                if (it.isAdded) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reloads validation info after login; a non-null parsed value closes the screen, while errors
     * and parse failures are ignored.
     */
    private fun requestValidateInfo() {
        LiveStudioRemoteDataSource().getValidateData(
            mContext, mCourseId, mLessonId, validateInfo.liveId, "",
            object : IResponseListener(1002) {
                override fun onResponse(requestCode: Int, result: String?) {
                    try {
                        val info = YJson.getObj(
                            JSONObject(result ?: "{}").optJSONObject("value"),
                            ValidateInfo::class.java
                        )
                        // Any validation info returned closes the screen
                        if (info != null) {
                            this@LiveFragment.finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onErrorResponse(requestCode: Int, error: VolleyError?) {}
            })
    }

    /**
     * Shows the background image over the player and records the lesson for NPS before finishing
     * the host activity.
     */
    fun finish() {
        val backgroundIv = mPlayerView.component(VideoUIStateComp::class.java)?.backgroundIv
        backgroundIv?.visibility = View.VISIBLE
        writeSp()
        activity?.finish()
    }

    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Open overlays are closed first. Otherwise, after more than LiveHttpConsts.REPORT_TIME since
     * initBinding and with reports enabled, the report dialog appears; in every other case the
     * plain leave dialog does.
     */
    private fun onBackPressed() {
        if (!interceptBackPressed()) {
            val cur = System.currentTimeMillis()
            val point = cur - initTime
            if (initTime != 0L && point > LiveHttpConsts.REPORT_TIME && LiveHttpConsts.SHOULD_SHOW_STUDY_REPORT) {
                showReportDialog(point)
            } else {
                showLeaveDialog()
            }
        }
    }

    /**
     * Continue hides the background image and resumes. Exit opens the study report only when the
     * network is available, then finishes in either case; playback pauses while the dialog is up.
     */
    private fun showReportDialog(point: Long) {
        mLeaveDialog = LiveSampleLandDialog(mContext)
        mLeaveDialog?.setTitle(getString(com.youdao.ydliveplayer.R.string.note))
        mLeaveDialog?.setMsg(getString(com.youdao.ydliveplayer.R.string.leave_course_report))
        mLeaveDialog?.setCancelable(false)
        mLeaveDialog?.setPositiveButton(getString(com.youdao.ydliveplayer.R.string.continue_watching)) {
            val backgroundIv = mPlayerView.component(VideoUIStateComp::class.java)?.backgroundIv
            backgroundIv?.visibility = View.GONE
            mPlayerView.start()
        }
        mLeaveDialog?.setNegativeButton(getString(com.youdao.ydliveplayer.R.string.exit)) {
            mLeaveDialog?.dismiss()
            if (NetWorkUtils.isNetworkAvailable(mContext)) {
                val model = LiveInfoModel(mCourseId, mLessonId, validateInfo.liveId, validateInfo.isTeachingNow)
                JumpRouterManager.getInstance().startStudyReportActivity(
                    activity, point, if (courseInfo != null) courseInfo!!.courseTitle else null,
                    model
                )
            }
            finish()
        }
        mLeaveDialog?.show()
        if (mPlayerView.isPlaying) {
            mPlayerView.pause()
        }
    }

    /**
     * Back handlers are tried in this fixed order and the first that consumes the press wins, so
     * the red packet and share panel come before quizzes and the presenter. An open PK match or
     * result fragment swallows back with no other action.
     */
    protected open fun interceptBackPressed(): Boolean {
        if (isRedPackageShowing()) {
            redPackagePresenter?.onCloseClick(mRedPackageView.animState)
            return true
        }

        if (ActivityUtils.removeFragmentFromActivity(activity?.supportFragmentManager, mShareFragment)) {
            return true
        }
        if (mSampleAnswerCardFragment?.interceptBackButton() == true) {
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
        if (PkHelper.pkMatchFragment != null) {
            return true
        }
        if (PkHelper.pkResultFragment != null) {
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
        // A visible practice page is hidden and its entry is switched back to mode 0 rather than
        // removed.
        if (practiceHelper?.isShowFragment == true) {
            practiceHelper?.hidePracticeFragment()
            practiceHelper?.showPracticeEnter(0, rootView)
            return true
        }
        return false
    }

    /**
     * Records the lesson in the course's NPS set after at least 60 seconds on screen. Example: 45
     * seconds records nothing; 90 seconds with set {a} becomes {a, lesson}. Missing ids also
     * record nothing.
     */
    private fun writeSp() {
        val pointTime = System.currentTimeMillis() - initTime
        if (pointTime < 60 * 1000L) {
            return
        }
        if (!TextUtils.isEmpty(mCourseId) && !TextUtils.isEmpty(mLessonId)) {
            val sp = activity?.getSharedPreferences("course_nps", Context.MODE_PRIVATE)
            // Copy: the set returned by SharedPreferences must not be modified in place
            val set = sp?.getStringSet(mCourseId, HashSet())?.let { HashSet(it) }
            set?.add(mLessonId ?: "")
            sp?.edit()?.putStringSet(mCourseId, set)?.apply()
        }
    }

    /**
     * onRelease returns at once when onPause already ran it. The background-play setting is saved
     * again from YDLiveManager.
     */
    override fun onDestroy() {
        onRelease()
        PreferenceUtil.putBoolean(
            "preference_background_play",
            YDLiveManager.getInstance().isRecordLiveBackground
        )
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLebo(item: LeboConnectionEvent) {
        item.run {
            if (isConnected) {
                mLiveStudioPresenter?.putHeartBeatParams("isTV", "true")
            } else {
                mLiveStudioPresenter?.putHeartBeatParams("isTV", "false")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInteractionQuizCloseEvent(event: String) {
        if (event.contains("AI_COURSE_LIVE_EXIT_QUES")) {
            onInteractionQuizClose(event.split(",").getOrNull(1).toBoolean())
        } else if (event == "AI_COURSE_INTERACTION_QUIZ_END") {
            onInteractionQuizEnd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInteractionQuizCorrect(event: InteractionCorrectEvent) {
        anwserQuestionCorrect(event)
    }

    /**
     * With a class reward the presenter syncs and shows the inspire result. Otherwise a toast is
     * shown. With an analysis, all correct (for example 3 of 3) hides the quiz after 3.5 seconds,
     * while 2 of 3 ends it after 10 seconds, and the look-answer button is added. Without an
     * analysis the quiz ends after 3.5 seconds.
     */
    private fun anwserQuestionCorrect(event: InteractionCorrectEvent) {
        if (validateInfo.classReward != null) {
            //当有奖励则不显示checkmark与查看解析按钮
            mLiveStudioPresenter?.syncInspire(LiveFragmentAnwserQuestionCorrectClosure(event, this))
        } else {
            Toaster.show("提交成功")
            var lookAnswerListener: View.OnClickListener? = null
            if (event.hasAnalysis) {//有解析则对话框自动消失
                if (event.correctNum == event.totalNum) {
                    launch {
                        delay(3500)
                        hideWithAnimation()//自动收起
                    }

                } else {
                    launch {
                        delay(10000)
                        onInteractionQuizEnd()
                    }
                }
                // The quiz fragment's own look-answer listener is preferred; the local fallback
                // stays null.
                interactHelper?.startShowInteractLookAnswerButton(mInteractionQuizFragment?.onLookAnswerButtonClickListener
                        ?: lookAnswerListener)
            } else {
                launch {
                    delay(3500)
                    onInteractionQuizEnd()//自动收起
                }
            }
        }

    }

    /**
     * 动画隐藏
     */
    internal fun hideWithAnimation() {
        mInteractionQuizFragment?.let {
            activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(com.youdao.ydliveplayer.R.anim.fade_in_alpha_scale, com.youdao.ydliveplayer.R.anim.fade_out_alpha_scale)
                    ?.hide(it)?.commitAllowingStateLoss()
        }
    }

    /**
     * Always reports the press as handled; this fragment decides between closing an overlay and
     * showing a leave dialog.
     */
    override fun onBackPress(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A context that does not implement AiCourseAction leaves the field null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAiCourseAction = context as? AiCourseAction
    }

    override fun onMediaBufferEnd() {
    }

    /**
     * Attached to the casting popup: playback pauses while it is open and resumes on close only if
     * it was playing, and the screen returns to landscape when allowed.
     */
    private inner class TvProjectionListener : TvProjectionFragment.DetachListener {
        var isPlayingBefore = false

        override fun onDetach() {
            tvPresenter?.isGuideFragmentShowing = false
            if (couldBackToLandScape()) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            if (isPlayingBefore) {
                mPlayerView.start()
            }

        }

        override fun onAttach() {
            isPlayingBefore = mPlayerView.isPlaying
            if (isPlayingBefore) {
                mPlayerView.pause()
            }
        }
    }

}
