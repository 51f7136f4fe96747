/*
 * Leaderboard adapter over Top entries. Position 0 is a header row showing the first entry's rank,
 * score, name and circular avatar, or hiding its content when showHead is false. Every other
 * position is a row whose rank, score and day texts are tinted by position. getItemViewType
 * returns the position itself, so only position 0 takes the header path, and holders are pooled
 * per position. getLayoutId and newViewHolder are overridden with 0 and null because this class
 * builds its own holders.
 */
package com.youdao.ydimtask.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youdao.ydimtask.R
import com.youdao.ydimtask.databinding.AdapterTaskBillboardBinding
import com.youdao.ydimtask.databinding.AdapterTaskBillboardHeadBinding
import com.youdao.ydimtask.model.billboard.Top

class TaskBillboadAdapter : BaseRecAdapter<Top, SimpleBindingViewHolder<ViewDataBinding>>() {
    private var showHead = false

    /**
     * Only header rows bound after this call see the new value; nothing here triggers a rebind.
     */
    fun setShowHead(showHead: Boolean) {
        this.showHead = showHead
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleBindingViewHolder<ViewDataBinding> {
        // context is kept on the adapter because the Glide loads in both bind helpers go through
        // it.
        context = parent.context
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_task_billboard_head, parent, false)
            return BillBoardHeadHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_task_billboard, parent, false)
        return BillBoardHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleBindingViewHolder<ViewDataBinding>, position: Int) {
        // View type equals position, so position 0 always gets a head holder, and item 0 is drawn
        // only by setHeadItem, never as a usual row.
        if (holder is BillBoardHeadHolder && position == 0) {
            setHeadItem(holder)
        } else if (holder is BillBoardHolder) {
            setUsualItem(holder, position)
        }
    }

    private fun setHeadItem(holder: BillBoardHeadHolder) {
        if (showHead) {
            val item = getItem(0)
            holder.dataBinding?.content?.visibility = View.VISIBLE
            // For rankNumber 5 the text reads 第5名; a null item gives 第null名.
            holder.dataBinding?.number?.text = "第" + item?.rankNumber + "名"
            holder.dataBinding?.score?.text = item?.score.toString()
            holder.dataBinding?.name?.text = item?.user?.name
            //头像
            if (holder.dataBinding?.avatar != null) {
                Glide.with(context).load(item?.user?.image).apply(RequestOptions.circleCropTransform()).into(holder.dataBinding.avatar)
            }
        } else {
            holder.dataBinding?.content?.visibility = View.GONE
        }
    }

    private fun setUsualItem(holder: BillBoardHolder, position: Int) {
        val item = getItem(position)
        val color = getColor(position)
        holder.dataBinding?.number?.setTextColor(color)
        holder.dataBinding?.score?.setTextColor(color)
        holder.dataBinding?.day?.setTextColor(color)
        holder.dataBinding?.number?.text = item?.rankNumber.toString()
        holder.dataBinding?.score?.text = item?.score.toString()
        holder.dataBinding?.name?.text = item?.user?.name
        if (holder.dataBinding?.avatar != null) {
            Glide.with(context).load(item?.user?.image).apply(RequestOptions.circleCropTransform()).into(holder.dataBinding.avatar)
        }
    }

    /**
     * Colors follow the list position, not rankNumber. Positions 1, 2 and 3 get highlight colors,
     * and every other row position gets gray.
     */
    private fun getColor(position: Int) = when (position) {
        1 -> Color.parseColor("#FD5722")  //第一名
        2 -> Color.parseColor("#FFB632")  //第二名
        3 -> Color.parseColor("#2EA0FF")  //第三名
        else -> Color.parseColor("#848A90") //其他名次
    }

    override fun getItemViewType(position: Int) = position

    override fun getLayoutId() = 0

    override fun newViewHolder(view: View, viewType: Int): SimpleBindingViewHolder<ViewDataBinding>? = null

    inner class BillBoardHolder(itemView: View) : SimpleBindingViewHolder<ViewDataBinding>(itemView) {
        val dataBinding: AdapterTaskBillboardBinding? = binding as AdapterTaskBillboardBinding?
    }

    inner class BillBoardHeadHolder(itemView: View) : SimpleBindingViewHolder<ViewDataBinding>(itemView) {
        val dataBinding: AdapterTaskBillboardHeadBinding? = binding as AdapterTaskBillboardHeadBinding?
    }
}
