/*
 * Represents a hand-in message whose questionId, title, position and next flag are loaded from a
 * payload and serialized into the base wrapper. The send flag decides whether questionId goes out.
 */
package com.youdao.ydimtask.message.attachment

import android.text.TextUtils

import org.json.JSONObject

class HandInAttachment(data: JSONObject?) : TaskBaseAttachment() {

    var questionId: String? = null
    var title: String? = null
    var hasNext = false
    var curIndex = 0

    init {
        loadJson(data)
    }

    /**
     * With send false, a loaded questionId of "q1" is written back; with send true the same object
     * yields data holding only title, curIndex and hasNext.
     */
    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            // questionId is left out of messages being sent
            if (!send) {
                if (!TextUtils.isEmpty(questionId)) {
                    jsonObject.put("questionId", questionId)
                }
            }

            if (!TextUtils.isEmpty(title)) {
                jsonObject.put("title", title)
            }
            jsonObject.put("curIndex", curIndex)
            jsonObject.put("hasNext", hasNext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.packJson(173, jsonObject)
    }

    private fun loadJson(data: JSONObject?) {
        try {
            curIndex = data?.optInt("curIndex") ?: 0
            questionId = data?.optString("questionId")
            hasNext = data?.optBoolean("hasNext") ?: false
            title = data?.optString("title")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
