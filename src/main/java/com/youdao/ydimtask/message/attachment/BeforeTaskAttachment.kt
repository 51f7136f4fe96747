/*
 * Holds the fields of a before-task message and converts them between a JSONObject payload and the
 * wrapped string the base class builds. The constructor reads the payload once through loadJson,
 * and toJson writes the current field values back and passes them to packJson with this class's
 * type code.
 */
package com.youdao.ydimtask.message.attachment

import android.text.TextUtils

import org.json.JSONObject

class BeforeTaskAttachment(data: JSONObject?) : TaskBaseAttachment() {

    var quizId: String? = null
    var teamId: String? = null
    var teamName: String? = null
    var questionId: String? = null
    var total: Int = 0
    var curIndex: Int = 0
    var taskTime: Long = 0

    init {
        loadJson(data)
    }

    /**
     * String fields are written only when non-empty, so a key that was absent on load (optString
     * gives an empty string) is absent again on output; the three numbers are always written, 0
     * when never set.
     */
    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            if (!TextUtils.isEmpty(quizId)) {
                jsonObject.put("quizId", quizId)
            }
            if (!TextUtils.isEmpty(teamId)) {
                jsonObject.put("teamId", teamId)
            }
            if (!TextUtils.isEmpty(teamName)) {
                jsonObject.put("teamName", teamName)
            }
            if (!TextUtils.isEmpty(questionId)) {
                jsonObject.put("questionId", questionId)
            }
            jsonObject.put("total", total)
            jsonObject.put("curIndex", curIndex)
            jsonObject.put("taskTime", taskTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.packJson(170, jsonObject)
    }

    private fun loadJson(data: JSONObject?) {
        try {
            curIndex = data?.optInt("curIndex") ?: 0
            quizId = data?.optString("quizId")
            teamId = data?.optString("teamId")
            teamName = data?.optString("teamName")
            taskTime = data?.optLong("taskTime") ?: 0
            questionId = data?.optString("questionId")
            total = data?.optInt("total") ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
