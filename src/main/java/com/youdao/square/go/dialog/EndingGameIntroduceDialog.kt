/*
 * Shows the endgame introduction dialog; its only behaviour is dismissing itself when the close
 * icon is clicked, and binding setup does nothing.
 */
package com.youdao.square.go.dialog

import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.databinding.DialogEndingGameIntroduceBinding

class EndingGameIntroduceDialog : BaseDialog<DialogEndingGameIntroduceBinding>() {
    override fun DialogEndingGameIntroduceBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismiss()
        }
    }

    override fun DialogEndingGameIntroduceBinding.initBinding() {

    }
}
