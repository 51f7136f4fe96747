/*
 * Shows a non-cancelable prompt and logs its display when constructed. The negative button logs
 * the click and dismisses. The positive button logs the click, opens the notification settings,
 * then dismisses.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.DialogNotificationBinding

class NotificationDialog(private val mPageName: String) :
    BaseDialog<DialogNotificationBinding>() {

    private var mDialogName = "push权限弹窗"

    init {
        // Logged at construction, even if the dialog is never shown.
        LogUtils.dialog(mPageName, mDialogName)
    }

    override fun isCancelable(): Boolean = false

    override fun DialogNotificationBinding.initBinding() {
        btnDialogNegative.setOnValidClickListener {
            LogUtils.click(mPageName, "否", "dialog_name" to mDialogName)
            dismiss()
        }

        btnDialogPositive.setOnValidClickListener {
            LogUtils.click(mPageName, "是", "dialog_name" to mDialogName)
            // Settings are opened before dismiss, so the jump starts while the dialog is still
            // attached.
            SquareUtils.jumpNotificationSetting()
            dismiss()
        }
    }

    override fun DialogNotificationBinding.setListeners() {
    }
}
