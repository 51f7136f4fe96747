/*
 * The playback stages a video player moves through, from idle to completion or error.
 */
package com.youdao.square.course.player.layout.video

enum class PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSE, AUTO_COMPLETE, ERROR
}
