/*
 * Builds a task message attachment from a JSON object and turns it back into a packed JSON string
 * of type 171. The constructor reads every field through loadJson, and toJson writes them back
 * before handing the object to the base class's packJson.
 */
package com.youdao.ydimtask.message.attachment

import android.text.TextUtils

import org.json.JSONObject

class TaskAttachment(data: JSONObject?) : TaskBaseAttachment() {

    var questionId: String? = null
    var quizId: String? = null
    var title: String? = null
    var curIndex: Int = 0
    var total: Int = 0
    var hasNext = false

    /**
     * The property initializers above run before this block, so loadJson's values are not reset to
     * the defaults afterwards.
     */
    init {
        loadJson(data)
    }

    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            // Empty or null text fields are left out of the output, while total, curIndex and
            // hasNext are always written.
            if (!TextUtils.isEmpty(questionId)) {
                jsonObject.put("questionId", questionId)
            }
            if (!TextUtils.isEmpty(quizId)) {
                jsonObject.put("quizId", quizId)
            }

            if (!TextUtils.isEmpty(title)) {
                jsonObject.put("title", title)
            }
            jsonObject.put("total", total)
            jsonObject.put("curIndex", curIndex)
            jsonObject.put("hasNext", hasNext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.packJson(171, jsonObject)
    }

    /**
     * With null data, every field keeps its default: zero counts, null strings and hasNext false.
     */
    private fun loadJson(data: JSONObject?) {
        try {
            // optInt yields 0 when curIndex is missing or not numeric, so the fields below are
            // still read.
            curIndex = data?.optInt("curIndex") ?: 0
            questionId = data?.optString("questionId")
            quizId = data?.optString("quizId")
            title = data?.optString("title")
            hasNext = data?.optBoolean("hasNext") ?: false
            total = data?.optInt("total") ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
