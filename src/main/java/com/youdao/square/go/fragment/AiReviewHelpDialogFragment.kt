/*
 * Shows a fixed-size dialog that lists, for each board size and game type, how many moves a game
 * needs before AI review is available. On binding, initView starts a string request for a JSON
 * config whose base URL is read from preferences. ReviewConditionsCallback fills the RecyclerView
 * once the reply arrives, and the close button dismisses the dialog. MyAdapter renders the
 * AiReviewConfig rows and hides the divider under the last one.
 */
package com.youdao.square.go.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.R
import com.youdao.square.go.databinding.AdapterAiReviewRequireItemBinding
import com.youdao.square.go.databinding.DialogAiReviewHelpBinding
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.PreferenceUtil

class AiReviewHelpDialogFragment : BaseDialogFragment<DialogAiReviewHelpBinding>() {

    companion object {
        const val TAG = "AiReviewHelpDialogFragment"

        @JvmStatic
        fun newInstance(): AiReviewHelpDialogFragment {
            val fragment = AiReviewHelpDialogFragment()
            fragment.setStyle(
                STYLE_NORMAL,
                com.youdao.square.ui.R.style.SquareDialogTheme
            )
            return fragment
        }
    }

    override fun readIntent() {

    }

    override fun DialogAiReviewHelpBinding.initBinding(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Sizes are given in pt and converted to pixels by AdaptScreenUtils, so the dialog scales with
     * the screen adaptation.
     */
    override fun getDialogHeight(): Int {
        return AdaptScreenUtils.pt2Px(580f)
    }

    override fun getDialogWidth(): Int {
        return AdaptScreenUtils.pt2Px(944f)
    }

    override fun DialogAiReviewHelpBinding.setListeners() {
    }

    private fun initView() {
        val binding = mBinding
        // The request is asynchronous, so the list stays empty until the callback sets the
        // adapter. The URL is the stored base value, or the default when none is stored, followed
        // by the fixed path.
        RetrofitManager.getInstance()
            .getResponseToString(
                PreferenceUtil.getString("square_config_base_url", "https://config.example/") + "app/goBan/aiReviewBound.json",
                ReviewConditionsCallback(binding, this)
            )

        binding.ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each entry of the JSON list maps to one of these; type 0 is labelled as capture mode and any
     * other value as territory mode.
     */
    data class AiReviewConfig(
        val size: Int,
        val type: Int,
        val aiReviewBound: Int
    )

    class MyAdapter(private val mData: List<AiReviewConfig>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_ai_review_require_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A position beyond the list leaves the row unbound instead of throwing.
            if (mData.size > position) {
                val item = mData[position]
                // For example, size 9, type 1 and bound 30 render as 9路围空 and 30手以上可AI复盘.
                holder.binding.tvGoType.text = "${item.size}路${if (item.type == 0) "吃子" else "围空"}"
                holder.binding.tvRoundRequire.text = "${item.aiReviewBound}手以上可AI复盘"
                // 最后一个item不显示底部分割线
                val bottomDividerVisible = if(mData.size-1 == position) View.GONE else View.VISIBLE
                holder.binding.bottomDivider.visibility = bottomDividerVisible
            }
        }

        override fun getItemCount(): Int = mData.size

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * DataBindingUtil.bind returns null for a view without a binding layout, and the !!
             * turns that into a crash when the holder is created.
             */
            val binding: AdapterAiReviewRequireItemBinding = DataBindingUtil.bind(view)!!
        }

    }

}
