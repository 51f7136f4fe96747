/*
 * Shows a fixed-size dialog that asks the user to accept the visitor-mode agreement before
 * continuing. initBinding registers the dialog with the default EventBus and turns the agreement
 * title in the prompt into a colored, tappable span that opens the agreement in a web page.
 * setListeners wires the checkbox row and the cancel and confirm buttons to the two callbacks
 * passed to the constructor. Each callback runs before the dialog dismisses itself.
 */
package com.youdao.square.dialog

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.DialogVisitorPrivacyBinding
import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VisitorPrivaceDialog(
    private var mOnLoginListener: () -> Unit = {},
    private var mOnCancelListener: () -> Unit = {}
): BaseDialog<DialogVisitorPrivacyBinding>() {

    override fun getDialogWidth(): Int? = 622.pt()
    override fun getDialogHeight(): Int? = 488.pt()

    override fun DialogVisitorPrivacyBinding.initBinding() {
        EventBus.getDefault().registerOnCreate(this@VisitorPrivaceDialog)

        // Only the substring given to setSpan is colored and clickable; the rest of the sentence
        // stays plain text.
        tvPrivacy.text = SpannableStringBuilder("我已阅读并同意游客模式协议").apply {
            setSpan(
                "游客模式协议",
                ContextCompat.getColor(Env.context(), R.color.common_btn_text_color)
            ) {
                JumpManager.startWebviewActivity(
                    "https://agreements.example/pages/youkexieyi.html",
                    "游客模式协议",
                    true
                )
            }
        }

        // Without LinkMovementMethod the TextView does not pass taps to the clickable span, so the
        // link would not open.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun DialogVisitorPrivacyBinding.setListeners() {

        flLoginAccept.setOnValidClickListener {
            // Tapping anywhere in the surrounding row flips the checkbox, so the whole row works
            // as its hit area.
            cbLoginAccept.isChecked = !cbLoginAccept.isChecked
        }

        btnCancel.setOnValidClickListener {
            mOnCancelListener.invoke()
            dismiss()
        }

        btnConfirm.setOnValidClickListener {
            // Confirm is gated on the checkbox: if it is unchecked, a toast is shown, the dialog
            // stays open and the login callback is not called.
            if (!cbLoginAccept.isChecked) {
                Toaster.show("请先勾选同意上方协议")
                return@setOnValidClickListener
            }
            mOnLoginListener.invoke()
            dismiss()
        }
    }

    @Subscribe
    fun onEvent(result: String) {

    }
}
