/*
 * Manages one quiz fragment placed in the activity's container view `parentId`. The quiz URL is
 * built from the start message, and the fragment is created, added, shown, reloaded and finally
 * removed through the activity's fragment manager. `openLiveQuesFragment` starts a quiz, and
 * `addLiveFragment` and `showLiveFragment` put the current fragment back on screen.
 * `handleMessage` routes teacher end messages to the fragment and close messages to `release`,
 * which stops audio and drops the fragment.
 */
package com.youdao.ydliveplayer.helper

import androidx.appcompat.app.AppCompatActivity

import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydchatroom.model.QuestionCloseModel
import com.youdao.ydchatroom.model.QuestionEndModel
import com.youdao.ydchatroom.model.QuestionStartModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.fragment.LiveQuestionFragment2
import com.youdao.ydliveplayer.model.ValidateInfo

import java.lang.ref.WeakReference

/**
 * `parentId` is the container view id that the fragment is added to, and it can be reassigned
 * between calls.
 */
class LiveQuestionHelper constructor(activity: AppCompatActivity, parentId: Int) {
    private var livequesFragment: LiveQuestionFragment2? = null
    /**
     * Every fragment transaction reaches the activity through this weak reference.
     */
    private var refActivity: WeakReference<AppCompatActivity>? = WeakReference(activity)
    private var mActivity: AppCompatActivity = activity
    var parentId = parentId

    private var isScreenLandscape = false

    private var isShowFragment = false
    private var questionStartModel: QuestionStartModel? = null
    private var questionEndModel: QuestionEndModel? = null
    private var questionCloseModel: QuestionCloseModel? = null

    fun setScreenLandscape(isScreenLandscape: Boolean) {
        this.isScreenLandscape = isScreenLandscape
    }

    /**
     * 获取url带参
     */
    fun getUrl(model: Any, data: ValidateInfo, mlessonId: String?, mCourseId: String?): String {
        // `url` stays null unless the model is a `QuestionStartModel`, so any other model type
        // makes the `!!` on return throw.
        var url: String? = null
        if (model is QuestionStartModel) {
            //直播还是回放
            val isTeachingNow = data.isTeachingNow.toString()
            // Arguments fill the template placeholders in this exact order, so the order must
            // match `BASE_LIVEQUIZ_URL`; `isTeachingNow` goes in as "true" or "false".
            url = java.lang.String.format(
                    LiveHttpConsts.BASE_LIVEQUIZ_URL,
                    mlessonId,
                    model.minutes,
                    isTeachingNow,
                    model.testId,
                    model.quizId,
                    model.questionList,
                    data.liveId,
                    mCourseId
            )
        }
        return url!!
    }


    fun getLiveQuesFragment(): Boolean {
        // True only while a fragment exists and is currently attached.
        return livequesFragment != null && livequesFragment!!.isAdded
    }

    // 测验开始,打开展示fragment
    fun openLiveQuesFragment(url: String?, model: QuestionStartModel, data: ValidateInfo, mlessonId: String?, mCourseId: String?) {
        isShowFragment = true
        livequesFragment = null
        // Each quiz start builds a new instance.
        livequesFragment = LiveQuestionFragment2.newInstance(url, data.liveId, model.quizId, mlessonId, mCourseId, model.testId, model.questionList, data.isTeachingNow)
        addLiveFragment()
    }

    // 添加fragment 横竖屏切换用
    fun addLiveFragment() {
        if (livequesFragment != null) {
            // Skipping an already-added fragment avoids the fragment manager's duplicate-add
            // error.
            if (!livequesFragment!!.isAdded) {
                isShowFragment = true
                // Any failure here, including a null activity from the weak reference, is caught
                // and only printed.
                try {
                    refActivity?.get()!!.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.liveaddition_livequiz_in_show, R.anim.liveaddition_livequiz_out_show)
                            .add(parentId, livequesFragment!!)
                            .commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 显示fragment 横竖屏切换用
    fun showLiveFragment() {
        isShowFragment = true
        if (livequesFragment != null) {
            isShowFragment = true
            // Show only un-hides the fragment, so it must already be added.
            refActivity?.get()!!.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.liveaddition_livequiz_in_show, R.anim.liveaddition_livequiz_out_show)
                    .show(livequesFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    // 重新加载测验页面
    fun reLoadPracticeFragment(url:String?){
        // A null URL leaves the page untouched.
        if (url == null) return
        livequesFragment?.mWebView?.reload()
        // Safe calls make this a no-op when there is no fragment or its web view is not set.
        livequesFragment?.mWebView?.loadUrl(url)
    }

    // 关闭页面,停止播放
    fun release() {
        // Runs before the field is nulled, so the player is looked up with the fragment's
        // activity.
        AudioPlayer.getInstance(livequesFragment?.activity).release()
        removeLiveQuesFragment()
        livequesFragment = null
        isShowFragment = false
    }

    // 移除fragment
    fun removeLiveQuesFragment() {
        isShowFragment = false
        if (livequesFragment != null) {
            // Removal is only attempted for an attached fragment; the commit is asynchronous.
            if (livequesFragment!!.isAdded) {
                refActivity?.get()!!.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.liveaddition_livequiz_in_show, R.anim.liveaddition_livequiz_out_show)
                        .remove(livequesFragment!!)
                        .commitAllowingStateLoss()
            }
        }
    }


    /**
     * Messages are ignored while no fragment exists, and model types other than end or close do
     * nothing.
     */
    fun handleMessage(model: Any) {
        if (livequesFragment != null) {
            if (model is QuestionEndModel) {
                livequesFragment?.notifyTeacherEnd()
            } else if (model is QuestionCloseModel) {
                release()
            }
        }
    }
}
