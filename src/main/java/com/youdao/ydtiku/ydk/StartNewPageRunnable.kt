/*
 * Runs on the UI thread to open a new page. It reads the url from the message data and starts a
 * page activity for a result under the api's jump code, passing along the fragment's full-control
 * flag.
 */
package com.youdao.ydtiku.ydk

import android.app.Activity
import android.util.Log

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.TikuFragment
import com.youdao.ydtiku.util.IntentUtils

class StartNewPageRunnable(private val handler: StartNewPageHandler, private val message: Message, private val fragment: TikuFragment) : Runnable {
  override fun run() {
    // Missing data gets an error reply and opens no page.
    if (message.data == null) {
      handler.ydkManager.response(message, JsonUtils.makeErrorJsonObject())
      return
    }

    Log.d(toString(), message.data.toString())
    val url = message.data.get("url").asString
    IntentUtils.startTikuActivityForResult(fragment.activity as Activity, TikuExtraApi.JUMP_CODE, url, "", "", fragment.isJsFullControl)
    handler.ydkManager.response(message, JsonUtils.makeErrorJsonObject())
  }
}
