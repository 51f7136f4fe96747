/*
 * Calls the fragment's confirm first, then stores the message's key and value as a string
 * preference and replies ok. It replies with an error when either is missing or empty.
 */
package com.youdao.ydtiku.ydk

import android.text.TextUtils

import com.google.gson.Gson
import com.youdao.tools.PreferenceUtil
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.TikuFragment
import com.youdao.ydtiku.model.StorageSetItemModel

internal class StorageSetItemRunnable(private val handler: StorageSetItemHandler, private val fragment: TikuFragment, private val message: Message) : Runnable {
  override fun run() {

    fragment.confirm()

    if (message.data != null) {
      val storageSetItemModel = Gson().fromJson(message.data, StorageSetItemModel::class.java)
      // Empty values are rejected, so values written here are never empty, and a get reply of ""
      // does not come from a write through this runnable.
      if (storageSetItemModel != null && !TextUtils.isEmpty(storageSetItemModel.key)
          && !TextUtils.isEmpty(storageSetItemModel.value)) {
        PreferenceUtil.putString(storageSetItemModel.key, storageSetItemModel.value)
        handler.ydkManager.response(message, JsonUtils.makeOkJsonObject())
        return
      }
    }

    handler.ydkManager.response(message, JsonUtils.makeErrorJsonObject())
  }
}
