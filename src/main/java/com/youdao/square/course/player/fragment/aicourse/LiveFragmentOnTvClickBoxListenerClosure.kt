/*
 * Handles cast box events and keeps the local player and the TV in step. Connecting starts TV
 * playback at the local position, pause and resume from the box drive the local player, and TV
 * progress and state update VideoTVComp. tvName keeps the last non-empty device name so that
 * progress updates can show it again.
 */
package com.youdao.square.course.player.fragment.aicourse

import android.text.TextUtils
import com.youdao.course.cast.LelinkPresenter
import com.youdao.ydliveplayer.live2.comp.VideoTVComp

/**
 * 乐播监听
 */
class LiveFragmentOnTvClickBoxListenerClosure(private val fragment: LiveFragment) : LelinkPresenter.BoxListener {
    var tvName: String? = null
    override fun onApplying(deviceName: String?) {
        if (!TextUtils.isEmpty(deviceName)) {
            tvName = deviceName
            fragment.mPlayerView.component(VideoTVComp::class.java)?.showLeboBoxName(tvName)
        }
    }

    override fun onConnected() {
        // The player position is in ms and is passed in whole seconds, so 65400 ms becomes 65.
        fragment.tvPresenter?.play(fragment.mLiveStudioPresenter?.model?.mediaSource?.leboSource, 102, false, (fragment.mPlayerView.currentPosition.div(1000).toInt()))
    }

    override fun onComplete() {
    }

    override fun onPauseStart(pause: Boolean) {
        if (pause) {
            fragment.mPlayerView.pause()
        } else {
            fragment.mPlayerView.start()
        }
    }

    override fun onTvOut(pos: Long) {
        if (fragment.isLive()) {
            return
        }
        // Live streams return before this point. A seek happens only when hasDownLoaded is exactly
        // false, and it uses pos unless pos is 0, in which case it uses the current position.
        if (fragment.mLiveStudioPresenter?.model?.mediaSource?.hasDownLoaded == false) {
            val l = if (pos != 0L) pos else fragment.mPlayerView.currentPosition
            fragment.mPlayerView.seekTo(l)
        }
    }

    override fun onPosChanged(pos: Int) {
        fragment.mPlayerView.component(VideoTVComp::class.java)?.updateTVProgress(pos)
        fragment.mPlayerView.component(VideoTVComp::class.java)?.showLeboBoxName(tvName)
    }

    override fun onStateChanged(state: Int) {
        fragment.mPlayerView.component(VideoTVComp::class.java)?.setLeboState(state)
    }
}
