/*
 * Fills one task row from a TimeLimitedTaskItemModel: reward count, name, progress bar and text,
 * and an action button whose state follows the item's status. Tapping the reward count logs a
 * click and opens a reward popup beside it. Tapping the button passes the item and its position to
 * the constructor's callback.
 */
package com.youdao.square.business.adapter

import androidx.fragment.app.FragmentActivity
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterTimeLimitedTaskItemBinding
import com.youdao.square.business.model.task.TimeLimitedTaskItemModel
import com.youdao.square.business.tools.ViewUtils

/**
 * 任务列表
 */
class TimeLimitedTaskAdapter(
    private val activity: FragmentActivity?,
    private val isNewbie:Boolean,
    private val onItemClickListener: (TimeLimitedTaskItemModel,Int)->Unit) :
    BaseAdapter<TimeLimitedTaskItemModel, AdapterTimeLimitedTaskItemBinding>() {

    /**
     * Runs on every bind, so both listeners are set again and capture the current bean and
     * position.
     */
    override fun AdapterTimeLimitedTaskItemBinding.onBindingViewHolder(
        bean: TimeLimitedTaskItemModel,
        position: Int
    ) {
        run {
            // An activeReward of 5 shows as "x5".
            tvActiveCount.text = String.format("x%d",bean.activeReward)
            tvActiveCount.setOnValidClickListener {
                LogUtils.click("任务活跃度奖励",
                    "dialog_name" to "任务弹窗",
                    "task_type" to if (isNewbie) "新人任务" else "限时任务"
                )
                // If the popup is null, nothing is shown. Otherwise it appears 16 pt to the right
                // of the count.
                ViewUtils.getTaskRewardWindow(activity,0,isNewbie,bean.activeReward)
                    ?.showOnTargetRight(tvActiveCount, margin = 16.pt())
            }
            tvTaskDesc.text = bean.name
            // Max is set before progress so the new progress isn't clamped by an older, smaller
            // max. With times 3 and timesRequired 10, the text reads "3/10".
            pbTaskProgress.max = bean.timesRequired
            pbTaskProgress.progress = bean.times
            tvProgress.text = String.format("%d/%d",bean.times,bean.timesRequired)
            btnOperation.apply {
                // Status 0 gives a selected "去完成" button, 1 an unselected "去领取", and 2 a disabled
                // "已领取".
                when(bean.status){
                    0 -> {
                        isEnabled = true
                        isSelected = true
                        text = "去完成"
                    }
                    1->{
                        isEnabled = true
                        isSelected = false
                        text = "去领取"
                    }
                    2->{
                        isEnabled = false
                        isSelected = false
                        text = "已领取"
                    }
                }
            }
            btnOperation.setOnValidClickListener {
                onItemClickListener.invoke(bean,position)
            }
        }
    }
}
