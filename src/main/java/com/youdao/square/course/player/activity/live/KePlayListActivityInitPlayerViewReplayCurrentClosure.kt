/*
 * Restarts the current playlist item through setCurrentPlaying only when type is -10000; any other
 * type does nothing.
 */
package com.youdao.square.course.player.activity.live

/**
 * type 为 -10000 时重新播放当前项
 */
internal class KePlayListActivityInitPlayerViewReplayCurrentClosure(private val type: Int, private val activity: KePlayListActivity) : () -> Unit {
    override fun invoke() {
        playCurrent()
    }

    private fun playCurrent() {
        if (type == -10000) {
            activity.setCurrentPlaying(activity.mCurrentPlayingIndex, true)
        }
    }
}
