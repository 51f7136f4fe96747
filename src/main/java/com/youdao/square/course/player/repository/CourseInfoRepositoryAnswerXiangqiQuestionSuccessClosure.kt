/*
 * Parses a JSON response string and forwards whether the answer was correct, plus the coin reward.
 */
package com.youdao.square.course.player.repository

import org.json.JSONObject

internal class CourseInfoRepositoryAnswerXiangqiQuestionSuccessClosure(
    private val answerCallback: (Boolean, Int) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        val correct = JSONObject(it).optBoolean("correct", false)
        // A missing ext object or coinNum field yields 0.
        val coinNum = JSONObject(it).optJSONObject("ext")?.optInt("coinNum", 0) ?: 0
        answerCallback.invoke(correct, coinNum)
    }
}
