/*
 * Handles a tap on one check-in item by logging the click and asking the dialog's check-in
 * fragment to check in that item's id.
 */
package com.youdao.square.business.dialog

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.task.CheckInItemModel
import kotlin.jvm.internal.Lambda

internal class IncentiveDialogInitObserverCheckInClickClosure(
    private val owner: IncentiveDialog,
    private val item: CheckInItemModel,
) : Lambda<Unit>(1),
    Function1<View?, Unit> {
    override fun invoke(it: View?) {
        LogUtils.click("点击签到")
        // Nothing happens when the dialog's check-in fragment is null.
        owner.mCheckInFragment?.checkIn(item.id)
    }
}
