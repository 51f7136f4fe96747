/*
 * Describes a course card message directly on the messaging SDK's MsgAttachment, reading name, id,
 * price, image and package flag from a payload and writing them back under the same keys. It has
 * its own packJson, which builds the same type-and-data wrapper as the task attachments' base
 * class.
 */
package com.youdao.ydimtask.message.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

import org.json.JSONObject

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

    /**
     * Fields are read in this order, and image and isPackage use the throwing getters: when image
     * is missing, getString throws, the catch ends the load, and isPackage stays false.
     */
    private fun loadJson(data: JSONObject) {
        try {
            courseName = data.optString(KEY_COURSE_NAME)
            courseId = data.optString(KEY_COURSE_ID)
            salePrice = data.optDouble(KEY_COURSE_PRICE)
            imageUrl = data.getString(KEY_COURSE_IMG)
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

    /**
     * Returns null when building the wrapper throws, so toJson can return null.
     */
    fun packJson(type: Int, data: JSONObject): String? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_TYPE, type)
            jsonObject.put(KEY_DATA, data)

            return jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

}
