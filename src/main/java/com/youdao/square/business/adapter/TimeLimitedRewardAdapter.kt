/*
 * Renders a horizontal row of reward boxes, with each row's width set to an equal share of the
 * list width. A box's icon, unlock animation and received mark come from its status and
 * rewardIcon. The diff treats a change in status, icon or required activity as a new item. Tapping
 * a box passes its image view and model to the constructor callback. Half a second after the last
 * row binds, the same callback fires once with that model switched to a preview state.
 */
package com.youdao.square.business.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.AdapterTimeLimitedRewardBinding
import com.youdao.square.business.model.task.TimeLimitedRewardItemModel

/**
 * 任务宝箱列表adapter
 */
class TimeLimitedRewardAdapter(private val onItemClickListener: (ImageView, TimeLimitedRewardItemModel)->Unit):BaseAdapter<TimeLimitedRewardItemModel,AdapterTimeLimitedRewardBinding>() {

    /**
     * One-shot flag that stops the delayed last-item preview from firing again on later binds of
     * this adapter instance.
     */
    private var showPreview = false

    /**
     * Delegates to areItemsTheSame, so a status or icon change counts as a different item and is
     * handled as a remove plus insert rather than an in-place change.
     */
    override fun areItemContentsTheSame(
        oldItem: TimeLimitedRewardItemModel,
        newItem: TimeLimitedRewardItemModel,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = areItemsTheSame(oldItem,newItem)

    override fun areItemsTheSame(
        oldItem: TimeLimitedRewardItemModel,
        newItem: TimeLimitedRewardItemModel
    ): Boolean = oldItem.id == newItem.id
        && oldItem.status == newItem.status
        && oldItem.rewardIcon == newItem.rewardIcon
        && oldItem.activeRequired == newItem.activeRequired

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindViewHolder<AdapterTimeLimitedRewardBinding> {
        // The width is fixed once here, when the holder is created: with a 900px-wide parent and 3
        // items, each row becomes 300px wide.
        val holder = super.onCreateViewHolder(parent, viewType)
        val width = parent.width
        holder.itemView.apply {
            layoutParams.width = width / itemCount
            // Assigning layoutParams back to itself makes the view request a layout so the new
            // width takes effect.
            layoutParams = layoutParams
        }
        return holder
    }

    override fun AdapterTimeLimitedRewardBinding.onBindingViewHolder(
        bean: TimeLimitedRewardItemModel,
        position: Int
    ) {
        run {
            // The static box image is hidden only for status 1, where the animated view below
            // replaces it.
            ivRewardBox.visibility = if(bean.status != 1) View.VISIBLE else View.GONE
            // rewardIcon values 0, 1 and 2 pick their own drawable, and any other value, such as
            // 7, falls back to the fourth one.
            ivRewardBox.loadImage(resId = when(bean.rewardIcon){
                0 -> R.drawable.ic_time_limited_task_reward_first
                1 -> R.drawable.ic_time_limited_task_reward_second
                2 -> R.drawable.ic_time_limited_task_reward_third
                else -> R.drawable.ic_time_limited_task_reward_fourth
            })
            // Status 1 plays the looping animation chosen by rewardIcon. Any other status cancels
            // the animation before hiding it, so a recycled row stops playing.
            if (bean.status == 1){
                lavRewardAvailable.visibility = View.VISIBLE
                lavRewardAvailable.setAnimation( when(bean.rewardIcon){
                    0 -> "tl/tl_task_reward_first.zip"
                    1 -> "tl/tl_task_reward_second.zip"
                    2 -> "tl/tl_task_reward_third.zip"
                    else -> "tl/tl_task_reward_fourth.zip"
                })
                lavRewardAvailable.playAnimation()
            }else{
                lavRewardAvailable.cancelAnimation()
                lavRewardAvailable.visibility = View.GONE
            }
            flRewardBox.setOnValidClickListener {
                onItemClickListener.invoke(ivRewardBox,bean)
            }
            tvActiveCount.text = bean.activeRequired.toString()
            // Status 2 shows the received mark on top of the static box.
            ivRewardReceived.visibility = if (bean.status == 2) View.VISIBLE else View.GONE
            //列表最后一个item设置为预览动画
            Handler(Looper.getMainLooper()).postDelayed({
                if (position == itemCount - 1 && !showPreview){
                    // The model is changed in place to status 0 with auto-close before being
                    // handed to the click callback.
                    bean.status = 0
                    bean.needAutoClose = true
                    onItemClickListener.invoke(ivRewardBox,bean)
                    showPreview = true
                }
            },500)
        }

    }

}
