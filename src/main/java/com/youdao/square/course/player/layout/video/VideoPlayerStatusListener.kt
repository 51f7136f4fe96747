/*
 * Events a MediaPlayerCore forwards from its underlying player to the listener given in onAttach.
 */
package com.youdao.square.course.player.layout.video

interface VideoPlayerStatusListener {

    /**
     * active when prepared.
     */
    fun onPrepared()

    fun onVideoSizeChanged(width: Int, height: Int)

    fun onCompletion()

    fun onSeekComplete()

    fun onError(message: String?)

    /**
     * True when buffering starts, false when it ends.
     */
    fun onBufferingStatusChanged(start: Boolean)

    fun onBufferingUpdate(percent: Int)

}
