/*
 * Renders a word-translation task: an HTML preview of the question's description in a WebView, one
 * WordAnswerView row per sub-question, a running timer and, for finished tasks, right and wrong
 * counts with the time used. buildFragment puts the question on the instance, and bindData later
 * builds every view from it, so bindData needs the fragment's view to exist, since requireView
 * throws otherwise. Each row reports edits through the shared listener, which tells stateListener
 * whether any row can be submitted. getResult and getTime then collect the answers in row order
 * and the elapsed seconds.
 */
package com.youdao.ydimtask.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.youdao.ydimtask.R
import com.youdao.ydimtask.common.TimeUtil
import com.youdao.ydimtask.model.questions.QuestionInfoModel
import com.youdao.ydimtask.model.questions.QuestionModel
import com.youdao.ydimtask.model.questions.QuestionResultModel
import com.youdao.ydimtask.view.WordAnswerView

import org.json.JSONArray

class WordTranslateFragment : TaskAnswerFragment() {

    /**
     * Rows in the same order as question.question.questions, so getResult's array lines up with
     * the sub-questions by index.
     */
    var list: ArrayList<WordAnswerView> = ArrayList()

    /**
     * Stops the chronometer, so each call also marks the end of timing. Milliseconds are rounded
     * to the nearest second: 2499 ms gives (2499+500)/1000 = 2 and 2500 ms gives 3. Zero or
     * negative elapsed time gives 0.
     */
    override fun getTime(): Int {
        val model = requireView().findViewById<Chronometer>(R.id.time_text) ?: return 0
        val time = SystemClock.elapsedRealtime() - requireView().findViewById<Chronometer>(R.id.time_text).base
        requireView().findViewById<Chronometer>(R.id.time_text).stop()
        return if (time > 0) {
            ((time + 500) / 1000).toInt()
        } else {
            0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_word_translate, container, false)
    }

    /**
     * An empty or null row result becomes "", so the array always has exactly one entry per row.
     */
    override fun getResult(): JSONArray {
        val result = JSONArray()
        for (view in list) {
            if (TextUtils.isEmpty(view.result)) {
                result.put("")
            } else {
                result.put(view.result)
            }
        }
        return result
    }

    /**
     * Stores the position for history mode; the label is refreshed only in history mode and only
     * when task_tag exists.
     */
    override fun setPosition(position: Int, total: Int) {
        taskPosition = position
        this.total = total
        if (isHistory && requireView().findViewById<TextView>(R.id.task_tag) != null) {
            requireView().findViewById<TextView>(R.id.task_tag).text = "任务$taskPosition/$total"
        }
    }

