/*
 * Reads the interaction quiz base URL from preferences on first use, and defines two constants.
 */
package com.youdao.square.course.player.model.aicourse

import com.youdao.tools.PreferenceUtil

internal val mBaseUrl: String by lazy {
PreferenceUtil.getString("square_ai_course_interaction_quiz_url", "https://funtest.example")
}

const val QUESTION = "QUESTION"
const val WEB = "WEB"
