/*
 * Binds each KnowledgeItemModel to a list row, deriving the count text, VIP icon, lock overlay and
 * button label from the item's progress and the viewer's membership.
 */
package com.youdao.square.go.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.go.R
import com.youdao.square.go.databinding.AdapterKnowledgeItemBinding
import com.youdao.square.go.model.KnowledgeItemModel
import com.youdao.square.userinfo.UserInfo

class KnowledgeListAdapter(private val mContext: Context)
    : BaseAdapter<KnowledgeItemModel, AdapterKnowledgeItemBinding>() {
    /**
     * Read once when the adapter is built, so rows reflect a later membership change only if this
     * is reassigned and the rows are rebound.
     */
    var mIsMember = UserInfo.getInstance(Env.context()).isVip()

    override fun AdapterKnowledgeItemBinding.onBindingViewHolder(
        bean: KnowledgeItemModel,
        position: Int,
    ) {
        tvName.text = bean.name
        // Example: finishedCount 0 with total 12 shows "12"; otherwise correctNum 9 with total 12
        // shows "9/12".
        val questionsCount = if (bean.finishedCount != 0) {
            "${bean.correctNum}/${bean.total}"
        } else {
            bean.total.toString()
        }
        tvQuestionsCount.text = questionsCount
        ivVipFlag.visibility = if (bean.memberExclusive) View.VISIBLE else View.GONE
        tvCompletion.text = if (bean.finishedCount == 0) "未做题数" else "正确作答"
        Glide.with(mContext)
            .load(if (mIsMember) R.drawable.ic_vip_unlocked else R.drawable.ic_vip_locked)
            .into(ivVipFlag)
        llKnowledgeBtn.isSelected = bean.getAllCorrect()
        viewUnlocked.visibility = if (bean.memberExclusive && !mIsMember) View.VISIBLE else View.GONE
        // The branch order matters here: a fully correct item takes the first label even when it
        // is member-exclusive and the viewer is not a member.
        btnText.text = when {
            bean.getAllCorrect() -> "全部正确"
            !mIsMember && bean.memberExclusive -> "解锁会员"
            else -> "立即练习"
        }
    }

    override fun areItemsTheSame(oldItem: KnowledgeItemModel, newItem: KnowledgeItemModel): Boolean {
        return oldItem.id == newItem.id
    }
}
