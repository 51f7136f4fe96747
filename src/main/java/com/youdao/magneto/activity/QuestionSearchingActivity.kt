package com.youdao.magneto.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.youdao.magneto.R
import com.youdao.magneto.model.QuestionsItem
import com.youdao.magneto.model.event.QuestionNotifyModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Question search on a photo: shows the picture given as "question_pic_url", keeps the questions
 * picked to send (added and removed through QuestionNotifyModel events) and hands them back to the
 * opener as the "questions" list on submit.
 */
open class QuestionSearchingActivity : AppCompatActivity() {

    val questionsToSend: ArrayList<String> = ArrayList()

    /** The questions the search found on the picture; null until a search answered. */
    var requestedQuestions: List<QuestionsItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_searching)
        val url = intent.getStringExtra("question_pic_url")
        Glide.with(this).load(url).into(findViewById<ImageView>(R.id.question_pic))
        findViewById<Button>(R.id.question_send).setOnClickListener { submitQuestions() }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onQuestionNotify(model: QuestionNotifyModel) {
        if (model.add) {
            if (!questionsToSend.contains(model.questionId)) {
                questionsToSend.add(model.questionId)
            }
        } else {
            questionsToSend.remove(model.questionId)
        }
    }

    open fun submitQuestions() {
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("questions", questionsToSend))
        finish()
    }
}
