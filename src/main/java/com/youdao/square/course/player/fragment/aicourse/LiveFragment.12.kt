package com.youdao.square.course.player.fragment.aicourse

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.youdao.commoninfo.Env
import com.youdao.course.cast.LelinkPresenter
import com.youdao.course.cast.fragment.TvProjectionFragment
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.square.base.ext.launch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.ui.Toaster
import com.youdao.ydchatroom.manager.EmojiManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveplayer.event.InteractionCorrectEvent
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.ValidateInfo
import kotlinx.coroutines.delay

/**
 *
 * 直播课Fragment
 */
open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(), LiveStudioContract.View, RedPackageContract.View
    , LiveInteractionQuizContract.View, LivePraiseContract.View, LiveRecordContract.View1
    , EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener, AiCoursetFragmentAction {

    var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var mAiCourseAction: AiCourseAction? = null

    private var mInteractionQuizFragment: WebViewFragment? = null
    lateinit var validateInfo: ValidateInfo

    private var interactHelper: InteractHelper? = null

    private var mRatioSelectionFragment: RatioSelectionFragment2? = null
    private var tvPresenter: LelinkPresenter? = null

    private fun anwserQuestionCorrect(event: InteractionCorrectEvent) {
        // When a class reward exists, the reward inspiration is synced instead, and no toast,
        // auto-dismiss or look-answer button is shown.
        if (validateInfo.classReward != null) {
            //当有奖励则不显示checkmark与查看解析按钮
            mLiveStudioPresenter?.syncInspire(anwserQuestionCorrectInspire(event, this))
        } else {
            Toaster.show("提交成功")
            var lookAnswerListener: View.OnClickListener? = null
            if (event.hasAnalysis) {//有解析则对话框自动消失
                // All answers right: hide after 3.5 s with the fade animation. Otherwise end the
                // quiz after 10 s, leaving time to open the analysis.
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
                // Falls back to lookAnswerListener, which is always null here, when the quiz
                // fragment or its listener is missing.
                interactHelper?.startShowInteractLookAnswerButton(mInteractionQuizFragment?.onLookAnswerButtonClickListener
                        ?: lookAnswerListener)
            } else {
                // Without an analysis there is nothing to look at, so the quiz ends after 3.5 s.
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
        // Does nothing when no quiz fragment exists. Hidden with commitAllowingStateLoss, so it
        // can run from a delayed coroutine after state is saved.
        mInteractionQuizFragment?.let {
            activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(com.youdao.ydliveplayer.R.anim.fade_in_alpha_scale, com.youdao.ydliveplayer.R.anim.fade_out_alpha_scale)
                    ?.hide(it)?.commitAllowingStateLoss()
        }
    }

    // Always reports the back press as consumed.
    override fun onBackPress(): Boolean {
        onBackPressed()
        return true
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host context does not implement AiCourseAction.
        mAiCourseAction = context as? AiCourseAction
    }

    override fun onMediaBufferEnd() {
    }

    private inner class TvProjectionListener : TvProjectionFragment.DetachListener {
        var isPlayingBefore = false

        /**
         * Resumes playback only if it was playing when the projection fragment attached.
         */
        override fun onDetach() {
            tvPresenter?.guideFragmentShowing = false
            if (couldBackToLandScape()) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            if (isPlayingBefore) {
                mPlayerView.start()
            }

        }

        override fun onAttach() {
            // Records the playing state before pausing, so onDetach can restore it.
            isPlayingBefore = mPlayerView.isPlaying
            if (isPlayingBefore) {
                mPlayerView.pause()
            }
        }
    }

    private inner class RatioSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(sel: Int) {
            mLiveStudioPresenter?.onRatioChanged(sel)
            mRatioSelectionFragment?.dismiss()
        }
    }


    private inner class LineSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(sel: Int) {
            // Notifies the chat room component before the presenter changes line. Skipped if the
            // player has no such component.
            val component = mPlayerView.component(VideoChatRoomComp::class.java)
            component?.onLineSelect()
            mLiveStudioPresenter?.onLineChanged(sel)
            mRatioSelectionFragment?.dismiss()
        }
    }

    companion object {

        /**
         * Builds the fragment from the arguments and also sets process-wide state through
         * initOther, so calling it has effects even if the fragment is never shown. elapTime
         * defaults to 0.
         */
        fun newInstance(courseId: String?, channelId: String?, elapTime: Long=0L, validateInfo: ValidateInfo, isAiCourse: Boolean = true): LiveFragment {
            val args = Bundle()
            args.putString(YDLiveManager.COURSE_ID, courseId)
            args.putString(YDLiveManager.LESSON_ID, channelId)
            args.putLong(YDLiveManager.SEEK_TIME, elapTime)
            args.putBoolean("is_ai_course_key", isAiCourse)
            // Mutates the caller's ValidateInfo before it is serialized, so both the stored
            // argument and the object passed to initOther carry emoji version "2.0".
            validateInfo.emojiVersion = "2.0"
            args.putSerializable(YDLiveManager.DATA_VALIDATE, validateInfo)
            val fragment = LiveFragment()
            fragment.arguments = args
            initOther(validateInfo)
            return fragment
        }

        private fun initOther(validateInfo: ValidateInfo) {
            //初始化表情
            EmojiManager.getInstance(Env.context()).initSync(validateInfo.emojiVersion)

            // Replaces the shared course info on the live manager singleton, so the most recent
            // newInstance call wins.
            YDLiveManager.getInstance().courseInfo = validateInfo

            // Tags are copied to the chat room manager only when both lists are non-empty; if
            // either is empty, whatever the manager already held is kept.
            if (!EmptyUtils.isEmpty(validateInfo.tags) && !EmptyUtils.isEmpty(validateInfo.coachTags)) {
                YDChatRoomManager.getInstance().tags = validateInfo.tags
                YDChatRoomManager.getInstance().coachTags = validateInfo.coachTags
            }
        }
    }
}
