/*
 * Hosts a quiz web page for a live lesson and connects it to a JS bridge. newInstance packs ids,
 * the URL and flags into arguments, and readIntent reads the course, lesson and live ids back into
 * base-class fields. loadUrl checks the URL and tags Youdao-hosted pages with common client info.
 * initYDK extends the user agent and builds the bridge manager before its handler callback, which
 * needs that manager. The host uses notifyTeacherEnd to forward the end of the session and
 * removeLiveQuesFragment to take the page off screen.
 */
package com.youdao.ydliveplayer.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.youdao.commoninfo.Env
import com.youdao.tools.Logcat
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.fragment.BaseWebFragment
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.ydk.LiveQuesExtraApi
import com.youdao.ydliveplayer.ydk.LiveQuesHandlerCallback
import com.youdao.ydliveplayer.ydk.LiveYDKManager

class LiveQuestionFragment2 : BaseWebFragment() {

    private var mHandlerCallback: LiveQuesHandlerCallback? = null
    private var mYDKManager: LiveYDKManager? = null

    companion object {
        fun newInstance(
            url: String?,
            mLiveId: String?,
            mQuizId: String?,
            mLessonId: String?,
            mCourseId: String?,
                mTestId: String?,
            mQuestionList: String?,
            isLive: Boolean = false
        ) = LiveQuestionFragment2().apply {
            val bundle = Bundle().apply {
                putString(WEB_URL, url)
                putString(LIVEID, mLiveId)
                putString(LESSONID, mLessonId)
                putString(COURSEID, mCourseId)
                putString(QUIZID, mQuizId)
                putString(TESTID, mTestId)
                putString(QUESTLIST, mQuestionList)
                // Stored as a string, so any reader must parse "true" or "false".
                putString(ISLIVE, isLive.toString())
            }
            arguments = bundle
        }

        private const val LIVEID: String = "live_id"
        private const val LESSONID: String = "lesson_id"
        private const val COURSEID: String = "course_id"
        private const val QUIZID: String = "quiz_id"
        private const val TESTID: String = "test_id"
        private const val WEB_URL: String = "web_url"
        private const val QUESTLIST: String = "questionlist"
        private const val ISLIVE: String = "is_live"
    }


    override fun readIntent() {
        arguments?.run {
            mCourseId = getString(COURSEID)
            mLessonId = getString(LESSONID)
            mLiveId = getString(LIVEID)
            mLessonId = getString(LESSONID)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    fun loadUrl(url: String?) {
        mUrl = url
        // An empty or null URL shows a message and closes the fragment instead.
        if (!TextUtils.isEmpty(mUrl)) {
            Logcat.d(this.toString(), mUrl)
            var isCommonUrl = false
            Uri.parse(mUrl)?.run {
                val urlHost = host
                if (urlHost != null) {
                    // The dot in endsWith keeps hosts such as notyoudao.com from matching, while
                    // ke.youdao.com and youdao.com itself do match.
                    isCommonUrl = urlHost.equals("youdao.com", ignoreCase = true) ||
                            urlHost.endsWith(".youdao.com", ignoreCase = true)
                }
            }
            mUrl = if (isCommonUrl) {
                if (mUrl!!.contains("?")) {
                    mUrl + Env.agent().commonInfo
                } else {
                    mUrl + "?" + Env.agent().commonInfo
                }
            } else {
                mUrl
            }
        } else {
            Toaster.show(activity, R.string.live_url_cannot_null)
            dismiss()
        }
    }

    override fun initYDK() {
        mWebView?.settings?.run {
            // Appends a client tag and version, for example "youdaoCourse/<version>
            // (jsbridge/1.0)", or "zhidaoCourse/" when the agent name is "zhidao".
            userAgentString = mWebView?.settings?.userAgentString + " " +
                    (if (Env.agent().name == "zhidao") "zhidaoCourse/" else "youdaoCourse/") +
                            Env.agent().version() + " (jsbridge/1.0)"
        }

        val api = LiveQuesExtraApi(this)
        mYDKManager = LiveYDKManager(activity, api, mWebView)
        // Must come after the manager is assigned, because getHandlerCallback passes mYDKManager
        // into the callback when it first creates it.
        mYDKManager?.setHandlerCallback(getHandlerCallback())
    }

    private fun getHandlerCallback(): LiveQuesHandlerCallback {
        // Created once and then reused, but the course id is set again on every call so it follows
        // the current mCourseId.
        mHandlerCallback = mHandlerCallback ?: LiveQuesHandlerCallback(this, mYDKManager)
        mHandlerCallback?.run {
            setCourseId(mCourseId)
        }
        return mHandlerCallback!!
    }

    fun notifyTeacherEnd() {
        mYDKManager?.setOnTeacherEnding()
    }


    fun removeLiveQuesFragment() {
        // The safe calls make this a no-op when detached. commitAllowingStateLoss avoids an
        // exception after state is saved, but the removal may be lost if the activity is restored.
        activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.liveaddition_livequiz_in_show,
                R.anim.liveaddition_livequiz_out_show
        )
                ?.remove(this)
                ?.commitAllowingStateLoss()
    }

    override fun setListeners() {}

    override fun setLoadingView() {}

}
