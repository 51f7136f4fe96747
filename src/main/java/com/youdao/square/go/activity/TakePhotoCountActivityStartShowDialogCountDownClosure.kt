package com.youdao.square.go.activity

import com.youdao.square.go.databinding.ActivityTakePhotoCountBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs in a coroutine; every emitted value reaches the loading views through
 * StartShowDialogCollector.
 */
internal class TakePhotoCountActivityStartShowDialogCountDownClosure(
    private val time: AtomicReference<Int?>,
    private val activity: TakePhotoCountActivity,
    private val binding: ActivityTakePhotoCountBinding
) : suspend (CoroutineScope) -> Unit {

    // Collects the countdown flow and updates the loading views
    override suspend fun invoke(scope: CoroutineScope) {
        // The countdown source reads the shared time reference, so updates to it change what gets
        // emitted.
        flow<Int>(TakePhotoCountActivityStartShowDialogCountdownFlowClosure(time))
            .collect(StartShowDialogCollector(activity, binding))
    }
}
