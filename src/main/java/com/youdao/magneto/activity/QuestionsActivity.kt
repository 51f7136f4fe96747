/*
 * Opens a screen that shows the question ids passed in the "questions" extra as a plain text list,
 * one row per id.
 */
package com.youdao.magneto.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.youdao.magneto.R

/**
 * The page of a shared question set: lists the questions whose ids came in the "questions" extra.
 */
class QuestionsActivity : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context, questions: ArrayList<String>?) {
            val intent = Intent(context, QuestionsActivity::class.java)
            intent.putStringArrayListExtra("questions", questions)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        // A null list passed to startActivity leaves the extra null, so the screen falls back to
        // an empty list instead of failing.
        val questions = intent.getStringArrayListExtra("questions") ?: ArrayList()
        findViewById<ListView>(R.id.questions_list).adapter =
                ArrayAdapter(this, android.R.layout.simple_list_item_1, questions)
    }
}
