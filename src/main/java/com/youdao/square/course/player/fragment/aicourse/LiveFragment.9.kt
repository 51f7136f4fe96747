package com.youdao.square.course.player.fragment.aicourse

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.base.ext.setFullScreen
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.ui.Toaster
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
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.KillGameModel
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveplayer.event.PlayerMuteEvent
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.view.MorePopWindow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(),
    LiveStudioContract.View,
    RedPackageContract.View,
    LiveInteractionQuizContract.View,
    LivePraiseContract.View,
    LiveRecordContract.View1,
    EmoNickUI,
    KillGameUI,
    MediaControlComp.ControlOtherActionListener,
    AiCoursetFragmentAction {

    internal var mInteractionQuizFragment: WebViewFragment? = null
    private var mKillGameQuizFragment: WebViewFragment? = null
    private var mShareFragment: LandscapeShareFragment? = null
    private var mRatioSelectionFragment: RatioSelectionFragment2? = null


    private var  myGoal: Goal? = null
    private var mThreeWidth = 0

    private var mCourseId: String? = null
    private var mLessonId: String? = null

    private var isFullScreen = true
    private var interactHelper: InteractHelper?= null

    private var liveQuestionHelper: LiveQuestionHelper? = null
    internal var livePraisePresenter: LivePraisePresenter? = null
    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var handler = Handler(Looper.getMainLooper())

    var mLiveStudioPresenter: LiveStudioPresenter? = null
        private set

    private var mMorePopWindow: MorePopWindow? = null
    private var mSampleAnswerCardFragment: SampleAnswerCardFragment? = null





    /**
     * Restores full screen before removing the quiz page and drops the reference, so later quiz
     * events see no page.
     */
    private fun forceRemoveInteractionQuizFragment() {

        activity?.setFullScreen()
        mInteractionQuizFragment?.forceRemove()
        mInteractionQuizFragment = null
    }

    /**
     * Dismisses overlays that could cover a newly shown game page: the more-menu, the share and
     * ratio fragments, and the praise and voice panels.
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
    @Subscribe
    fun onFloatEvent(event: LiveFloatButton?) {
        // Hiding the look-answer float button closes the quiz without the immediate flag, so the
        // quiz reference is kept.
        if (null != event && event.type == LiveButtonType.InteractLookAnswer && !event.isShow) {
            onInteractionQuizClose(false)
        }
    }

    /**
     * With immediate false the quiz page keeps its reference, so a later close or end can still
     * reach it. Only an immediate close drops it and removes the look-answer button. The kill-game
     * page is dropped either way, and the player is always unmuted.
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
     * While the presenter reports the app is in the background, the url is only queued in
     * killWorks. Clearing first means the queue never holds more than one entry, so only the
     * latest game is started later.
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
        // After a fixed 3000 ms delay, reuse an existing kill-game page by reloading it with the
        // new url; otherwise add a new one. The player is muted in both cases until the game ends
        // or is closed.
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
     * Ending also clears any queued kill game, so one queued while in the background is not
     * started afterwards. It posts XueBeiModel(0), which reaches onEventXuebei.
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
        liveQuestionHelper?.run {
            var url = getUrl(model, validateInfo, mLessonId, mCourseId)
            // The practice flag is appended with "&", so the url from getUrl is assumed to already
            // contain a query string.
            url += "&liveType=practice"
            if (YDAccountInfoManager.getInstance().isLogin) {
                // If a question page is already open, it is reloaded in place rather than opening
                // a second one. Only a new page sets the screen orientation.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSampleAnswerCard(model: SampleAnswerCard) {
        // A close event only clears the reference and shows the toast, even when no card is open.
        if (model.isClose) {
            mSampleAnswerCardFragment?.interceptBackButton()
            mSampleAnswerCardFragment = null
            showToast("老师关闭答题卡")
        } else {
            // The first card event creates the fragment and logs "LiveQuiz". Later events while it
            // exists only update its data, so the open-log is sent once per card.
            if (mSampleAnswerCardFragment == null) {
                val liveId = validateInfo.liveId
                val groupId = validateInfo.groupId
                mSampleAnswerCardFragment = SampleAnswerCardFragment.newInstance(
                    model, liveId, groupId, mThreeWidth
                )
                mSampleAnswerCardFragment?.setDetachListener(object :
                    SampleAnswerCardFragment.DetachListener {
                    override fun onDetach() {
                        // Clearing the reference on detach lets the next card event create a fresh
                        // fragment instead of updating one that is gone.
                        mSampleAnswerCardFragment = null
                    }

                    override fun onSubmit() {
                        mLiveStudioPresenter?.log("LiveQuizSubmit", null)
                    }

                    // The response must be JSON with a "value" field. An empty or missing value
                    // returns with no feedback. "true" and "false" pick the right or wrong inspire
                    // keys. Any other value keeps the right-answer main key with an empty study
                    // key. A parse failure is caught and only printed.
                    override fun submitSuccess(response: String) {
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
                            // With a class reward, the goal is synced before the inspire is shown.
                            // Without one, only a plain success toast appears.
                            if (validateInfo.classReward != null) {
                                mLiveStudioPresenter?.syncInspire { goal ->
                                    mLiveStudioPresenter?.showInspire(goal, main, study)
                                }
                            } else {
                                Toaster.show("提交成功")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventXuebei(mode: XueBeiModel) {
        // The inspire is shown only when a class reward exists, is open, and the study-pay switch
        // is on.
        if (null != validateInfo.classReward && validateInfo.classReward?.open == true && ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            mLiveStudioPresenter?.showInspire(myGoal, false, validateInfo.classReward?.open == false)
        }
    }
    /**
     * After a teacher switch, the voice state is refreshed and the chat room status is checked
     * again for this course and lesson.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSwitchTeacher(switchTeacherModel: SwitchTeacherModel) {
        liveVoicePresenter?.refreshState()
        YDChatRoomManager.getInstance().checkStatus(
            mCourseId, mLessonId, validateInfo.liveId,
            validateInfo.groupId
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRecord(voiceInfo: VoiceInfo) {
        // The voice presenter is created and started lazily on the first record event, then reused
        // for later messages.
        if (liveVoicePresenter == null) {
            liveVoicePresenter = LiveVoicePresenter(
                mContext, mCourseId, mLessonId,
                validateInfo.liveId, validateInfo.groupId,
                this
            ).apply { start() }
        }
        liveVoicePresenter?.handleMessage(voiceInfo.status, voiceInfo.voiceId, voiceInfo.newTurn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusPkMic(pkMicModel: PkMicModel){
        // Status 0 shows the PK entry, and any other status removes it.
        if(pkMicModel.status == 0){
            PkHelper.showPkEnter(2,rootView)
        }else{
            PkHelper.removePkEnter()
        }
    }

}
