package com.youdao.square.course.player.fragment.aicourse

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.hjq.permissions.XXPermissions
import com.youdao.square.base.ext.launch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.business.tools.onDenied
import com.youdao.square.business.tools.onGranted
import com.youdao.square.business.tools.request
import com.youdao.square.business.tools.requestMessage
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.userinfo.UserInfo
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.consts.FloatWindowConsts
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioModel
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(), LiveStudioContract.View,
    RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View,
    LiveRecordContract.View1, EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener,
    AiCoursetFragmentAction {
    lateinit var validateInfo: ValidateInfo //presenter中也在使用该对象，出现null时直接抛出异常
    var mLiveStudioPresenter: LiveStudioPresenter? = null

    protected var hasReleaseSafely = false

    protected var isFullScreen = true
    protected var mSeekTime: Long = 0
    protected var mCourseId: String? = null
    protected var mLessonId: String? = null
    protected var courseInfo: CourseInfoModel? = null

    private var mThreeWidth: Int = 0
    private var mThreeHeight: Int = 0

    private var mIsAiCourse = true
    private var scheduleInfo: Schedule? = null // ai直播课部分信息

    private lateinit var mWaterMask: VerticalWaterMarkTextView

    protected lateinit var rootView: RelativeLayout
    protected lateinit var mPlayerView: YDLivePlayerView
    private var mIjkVideoView: IjkVideoView? = null
    private var videoParent: ViewGroup? = null

    private var mControllerShowAndHideInterface:
            PlayerInterface.OnControllerShowAndHideInterface? = null

    private lateinit var mRedPackageView: RedPackageView
    private lateinit var mRedPackageParentLay: View

    private var redPackagePresenter: RedPackagePresenter? = null
    var inspireHelper: InspireHelper? = null
    private var couponHelper: CouponHelper? = null
    private lateinit var mBuyCourseView: BuyCourseView
    private var h5Url: String? = null

    private var initTime = 0L
    /**
     * Reads the launch arguments. Every other field is filled only when a ValidateInfo is present;
     * without one, validateInfo stays uninitialized and building the presenter in initBinding
     * throws.
     */
    override fun readIntent() {
        (arguments?.getSerializable(YDLiveManager.DATA_VALIDATE) as ValidateInfo?)?.also {

            this.validateInfo = it
            mCourseId = arguments?.getString(YDLiveManager.COURSE_ID)
            mLessonId = arguments?.getString(YDLiveManager.LESSON_ID)
            mSeekTime = arguments?.getLong(YDLiveManager.SEEK_TIME)?:0
            // A missing key gives false, so the field's default of true applies only when
            // arguments are null.
            mIsAiCourse = arguments?.getBoolean("is_ai_course_key") ?: false
            if (arguments?.containsKey("schedule_info") == true) {
                scheduleInfo = arguments?.getParcelable<Schedule>("schedule_info") as? Schedule
                // The presenter is normally still null here because readIntent runs before
                // initBinding creates it, so these two assignments take effect only if a presenter
                // already exists. A missing schedule video yields 0 for both size and duration.
                mLiveStudioPresenter?.getModel()?.mediaSource?.size = scheduleInfo?.video?.size ?: 0L
                mLiveStudioPresenter?.model?.mediaSource?.
                    duration = scheduleInfo?.video?.duration?:0L
            }
        }
    }

    override fun FragmentAiCourseLiveBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        initView()
        initTime = System.currentTimeMillis()
        EventBus.getDefault().registerOnCreate(this@LiveFragment)

        // The watermark carries the current user id over the video.
        mWaterMask = userWaterMark
        mWaterMask.setContent(UserInfo.getInstance().userId)
        // Clears any existing floating window before this player starts.
        FloatWindowConsts.clearFloatWindow()

        rootView = layRoot
        mPlayerView = viewPlayer

        mIjkVideoView = mPlayerView.getIjkVideoView()
        videoParent = mIjkVideoView?.parent as ViewGroup?
        mThreeViewParent = layThreeParent
        mRedPackageView = vRedPackage
        mRedPackageParentLay = layRedPackage

        // The presenter holds the fragment through a WeakReference and shares validateInfo with
        // it. It must be created after the views above are bound and before start() and
        // putHeartBeatParams, which both go through it.
        mLiveStudioPresenter = LiveStudioPresenter(
            LiveStudioModel(
                mCourseId, mLessonId, mSeekTime,
                checkGuideDownload(), checkDownLoad(), validateInfo
            ), WeakReference(this@LiveFragment)
        )
        mLiveStudioPresenter?.setLinkClickListener(linkClickListener)
        mLiveStudioPresenter?.start()

        mPlayerView.component(MediaControlComp::class.java)
            ?.setControlOtherActionListener(this@LiveFragment)

        mPlayerView.component(MediaControlComp::class.java)?.setBackVisible(false)
        mPlayerView.component(MediaControlComp::class.java)?.setAiCourse(mIsAiCourse)

        // Width and height are zero until the first layout pass, so they are read in a posted
        // runnable. Until it runs, mThreeWidth and mThreeHeight stay 0.
        mThreeViewParent.post {
            mThreeHeight = mThreeViewParent.height
            mThreeWidth = mThreeViewParent.width
        }

        // Back, lesson list and coupon entry follow the media controller's visibility. The lesson
        // list is shown only for AI courses.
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
        mPlayerView.setOnControllerShowAndHideInterface(mControllerShowAndHideInterface)

        mRedPackageParentLay.setOnClickListener {
            val animState = mRedPackageView.getAnimState()
            // Only animation state 2 forwards the tap to the presenter; taps in any other state
            // are ignored. redPackagePresenter may be null, in which case the tap does nothing.
            if (animState == 2) {
                redPackagePresenter?.onViewClick(animState)
            }
        }

        mBuyCourseView = buyCourseView.apply {
            setShowSide(BuyCourseView.Side.LEFT)
            setThreeScreenMargin()
            setClickJumpListener(object : BuyCourseView.ClickJumpListener {
                override fun onClick(url: String) {
                    // The URL is kept for the floating window. The coupon hook runs only inside
                    // checkActivity.
                    h5Url = url
                    showFlowWindow()
                    checkActivity {
                        couponHelper?.beforeWebPage(url)
                    }
                }
            })
        }

        initLiveAddition()
        // Score is added only when the chat room flag is set at setup time.
        if (ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            addScore()
        }
        // Every heartbeat from this screen reports isTV as "true".
        mLiveStudioPresenter?.putHeartBeatParams("isTV", "true")

        initCamera()
    }

    /**
     * Runs before the rest of setup, using the mIsAiCourse value already read by readIntent.
     */
    private fun FragmentAiCourseLiveBinding.initView() {
        ivLessonList.visibility = if (mIsAiCourse) View.VISIBLE else View.GONE
    }

    private fun initCamera() {
        val chatRoomComp = mPlayerView.component(VideoChatRoomComp::class.java)
        // The chat room component decides when to ask. The camera grant or denial is passed back
        // through its own callbacks, including the "never ask again" flag.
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
            // The one-second wait runs in launch, so it does not block the main thread. Because
            // the component is looked up again after the delay, a missing component is simply
            // skipped.
            delay(1000)
            mPlayerView.component(VideoChatRoomComp::class.java)?.initCamera()
        }
    }

}
