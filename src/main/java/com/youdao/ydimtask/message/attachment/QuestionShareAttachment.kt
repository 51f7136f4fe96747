/*
 * Shares a list of question strings as a message attachment, mapping between JSON and the object
 * through YJson instead of per-field code. The companion builds an instance from a payload, and
 * toJson wraps the mapped object under type and data.
 */
package com.youdao.ydimtask.message.attachment

import com.google.gson.annotations.Expose
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.yjson.YJson

import org.json.JSONObject

class QuestionShareAttachment : MsgAttachment {

    companion object {

        /**
         * Any exception during mapping is printed, and an empty instance with questions null is
         * returned instead, so callers always receive an object.
         */
        fun loadJson(data: JSONObject?): QuestionShareAttachment {
            try {
                return YJson.getObj(data, QuestionShareAttachment::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return QuestionShareAttachment()
        }

    }

    @Expose
    var questions: ArrayList<String>? = null

    @Transient
    private val KEY_TYPE = "type"
    @Transient
    private val KEY_DATA = "data"

    override fun toJson(send: Boolean): String? {
        return packJson(
            190,
            YJson.getJSObj(this, QuestionShareAttachment::class.java)
        )
    }


    /**
     * Unlike the base class version, this accepts a null data object and then emits only the type
     * key.
     */
    fun packJson(type: Int, data: JSONObject?): String? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_TYPE, type)
            if (data != null) {
                jsonObject.put(KEY_DATA, data)
            }
            return jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


}
