/*
 * Dialog key listener that marks every key except back as handled. Back returns false, leaving it
 * to the dialog's default handling.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface
import android.view.KeyEvent

internal object CommentActivityPublishVideoKeyListenerClosure : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode != KeyEvent.KEYCODE_BACK
    }
}
