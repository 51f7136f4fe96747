package com.youdao.ydliveplayer.activity

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.fragment.SampleAnswerCardFragment
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.PkMicModel
import com.youdao.ydchatroom.model.QuestionCloseModel
import com.youdao.ydchatroom.model.QuestionEndModel
import com.youdao.ydchatroom.model.QuestionStartModel
import com.youdao.ydchatroom.model.SwitchTeacherModel
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydchatroom.model.answercard.SampleAnswerCard
import com.youdao.ydchatroom.model.chatroom.VoiceInfo
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.view.EnterRecordView
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.dialog.DetachableCustomClickListener
import com.youdao.ydliveplayer.event.PlayerMuteEvent
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydliveplayer.view.MorePopWindow
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View, RedPackageContract.View,
    LiveInteractionQuizContract.View, LivePraiseContract.View,
    LiveRecordContract.View1, EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener {

    private var playerView: YDLivePlayerView? = null
    private var isFullScreen = true
    private var mCourseId: String? = null
    private var mLessonId: String? = null

    private var liveQuestionHelper: LiveQuestionHelper? = null
    private var mSampleAnswerCardFragment: SampleAnswerCardFragment? = null
    private var myGoal: Goal? = null
    private var livePraisePresenter: LivePraisePresenter? = null
    private var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var mThreeWidth: Int = 0
    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var mEnterRecordView: EnterRecordView? = null
    private var mQinziDiaryEntryView: EnterRecordView? = null
    private var mLeaveDialog: LiveSampleLandDialog? = null
    private var mMorePopWindow: MorePopWindow? = null
    private var mFlowWindow: YDFloatWindowHelper? = null
    private var mShareFragment: LandscapeShareFragment? = null
    private var mRatioSelectionFragment: RatioSelectionFragment2? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQuestionStart(model: QuestionStartModel) {
        // Question events are ignored until the helper exists.
        val liveQuestionHelper = this.liveQuestionHelper ?: return
        val url = liveQuestionHelper.getUrl(model, validateInfo, mLessonId, mCourseId)
        if (YDAccountInfoManager.getInstance().isLogin) {
            // An already open question fragment is reloaded with the new url rather than stacked
            // with a second one.
            if (liveQuestionHelper.liveQuesFragment) {
                liveQuestionHelper.reLoadPracticeFragment(url)
            } else {
                liveQuestionHelper.openLiveQuesFragment(url, model, validateInfo, mLessonId, mCourseId)
                // A newly opened fragment takes the current orientation; reloading keeps what it
                // already has.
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
        // A close message drops the card reference after the fragment is asked to handle back, so
        // a later open message builds a fresh card rather than updating the closed one.
        if (model.isClose) {
            mSampleAnswerCardFragment?.interceptBackButton()
            mSampleAnswerCardFragment = null
            showToast("老师关闭答题卡")
        } else if (mSampleAnswerCardFragment == null) {
            val liveId = validateInfo.liveId
            val groupId = validateInfo.groupId
            mSampleAnswerCardFragment = SampleAnswerCardFragment.newInstance(model, liveId, groupId, mThreeWidth)
            mSampleAnswerCardFragment?.setDetachListener(object : SampleAnswerCardFragment.DetachListener {
                override fun onDetach() {
                    // Cleared on detach so the next card message creates a new fragment instead of
                    // updating a detached one.
                    mSampleAnswerCardFragment = null
                }

                override fun onSubmit() {
                    mLiveStudioPresenter?.log("LiveQuizSubmit", null)
                }

                override fun submitSuccess(result: String) {
                    try {
                        val json = JSONObject(result)
                        val value = json.optString("value")
                        // Defaults to "inspireRight", so a value other than "true" or "false"
                        // keeps the right-answer status with an empty answer.
                        val status = AtomicReference<String?>("inspireRight")
                        // An empty or missing "value" ends here with no inspire sync and no toast;
                        // a malformed result is swallowed by the catch below.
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

                        // With class rewards configured the outcome goes to syncInspire instead of
                        // a toast; the toast is skipped once the activity is finishing or
                        // destroyed, since the callback can arrive after the user leaves.
                        if (validateInfo.classReward != null) {
                            mLiveStudioPresenter?.syncInspire(
                                YDLiveActivity2OnEventBusSampleAnswerCardSubmitSuccessClosure1x1(this@YDLiveActivity2, status, answer)
                            )
                        } else if (!isFinishing && !isDestroyed) {
                            Toaster.showMsg(this@YDLiveActivity2, "提交成功")
                        }
                    } catch (ignored: Exception) {

                    }
                }
            })
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mSampleAnswerCardFragment, R.id.lay_three_parent)
            mLiveStudioPresenter?.log("LiveQuiz", null)
        } else {
            mSampleAnswerCardFragment?.updateData(model)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventXuebei(mode: XueBeiModel) {
        // Shows the inspire panel only when rewards are open and the study-pay flag is set;
        // because open is true here, the last argument is always false.
        if (validateInfo.classReward != null && validateInfo.classReward.open == true && ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            mLiveStudioPresenter?.showInspire(myGoal, false, validateInfo.classReward?.open == false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSwitchTeacher(switchTeacherModel: SwitchTeacherModel) {
        liveVoicePresenter?.refreshState()
        // A teacher switch refreshes voice state and rechecks room status for the current course,
        // lesson, live and group.
        YDChatRoomManager.getInstance().checkStatus(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRecord(voiceInfo: VoiceInfo) {
        // The voice presenter is created lazily on the first record message and started once;
        // later messages reuse it.
        if (liveVoicePresenter == null) {
            liveVoicePresenter = LiveVoicePresenter(this, mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, this)
            liveVoicePresenter?.start()
        }
        liveVoicePresenter?.handleMessage(voiceInfo.status, voiceInfo.voiceId, voiceInfo.newTurn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusPkMic(pkMicModel: PkMicModel) {
        // Status 0 shows the PK entry; any other status removes it.
        if (pkMicModel.status == 0) {
            PkHelper.showPkEnter(2, rootView)
        } else {
            PkHelper.removePkEnter()
        }
    }

    override fun showRecordEntrance(isFirstTime: Boolean) {
        // The record entrance appears only while recording is open in the chatroom manager.
        if (YDChatRoomManager.getInstance().isRecordOpen) {
            if (mEnterRecordView == null) {
                mEnterRecordView = EnterRecordView(this, isFirstTime, object : EnterRecordView.OnSayClickListener {
                    override fun onClick() {
                        // Assumes a record message has already created liveVoicePresenter; a click
                        // before that throws.
                        liveVoicePresenter!!.addRecordFragment(supportFragmentManager, mEnterRecordView)
                        val map = HashMap<String, Any?>()
                        map.put("userId", YDAccountInfoManager.getInstance()?.userId)
                        mLiveStudioPresenter?.log("voiceAnswerStart", map)
                    }
                })
                // The entry view is added to the layout only once; later calls replay its enter
                // animation.
                findViewById<RelativeLayout>(R.id.rl_lay_three_parent).addView(mEnterRecordView)
            }
            mEnterRecordView?.startEnterAnim(false)
            EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.VoiceButton))

        }
    }

    override fun hideRecordEntrance() {
        // Hiding only sets the view GONE and announces it, so showing again reuses the same view.
        if (mEnterRecordView != null) {
            mEnterRecordView?.visibility = View.GONE
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.VoiceButton))
        }
    }

    fun showQinziDiaryEntrance(isFirstTime: Boolean) {
        // Added once; a click hides it, and nothing here makes it visible again.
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

    private fun showLeaveDialog() {
        mLeaveDialog = LiveSampleLandDialog(this).apply {
            setTitle(getString(R.string.note))
        }
        mLeaveDialog?.setMsg(getString(R.string.leave_course))
        mLeaveDialog?.setCancelable(false)
        // Listeners are wrapped so clearOnDetach can release them from the dialog, keeping the
        // closures from holding the activity after the dialog goes away.
        val listener = DetachableCustomClickListener.wrap {
            val component = playerView?.component(VideoUIStateComp::class.java)
            // The background image is shown before finish, presumably so the video surface is not
            // left visible during the exit.
            component?.backgroundIv?.visibility = View.VISIBLE
            checkNps()
            finish()
        }
        val disMissListener = DetachableCustomClickListener.wrap {
            mLeaveDialog?.dismiss()
            // Cancelling resumes playback, which was paused when the dialog opened.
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
        // Pause comes after the dialog is shown so playback stops only while the leave question is
        // pending.
        if (playerView != null && playerView!!.isPlaying) {
            playerView?.pause()
        }
    }

    private fun closeShowingDialog() {
        // Dismisses every overlay so back closes the top layer instead of leaving the room.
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
        // While the floating window is playing, the presenter is not told of the pause, so
        // playback can go on outside the activity.
        if (mFlowWindow == null || !mFlowWindow!!.hasStartFlow()) {
            mLiveStudioPresenter?.onActivityPause(isFinishing)
        }
        // Release runs in onPause when finishing, rather than waiting for onDestroy.
        if (isFinishing) {
            onRelease()
        }
    }
}
