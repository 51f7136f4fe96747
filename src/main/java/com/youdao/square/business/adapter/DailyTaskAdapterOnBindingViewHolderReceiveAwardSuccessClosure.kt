/*
 * Success callback for claiming a reward: shows a congratulation toast, then calls the adapter's
 * `onTaskReceive`.
 */
package com.youdao.square.business.adapter

import com.youdao.square.ui.Toaster

internal class DailyTaskAdapterOnBindingViewHolderReceiveAwardSuccessClosure(private val adapter: DailyTaskAdapter) : (String) -> Unit {

    override fun invoke(data: String) {
        Toaster.show("领奖成功，继续努力哦~")
        adapter.onTaskReceive()
    }
}
