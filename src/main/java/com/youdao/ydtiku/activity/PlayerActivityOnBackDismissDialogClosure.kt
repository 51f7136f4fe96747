/*
 * Click handler that dismisses the dialog held in a shared AtomicReference, which must be filled
 * before any click arrives.
 */
package com.youdao.ydtiku.activity

import android.view.View
import com.youdao.keuirepos.dialog.KEDialog
import java.util.concurrent.atomic.AtomicReference

class PlayerActivityOnBackDismissDialogClosure(
    private val backDialog: AtomicReference<KEDialog?>
) : View.OnClickListener {

    override fun onClick(v: View) {
        backDialog.get()!!.dismiss()
    }

}
