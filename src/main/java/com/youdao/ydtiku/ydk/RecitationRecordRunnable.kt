/*
 * UI-thread task that makes the fragment show the recitation record view for the message.
 */
package com.youdao.ydtiku.ydk

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.ydtiku.fragment.TikuFragment

internal class RecitationRecordRunnable(private val fragment: TikuFragment, private val message: Message) : Runnable {
  override fun run() {
    fragment.showRecitationRecordFragment(message)
  }
}
