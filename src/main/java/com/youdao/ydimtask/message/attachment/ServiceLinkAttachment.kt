/*
 * Models a service link message with a link type, url, title, content and two time values. The
 * constructor loads them from a payload, and toJson writes them back under the same keys.
 * getDigest turns the type and title into a one-line preview text.
 */
package com.youdao.ydimtask.message.attachment

import org.json.JSONObject

class ServiceLinkAttachment(jsonObject: JSONObject) : TaskBaseAttachment() {

    companion object {
        private var KEY_SERVICE_TYPE = "linkType"

        private var KEY_SERVICE_URL = "url"
        private var KEY_SERVICE_TITLE = "title"
        private var KEY_SERVICE_CONTENT = "content"
        private var KEY_SERVICE_EXPIRE_TIME = "expireTime"
        private var KEY_SERVICE_DEADLINE = "deadline"
    }

    var type: String? = null
    var url: String? = null
    var title: String? = null
    var content: String? = null
    var expireTime: Long = 0
    var deadline: Long = 0

    /**
     * The type picks a Chinese label. For type "QUIZ" and title "Unit 1" the result is "[链接]测试
     * Unit 1". An unknown or empty type gives a single-space prefix, so two spaces come before the
     * title.
     */
    fun getDigest(): String {
        val prefix: String = when (type) {
            "HOMEWORK" -> "练习"
            "QUIZ" -> "测试"
            "BANXUE" -> "伴学"
            "COURSE_PLAYBACK" -> "课程回放"
            "REPORT" -> "学习报告"
            else -> " "
        }
        return "[链接]$prefix $title"
    }

    /**
     * This block sits after the property declarations, so their default initializers run first and
     * do not overwrite the loaded values.
     */
    init {
        this.loadJson(jsonObject)
    }


    private fun loadJson(data: JSONObject) {
        try {
            type = data.optString(KEY_SERVICE_TYPE)
            url = data.optString(KEY_SERVICE_URL)
            title = data.optString(KEY_SERVICE_TITLE)
            content = data.optString(KEY_SERVICE_CONTENT)
            expireTime = data.optLong(KEY_SERVICE_EXPIRE_TIME, 0)
            deadline = data.optLong(KEY_SERVICE_DEADLINE, 0)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_SERVICE_TYPE, type)
            jsonObject.put(KEY_SERVICE_URL, url)
            jsonObject.put(KEY_SERVICE_TITLE, title)
            jsonObject.put(KEY_SERVICE_CONTENT, content)
            jsonObject.put(KEY_SERVICE_EXPIRE_TIME, expireTime)
            jsonObject.put(KEY_SERVICE_DEADLINE, deadline)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.packJson(177, jsonObject)
    }

}
