/*
 * Shows a fixed-size invitation-code dialog that cannot be cancelled by the system and reports to
 * a caller-supplied callback when it closes. Setting up the binding clears the first-login
 * preference, registers the dialog on the default EventBus and logs its display under the page
 * name passed in the arguments. The close button dismisses the dialog directly. The confirm button
 * is handed to InvitationCodeConfirmClickListener together with the binding and the dialog.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogInvitationCodeBinding
import com.youdao.tools.PreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InvitationCodeDialog : BaseDialogFragment<DialogInvitationCodeBinding>() {

    companion object {

        private const val PAGE_NAME_KEY = "page_name_key"

        /**
         * 获取弹窗实例
         */
        fun newInstance(pageName: String, dismissListener: () -> Unit): InvitationCodeDialog {
            val dialog = InvitationCodeDialog()
            val bundle = Bundle()
            bundle.putString(PAGE_NAME_KEY, pageName)
            dialog.arguments = bundle
            dialog.setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)
            // Because the dialog is not cancelable, back presses and touches outside it do not
            // close it; only a dismiss call does.
            dialog.isCancelable = false
            // The listener is kept in a field, not in the arguments. A fragment the system
            // re-creates therefore has a null listener, and onDismiss then calls nothing.
            dialog.mDismissListener = dismissListener
            return dialog
        }
    }

    private var mDismissListener: (() -> Unit)? = null

    /**
     * Read lazily from the arguments; a missing argument becomes an empty string.
     */
    private val mPageName by lazy { arguments?.getString(PAGE_NAME_KEY).orEmpty() }

    override fun getDialogWidth() = pt(630)

    override fun getDialogHeight() = pt(442)

    override fun readIntent() {

    }

    override fun DialogInvitationCodeBinding.initBinding(savedInstanceState: Bundle?) {
        // 弹窗展示后移除首次登录标记
        PreferenceUtil.remove("app_first_login_key")
        EventBus.getDefault().registerOnCreate(this@InvitationCodeDialog)
        LogUtils.dialog(mPageName, "邀请码弹窗")
    }

    override fun DialogInvitationCodeBinding.setListeners() {
        btnDialogNegative.setOnValidClickListener {
            LogUtils.click("邀请码弹窗关闭")
            // Allowing state loss lets the dialog close even after the host has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        btnDialogPositive.setOnValidClickListener(InvitationCodeConfirmClickListener(this, this@InvitationCodeDialog))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the fragment's own dismiss handling.
        mDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    @Subscribe
    fun onEvent(event: String) {

    }

}
