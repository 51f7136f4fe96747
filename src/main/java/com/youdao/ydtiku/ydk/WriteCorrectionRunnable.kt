/*
 * UI-thread task that opens the correction view in handwriting mode, passing the message's
 * optional defaultValue as its starting value.
 */
package com.youdao.ydtiku.ydk

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.fragment.TikuFragment

internal class WriteCorrectionRunnable(private val message: Message, private val fragment: TikuFragment) : Runnable {
  override fun run() {
    // Nothing happens without data, and a missing defaultValue passes null.
    if (message.data != null) {
      val value = YDKMsgUtils.optString(message, "defaultValue", null)
      fragment.showCorrectionFragment(message, value, null, TikuConsts.HAND_WRITE)
    }
  }
}
