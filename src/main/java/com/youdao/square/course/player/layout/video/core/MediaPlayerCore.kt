/*
 * Shared contract for both player backends: each forwards events only to the listener stored by
 * onAttach, loads a source asynchronously in prepare, and clears that listener in release.
 */
package com.youdao.square.course.player.layout.video.core

import android.view.Surface
import com.youdao.square.course.player.layout.video.VideoPlayerStatusListener

interface MediaPlayerCore {
    fun onAttach(videoPlayerStatusListener: VideoPlayerStatusListener)
    fun prepare(url: String)
    fun start()
    fun pause()
    fun release()
    fun isPlaying(): Boolean
    fun seekTo(position: Int)
    fun getCurrentPosition(): Int
    fun getDuration(): Int
    fun setVolume(leftVolume: Float, rightVolume: Float)
    fun setSpeed(speed: Float)
    fun setSurface(surface: Surface)
    fun setLooping(looping: Boolean)
    fun setLiving(isLiving: Boolean)
}
