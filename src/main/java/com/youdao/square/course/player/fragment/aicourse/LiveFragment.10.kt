package com.youdao.square.course.player.fragment.aicourse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.course.cast.LelinkPresenter
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.tools.FileEncryptUtil
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydbase.consts.Consts
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.view.EnterRecordView
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydliveaddtion.consts.JumpConst
import com.youdao.ydliveaddtion.dispatcher.CourseBreakDispatcher
import com.youdao.ydliveaddtion.dispatcher.EmoNickDispatcher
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
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.listener.OnFragmentInteractionListener
import com.youdao.ydliveaddtion.listener.PKListener
import com.youdao.ydliveaddtion.listener.PracticeListener
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.dialog.DetachableCustomClickListener
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.utils.CourseConfirmHelper
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydplayerview.widget.PlayerInterface
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashSet
import org.greenrobot.eventbus.EventBus

open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(), LiveStudioContract.View, RedPackageContract.View,
    LiveInteractionQuizContract.View, LivePraiseContract.View, LiveRecordContract.View1, EmoNickUI,
    KillGameUI, MediaControlComp.ControlOtherActionListener, AiCoursetFragmentAction {

    protected lateinit var mPlayerView: YDLivePlayerView

    private var mCourseId: String? = null
    private var mLessonId: String? = null
    private var mFlowWindow: YDFloatWindowHelper? = null

    //直播记录
    private var mEnterRecordView: EnterRecordView? = null
    var mLiveStudioPresenter: LiveStudioPresenter? = null
        private set
    private var practicePushListener: YDChatRoomManager.OnPracticePushListener? = null
    private var confirmHelper: CourseConfirmHelper? = null

    private var initTime=0L


    private var liveVoicePresenter: LiveVoicePresenter? = null


    internal var tvPresenter: LelinkPresenter? = null
    private var redPackagePresenter: RedPackagePresenter? = null
    private var lotteryHelper: LotteryHelper? = null
    private var inspireHelper: InspireHelper? = null
    private var practiceHelper: PracticeHelper? = null
    private var interactHelper: InteractHelper? = null
    private var liveQuestionHelper: LiveQuestionHelper? = null

    internal var livePraisePresenter: LivePraisePresenter? = null

    private var handler = Handler(Looper.getMainLooper())
    private var h5Url: String? = null
    private var mFromResult = false //记录是否从带回原页面参数的activity返回
    private var mNeedEncryptedUri: String? = null

    private var mNetDialog: LiveSampleLandDialog? = null
    private var mKickDialog: LiveSampleLandDialog? = null

    //IM回调监听器
    private var practiceListener: PracticeListener? = null
    private var pkListener: PKListener? = null
    private var pkDispatcher: PkDispatcher? = null
    private var courseBreakDispatcher: CourseBreakDispatcher? = null
    private var practiceDispatcher: PracticeDispatcher? = null

    private var emoNickDispatcher: EmoNickDispatcher? = null
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    private var killGameDispatcher: KillGameDispatcher? = null
    private var mControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null

    private var qinziDiaryDispatcher: QinziDiaryDispatcher? = null
    private var qinziDiaryFragment: DiaryFragmentFragment? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null
    //显示语音回答入口
    override fun showRecordEntrance(isFirstTime: Boolean) {
        if (YDChatRoomManager.getInstance().isRecordOpen) {
            // The entrance view is created and added to the layout only once. Later calls just
            // replay its enter animation.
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
                            val logMap = HashMap<String, Any?>()
                            logMap.put("userId", YDAccountInfoManager.getInstance()?.getUserId())
                            mLiveStudioPresenter?.log(
                                "voiceAnswerStart",
                                logMap
                            )
                        }
                    })
                mBinding.rlLayThreeParent.addView(mEnterRecordView)
            }
            mEnterRecordView?.startEnterAnim(false)
            // Tells float-button subscribers that the voice button is visible. hideRecordEntrance
            // posts the matching false.
            EventBus.getDefault()
                .post(LiveFloatButton(true, LiveButtonType.VoiceButton))
        }
    }

    override fun hideRecordEntrance() {
        // If the entrance was never created, nothing happens and no hide event is posted.
        mEnterRecordView?.let {
            it?.visibility = View.GONE
            EventBus.getDefault()
                .post(LiveFloatButton(false, LiveButtonType.VoiceButton))
        }
    }

    private var mLeaveDialog: LiveSampleLandDialog? = null

    private fun showLeaveDialog() {
        // A new dialog is built on every call and replaces the previous reference.
        mLeaveDialog =
            LiveSampleLandDialog(mContext)
        mLeaveDialog?.setTitle(getString(R.string.note))
        mLeaveDialog?.setMsg(getString(R.string.leave_course))
        mLeaveDialog?.setCancelable(false)

        // Confirming leave shows the background image, runs the NPS check against the time on the
        // page, and then finishes.
        val detachableCustomClickListener1 = DetachableCustomClickListener.wrap {
            val videoUIStateComp = mPlayerView.component(VideoUIStateComp::class.java)
            videoUIStateComp?.getBackgroundIv()?.visibility = View.VISIBLE
            checkNps()
            finish()
        }

        val detachableCustomClickListener2 = DetachableCustomClickListener.wrap {
            mLeaveDialog?.dismiss()
            // Cancelling resumes playback, which was paused when the dialog opened.
            mPlayerView.start()
        }

        mLeaveDialog?.setPositiveButton("确定", detachableCustomClickListener1)
        mLeaveDialog?.setNegativeButton("取消", detachableCustomClickListener2)

        mLeaveDialog?.show()

        // clearOnDetach is applied after show(), so the dialog window exists when the listener is
        // tied to it.
        if (detachableCustomClickListener1 != null) {
            detachableCustomClickListener1.clearOnDetach(mLeaveDialog)
        }
        if (detachableCustomClickListener2 != null) {
            detachableCustomClickListener2.clearOnDetach(mLeaveDialog)
        }

        // Playback pauses only while the leave dialog is up.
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
        // The set is keyed by course id and is meant to hold the lessons already asked about. A
        // missing key gives an empty set.
        var courseSet = npsSP?.getStringSet(mCourseId, HashSet())
        //课程为空或者课程id不包含，走弹窗逻辑
        //课程不为空，课程id包含，不走弹窗逻辑
        if (courseSet != null) {
            // If this lesson is already in the set, NPS is not shown again.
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

        // Reached when the set is null, or when the lesson is new and the size is not a multiple
        // of 3. Only free courses show NPS here.
        if (getValidateInfo().isFreeCourse) {
            val mLogInterface = YDChatRoomManager.getmLogInterface()
            mLogInterface?.let {
                it?.let {
                    it?.logOnlyName(mContext, "NPSShow")
                }
            }
            startNPSActivity()
        }
    }

    private fun startNPSActivity() {
        // Sticky, so a subscriber that registers after this post still receives the
        // "NPSSHOW,course,lesson" string.
        EventBus.getDefault().postSticky("NPSSHOW,$mCourseId,$mLessonId")
    }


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

    override fun onStop() {
        super.onStop()
        // The leave dialog is always dismissed on stop. The net and kick dialogs are dismissed
        // only when the activity is finishing.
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

        // Called on every stop, before the showing dialogs are closed and the presenter is told to
        // stop.
        livePraisePresenter?.interceptBackPressed()
        closeShowingDialog()
        mLiveStudioPresenter?.onActivityStop(activity?.isFinishing ?: false)
    }

    private var hasReleaseSafely = false

    /**
     * 用于释放直播的前后呼出的请求，确保所有的资源都能被释放。
     * */
    private fun onRelease() {
        // Runs at most once. onPause calls this whenever the activity is finishing, and a second
        // pass would end presenters that are already null and unregister from EventBus a second
        // time.
        if (hasReleaseSafely) {
            return
        }

        // Only a path that ends in the decrypted suffix gets encrypted again. A null path or any
        // other suffix is left alone.
        if (mNeedEncryptedUri?.endsWith("." + Consts.FILE_DECRYPTED_SUFFIX) == true) {
            FileEncryptUtil.getInstance().encrypt(mNeedEncryptedUri)
        }
        tvPresenter?.detach()

        // mPlayerView is lateinit, so this guard lets release run even when the view was never set
        // up, for example when the activity finishes early.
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

        pkDispatcher?.setListener(null)

        courseBreakDispatcher?.setListener(null)

        CourseBreakHelper.release()
        landCourseKeyFragment?.removeRequest()
        //解除订阅，防止重复订阅
        EventBus.getDefault().unregister(this)
        // The flag is set partway through, after the EventBus unregister. If a call above it
        // throws, the next onPause runs the whole release again.
        hasReleaseSafely = true

        lotteryHelper?.release()
        practiceHelper?.release()
        interactHelper?.release()

        liveQuestionHelper?.release()

        practiceDispatcher?.setListener(null)
        practiceDispatcher = null
        practiceListener = null
        practicePushListener = null
        if (this::mPlayerView.isInitialized) {
            mPlayerView.setOnControllerShowAndHideInterface(null)
        }
        if (this::mPlayerView.isInitialized) {
            LiveAddtionViewUtils.removeSelfFromParent(mPlayerView)
        }
        // Stops the shared audio player singleton so no sound keeps playing after the page goes
        // away.
        AudioPlayer.getInstance(activity).stop()

        // The chat room manager is a process-wide singleton. Clearing its listener and dispatchers
        // stops pushes from reaching this released fragment.
        YDChatRoomManager.getInstance().setOnPracticeListener(null)
        YDChatRoomManager.getInstance().clearCustomAttachDispatcher()

        // Passing null removes every pending callback and message on this main-thread handler.
        handler.removeCallbacksAndMessages(null)
        confirmHelper?.destroy()

        emoNickDispatcher = null
        killGameDispatcher = null
        onFragmentInteractionListener = null
        mControllerShowAndHideInterface = null
        qinziDiaryHelper?.release()
        qinziDiaryDispatcher?.setListener(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The image URL is URL-encoded as UTF-8 before upload. UnsupportedEncodingException is
        // only logged, so the upload is skipped.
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
            // The overlay permission can only be checked from API 23 (M) on. Below that, the
            // floating window is not started from this result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mContext)) {
                    if (mFlowWindow != null) {
                        mPlayerView.showLastPicture()
                        mFlowWindow?.showFlowWindow()
                        // Records that the page came back from a result that returns to it.
                        mFromResult = true
                    }
                }
            }
            // The H5 page opens whether or not overlay permission was granted.
            if (h5Url != null) {
                com.youdao.router.JumpRouterManager.getInstance().startWebViewActivity(mContext, h5Url)
            }} else {
            // Any other request code goes to the diary fragment, but only while it is attached.
            qinziDiaryFragment?.let {
                if (it.isAdded) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        // Always forwarded to the base class after local handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
