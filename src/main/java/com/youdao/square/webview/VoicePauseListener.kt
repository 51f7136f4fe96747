/*
 * Forwards the player's pause event, tagged with its URL, to the callback's webview if it still
 * exists.
 */
package com.youdao.square.webview

import com.youdao.ydplayerview.audio.YDAudioPlayer

class VoicePauseListener(private val callback: SquareHandlerCallback, private val url: String) : (YDAudioPlayer) -> Unit {
    override fun invoke(it: YDAudioPlayer) {
        callback.mWebview.get()?.onVoicePause(url)
    }
}
