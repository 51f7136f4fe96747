/*
 * Carries one-off screen actions as (name, payload) pairs from the interactive web page to every
 * observer sharing this view model; the companion holds the action names and URL query key.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.lifecycle.ViewModel
import com.youdao.square.course.player.utils.LiveEvent

class PushScreenAction : ViewModel() {

    companion object {
        const val QUESTION_ID_KEY = "questionId"
        const val ACTION_JUMP_BREAK_POINT = "jumpBreakPoint"
        const val ACTION_FINISH_QUESTION = "finishQuestion"
    }

    val actionName: LiveEvent<Pair<String, Any?>> by lazy {
        LiveEvent<Pair<String, Any?>>()
    }
}
