/*
 * Click listener that only dismisses the dialog it was given.
 */
package com.youdao.ydtiku.flutter.dispatcher

import com.youdao.keuirepos.dialog.KeDialogShort

class SpokenTestHandlerShowConfirmDialogClosure(val dialog: KeDialogShort) :
    KeDialogShort.CustomOnClick {
    override fun onClick() {
        dialog.dismiss()
    }
}
