/*
 * Share success callback: it can toast "分享成功", then posts the share-success and daily-task-update
 * string events on the default EventBus, then runs the supplied event.
 */
package com.youdao.square.business.net

import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus

class ShareTaskSuccessHandler(
    private val showToast: Boolean,
    private val event: () -> Unit
) : Function1<String, Unit> {

    override fun invoke(predicateData: String) {
        if (showToast) Toaster.show("分享成功")
        EventBus.getDefault().post("event_share_success")
        EventBus.getDefault().post("event_update_daily_task_status")
        event()
    }
}
