/*
 * Holds a result message: a text message and a right-or-wrong flag stored under the key "right".
 * The constructor loads both, and toJson serializes them into the base wrapper.
 */
package com.youdao.ydimtask.message.attachment

import android.text.TextUtils

import org.json.JSONObject

class UserResultAttachment(data: JSONObject?) : TaskBaseAttachment() {

    /**
     * These key fields must stay above the init block, or loadJson would run while they are still
     * null.
     */
    val KEY_MESSAGE = "message"
    val KEY_RESULT = "right"
    var message: String? = null
    var result = false

    init {
        loadJson(data)
    }

    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            if (!TextUtils.isEmpty(message)) {
                jsonObject.put(KEY_MESSAGE, message)
            }
            jsonObject.put(KEY_RESULT, result)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.packJson(172, jsonObject)
    }

    private fun loadJson(data: JSONObject?) {
        try {
            message = data?.optString(KEY_MESSAGE)
            result = data?.optBoolean(KEY_RESULT) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
