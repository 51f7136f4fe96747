/*
 * Shows the level rules as a text description and a table image, in either the jieqi or the
 * regular version. newInstance stores the flag in the arguments, and readIntent copies it into
 * mIsJieqi. initBinding then uses it to pick the log labels, the description string and the image.
 */
package com.youdao.square.xiangqi.dialog

import android.os.Bundle
import com.bumptech.glide.Glide
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.databinding.DialogXiangqiLevelRulesBinding

class XiangQiLevelRulesDialog : BaseDialogFragment<DialogXiangqiLevelRulesBinding>() {

    /**
     * When true, the jieqi texts and image are used; when false, the regular level rules are
     * shown.
     */
    private var mIsJieqi = false

    companion object {

        private const val IS_XIANGQI_JIEQI_KEY = "is_xiangqi_jieqi_key"


        /**
         * 创建一个等级规则弹窗
         *
         * @param isJieqi 是否是揭棋
         */
        @JvmStatic
        fun newInstance(isJieqi: Boolean = false): XiangQiLevelRulesDialog =
                XiangQiLevelRulesDialog().apply {
                    // The flag is written even when it is the default false, so readIntent always
                    // finds the key.
                    arguments = Bundle().apply {
                        putBoolean(IS_XIANGQI_JIEQI_KEY, isJieqi)
                    }
                    setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
                }

    }

    override fun getDialogHeight() = pt(675)

    override fun getDialogWidth() = pt(1301)

    override fun readIntent() {
        arguments?.apply {
            // getBoolean gives false when the key is missing, which matches the newInstance
            // default.
            mIsJieqi = getBoolean(IS_XIANGQI_JIEQI_KEY)
        }
    }

    override fun DialogXiangqiLevelRulesBinding.initBinding(savedInstanceState: Bundle?) { val binding = this
        LogUtils.dialog(if (mIsJieqi) "揭棋晋升首页" else "棋力晋升首页", if (mIsJieqi) "揭棋等级规则弹窗" else "棋力晋升等级规则弹窗")
        binding.tvRulesDesc.text = getString(if (mIsJieqi) R.string.tv_xiangqi_jie_level_rules_desc else R.string.tv_xiangqi_level_rules_desc)

        Glide.with(mContext)
                .load(if (mIsJieqi) R.drawable.iv_xiangqi_jie_level_rules_form else R.drawable.iv_xiangqi_level_rules_form)
                .into(binding.ivRules)
    }

    override fun DialogXiangqiLevelRulesBinding.setListeners() { val binding = this
        binding.ivClose.setOnValidClickListener {
            dismiss()
        }
    }

}
