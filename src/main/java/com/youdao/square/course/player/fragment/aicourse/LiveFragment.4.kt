package com.youdao.square.course.player.fragment.aicourse

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.toast.Toaster
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.webview.fragment.WebviewFragment
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.dialog.InspireDialog
import com.youdao.ydliveaddtion.fragment.EmoNickFragment
import com.youdao.ydliveaddtion.helper.CourseBreakHelper
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.EmoNickModel
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.NickDataModel
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydvolley.VolleyError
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

    protected var mCourseId: String? = null
    private var mLessonId: String? = null
    var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var mWebviewFragment: WebviewFragment? = null
    private var emoNickFragment: EmoNickFragment? = null
    var myGoal: Goal? = null
    var inspireHelper: InspireHelper? = null

    private var courseInfo: CourseInfoModel? = null
    private var mTitle: String = ""// 课时标题
    private var mCourseTitle: String = "" // 课程标题
    private var handler = Handler(Looper.getMainLooper())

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
        mLiveStudioPresenter?.setMInCourseBreakWeb(false)
        if (mPlayerView.isBackgroundPlayEnabled) {
            mPlayerView.start()
        } else {
            // With background play disabled, playback resumes only when the presenter is not known
            // to be in the background; a null presenter counts as not in the background.
            if (mLiveStudioPresenter?.isOnBackground != true)
                mPlayerView.start()
        }
        if (couldBackToLandScape()) {
            mPlayerView.component(MediaControlComp::class.java)?.hide()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // The chicken-top reset waits one second after the web view is removed and the player
        // restarted; it is skipped when CourseBreakHelper.mHandler is null.
        CourseBreakHelper.mHandler?.postDelayed({
            CourseBreakHelper.setChickenTop()
        }, 1000)

    }

    protected fun openWebViewFragment(url: String?, title: String?) {
        // Whether the player was playing or buffering is recorded before pausing, because after
        // pause() both flags no longer reflect the state before the break.
        mLiveStudioPresenter?.setMIsPlayingBeforeBreak(
            mPlayerView.isPlaying || mPlayerView.isBuffering
        )
        mPlayerView.pause()
        mLiveStudioPresenter?.setMInCourseBreakWeb(true)

        var transaction: FragmentTransaction? = null
        mLiveStudioPresenter?.log("showClassBreak", null)
        // The player stays paused and the presenter stays in break mode even when the URL is
        // blank, because these steps run before this check and no web view is added to close them.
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

    override fun showToast(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            val view = View.inflate(mContext, com.youdao.ydliveplayer.R.layout.view_toast, null) as TextView
            view.text = msg
            Toaster.show(mContext, view)
        }
    }

    private val liveCommonInfo: LiveCommonInfo
        get() = LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, false)

    override fun onEmoNickStart(m: NickDataModel?) {
        if (m == null) return
        // While in the background no fragment is shown; only the latest interaction is kept in
        // emoWorks so it can be replayed later.
        if (mLiveStudioPresenter != null&&mLiveStudioPresenter!!.isOnBackground) {
            mLiveStudioPresenter?.emoWorks?.clear()
            mLiveStudioPresenter?.emoWorks?.add(m)
            // Type 4 interactions end themselves after 15 seconds (15 * 1000 ms) even if no end
            // event arrives while in the background.
            if (m.emoType== 4){
                val handler=Handler(Looper.getMainLooper())
                handler.postDelayed({
                    onEmoNickEnd()
                    // A new Handler is made for each call, so clearing it after the end callback
                    // does not touch the fragment's shared handler.
                    handler.removeCallbacksAndMessages(null)
                },15*1000)

            }
            return
        }
        // An existing interaction fragment is closed through its back-press path before being
        // replaced, so two never stack in the same container.
        if (emoNickFragment != null) {
            emoNickFragment!!.interceptBackPressed()
        }
        emoNickFragment =
            EmoNickFragment().also {
                it.putBundle(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, m
                    .emoType,m.id,validateInfo.isTeachingNow)
            }
        ActivityUtils.addFragmentToActivity(
            activity?.supportFragmentManager,
            emoNickFragment,
            R.id.lay_three_left
        )
        // The hint toast is shown only for types 1 to 3; other types open the fragment silently.
        if (m.emoType == 1 || m.emoType == 2 || m.emoType == 3){
            showToast("互动开启,点击回应老师")
        }

    }

    override fun onEmoNickListChanged(list: ArrayList<EmoNickModel>?) {
        emoNickFragment?.addNickList(list)
    }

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
                override fun onErrorResponse(index: Int, error: VolleyError) {
                    checkActivity { inspireHelper?.showToast("网络异常") }
                }

                override fun onResponse(index: Int, result: String?) {
                    try {
                        // A null result is parsed as an empty object, so a missing "value" gives a
                        // score of 0 and takes the no-score path instead of throwing.
                        val json = JSONObject(result ?: "{}").optJSONObject("value")
                        val score = json?.optInt("points") ?: 0
                        if (score > 0) {
                            val intro =
                                if (validateInfo.isTeachingNow)
                                    // While teaching, more than 5 points means the early-arrival
                                    // text; for example, 6 points gives the early text and 5 gives
                                    // the late text.
                                    if (score > 5) "早到学呗" else "迟到学呗"
                                else
                                    "学呗"
                            inspireHelper?.showAnimationDialog(
                                "inspireAddScore",
                                "inspireAddScore.json",
                                intro, score, -1
                            ) {
                                //奖励视图中的目标value
                                if (!validateInfo.isTeachingNow) {
                                    // Outside live teaching the goal counts as achieved as soon as
                                    // points are granted.
                                    myGoal?.isAchieve = true
                                }
                                inspireHelper?.goalAchieve(
                                    myGoal?.achieveWord ?: "敬请期待", if (myGoal?.isAchieve == true)
                                        "获奖文案"
                                    else
                                        "如需获奖可点击开始按钮"
                                )
                            }
                        } else {
                            checkActivity {
                                if (!isFinishingOrDestroyed()) {
                                    checkInspireGoalDialog(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A malformed response shows the goal without animation; unlike the
                        // no-score path, it does not check whether the activity is still alive.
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
        // Set by the chooser callback so that closing the dialog after a choice does not show the
        // goal a second time.
        var selected = false
        //老师没开启激励不弹窗直接显示目标，开了激励显示目标
        if (validateInfo.classReward?.open == false) {
            //设置我的目标，如果服务端返回myGoal就不取allGoal的第一个
            myGoal =
                if (validateInfo.classReward?.myGoal != null) {
                    validateInfo.classReward?.myGoal
                } else {
                    // get(0) throws on an empty allGoal list; a null list gives a null goal and a
                    // reward of 0.
                    validateInfo.classReward?.allGoal?.get(0)
                }
            inspireHelper?.goal = myGoal?.reward ?: 0
            mLiveStudioPresenter?.showInspire(myGoal, false, true)
            return
        }
        myGoal = validateInfo.classReward?.allGoal?.get(0)
        checkActivity {
            //手动设置获取奖励目标
            if (validateInfo.classReward?.allGoal != null) {
                val inspireDialog = InspireDialog(context())
                inspireDialog.setOnDismissListener {
                    // Closing without choosing falls back to the first goal in allGoal.
                    if (!selected) {
                                mLiveStudioPresenter?.showInspire(
                                    myGoal,
                                    true, validateInfo.classReward?.open == false
                                )
                            }
                }
                inspireDialog
                    .makeChooseDialog(validateInfo.classReward?.allGoal
                    ) { goal: Goal ->
                        selected = true
                        myGoal = goal
                        val reward = myGoal?.reward ?: 0
                        inspireHelper?.goal = reward
                        mLiveStudioPresenter?.setReward(reward)
                        mLiveStudioPresenter?.openInspire(
                                    myGoal, true, true, validateInfo.classReward?.open == false
                                )

                        YDCommonLogManager.getInstance()?.logWithActionName(
                            context(),
                            "goalClick",
                            mapOf(
                                "courseid" to (mCourseId ?: ""),
                                "liveid" to validateInfo.liveId,
                                "rewardId" to (goal.rewardId ?: ""),
                                "goal" to goal.goalLabel!!,
                                "reward" to goal.reward.toString()
                            )
                        )
                    }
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
            // This runs after either branch and after the dialog is shown but before any choice is
            // made, so it reflects the default goal. The chooser callback updates the value again.
            inspireHelper?.goal = myGoal?.reward ?: 0
        }
    }

    override fun context(): Context {
        return mContext
    }

    override fun playerView(): YDLivePlayerView {
        return mPlayerView
    }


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
}
