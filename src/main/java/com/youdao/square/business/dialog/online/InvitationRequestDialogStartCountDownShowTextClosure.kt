/*
 * Shows each emitted countdown value on the dialog as minutes and seconds; for example, 75 seconds
 * becomes "倒计时 01:15".
 */
package com.youdao.square.business.dialog.online

import kotlinx.coroutines.flow.FlowCollector

internal class InvitationRequestDialogStartCountDownShowTextClosure(private val dialog: InvitationRequestDialog) :
    FlowCollector<Int> {
    override suspend fun emit(countDownTime: Int) {
        dialog.mBinding.tvCountDown.text =
            String.format("倒计时 %02d:%02d", countDownTime / 60, countDownTime % 60)
    }
}
