/*
 * Dialog key listener: returning false for the back key leaves it to the dialog's default
 * handling, while returning true consumes every other key.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface
import android.view.KeyEvent

class ShortVideoSucActivitySaveVideKeyListenerClosure : DialogInterface.OnKeyListener {

    // 除返回键外，其余按键均被拦截
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode != KeyEvent.KEYCODE_BACK
    }

}
