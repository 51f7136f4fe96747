/*
 * Wraps one content string for a course reminder, loaded at construction and serialized into the
 * base wrapper.
 */
package com.youdao.ydimtask.message.attachment

import org.json.JSONObject

class RemindCourseAttachment(data: JSONObject?) : TaskBaseAttachment() {

    var content: String? = null

    init {
        loadJson(data)
    }

    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            // Always written; org.json's put with a null value removes the key instead of storing
            // null.
            jsonObject.put("content", content)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.packJson(176, jsonObject)
    }

    private fun loadJson(data: JSONObject?) {
        try {
            content = data?.optString("content")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
