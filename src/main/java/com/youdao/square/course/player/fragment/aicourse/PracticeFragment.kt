package com.youdao.square.course.player.fragment.aicourse

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.databinding.FragmentAiCoursePracticeBinding
import com.youdao.square.webview.WebviewCachePool
import com.youdao.square.webview.view.SquareWebview

/**
 * A practice lesson or the learning report of an AI course chapter: the lesson's web page in a
 * pooled web view. Back and the lesson list go to the chapter screen; skip moves on to the next
 * lesson (the report, being last, has none).
 */
class PracticeFragment : BaseFragment<FragmentAiCoursePracticeBinding>(), AiCoursetFragmentAction {

    companion object {
        private const val WEB_URL_KEY = "web_url"
        private const val IS_REPORT_KEY = "is_report_key"

        fun newInstance(url: String, isReport: Boolean = false): PracticeFragment {
            val fragment = PracticeFragment()
            fragment.arguments = Bundle().apply {
                putString(WEB_URL_KEY, url)
                putBoolean(IS_REPORT_KEY, isReport)
            }
            return fragment
        }
    }

    private var mUrl = ""
    private var mIsReport = false
    private var mAiCourseAction: AiCourseAction? = null

    private val mWebview: SquareWebview by lazy { WebviewCachePool.acquireWebViewInternal(mContext) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAiCourseAction = context as? AiCourseAction
    }

    override fun readIntent() {
        mUrl = arguments?.getString(WEB_URL_KEY) ?: ""
        mIsReport = arguments?.getBoolean(IS_REPORT_KEY, false) ?: false
        mAiCourseAction?.changeNotFirstEnter()
    }

    override fun FragmentAiCoursePracticeBinding.initBinding(savedInstanceState: Bundle?) {
        btnSkip.visibility = if (mIsReport) View.GONE else View.VISIBLE
        mWebview.mShowToolbar = false
        flWebviewContainer.addView(mWebview, 0, FrameLayout.LayoutParams(-1, -1))
        mWebview.loadUrl(mUrl)
    }

    override fun FragmentAiCoursePracticeBinding.setListeners() {
        ivBack.setOnValidClickListener { mAiCourseAction?.backPressed() }
        ivLessonList.setOnValidClickListener { mAiCourseAction?.showList() }
        btnSkip.setOnValidClickListener { mAiCourseAction?.toNextLesson() }
    }

    override fun onStop() {
        mWebview.mIsStoping = true
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        mWebview.mIsStoping = false
    }

    override fun onDestroy() {
        (mWebview.parent as? ViewGroup)?.removeView(mWebview)
        mWebview.destroy()
        super.onDestroy()
    }

    /**
     * Back first steps back in the page's history.
     */
    override fun onBackPress(): Boolean {
        return if (mWebview.canGoBack()) {
            mWebview.goBack()
            true
        } else {
            false
        }
    }
}
