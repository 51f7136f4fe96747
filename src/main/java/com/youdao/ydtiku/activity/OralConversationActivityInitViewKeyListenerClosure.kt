/*
 * Dialog key listener that consumes every key except Back, so only Back reaches the dialog's own
 * handling.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface
import android.view.KeyEvent

internal object OralConversationActivityInitViewKeyListenerClosure : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) false else true
    }
}
