/*
 * A stateless singleton, so one instance can be set on any number of dialogs.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes every key except back.
object OralConversationResultActivityInitViewKeyListenerClosure : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = when {
        // Returning false leaves back to the dialog's default handling.
        keyCode != KeyEvent.KEYCODE_BACK -> true
        else -> false
    }
}
