package com.youdao.square.course.player.layout.video

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 用户看到视频的播放问题
 */
internal class VideoPlayerFragmentInitChildPlayerErrorClosure(
    private val fragment: VideoPlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        fragment.mBinding.videoPlayer.visibility = View.INVISIBLE
        fragment.mBinding.tvError.visibility = View.VISIBLE

        // The position is saved before release so it can still be read from the player and
        // restored later.
        fragment.mPosition = fragment.getCurrentPosition()

        fragment.mBinding.videoPlayer.release()

        fragment.dismissLoading()

        // The short delay lets the release and loading dismissal settle before the error view's
        // click handler runs. Only the first error is retried by itself; when that retry fails too,
        // the error view stays for the user's tap.
        if (!fragment.mIsAutoRetried) {
            fragment.mIsAutoRetried = true
            delay(100)
            fragment.mBinding.tvError.performClick()
        }

    }
}
