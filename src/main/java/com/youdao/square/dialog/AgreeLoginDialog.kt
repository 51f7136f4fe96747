/*
 * Login consent dialog that shows the given agreement text. Confirming runs the login callback and
 * then closes the dialog. Declining closes it and shows a toast asking the user to tick the
 * agreement first.
 */
package com.youdao.square.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible

import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.ext.getDp
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.databinding.DialogAgreeLoginBinding
import com.youdao.square.ui.Toaster

class AgreeLoginDialog(
    private val spannable: Spannable,
    private val login: () -> Unit
) : BaseDialog<DialogAgreeLoginBinding>() {

    override fun DialogAgreeLoginBinding.initBinding() {
        keTvSubTitle.apply {
            setTextSize(18f)
            // Lets clickable spans inside the spannable respond to taps; the transparent highlight
            // color below hides the background flash on tap.
            movementMethod = LinkMovementMethod.getInstance()
            isVisible = true
            highlightColor = Color.TRANSPARENT
            setLineSpacing(0f, 1.5f)
            setPadding(0.getDp(), 8.getDp(), 0.getDp(), 0.getDp())
            text = spannable
        }

    }

    override fun DialogAgreeLoginBinding.setListeners() {
        keBtPositive.setOnValidClickListener {
            login.invoke()
            dismiss()
        }
        keBtNegative.setOnValidClickListener {
            dismiss()
            Toaster.show("请先勾选同意下方协议")
        }
    }
}
