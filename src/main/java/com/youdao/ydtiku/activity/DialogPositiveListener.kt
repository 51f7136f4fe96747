package com.youdao.ydtiku.activity

import com.youdao.keuirepos.dialog.KeDialogShort

/**
 * "Continue" of the merging/uploading dialog: the dialog closes and the running work goes on.
 */
class DialogPositiveListener(private val dialog: KeDialogShort) : KeDialogShort.CustomOnClick {
    override fun onClick() {
        dialog.dismiss()
    }
}
