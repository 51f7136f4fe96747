package com.youdao.ydtiku.activity

import android.content.DialogInterface
import android.view.KeyEvent

internal object CommentActivityPublishVideoKeyListenerClosure : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes every key except Back, which cancels the upload dialog.
        return keyCode != KeyEvent.KEYCODE_BACK
    }
}
