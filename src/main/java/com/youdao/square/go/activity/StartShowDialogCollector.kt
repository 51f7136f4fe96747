/*
 * Reacts to each countdown value it receives: a zero opens the activity's error dialog, and any
 * other value shows the loading views with the remaining seconds.
 */
package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.go.databinding.ActivityTakePhotoCountBinding
import kotlinx.coroutines.flow.FlowCollector

internal class StartShowDialogCollector(
    private val activity: TakePhotoCountActivity,
    private val binding: ActivityTakePhotoCountBinding,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Zero is treated as the end of the countdown, and the loading views are not hidden on
        // this path.
        if (value == 0) {
            activity.showErrorDialog()
        } else {
            binding.bgLoading.visibility = View.VISIBLE
            binding.tvTime.text = String.format("棋局识别中${value}s...")
            binding.ivLoading.visibility = View.VISIBLE
        }
    }

}
