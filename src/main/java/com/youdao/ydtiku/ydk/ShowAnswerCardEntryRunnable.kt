/*
 * UI-thread task that makes the fragment show its answer card entry.
 */
package com.youdao.ydtiku.ydk

import com.youdao.ydtiku.fragment.TikuFragment

internal class ShowAnswerCardEntryRunnable(private val fragment: TikuFragment) : Runnable {

  override fun run() {
    fragment.showAnswerCardEntry()
  }
}
