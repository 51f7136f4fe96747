/*
 * UI-thread task that parses the message data into a loading-dialog model and shows a loading
 * dialog with the model's text.
 */
package com.youdao.ydtiku.ydk

import com.google.gson.Gson
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.TikuFragment
import com.youdao.ydtiku.model.LoadingDialogModel

internal class ShowLoadingRunnable(private val message: Message, private val fragment: TikuFragment) : Runnable {
  override fun run() {

    // Missing data means no dialog and no reply.
    if (message.data != null) {
      val loadDialogModel = Gson().fromJson(message.data, LoadingDialogModel::class.java)
      loadDialogModel?.let {
        fragment.showLoadingDialog(loadDialogModel.msg)
      }
    }
  }
}
