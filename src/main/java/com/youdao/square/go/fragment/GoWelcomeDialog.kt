/*
 * Shows a fixed-size welcome dialog for the Go section. Its single start button logs a click and
 * dismisses the dialog. Every dismissal then runs the listener that was handed to newInstace. The
 * listener is kept in a plain field rather than in the fragment arguments.
 */
package com.youdao.square.go.fragment

import android.content.DialogInterface
import android.os.Bundle
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.databinding.DialogGoWelcomeBinding

class GoWelcomeDialog : BaseDialogFragment<DialogGoWelcomeBinding>() {

    /**
     * Defaults to a no-op so that onDismiss can invoke it without a null check.
     */
    private var mOnDismissListener: () -> Unit = {}
    companion object {
        fun newInstace(onDismissListenerr: () -> Unit = {}): GoWelcomeDialog {
            val goWelcomeDialog = GoWelcomeDialog()
            // Because this is a field, a fragment the system recreates through its no-argument
            // constructor gets the no-op default back.
            goWelcomeDialog.mOnDismissListener = onDismissListenerr
            goWelcomeDialog.setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            return goWelcomeDialog
        }
    }

    override fun DialogGoWelcomeBinding.initBinding(savedInstanceState: Bundle?) {
    }

    override fun readIntent() {
    }

    override fun getDialogWidth(): Int {
        return pt(1262)
    }

    override fun getDialogHeight(): Int {
        return pt(622)
    }

    override fun DialogGoWelcomeBinding.setListeners() {
        viewStart.setOnValidClickListener {
            LogUtils.click("开启我的围棋之旅")
            dismissAllowingStateLoss()
        }
    }

    /**
     * The base class handles the dismissal first, then the stored listener runs for any dismissal,
     * not only the start button's.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener.invoke()
    }
}
