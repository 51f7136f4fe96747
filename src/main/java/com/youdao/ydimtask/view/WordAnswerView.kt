/*
 * Shows one word of a word task in one of two modes chosen by setData. While answering it shows an
 * input; once judged it shows the user's answer, coloured by the judgement, with the right answer.
 * The caller reads result and checks canSubmit before sending. A single TextWatcher can be
 * attached through listener, and the header stays hidden until showHeader is called.
 */
package com.youdao.ydimtask.view

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.youdao.ydimtask.R
import com.youdao.ydimtask.model.questions.QuestionInfoModel

/**
 * One word of a word-translation task: the word, and either an input for the answer (while
 * answering) or the user's answer beside the right one (once judged).
 */
class WordAnswerView(context: Context?) : LinearLayout(context) {

    private val header: View
    private val word: TextView
    private val input: EditText
    private val answer: TextView
    private val rightAnswer: TextView

    /** Told of every change of the input. */
    var listener: TextWatcher? = null
        set(value) {
            // The old watcher is removed first, so setting a new one never leaves two attached;
            // null just detaches.
            field?.let { input.removeTextChangedListener(it) }
            field = value
            value?.let { input.addTextChangedListener(it) }
        }

    /** The answer typed in. */
    val result: String?
        get() = input.text?.toString()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_word_answer, this, true)
        header = findViewById(R.id.word_answer_header)
        word = findViewById(R.id.word_answer_word)
        input = findViewById(R.id.word_answer_input)
        answer = findViewById(R.id.word_answer_answer)
        rightAnswer = findViewById(R.id.word_answer_right)
        header.visibility = View.GONE
    }

    fun setData(model: QuestionInfoModel, editable: Boolean) {
        word.text = Html.fromHtml(model.question?.content?.description ?: "")
        if (editable) {
            input.visibility = View.VISIBLE
            answer.visibility = View.GONE
            rightAnswer.visibility = View.GONE
            // Returns before the judged views are filled, and the input keeps any text it already
            // holds.
            return
        }
        input.visibility = View.GONE
        answer.visibility = View.VISIBLE
        rightAnswer.visibility = View.VISIBLE
        // Only the first judge result is shown.
        val judge = model.judgeResults?.firstOrNull()
        // No judgement, or an empty answer, shows a grey placeholder; otherwise the answer is
        // green when right and red-orange when wrong.
        if (judge == null || judge.userAnswer.isNullOrEmpty()) {
            answer.text = "未作答"
            answer.setTextColor(Color.parseColor("#CED2D6"))
        } else {
            answer.text = judge.userAnswer
            answer.setTextColor(if (judge.right) Color.parseColor("#1EC864") else Color.parseColor("#FD5722"))
        }
        // The judge's right answer comes first, then the question's answer, then an empty text.
        rightAnswer.text = judge?.rightAnswer ?: model.question?.answer ?: ""
    }

    fun showHeader() {
        header.visibility = View.VISIBLE
    }

    /**
     * Input made only of whitespace cannot be submitted.
     */
    fun canSubmit(): Boolean = !result.isNullOrBlank()
}
