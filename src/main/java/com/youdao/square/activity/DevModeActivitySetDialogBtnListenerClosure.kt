/*
 * Adapts two Kotlin lambdas to IDialogFragmentListener so the activity can pass plain functions
 * for the dialog buttons.
 */
package com.youdao.square.activity

import com.youdao.square.common.dialog.IDialogFragmentListener

class DevModeActivitySetDialogBtnListenerClosure internal constructor(private val positiveBtnClickListener: (requestCode: Int, msg: String, pos: Int) -> Unit,
                        private val negativeBtnClickListener: (() -> Unit)?)
    : IDialogFragmentListener {
    override fun onPositiveBtnClick(requestCode: Int, msg: String, pos: Int) =
        positiveBtnClickListener.invoke(requestCode, msg, pos)

    override fun onNegativeBtnClick(requestCode: Int, msg: String) {
        // The negative lambda is optional: when null, a negative click does nothing, and the
        // request code and message are always dropped.
        negativeBtnClickListener?.invoke()
    }
}
