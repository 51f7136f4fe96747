/*
 * Carries a close-task message's quizId, admin and timestamp. The constructor fills them from a
 * payload, and toJson serializes them into the base class's type-and-data wrapper.
 */
package com.youdao.ydimtask.message.attachment

import android.text.TextUtils

import org.json.JSONObject

class CloseTaskAttachment(data: JSONObject?) : TaskBaseAttachment() {

    var quizId: String? = null
    var admin: String? = null
    var timestamp: Long = 0

    init {
        loadJson(data)
    }

    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            if (!TextUtils.isEmpty(admin)) {
                jsonObject.put("admin", admin)
            }
            if (!TextUtils.isEmpty(quizId)) {
                jsonObject.put("quizId", quizId)
            }
            jsonObject.put("timestamp", timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.packJson(174, jsonObject)
    }

    private fun loadJson(data: JSONObject?) {
        try {
            // With a null payload every field keeps its default: timestamp is 0, and admin and
            // quizId stay null, which toJson then leaves out.
            timestamp = data?.optLong("timestamp") ?: 0
            admin = data?.optString("admin")
            quizId = data?.optString("quizId")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
