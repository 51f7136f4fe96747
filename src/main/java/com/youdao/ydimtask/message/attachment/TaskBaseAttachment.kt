/*
 * Gives the task attachments a shared packJson that nests a subclass's data object under "data"
 * beside an integer "type", as {"type":t,"data":{...}}, or returns null if building fails.
 */
package com.youdao.ydimtask.message.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

import org.json.JSONObject

abstract class TaskBaseAttachment : MsgAttachment {

    private val KEY_TYPE = "type"
    private val KEY_DATA = "data"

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
