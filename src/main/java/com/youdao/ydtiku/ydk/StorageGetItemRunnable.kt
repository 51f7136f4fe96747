/*
 * Calls the fragment's confirm first, then reads a stored string for the key in the message data
 * and replies with it. It uses the same preference store that the set-item runnable writes to.
 */
package com.youdao.ydtiku.ydk

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youdao.tools.PreferenceUtil
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.TikuFragment
import com.youdao.ydtiku.model.StorageSetItemModel

internal class StorageGetItemRunnable(private val handler: StorageGetItemHandler, private val fragment: TikuFragment, private val message: Message) : Runnable {
  override fun run() {

    fragment.confirm()

    if (message.data != null) {
      val storageSetItemModel = Gson().fromJson(message.data, StorageSetItemModel::class.java)
      if (storageSetItemModel != null && !TextUtils.isEmpty(storageSetItemModel.key)) {
        // An unset key yields an empty string, so {"key":"k"} with nothing stored gets an ok reply
        // with {"data":""}.
        val value = PreferenceUtil.getString(storageSetItemModel.key, "")
        val result: JsonObject? = JsonObject()
        result?.addProperty("data", value)
        handler.ydkManager.response(message, JsonUtils.makeOkJsonObject(result))
        return
      }
    }

    // Missing data, a null model or an empty key ends here with an error reply.
    handler.ydkManager.response(message, JsonUtils.makeErrorJsonObject())

  }
}
