/*
 * Suspend closure that posts a learn record for whatever second the model reports at the moment it
 * runs.
 */
package com.youdao.square.course.player.viewmodel.aicourse

import kotlinx.coroutines.CoroutineScope

internal class AiVideoPositionViewModelLaunchReportPositionPostLearnRecordClosure(
    private val model: AiVideoPositionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.postLearnRecord(model.getCurrentVideoSecond())
    }
}
