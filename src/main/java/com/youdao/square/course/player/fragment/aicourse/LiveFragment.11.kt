package com.youdao.square.course.player.fragment.aicourse

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.youdao.course.cast.LeboConnectionEvent
import com.youdao.router.JumpRouterManager
import com.youdao.router.LiveInfoModel
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.fragment.SampleAnswerCardFragment
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.event.InteractionCorrectEvent
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.util.HashSet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Live course playback screen.
 */
open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(), LiveStudioContract.View,
    RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View,
    LiveRecordContract.View1, EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener,
    AiCoursetFragmentAction {

    private var couponHelper: CouponHelper? = null
    private var courseInfo: CourseInfoModel? = null
    private var initTime: Long = 0L
    private var inspireHelper: InspireHelper? = null
    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    var livePraisePresenter: LivePraisePresenter? = null
    private var liveVoicePresenter: LiveVoicePresenter? = null
    private var mCourseId: String? = null
    var mInteractionQuizFragment: WebViewFragment? = null
    private var mLeaveDialog: LiveSampleLandDialog? = null
    private var mLessonId: String? = null
    private var mLiveStudioPresenter: LiveStudioPresenter? = null
    private lateinit var mRedPackageView: RedPackageView
    private var mSampleAnswerCardFragment: SampleAnswerCardFragment? = null
    private var mShareFragment: LandscapeShareFragment? = null
    private var practiceHelper: PracticeHelper? = null
    private var qinziDiaryFragment: DiaryFragmentFragment? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null
    private var redPackagePresenter: RedPackagePresenter? = null

    private fun requestValidateInfo() {
        LiveStudioRemoteDataSource().getValidateData(
            getMContext(), mCourseId, mLessonId, validateInfo.liveId, "",
            object : IResponseListener(1002) {
                override fun onResponse(requestCode: Int, result: String?) {
                    try {
                        val info = YJson.getObj(
                            JSONObject(result ?: "{}").optJSONObject("value"),
                            ValidateInfo::class.java
                        )
                        // Any validation info returned closes the screen
                        if (info != null) {
                            // Closes the screen whenever the "value" object parses to a
                            // ValidateInfo; a null or missing body parses as "{}" and leaves the
                            // screen open.
                            this@LiveFragment.finish()
                        }
                    } catch (e: Exception) {
                        // Malformed JSON is swallowed so a bad response never crashes the screen;
                        // the screen stays open.
                        e.printStackTrace()
                    }
                }

                // Request failures are ignored, so the screen stays open when validation cannot be
                // fetched.
                override fun onErrorResponse(requestCode: Int, error: VolleyError?) {}
            })
    }

    fun finish() {
        // The background image is shown before the activity closes so the video surface is covered
        // during teardown.
        val backgroundIv = mPlayerView.component(VideoUIStateComp::class.java)?.backgroundIv
        backgroundIv?.visibility = View.VISIBLE
        // Records the lesson before finishing, since the activity is gone after the next line.
        writeSp()
        activity?.finish()
    }

    override fun onBackClick() {
        onBackPressed()
    }

    private fun onBackPressed() {
        if (!interceptBackPressed()) {
            val cur = System.currentTimeMillis()
            val point = cur - initTime
            // The report dialog needs a started session (initTime set), a watch time above
            // REPORT_TIME, and the report flag on; otherwise the plain leave dialog is used.
            if (initTime != 0L && point > LiveHttpConsts.REPORT_TIME && LiveHttpConsts.SHOULD_SHOW_STUDY_REPORT) {
                showReportDialog(point)
            } else {
                showLeaveDialog()
            }
        }
    }

    private fun showReportDialog(point: Long) {
        mLeaveDialog = LiveSampleLandDialog(getMContext())
        mLeaveDialog?.setTitle(getString(com.youdao.ydliveplayer.R.string.note))
        mLeaveDialog?.setMsg(getString(com.youdao.ydliveplayer.R.string.leave_course_report))
        mLeaveDialog?.setCancelable(false)
        mLeaveDialog?.setPositiveButton(getString(com.youdao.ydliveplayer.R.string.continue_watching)) {
            val backgroundIv = mPlayerView.component(VideoUIStateComp::class.java)?.backgroundIv
            backgroundIv?.visibility = View.VISIBLE
            mPlayerView.start()
        }
        mLeaveDialog?.setNegativeButton(getString(com.youdao.ydliveplayer.R.string.exit)) {
            mLeaveDialog?.dismiss()
            if (NetWorkUtils.isNetworkAvailable(getMContext())) {
                val model = LiveInfoModel(mCourseId, mLessonId, validateInfo.liveId, validateInfo.isTeachingNow)
                JumpRouterManager.getInstance().startStudyReportActivity(
                    activity, point, if (courseInfo != null) courseInfo!!.courseTitle else null,
                    model
                )
            }
            // Runs whether or not the report was opened, so the screen always closes on exit; with
            // no network the report is skipped.
            finish()
        }
        mLeaveDialog?.show()
        // Playback pauses while the dialog is up; "continue watching" restarts it.
        if (mPlayerView.isPlaying) {
            mPlayerView.pause()
        }
    }

    /**
     * Overlays are checked in a fixed order and the first one that consumes back wins, so only the
     * topmost handled layer closes per press. Returns false only when nothing intercepted, letting
     * the caller show the leave or report dialog.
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
            // The answer card has consumed back and is dropped, so the next press moves on to the
            // later checks.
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
        // While a PK match or result fragment exists, back is swallowed without any action, so the
        // user cannot leave during those steps.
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
        if (practiceHelper?.isShowFragment == true) {
            practiceHelper?.hidePracticeFragment()
            // Hiding the practice panel brings back its entry point at position 0.
            practiceHelper?.showPracticeEnter(0, rootView)
            return true
        }
        return false
    }

    private fun writeSp() {
        val pointTime = System.currentTimeMillis() - initTime
        // Sessions shorter than one minute (60 * 1000 ms) are not recorded; with initTime still 0
        // the difference is the full epoch time, so this guard passes.
        if (pointTime < 60 * 1000L) {
            return
        }
        // Entries are keyed by course id, and each holds the set of lesson ids watched for that
        // course.
        if (!TextUtils.isEmpty(mCourseId) && !TextUtils.isEmpty(mLessonId)) {
            val sp = activity?.getSharedPreferences("course_nps", Context.MODE_PRIVATE)
            // Copy: the set returned by SharedPreferences must not be modified in place
            val set = sp?.getStringSet(mCourseId, HashSet())?.let { HashSet(it) }
            // mLessonId was checked non-empty above, so the empty-string fallback is not reached
            // in practice.
            set?.add(mLessonId ?: "")
            sp?.edit()?.putStringSet(mCourseId, set)?.apply()
        }
    }

    override fun onDestroy() {
        // Releases resources before saving the background-play flag and before the base class
        // teardown.
        onRelease()
        // Saves the manager's current background-play setting so it persists after the screen is
        // gone.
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
                // The heartbeat reports whether output is currently cast to a TV, and the value is
                // updated on every connection change.
                mLiveStudioPresenter?.putHeartBeatParams("isTV", "true")
            } else {
                mLiveStudioPresenter?.putHeartBeatParams("isTV", "false")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInteractionQuizCloseEvent(event: String) {
        // Expected form is "AI_COURSE_LIVE_EXIT_QUES,<bool>"; a missing or non-"true" second field
        // yields false.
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

}
