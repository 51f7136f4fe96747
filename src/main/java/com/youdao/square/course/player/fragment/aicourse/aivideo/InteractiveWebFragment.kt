/*
 * Hosts a pooled web view that loads a question page and relays the page's JavaScript bridge calls
 * to a view model shared with the parent fragment or activity. newInstance packs the URL and skip
 * flag into arguments, and readIntent unpacks them. initBinding then sets up the buttons and calls
 * initWebview, which attaches the view, registers the handlers and only then loads the page. Each
 * handler sets a pair of action constant and payload on pushScreenAction.actionName. Lifecycle
 * callbacks toggle the view's stopping flag and release it on destroy.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.ext.getQueryParameter
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.FragmentAiCoursePracticeBinding
import com.youdao.square.course.player.dialog.AiCourseDialog
import com.youdao.square.webview.WebviewCachePool
import com.youdao.square.webview.view.SquareWebview

class InteractiveWebFragment : BaseFragment<FragmentAiCoursePracticeBinding>() {

    companion object {
        private const val SHOW_SKIP_BTN_KEY = "show_skip_btn_key"

        /**
         * The URL goes under the literal key "web_url", which readIntent reads back with the same
         * literal.
         */
        fun newInstance(url: String, showSkipBtn: Boolean): InteractiveWebFragment {
            val fragment = InteractiveWebFragment()

            val args = Bundle().apply {
                putString("web_url", url)
                putBoolean(SHOW_SKIP_BTN_KEY, showSkipBtn)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Owned by the parent fragment when nested, otherwise by the activity, so other screens using
     * the same owner see the same actions.
     */
    private val pushScreenAction: PushScreenAction by viewModels({ parentFragment ?: requireActivity() })

    private var mUrl = ""

    private var mShowSkipBtn = true

    private val mWebview: SquareWebview by lazy { WebviewCachePool.acquireWebViewInternal(mContext) }

    override fun readIntent() {
        // Falls back to the placeholder home URL when there are no arguments or no string under
        // the key.
        mUrl = arguments?.getString("web_url", "https://home.example/") ?: "https://home.example/"
        mShowSkipBtn = arguments?.getBoolean(SHOW_SKIP_BTN_KEY, mShowSkipBtn) ?: mShowSkipBtn
    }

    override fun FragmentAiCoursePracticeBinding.initBinding(savedInstanceState: Bundle?) {
        ivBack.visibility = View.GONE
        ivLessonList.visibility = View.GONE
        btnSkip.visibility = if (mShowSkipBtn) View.VISIBLE else View.GONE
        initWebview()
    }

    private fun initWebview() {
        mWebview.mShowToolbar = false
        // Index 0 puts the web view beneath the container's other children, and -1 is MATCH_PARENT
        // in both directions.
        mBinding.flWebviewContainer.addView(mWebview, 0, FrameLayout.LayoutParams(-1, -1))

        // Handlers are registered before loadUrl so the page can call them as soon as its scripts
        // run.
        initHandler()
        mWebview.loadUrl(mUrl)
    }

    private fun initHandler() {
        mWebview.addHandler("finishQuestion", object : BaseJsHandler() {
            override fun handle(message: Message) {
                val isRight = YDKMsgUtils.optBoolean(message, "isRight", false)
                // The question id is only reported for a correct answer
                val questionId = if (isRight) mUrl.getQueryParameter(PushScreenAction.QUESTION_ID_KEY) else null
                // The update is posted to the UI thread; if the fragment is detached, activity is
                // null and the event is dropped.
                activity?.runOnUiThread {
                    pushScreenAction.actionName.value = PushScreenAction.ACTION_FINISH_QUESTION to questionId
                }
            }
        })

        mWebview.addHandler("jumpVideoAction", object : BaseJsHandler() {
            override fun handle(message: Message) {
                // A missing actionKey becomes an empty string, and the question id is read here
                // whatever the outcome.
                val actionKey = YDKMsgUtils.optString(message, "actionKey", "")
                val questionId = mUrl.getQueryParameter(PushScreenAction.QUESTION_ID_KEY)
                activity?.runOnUiThread {
                    pushScreenAction.actionName.value = PushScreenAction.ACTION_JUMP_BREAK_POINT to ActionReport(questionId, actionKey)
                }
            }
        })
    }

    override fun FragmentAiCoursePracticeBinding.setListeners() {
        ivBack.setOnValidClickListener { onBackPressed() }
        btnSkip.setOnValidClickListener {
            LogUtils.click("AI课时学习页", "跳过")
            val tip = getString(R.string.scp_question_skip_msg)
            val cancel = getString(R.string.scp_video_leave_leave)
            val confirm = getString(R.string.scp_question_skip_continue)
            AiCourseDialog(tip, cancel, confirm, {
                // Confirming a skip sends the same action as a wrong answer, with a null question
                // id.
                pushScreenAction.actionName.value = PushScreenAction.ACTION_FINISH_QUESTION to null
            }).show(activity)
        }
    }

    private fun onBackPressed() {
        // History navigation happens only when the page can go back and the skip button is shown,
        // and then RESULT_OK is set first.
        if (!mWebview.mCanGoBack) return

        if (mShowSkipBtn) {
            activity?.setResult(Activity.RESULT_OK)
        } else {
            return
        }

        mWebview.backPress()
    }

    override fun onStop() {
        // Set before super.onStop and cleared again in onResume.
        mWebview.mIsStoping = true
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        mWebview.mIsStoping = false
        mWebview.hideLoadingDialog()
    }

    override fun onDestroy() {
        (mWebview.parent as? ViewGroup)?.removeView(mWebview)
        mWebview.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            // For request 2190, both OK and cancelled results reload the page, and other results
            // are ignored.
            Activity.RESULT_OK -> if (requestCode == 2190) {
                mWebview.refresh()
            }
            Activity.RESULT_CANCELED -> if (requestCode == 2190) {
                mWebview.refresh()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true only when it consumed the back press by stepping back in web history, so the
     * caller can handle false itself.
     */
    fun onBackPress(): Boolean {
        return if (mWebview.canGoBack()) {
            mWebview.goBack()
            true
        } else {
            false
        }
    }
}
