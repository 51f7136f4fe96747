/*
 * Confirm dialog button handler that only dismisses the dialog, whichever button index arrives.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface

internal object CommentActivityShowConfirmDialogAlertDialogClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

    }

}
