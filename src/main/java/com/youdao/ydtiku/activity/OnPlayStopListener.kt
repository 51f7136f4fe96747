package com.youdao.ydtiku.activity

import com.youdao.ydaudioplayer.AudioPlayer

/**
 * Hands the end of a clip played for an OralPlayEvent (a word of the comment dialog) to the
 * listener that came with the event.
 */
class OnPlayStopListener(private val event: OralPlayEvent) : AudioPlayer.OnMediaStopListener {
    override fun onMediaStop(url: String?, playState: Int) {
        event.completeListener?.onMediaStop(url, playState)
    }
}
