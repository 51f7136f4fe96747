package com.youdao.square.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * A bare loading spinner over a dimmed screen; touches outside do not close it.
 */
class SimpleLoadingDialog(context: Context) : Dialog(context, R.style.SquareDialog) {
    init {
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }
}
