/*
 * Presents a four-page walkthrough of play rules, with one picture, title and description on each
 * page. mCurrentPage holds the page index in a LiveData. The prev and next buttons move it by one,
 * and a single observer redraws the page and button states whenever it changes. Pressing next on
 * the last page, labelled 完成, pushes the index past the end and dismisses the dialog instead of
 * drawing.
 */
package com.youdao.square.xiangqi.dialog

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.databinding.DialogXiangqiJiePlayRulesBinding

class XiangQiJiePlayRulesDialog : BaseDialogFragment<DialogXiangqiJiePlayRulesBinding>() {

    /**
     * Starts at 0, so the observer draws the first page once it is attached and active.
     */
    private val mCurrentPage = MutableLiveData(0)

    /**
     * Indexed by page number, so it must hold an entry for each of pages 0 through 3, like
     * mRulesDesc.
     */
    internal val mRulesTitle: Array<String> by lazy {
        mContext.resources.getStringArray(R.array.tv_jie_play_rules_title)
    }

    internal val mRulesDesc: Array<String> by lazy {
        mContext.resources.getStringArray(R.array.tv_jie_play_rules_desc)
    }

    override fun readIntent() {

    }

    override fun getDialogHeight() = pt(675)

    override fun getDialogWidth() = pt(1301)

    override fun DialogXiangqiJiePlayRulesBinding.initBinding(savedInstanceState: Bundle?) { val binding = this
        LogUtils.dialog("揭棋晋升首页", "揭棋走法弹窗")
        mCurrentPage.observe(this@XiangQiJiePlayRulesDialog) {
            if (it == null) {
                return@observe
            }
            when (it) {
                0 -> {
                    // Disabling prev on page 0 keeps the index from going negative.
                    binding.btnPrev.alpha = 0.5f
                    binding.btnPrev.isEnabled = false
                }
                // Pages 1 and 2 set the next label again, so going back from page 3 replaces 完成.
                1, 2 -> {
                    binding.btnPrev.alpha = 1f
                    binding.btnPrev.isEnabled = true
                    binding.btnNext.text = getString(R.string.btn_next_step)
                }
                3 -> {
                    binding.btnNext.text = "完成"
                }
                else -> {
                    dismissAllowingStateLoss()
                    return@observe
                }
            }

            Glide.with(mContext)
                    .load(getXiangqiPlayRules(it))
                    .placeholder(binding.ivImageTip.drawable)
                    .into(binding.ivImageTip)

            binding.tvPlayRulesTitle.text = mRulesTitle[it]

            binding.tvPlayRulesDesc.text = mRulesDesc[it]
        }

    }

    /**
     * Builds the drawable name from the page index; for example, page 2 looks up
     * iv_xiangqi_play_rules_2. getIdentifier returns 0 when no such drawable exists.
     */
    internal fun getXiangqiPlayRules(position: Int) =
            resources.getIdentifier("iv_xiangqi_play_rules_${position}", "drawable", mContext.packageName)

    override fun DialogXiangqiJiePlayRulesBinding.setListeners() { val binding = this
        binding.ivClose.setOnValidClickListener {
            dismiss()
        }
        binding.btnPrev.setOnValidClickListener {
            // A null value stays null, and the observer ignores it.
            mCurrentPage.value = mCurrentPage.value?.minus(1)
        }
        binding.btnNext.setOnValidClickListener {
            mCurrentPage.value = mCurrentPage.value?.plus(1)
        }
    }

    companion object {

        /**
         * 创建一个新的实例
         *
         */
        @JvmStatic
        fun newInstance(): XiangQiJiePlayRulesDialog =
                XiangQiJiePlayRulesDialog().apply {
                    setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
                }

    }

}
