/*
 * Button handler that only dismisses the back-press dialog it was constructed with.
 */
package com.youdao.ydtiku.activity

import com.youdao.keuirepos.dialog.KeDialogShort

internal class CommentActivityOnBackPressedClosure(
    private val backDialog: KeDialogShort
) : KeDialogShort.CustomOnClick {
    override fun onClick() {
        backDialog.dismiss()
    }

}
