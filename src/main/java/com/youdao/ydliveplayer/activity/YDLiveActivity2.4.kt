package com.youdao.ydliveplayer.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydchatroom.model.RedPacketComingModel
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.KillGameModel
import com.youdao.ydliveaddtion.model.NickDataModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydplayerview.IjkVideoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View, RedPackageContract.View,
        LiveInteractionQuizContract.View, LivePraiseContract.View,
        LiveRecordContract.View1, EmoNickUI, KillGameUI,
        MediaControlComp.ControlOtherActionListener {
    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var mCourseId: String? = null
    private var mFlowWindow: YDFloatWindowHelper? = null
    private var mFromResult = false
    private var mIjkVideoView: IjkVideoView? = null
    private var mKickDialog: LiveSampleLandDialog? = null
    private var mLessonId: String? = null
    private var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var mLoadFailDialog: LiveSampleLandDialog? = null
    private var mNetDialog: LiveSampleLandDialog? = null
    private var mRedPackageParentLay: View? = null
    private var mRedPackageView: RedPackageView? = null
    private var playerView: YDLivePlayerView? = null
    private var qinziDiaryFragment: DiaryFragmentFragment? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null
    private var redPackagePresenter: RedPackagePresenter? = null
    private var videoParent: ViewGroup? = null
    private var isFullScreen = true

    override fun onNetWorkError() {
        liveVoicePresenter?.interceptBackPressed()
        // A new dialog is built only when none is showing, so repeated network errors never stack
        // dialogs. The finishing check keeps show() off a window that is being torn down.
        if (!isFinishing && (mNetDialog == null || mNetDialog?.isShowing == false)) {
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog!!.setTitle(getString(R.string.net_no_network))
            mNetDialog!!.setNegativeButton("退出") { finish() }
            mNetDialog!!.setPositiveButton("重试") {
                mNetDialog?.dismiss()
                mLiveStudioPresenter?.checkNetThenPlay()
            }
            // The network dialog cannot be dismissed, so the user must choose between exiting and
            // retrying. Retry dismisses it first so a later error can raise a new one.
            mNetDialog!!.setCancelable(false)
            mNetDialog!!.show()
        }

    }

    override fun onMobileDataUsage(text: String) {
        if (!isFinishing && (mNetDialog == null || !mNetDialog!!.isShowing)) {
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog!!.setNegativeButton("退出") { finish() }
            // While teaching is live, the title leaves out the data-usage text; otherwise the text
            // is formatted into the string resource.
            if (validateInfo.isTeachingNow()) {
                mNetDialog!!.setTitle(this.getString(R.string.network_no_wifi))
            } else {
                mNetDialog!!.setTitle(this.getString(R.string.network_no_wifi_data, text))
            }
            mNetDialog!!.setPositiveButton("继续播放") { mNetDialog?.dismiss() }
            mNetDialog!!.show()
        }
    }

    override fun onKick() {
        if (!isFinishing && (mKickDialog == null || !mKickDialog!!.isShowing)) {
            //被挤下线
            val valueMap: MutableMap<String, String?> = HashMap()
            valueMap["courseId"] = mCourseId
            YDCommonLogManager.getInstance().logWithActionName(this, "LiveMultiShow", valueMap)
            // The dialog is built and shown inside a try block, so a failure to show it is only
            // printed and never crashes the activity. The usage log is still written before the
            // dialog.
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
        // This returns early while a load-fail dialog is already visible, so repeated failures
        // reuse that one dialog.
        if (mLoadFailDialog != null && mLoadFailDialog!!.isShowing) return
        if (!isFinishing) {
            mLoadFailDialog = LiveSampleLandDialog(this)
            // While teaching is live, a failed load is reported as nobody being live rather than
            // as a load failure.
            val title = if (validateInfo.isTeachingNow()) "没有人在直播哦" else "加载失败"
            mLoadFailDialog!!.setTitle(title)
            mLoadFailDialog!!.setCancelable(false)
            mLoadFailDialog!!.setNegativeButton("取消") { }
            mLoadFailDialog!!.setPositiveButton("重新加载") { mLiveStudioPresenter?.retry() }
            mLoadFailDialog!!.show()
        }
    }


    override fun onStart() {
        super.onStart()
        // Reattaching is skipped while mFromResult is set, so the floating window survives a
        // return from another screen; onResume clears the flag again.
        if (mFlowWindow != null && !mFromResult) {
            playerView?.hideLastPicture()
            mFlowWindow?.removeFlowWindow()
            mFlowWindow = null
            // The video view is added back only when it has no parent, because adding a view that
            // is still attached elsewhere throws IllegalStateException.
            if (mIjkVideoView?.parent == null) {
                com.youdao.ydchatroom.util.StatusbarUtils.hideStatusBar(this)
                mIjkVideoView?.start()
                videoParent?.addView(mIjkVideoView)
            }
        }

        mLiveStudioPresenter?.onActivityStart();

        playerView?.component(VideoChatRoomComp::class.java)?.orientationEventListener?.enable()
    }

    override fun onRestart() {
        super.onRestart()


        mLiveStudioPresenter?.onActivityReStart()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape counts as full screen; portrait and undefined orientations both set it to
        // false.
        isFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // While the screen can go back to landscape, the orientation is forced back and the rest
        // of the layout update is skipped. It then runs on the callback that follows the landscape
        // change.
        if (couldBackToLandScape()) {
            //回到横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            return
        }
        mRedPackageView?.changeScreen(true)
        PkHelper.setPkEnterLandscape(isFullScreen)
        if (isFullScreen) {
            showStatusBar()
        } else {
            setNormalOption()
        }
    }

    private fun setNormalOption() {
        val window: Window? = window
        if (window != null) {
            val decorView: View = window.decorView
            // Immersive sticky mode with layout-fullscreen and layout-stable lets content draw
            // under the transparent system bars, and the bars reappear only briefly after a swipe.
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
        mFromResult = false
        mLiveStudioPresenter?.onActivityResume()
        // Emo and kill work queued by the presenter is replayed here and then cleared, so each
        // queued item starts once per resume. Entries of other types are dropped without being
        // started.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRedPacketComing(model: RedPacketComingModel) {
        // Visitors never see red packets, and no presenter is ever created for them.
        if (validateInfo.isVisitor) return
        // The presenter is created lazily on the first packet and then reused, so start() and
        // listener wiring run only once per activity.
        if (redPackagePresenter == null) {
            redPackagePresenter = RedPackagePresenter(
                this, mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, this
            )
            redPackagePresenter?.start()
            mRedPackageView?.setRedPackageListener(redPackagePresenter)
            redPackagePresenter?.setNewLiveRoom(true)
        }
        mRedPackageView?.setTeacherInfo(model.teacherAvatar, model.teacherName)
        redPackagePresenter?.onRedPackageComing(model.pointsId)
        // The parent layout is made visible only after the presenter has been given the points id.
        mRedPackageParentLay?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryEvent(event: DiaryPhotoEvent?) {
        event?.run {
            when (type) {
                0 -> {
                    qinziDiaryHelper?.showRecordView(true)
                    showDiaryFragment(diaryId, diaryInteractId, stop)
                }
                1 -> {
                    // Shadows the event's own stop flag: type 1 reports stop as true only while
                    // the diary fragment is attached, and only then is it told to stop.
                    val stop: Boolean = qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded();
                    if (stop) {
                        qinziDiaryFragment!!.notifyDiaryStop()
                    }
                    qinziDiaryHelper?.onSubmitResult(true, true, stop)
                }
                2 -> {
                    qinziDiaryHelper?.showRecordView(false)
                    // Close notifies and dismisses the fragment only while it is attached. The
                    // reference is cleared either way, so the next open builds a new one.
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
                // The submitted mark is set only while the diary fragment is attached; otherwise
                // the event is ignored.
                4 -> {
                    if (qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded()) {
                        qinziDiaryHelper?.setHasSubmited(true)
                    }
                }
                else -> {
                }
            }
        }

    }
}
