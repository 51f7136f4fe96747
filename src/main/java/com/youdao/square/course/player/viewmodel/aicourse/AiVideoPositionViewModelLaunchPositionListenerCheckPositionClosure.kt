/*
 * Suspend closure over an AiVideoPositionViewModel that samples player position and, only while
 * playing and not seeking, acts once per new whole second: it stores lastSecond, fires
 * onCurrentSecondChange, then runs the finish-second check and position handling in that order.
 */
package com.youdao.square.course.player.viewmodel.aicourse

import kotlinx.coroutines.CoroutineScope

internal class AiVideoPositionViewModelLaunchPositionListenerCheckPositionClosure(
    private val model: AiVideoPositionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            if (!videoPlayerAction.isPlaying || videoPlayerAction.isSeeking) {
                return
            }
            val lastSeek = videoPlayerAction.lastSeekPosition
            //四舍五入 防止开始播放 seek 精度 问题
            val current = videoPlayerAction.currentPosition + 50
            val currentSecond = current / 1000
            // With the 50 ms offset, a reading of 1950 ms becomes second 2; readings still behind
            // lastSeekPosition are ignored, so nothing reports until playback reaches the seek
            // target.
            val isFirstReport = current >= lastSeek
            if (!isFirstReport) {
                return
            }
            if (lastSecond == null || lastSecond != currentSecond) {
                lastSecond = currentSecond
                onCurrentSecondChange?.invoke(currentSecond)

                //完成时间
                checkFinishSecond(currentSecond)
                handleCurrentVideoPosition(currentSecond)
            }
        }
    }
}
