/*
 * A suspend closure that waits until the fragment's lifecycle is at least STARTED, then pauses the
 * video player and shows the finish dialog; the scope argument is unused.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

internal class AiVideoFragmentOnCurrentVideoFinishShowFinishDialogClosure(
    private val fragment: AiVideoFragment
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        fragment.withStarted {
            // 暂停视频
            fragment.mVideoPlayerFragment.pause()
            // 展示完课弹窗
            fragment.showFinishDialog()
        }
    }
}
