package com.youdao.square.course.player.fragment.aicourse

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.ViewGroup
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.KillGameModel
import com.youdao.ydliveaddtion.model.NickDataModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydplayerview.IjkVideoView

open class LiveFragment :
    BaseFragment<FragmentAiCourseLiveBinding>(),
    LiveStudioContract.View,
    RedPackageContract.View,
    LiveInteractionQuizContract.View,
    LivePraiseContract.View,
    LiveRecordContract.View1,
    EmoNickUI,
    KillGameUI,
    MediaControlComp.ControlOtherActionListener,
    AiCoursetFragmentAction
{

    private var mIjkVideoView: IjkVideoView? = null
    var mLiveStudioPresenter: LiveStudioPresenter? = null
        private set
    private var mNetDialog: LiveSampleLandDialog? = null
    // 加载失败dialog。
    private var mLoadFailDialog: LiveSampleLandDialog? = null
    // 被踢dialog
    private var mKickDialog: LiveSampleLandDialog? = null
    private var mFromResult = false
    private lateinit var mRedPackageView: RedPackageView
    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var mHasDisplayCutout = false

    private var videoParent : ViewGroup? = null

    /**
     * 记录系统栏的隐藏状态
     */
    private var mNormalOption = -1

    /**
     * 记录原始状态栏颜色
     */
    private var mNormalStatusBarColor = -1

    private var mFlowWindow: YDFloatWindowHelper? = null
    override fun onNetChangeTo4G() {
        checkActivity {
            val activity = this
            // Playback is paused before asking. "Continue" restarts it only if it is still
            // stopped, then re-checks the network.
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

    override fun onNetWorkError() {
        checkActivity {
            val activity = this
            liveVoicePresenter?.interceptBackPressed()
            // Returns early if a network dialog is already up, so repeated errors don't stack
            // dialogs.
            if (mNetDialog != null && mNetDialog!!.isShowing) {
                return@checkActivity
            }
            mNetDialog = LiveSampleLandDialog(activity)
            mNetDialog?.setTitle(activity.getString(R.string.net_no_network))
            mNetDialog?.setNegativeButton("退出") {
                activity.finish()
            }
            mNetDialog?.setPositiveButton("重试") {
                mNetDialog?.dismiss()
                mLiveStudioPresenter?.checkNetThenPlay()
            }
            mNetDialog?.setCancelable(false)
            mNetDialog?.show()
        }
    }

    override fun onMobileDataUsage(text: String) {
        checkActivity {
            val activity = this
            // This replaces any previous mNetDialog reference without dismissing it.
            mNetDialog = LiveSampleLandDialog(activity)
            mNetDialog?.setNegativeButton("退出") {
                activity.finish()
            }
            // During live teaching the plain no-WiFi text is shown. Otherwise the text includes
            // the data usage string passed in.
            if (validateInfo.isTeachingNow()) {
                mNetDialog?.setTitle(activity.getString(R.string.network_no_wifi))
            } else {
                mNetDialog?.setTitle(activity.getString(R.string.network_no_wifi_data, text))
            }
            mNetDialog?.setPositiveButton("继续播放") {
                mNetDialog?.dismiss()
            }
            mNetDialog?.show()
        }

    }

    override fun onKick() {
        checkActivity {
            val activity = this
            val map: MutableMap<String, String> = HashMap()
            map["courseId"] = mCourseId
            // Logs the kick with the course id before showing the dialog.
            YDCommonLogManager.getInstance()
                .logWithActionName(activity, "LiveMultiShow", map)
            // Dialog creation and showing are guarded, so a failure here is only printed and the
            // activity stays open.
            try {
                mKickDialog = LiveSampleLandDialog(activity)
                // The dialog cannot be cancelled, so its only exit is finishing the activity.
                mKickDialog?.setCancelable(false)
                mKickDialog?.setTitle(activity.getString(R.string.kick_login_somewhere_livesdk))
                mKickDialog?.setPositiveButton("我知道了") {
                    activity.finish()
                }
                mKickDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onLoadFail() {
        checkActivity {
            val activity = this
            // Same guard for the load-fail dialog. Cancel only closes it; retry leaves the dialog
            // to the presenter.
            if (mLoadFailDialog != null && mLoadFailDialog!!.isShowing) {
                return@checkActivity
            }
            mLoadFailDialog = LiveSampleLandDialog(activity)
            // During live teaching, failure means no one is streaming; otherwise it is shown as a
            // generic load failure.
            mLoadFailDialog?.setTitle(if (validateInfo.isTeachingNow()) "没有人在直播哦" else "加载失败")
            mLoadFailDialog?.setCancelable(false)
            mLoadFailDialog?.setNegativeButton("取消") {}
            mLoadFailDialog?.setPositiveButton("重新加载") {
                mLiveStudioPresenter?.retry()
            }
            mLoadFailDialog?.show()
        }

    }

    fun onRestart() {
        mLiveStudioPresenter?.onActivityReStart()
    }

    override fun onStart() {
        super.onStart()
        // The floating window is torn down only when coming back normally. A return from a started
        // result keeps it, because mFromResult is cleared only in onResume, which runs after
        // onStart.
        if (mFlowWindow != null && !mFromResult) {
            mPlayerView.hideLastPicture()
            mFlowWindow?.removeFlowWindow()
            mFlowWindow = null
            // The video view is re-added only when it has no parent, since a view that already has
            // a parent cannot be added again.
            if (mIjkVideoView?.parent == null) {
                mIjkVideoView?.start()
                videoParent?.addView(mIjkVideoView)
            }
        }
        mLiveStudioPresenter?.onActivityStart()
    }

    private var isFullScreen: Boolean = true
    // Landscape counts as full screen; any other orientation, including undefined, counts as not
    // full screen.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isFullScreen = newConfig.orientation ==Configuration.ORIENTATION_LANDSCAPE
        // In portrait, outside the course-break web page, this requests landscape and returns at
        // once. The red-package and PK updates below then run on the next configuration change.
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
            // Restores the saved system UI flags and status bar colour in portrait, only on
            // devices with a display cutout. Both start at -1 until something records them.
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

    override fun onResume() {
        super.onResume()
        mFromResult = false
        mLiveStudioPresenter?.onActivityResume()
        // Emo and kill events queued while the fragment was not resumed are replayed here. Then
        // the lists are cleared so each one runs only once. Entries of other types are dropped
        // without being handled.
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

}
