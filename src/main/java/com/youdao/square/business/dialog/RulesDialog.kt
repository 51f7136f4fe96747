/*
 * Shows a fixed-size dialog with a title and a block of rules text, both supplied by the caller.
 * show() puts the two strings into the arguments Bundle, and readIntent copies them into mTitle
 * and mBattleRules. initBinding writes those fields into two TextViews, and the close button
 * dismisses the dialog. Missing or null values become empty strings, so the views always receive a
 * string.
 */
package com.youdao.square.business.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogClassBattleRulesBinding

/**
 * @name ：RulesDialog
 * @desc ：规则说明弹窗，标题和规则内容由调用方传入
 */
class RulesDialog : BaseDialogFragment<DialogClassBattleRulesBinding>() {

    companion object {
        private const val RULES_CONTENT_KEY = "rules_content_key"

        private const val RULES_TITLE_KEY = "rules_title_key"

        fun show(fragmentManager: FragmentManager, title: String, battleRules: String?) {
            val dialog = RulesDialog()
            val bundle = Bundle()
            bundle.putString(RULES_TITLE_KEY, title)
            // Null rules are stored as an empty string.
            bundle.putString(RULES_CONTENT_KEY, battleRules ?: "")
            dialog.arguments = bundle
            dialog.dialog?.setCanceledOnTouchOutside(true)
            dialog.setStyle(STYLE_NORMAL, R.style.SquareDialogTheme)
            dialog.showAllowingStateLoss(fragmentManager, "RulesDialog")
        }
    }

    private var mBattleRules = ""

    //标题默认是对战规则
    private var mTitle = "对战规则"

    override fun getDialogWidth(): Int {
        // Width and height are fixed pt-scaled sizes, unlike dialogs that fill the parent.
        return pt(760)
    }

    override fun getDialogHeight(): Int {
        return pt(580)
    }

    override fun readIntent() {
        mBattleRules = arguments?.getString(RULES_CONTENT_KEY) ?: ""
        // The value from arguments replaces the field's default title, and a missing key gives an
        // empty string.
        mTitle = arguments?.getString(RULES_TITLE_KEY) ?: ""
    }

    override fun DialogClassBattleRulesBinding.initBinding(savedInstanceState: Bundle?) {
        tvBattleRules.text = mBattleRules
        tvTitle.text = mTitle
    }

    override fun DialogClassBattleRulesBinding.setListeners() {
        btnClose.setOnValidClickListener {
            // Like showAllowingStateLoss in show, this avoids the exception after the host's state
            // has been saved.
            dismissAllowingStateLoss()
        }
    }

}
