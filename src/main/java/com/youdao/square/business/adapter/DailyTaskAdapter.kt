/*
 * Binds each daily-task row: the coin amount, task text and "new" badge come straight from the
 * model, and `status` picks how the action button looks and behaves. Status 0 starts the task,
 * status 1 claims the reward, and status 2 shows a disabled "claimed" button. Starting a task
 * branches on `taskType`: 1001 opens the share dialog, 1002 opens the age picker and then reloads
 * the fragment, and any other type runs the model's own operation and closes the host activity.
 */
package com.youdao.square.business.adapter

import android.view.View
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterDailyTaskItemBinding
import com.youdao.square.business.dialog.SelectAgeDialog
import com.youdao.square.business.dialog.ShareDialog
import com.youdao.square.business.fragment.DailyTaskFragment
import com.youdao.square.business.model.task.ItemDailyTaskModel

class DailyTaskAdapter(
    val fragment: DailyTaskFragment,
    val onTaskReceive: () -> Unit
) : BaseAdapter<ItemDailyTaskModel, AdapterDailyTaskItemBinding>() {

    override fun AdapterDailyTaskItemBinding.onBindingViewHolder(
        bean: ItemDailyTaskModel,
        position: Int
    ) {
        // Prefixes the reward with a plus sign, so an amount of 5 shows as "+5".
        tvCoinCount.text = String.format("+%d", bean.amount)
        tvTaskName.text = bean.reminder
        ivNew.visibility = if (bean.newTask) View.VISIBLE else View.GONE

        when (bean.status) {
            0 -> {
                btnOperation.text = bean.buttonReminder
                btnOperation.isEnabled = true
                // Only status 0 installs this handler. The button label for this case comes from
                // the server-supplied `buttonReminder`.
                btnOperation.setOnValidClickListener {
                    LogUtils.click(
                        "任务按钮",
                        "dialog_name" to "任务弹窗",
                        "task_type" to "日常任务",
                        "button_status" to "去完成"
                    )
                    when (bean.taskType) {
                        1001 -> {
                            LogUtils.click("去分享", mutableMapOf("dialog_name" to "每日任务"))
                            // The share dialog is shown on the activity's fragment manager rather
                            // than the fragment's own, and it is passed a null manager once the
                            // fragment is detached.
                            ShareDialog.newInstance()
                                .showAllowingStateLoss(
                                    fragment.activity?.supportFragmentManager,
                                    "分享弹窗"
                                )
                        }

                        1002 -> {
                            // The dialog gets the task's reward amount, and its callback calls
                            // `initData` on the fragment so the list refetches after an age is
                            // chosen.
                            SelectAgeDialog(bean.amount) {
                                fragment.initData()
                            }.show()
                        }

                        else -> {
                            bean.operation()
                            // After the task's own action has run, the activity is finished, which
                            // takes the user off the task screen.
                            fragment.activity?.finish()
                        }
                    }
                }
            }

            1 -> {
                btnOperation.text = "领取奖励"
                btnOperation.isEnabled = true
                LogUtils.click("领取奖励")
                // The reward-claim click handler is built from this row's model and this adapter.
                btnOperation.setOnValidClickListener(DailyTaskAdapterOnBindingViewHolderReceiveAwardClosure(bean, this@DailyTaskAdapter))
            }

            2 -> {
                btnOperation.text = "已领取"
                btnOperation.isEnabled = false
            }
        }
    }
}
