/*
 * Shows a fixed-size privacy agreement dialog in which three bracketed titles become colored,
 * clickable links, each opening a page with its title and URL. Tapping disagree exits the app
 * through FunctionManager, and tapping agree runs the stored callback; both then dismiss the
 * dialog. The callback is kept in a field that only the companion show sets. show reuses a dialog
 * already registered under its tag instead of adding a second one.
 */
package com.youdao.square.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.DialogPrivacyAgreementBinding

class PrivacyAgreementDialog: BaseDialogFragment<DialogPrivacyAgreementBinding>() {

    /**
     * Starts as a no-op, so tapping agree cannot fail even when no callback was set.
     */
    private var mOnAgreeListener: () -> Unit = {}

    override fun getDialogWidth(): Int = 760.pt()

    override fun getDialogHeight(): Int = 580.pt()

    override fun readIntent() {

    }

    override fun DialogPrivacyAgreementBinding.initBinding(savedInstanceState: Bundle?) {
        initView(this)
    }

    override fun DialogPrivacyAgreementBinding.setListeners() {

    }

    private fun initView(binding: DialogPrivacyAgreementBinding) {
        //获取文本对象
        val ssbText = SpannableStringBuilder(getString(R.string.privacy_agreement))

        // The title strings and URLs are paired by position, one call per link.
        setSpan(ssbText, "《用户服务协议》", "https://agreements.example/pages/agreement.html")
        setSpan(ssbText, "《隐私保护政策》", "https://agreements.example/pages/privacy.html")
        setSpan(ssbText, "《儿童隐私政策》", "https://agreements.example/pages/childrenprivacy.html")

        binding.tvPrivacyAgreement.text = ssbText
        // Without LinkMovementMethod the clickable spans get no taps, so the links would not
        // respond.
        binding.tvPrivacyAgreement.movementMethod = LinkMovementMethod.getInstance()

        binding.btnDisagree.setOnValidClickListener {
            FunctionManager.getInstance().exitApp()
            dismiss()
        }

        binding.btnAgree.setOnValidClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            mOnAgreeListener.invoke()
            dismiss()
        }
    }

    private fun setSpan(builder: SpannableStringBuilder, clickStr: String, url: String) {
        builder.setSpan(
            clickStr,
            ContextCompat.getColor(Env.context(), R.color.login_text_link)
        ) {
            // The page title is the link text without brackets, so "《隐私保护政策》" is shown as
            // "隐私保护政策".
            JumpManager.startPrivacyPage(
                mContext,
                clickStr.replace("《", "").replace("》", ""),
                url,
                2
            )
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onAgreeListener: () -> Unit) {
            // A dialog restored with the activity (rotation, process restore) lost its callback:
            // it gets this one, and no second dialog is shown.
            (fragmentManager.findFragmentByTag("隐私弹窗") as? PrivacyAgreementDialog)?.let {
                it.mOnAgreeListener = onAgreeListener
                return
            }
            val dialog = PrivacyAgreementDialog()
            dialog.mOnAgreeListener = onAgreeListener
            dialog.setStyle(STYLE_NO_TITLE, R.style.SquareDialogTheme)
            // With this false, neither back nor an outside tap closes the dialog, so the user has
            // to pick a button.
            dialog.isCancelable = false
            // The tag must match the lookup above so that a later call finds this dialog.
            dialog.showAllowingStateLoss(fragmentManager, "隐私弹窗")
        }
    }
}
