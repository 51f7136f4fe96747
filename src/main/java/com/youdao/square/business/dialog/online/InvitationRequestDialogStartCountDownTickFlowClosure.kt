/*
 * Counts the dialog's shared mCountDownTime down by one each second and emits every value from the
 * start down to 0.
 */
package com.youdao.square.business.dialog.online

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class InvitationRequestDialogStartCountDownTickFlowClosure(private val dialog: InvitationRequestDialog) :
    suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        if (dialog.mCountDownTime < 0) return
        collector.emit(dialog.mCountDownTime)
        while (true) {
            // Starting from 2, it emits 2, 1 and 0, then dismisses the dialog, drops the count to
            // -1 and breaks after one more second; a negative start emits nothing.
            if (dialog.mCountDownTime <= 0) {
                dialog.dismiss()
            }
            dialog.mCountDownTime--
            delay(1000)
            if (dialog.mCountDownTime < 0) {
                break
            }
            collector.emit(dialog.mCountDownTime)
        }
    }
}
