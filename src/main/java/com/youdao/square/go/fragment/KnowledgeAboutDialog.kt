/*
 * Shows a Go knowledge description in a fixed-size dialog. newInstance stores the text in a Bundle
 * under DESC_KEY, readIntent copies it into desc, and initBinding puts it into the text view. The
 * binding step therefore relies on readIntent having filled desc first. The only button dismisses
 * the dialog.
 */
package com.youdao.square.go.fragment

import android.os.Bundle
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.databinding.DialogKnowledgeAboutBinding
import com.youdao.tools.AdaptScreenUtils

/**
 * 围棋知识详情
 */
class KnowledgeAboutDialog : BaseDialogFragment<DialogKnowledgeAboutBinding>() {

    private var desc: String? = null

    companion object {
        private const val DESC_KEY = "desc_key"
        fun newInstance(desc: String): KnowledgeAboutDialog {
            val knowledgeAboutDialog = KnowledgeAboutDialog()
            val bundle = Bundle()
            bundle.putString(DESC_KEY, desc)
            // The text is passed through arguments rather than a field, so it survives fragment
            // recreation.
            knowledgeAboutDialog.arguments = bundle
            knowledgeAboutDialog.setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            return knowledgeAboutDialog
        }
    }

    override fun readIntent() {
        // Missing arguments or a missing key give an empty string, so desc is never left null
        // after this runs.
        desc = arguments?.getString(DESC_KEY) ?: ""
    }

    override fun DialogKnowledgeAboutBinding.initBinding(savedInstanceState: Bundle?) {
        tvDesc.text = desc
    }

    override fun DialogKnowledgeAboutBinding.setListeners() {
        btn.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogWidth(): Int {
        return AdaptScreenUtils.pt2Px(760f)
    }

    override fun getDialogHeight(): Int {
        return AdaptScreenUtils.pt2Px(579f)
    }

}
