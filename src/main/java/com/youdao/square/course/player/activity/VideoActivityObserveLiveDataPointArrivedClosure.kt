/*
 * Wraps VideoActivity.onPointArrived as a two-argument function, passing the point time in
 * milliseconds and its question info through unchanged.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.course.player.model.XiangQiQuestionInfo

internal class VideoActivityObserveLiveDataPointArrivedClosure(
    private val activity: VideoActivity,
) : (Long, XiangQiQuestionInfo) -> Unit {
    override fun invoke(mNextPointMs: Long, mQuestionInfo: XiangQiQuestionInfo) {
        activity.onPointArrived(mNextPointMs, mQuestionInfo)
    }
}
