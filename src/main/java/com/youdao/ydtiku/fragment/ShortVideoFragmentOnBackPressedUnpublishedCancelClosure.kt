/*
 * This click listener dismisses the unpublished back-press dialog held in the shared reference. A
 * null reference throws on click.
 */
package com.youdao.ydtiku.fragment

import android.view.View

import com.youdao.keuirepos.dialog.KEDialog

import java.util.concurrent.atomic.AtomicReference

internal class ShortVideoFragmentOnBackPressedUnpublishedCancelClosure : View.OnClickListener {

    private val backDialog: AtomicReference<KEDialog?>

    constructor(backDialog: AtomicReference<KEDialog?>) {
        this.backDialog = backDialog
    }

    override fun onClick(v: View) {
        backDialog.get()!!.dismiss()
    }
}
