package com.youdao.ydplayerview.interfaces

/**
 * Told when playback stalls for buffering and when it goes on, with how long the stall lasted.
 */
interface OnPlayingLagListener {
    fun onLagStart()

    fun onLagEnd(lastTimeMillis: Int)
}
