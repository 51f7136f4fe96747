/*
 * Handles the storage write bridge call: it resolves the fragment from the api's reference and
 * hands the write to a runnable on that fragment's UI thread, which sends the reply.
 */
package com.youdao.ydtiku.ydk

import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.ydtiku.fragment.TikuFragment

class StorageSetItemHandler(private val api: TikuExtraApi) : BaseJsHandler() {

  // Exposes the protected manager to the runnable posted on the UI thread
  internal val ydkManager: YDKManager
    get() = mYdkManager

  override fun handle(message: Message) {
    val fragment = api.mRef.get() as TikuFragment?
    if (fragment == null) {
      mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
      return
    }

    // With no activity attached, the write is never posted and the caller gets no reply.
    fragment.activity?.runOnUiThread(StorageSetItemRunnable(this, fragment, message))
  }
}
