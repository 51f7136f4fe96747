package com.youdao.square.business.fragment

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.task.CheckInItemModel
import com.youdao.square.ui.Toaster

/**
 * 礼包点击监听器
 */
internal class CheckInFragmentSetSundayDataSundayClickClosure(
    private val bean: CheckInItemModel,
    private val fragment: CheckInFragment,
) : (View?) -> Unit {
    /**
     * The click is logged before the status check, so taps on claimed or expired days are counted
     * too.
     */
    override fun invoke(v: View?) {
        LogUtils.click(
            bean.weekday,
            mutableMapOf(
                "dialog_name" to "七日签到",
                "cycle_serial" to fragment.mCycleSerial.toString(),
                "reward_content" to (bean.goodsName ?: "")
            )
        )
        // Status values other than 0 to 3 do nothing.
        when (bean.status) {
            0 -> {
                Toaster.show("签到当天才可以领取哦")
            }

            1 -> {
                // Only status 1 sends a check-in request for this item.
                fragment.checkIn(bean.id)
            }

            2 -> {
                Toaster.show("已领取")
            }

            3 -> {
                Toaster.show("已过期 下周要当天来签到哦")
            }
        }
    }

}
