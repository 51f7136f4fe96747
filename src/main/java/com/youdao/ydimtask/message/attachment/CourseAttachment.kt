package com.youdao.ydimtask.message.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

import org.json.JSONObject

/**
 * Builds its own type and data envelope instead of extending TaskBaseAttachment, giving the same
 * shape as the others with type 178.
 */
class CourseAttachment : MsgAttachment {

    companion object {
        private var KEY_TYPE = "type"
        private var KEY_DATA = "data"

        var KEY_COURSE_NAME = "courseName"
        var KEY_COURSE_IMG = "image"
        var KEY_COURSE_PRICE = "salePrice"
        var KEY_COURSE_ID = "courseId"
        var KEY_COURSE_PACKAGE = "isPackage"
    }

    var courseName: String? = null
    var imageUrl: String? = null
    var salePrice: Double = 0.0
    var courseId: String? = null
    var isPackage = false

    constructor(jsonObject: JSONObject) {
        this.loadJson(jsonObject)
    }

    private fun loadJson(data: JSONObject) {
        try {
            courseName = data.optString(KEY_COURSE_NAME)
            courseId = data.optString(KEY_COURSE_ID)
            // A missing price falls back to 0.0, since JSONObject.put rejects NaN and toJson
            // would then stop at the price key and drop the fields after it.
            salePrice = data.optDouble(KEY_COURSE_PRICE, 0.0)
            // A missing image leaves imageUrl null. getBoolean throws on a missing key; the catch
            // then leaves isPackage false, and fields set earlier keep their values.
            imageUrl = data.optString(KEY_COURSE_IMG, null)
            isPackage = data.getBoolean(KEY_COURSE_PACKAGE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toJson(send: Boolean): String? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_COURSE_NAME, courseName)
            jsonObject.put(KEY_COURSE_IMG, imageUrl)
            jsonObject.put(KEY_COURSE_PRICE, salePrice)
            jsonObject.put(KEY_COURSE_ID, courseId)
            jsonObject.put(KEY_COURSE_PACKAGE, isPackage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packJson(178, jsonObject)
    }

    fun packJson(type: Int, data: JSONObject): String? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_TYPE, type)
            jsonObject.put(KEY_DATA, data)

            return jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returned only when building the envelope threw.
        return null
    }

}
