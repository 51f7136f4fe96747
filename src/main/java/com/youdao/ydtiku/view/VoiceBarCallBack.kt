/*
 * Lets a voice bar report play from a position, and pause.
 */
package com.youdao.ydtiku.view

interface VoiceBarCallBack {
    fun onPlay(playPosition: Long)
    fun onPause()
}
