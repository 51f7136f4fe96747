/*
 * Forwards only the text of a three-argument dialog confirm callback; null text throws
 * NullPointerException.
 */
package com.youdao.square.activity

internal class EditDialogConfirmListener(private val positiveBtnClickListener: (String) -> Unit): (Int, String?, Int) -> Unit {
    override fun invoke(position: Int, text: String?, type: Int) {
        positiveBtnClickListener.invoke(text!!)
    }
}
