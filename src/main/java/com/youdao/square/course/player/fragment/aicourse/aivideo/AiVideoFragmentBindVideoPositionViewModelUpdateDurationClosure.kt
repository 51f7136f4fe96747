/*
 * A suspend lambda that, when run, asks the given AiVideoFragment to update its video duration;
 * the scope argument is not used.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import kotlinx.coroutines.CoroutineScope

/**
 * 绑定视频播放进度更新
 */
internal class AiVideoFragmentBindVideoPositionViewModelUpdateDurationClosure(
    private val fragment: AiVideoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 更新视频长度
        fragment.updateVideoDuration()
    }
}
