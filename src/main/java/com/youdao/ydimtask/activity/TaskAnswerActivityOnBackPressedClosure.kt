/*
 * Click listener that dismisses the KEImageDialog it was built with, whatever view is clicked.
 */
package com.youdao.ydimtask.activity

import android.view.View
import com.youdao.keuirepos.dialog.KEImageDialog

internal class TaskAnswerActivityOnBackPressedClosure(private val dialog: KEImageDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
