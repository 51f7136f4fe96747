/*
 * Presents one sentence-translation task. bindData fills the tag, title and question, then shows
 * either the graded answer from the first judge result or an editable input with a running
 * Chronometer. Callers read getTime for elapsed seconds and getResult for the typed answer. A text
 * watcher tells the submit-state listener whether the input is non-empty. The factory's argument
 * keys are read by the base class in onViewCreated before it calls bindData.
 */
package com.youdao.ydimtask.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.TextView

import com.kanyun.kace.AndroidExtensions
import com.youdao.ydimtask.R
import com.youdao.ydimtask.model.questions.QuestionInfoModel

import kotlinx.android.synthetic.main.fragment_sentence_translate.*

import org.json.JSONArray

class SentenceTranslateFragment : TaskAnswerFragment(), AndroidExtensions {
    /**
     * Returns 0 when the view or its Chronometer is absent, such as before onCreateView or after
     * the view is destroyed. Otherwise it stops the timer and reports the seconds since its base.
     */
    override fun getTime(): Int {
        if (view?.findViewById<Chronometer>(R.id.time_text) == null) {
            return 0
        }
        val now = SystemClock.elapsedRealtime()
        val cha = now - time_text.base
        // elapsed milliseconds rounded to whole seconds
        val left = if (cha > 0) ((cha + 500) / 1000).toInt() else 0
        // Stopping only halts the ticking, since base is kept, so a repeated call still measures
        // from the same start.
        time_text.stop()
        return left
    }

    /**
     * Holds a single element with the input text, which is an empty string when nothing was typed.
     */
    override fun getResult(): JSONArray {
        val array = JSONArray()
        array.put(answer_input.text.toString())
        return array
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * The values are stored even before the view exists, so bindData can use them later. The tag
     * is refreshed here only in history mode.
     */
    override fun setPosition(position: Int, total: Int) {
        taskPosition = position
        this.total = total
        if (isHistory && view?.findViewById<TextView>(R.id.task_tag) != null) {
            task_tag.text = "任务$taskPosition/$total"
        }
    }

    override fun bindData() {
        if (question == null) {
            return
        }
        if (isHistory) {
            task_tag.text = "任务$taskPosition/$total"
        } else {
            // Outside history mode, the number comes from the shared helper, with currentIndex
            // shown plus one, so index 0 reads as task 1.
            task_tag.text = "任务${helper?.currentIndex?.plus(1)}/${helper?.total}"
        }

        title.text = question?.question?.pattern?.cname
        if (!TextUtils.isEmpty(question?.question?.content?.description)) {
            task_question.text = Html.fromHtml(question?.question?.content?.description)

        }

        // Finished tasks show the grading and hide the timer. Unfinished ones take input and time
        // the answer from the moment base is set.
        if (isFinished) {
            dealCorrection()
            time_group.visibility = View.GONE
        } else {
            dealAnswering()
            time_group.visibility = View.VISIBLE
            time_text.start()
            time_text.base = SystemClock.elapsedRealtime()
        }
    }


    /**
     * Uses only the first judge result. A null list or user answer takes the unanswered branch
     * with grey text, and a null right answer gets fallback text.
     */
    private fun dealCorrection() {
        correction_group.visibility = View.VISIBLE
        task_answer.visibility = View.VISIBLE
        answer_input.visibility = View.GONE
        if (TextUtils.isEmpty(question!!.judgeResults?.get(0)?.userAnswer)) {
            task_answer.text = "未作答"
            task_answer.setTextColor(Color.parseColor("#CED2D6"))
        } else {
            task_answer.text = question!!.judgeResults?.get(0)?.userAnswer
            task_answer.setTextColor(Color.parseColor("#36404A"))
        }
        accuracy.text = "翻译准确率：${question!!.judgeResults?.get(0)?.accuracy}%"
        correction_answer.text = Html.fromHtml(question!!.judgeResults?.get(0)?.rightAnswer ?: "无")
    }


    private fun dealAnswering() {
        answer_input.setOnFocusChangeListener { v, hasFocus ->
            answer_input.hint = "请输入翻译的句子"
        }
        correction_group.visibility = View.GONE

        task_answer.visibility = View.GONE
        answer_input.visibility = View.VISIBLE

        // Every edit reports true to the listener while text is present and false once it is
        // cleared.
        answer_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 0) {
                    stateListener?.onStateChanged(true)
                } else {
                    stateListener?.onStateChanged(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sentence_translate, container, false)
    }

    companion object {
        /**
         * The question model is assigned straight to the instance rather than to the bundle. The
         * keys must match those read in TaskAnswerFragment.onViewCreated.
         */
        fun buildFragment(teamId: String?, questionid: String?, questionInfoModel: QuestionInfoModel, isFinished: Boolean, isHistory: Boolean): SentenceTranslateFragment {
            val fragment = SentenceTranslateFragment()
            val bundle = Bundle()
            bundle.putString("id", questionid)
            bundle.putString("teamId", teamId)
            bundle.putBoolean("status", isFinished)
            bundle.putBoolean("history", isHistory)
            fragment.arguments = bundle
            fragment.question = questionInfoModel
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        if (view?.findViewById<Chronometer>(R.id.time_text) != null) {
            time_text.stop()
        }
    }
}
