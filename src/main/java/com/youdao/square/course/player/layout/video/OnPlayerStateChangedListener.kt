/*
 * A single-method callback that is told each time a player's state is assigned.
 */
package com.youdao.square.course.player.layout.video

fun interface OnPlayerStateChangedListener {
    fun onStateChanged(playerState: PlayerState)
}
