/*
 * A single shared click listener that swallows taps, doing nothing when clicked.
 */
package com.youdao.ydtiku.activity

import android.view.View

internal object OralConversationActivityPartFinishedIgnoreClickClosure : View.OnClickListener {
    override fun onClick(v: View?) {}
}