    override fun bindData() {
        if (question == null) return
        // Hides the enlarged preview overlay each time data is bound.
        requireView().findViewById<LinearLayout>(R.id.big_group).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.task_title).text = question!!.question?.pattern?.cname
        list.clear()
        // History mode shows the position from setPosition. Live mode shows helper's zero-based
        // currentIndex plus one, so index 2 of 5 appears as 任务3/5.
        if (isHistory) {
            requireView().findViewById<TextView>(R.id.task_tag).text = "任务$taskPosition/$total"
        } else {
            requireView().findViewById<TextView>(R.id.task_tag).text = "任务${helper?.currentIndex?.plus(1)}/${helper?.total}"
        }
        if (isFinished) {
            requireView().findViewById<LinearLayout>(R.id.time_group).visibility = View.GONE
        } else {
            // The base is reset to the current time, so getTime measures from this bind.
            requireView().findViewById<LinearLayout>(R.id.time_group).visibility = View.VISIBLE
            requireView().findViewById<Chronometer>(R.id.time_text).start()
            requireView().findViewById<Chronometer>(R.id.time_text).base = SystemClock.elapsedRealtime()
        }
        dealWebview()
        if (isFinished) {
            requireView().findViewById<RelativeLayout>(R.id.answer_analyze_group).visibility = View.VISIBLE
            var rightNum = 0
            var error = 0
            // Counts each judge result by its right flag; for example, flags [true, false, true]
            // give 答对：2 and 答错：1.
            if ((question!!.judgeResults?.size ?: 0) > 0) {
                for (result in question!!.judgeResults!!) {
                    if (result.right) rightNum++
                    else error++
                }
            }
            requireView().findViewById<TextView>(R.id.answer_right_num).text = "答对：$rightNum"
            requireView().findViewById<TextView>(R.id.answer_wrong_num).text = "答错：$error"
            requireView().findViewById<TextView>(R.id.answer_time).text = "用时 " + TimeUtil.getMinSecBySec(question!!.duration)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.answer_analyze_group).visibility = View.GONE
        }

        // Pairs sub-question i with judgeResults[i] only when that entry exists, otherwise with an
        // empty list. Rows are editable only while the task is unfinished, and only the first row
        // of an unfinished task shows the header.
        for (index in 0 until (question!!.question?.questions?.size ?: 0)) {
            val wordAnswerView = WordAnswerView(context)
            list.add(wordAnswerView)
            val question: QuestionModel? = question!!.question?.questions?.get(index)
            val judges = arrayListOf<QuestionResultModel>()
            val result: QuestionResultModel? = if ((this.question!!.judgeResults?.size
                            ?: 0) > index) this.question!!.judgeResults?.get(index) else null
            if (result != null) {
                judges.add(result)
            }
            wordAnswerView.setData(QuestionInfoModel(question, judges), !isFinished)
            if (index == 0 && !isFinished) {
                wordAnswerView.showHeader()
            }

            // Every row shares one watcher, so any edit re-evaluates whether the whole task can be
            // submitted.
            wordAnswerView.listener = listener

            requireView().findViewById<LinearLayout>(R.id.question_group).addView(wordAnswerView)
        }
    }

    /**
     * Sets up the preview after a 1000 ms delay; the isAdded check skips all of it if the fragment
     * has been detached by then.
     */
    private fun dealWebview() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (!isAdded) {
                    return
                }
                // Asks parent views not to intercept the touch, so the WebView scrolls its own
                // content. Returning false leaves the event for the WebView to handle.
                requireView().findViewById<WebView>(R.id.preview).setOnTouchListener(object : View.OnTouchListener{
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        (v as WebView).requestDisallowInterceptTouchEvent(true)
                        return false
                    }

                })
                val mClient: WebViewClient = object : WebViewClient() {

                    // Fit the preview to its content, falling back to 280dp when the content is too small or too tall
                    override fun onPageFinished(view: WebView, url: String) {
                        val layoutParams = requireView().findViewById<FrameLayout>(R.id.preview_container)?.layoutParams as LinearLayout.LayoutParams?
                        if (view.getContentHeight() > 30 && view.getContentHeight() < 280 && view.getContentHeight() > 0) {
                            layoutParams?.height = dp2px(view.getContentHeight().toFloat()).toInt()
                        } else {
                            layoutParams?.height = dp2px(280f).toInt()
                        }
                        requireView().findViewById<FrameLayout>(R.id.preview_container)?.layoutParams = layoutParams
                    }
                }

                requireView().findViewById<WebView>(R.id.preview).webViewClient = mClient
                requireView().findViewById<WebView>(R.id.preview).getSettings().setJavaScriptEnabled(true)
                // JavaScript is enabled before loading. A null base URL is passed, and a missing
                // description loads as an empty page.
                requireView().findViewById<WebView>(R.id.preview).loadDataWithBaseURL(null, question!!.question?.content?.description ?: "", "text/html", "UTF-8", null)
                // The corner button hides the soft keyboard if one has focus, then shows the
                // full-size overlay with the same HTML.
                requireView().findViewById<ImageView>(R.id.preview_corner).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val focusView = activity?.currentFocus
                        if (focusView != null && imm.isActive()) {
                            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0)
                        }
                        requireView().findViewById<LinearLayout>(R.id.big_group).visibility = View.VISIBLE
                        requireView().findViewById<WebView>(R.id.big_webview).loadDataWithBaseURL(null, question!!.question?.content?.description ?: "", "text/html", "UTF-8", null)
                    }
                })
                // Tapping anywhere on the overlay closes it.
                requireView().findViewById<LinearLayout>(R.id.big_group).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        requireView().findViewById<LinearLayout>(R.id.big_group).visibility = View.GONE
                    }
                })
            }
        }, 1000)
    }

    /**
     * Multiplies by screen density and adds 0.5, so truncating with toInt rounds to nearest: 280dp
     * at density 3.0 gives 840.5, which becomes 840. When the fragment isn't attached, a density
     * of 2 is assumed.
     */
    internal fun dp2px(dp: Float): Float {
        return if (isAdded) {
            val scale = resources.displayMetrics.density
            dp * scale + 0.5f
        } else {
            dp * 2
        }
    }


    /**
     * After any edit, reports true as soon as one row can submit, and false only when no row can.
     */
    var listener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            for (item in list) {
                if (item.canSubmit()) {
                    stateListener?.onStateChanged(true)
                    return
                }
            }
            stateListener?.onStateChanged(false)
        }
    }

    companion object {
        /**
         * The question model is assigned directly on the instance instead of being stored in the
         * bundle. The bundle holds only the id, teamId, status and history values.
         */
        fun buildFragment(teamId: String?, questionid: String?, questionInfoModel: QuestionInfoModel, isFinished: Boolean, isHistory: Boolean): WordTranslateFragment {
            val questionFragment = WordTranslateFragment()
            val b = Bundle()
            b.putString("id", questionid)
            b.putString("teamId", teamId)
            b.putBoolean("status", isFinished)
            b.putBoolean("history", isHistory)
            questionFragment.arguments = b
            questionFragment.question = questionInfoModel
          return questionFragment
        }
    }

    /**
     * Returns true to consume the back press when the overlay is open, closing it; otherwise
     * returns false so the host handles the press.
     */
    override fun onBackPressed(): Boolean {
        if (requireView().findViewById<LinearLayout>(R.id.big_group) != null && requireView().findViewById<LinearLayout>(R.id.big_group).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.big_group).visibility = View.GONE
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Frees both WebViews while the fragment's view is still reachable.
        view?.findViewById<WebView>(R.id.preview)?.destroy()
        view?.findViewById<WebView>(R.id.big_webview)?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.findViewById<WebView>(R.id.preview)?.destroy()
        view?.findViewById<WebView>(R.id.big_webview)?.destroy()
    }
}
