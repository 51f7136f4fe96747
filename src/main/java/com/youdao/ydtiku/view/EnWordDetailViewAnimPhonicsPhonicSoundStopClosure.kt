/*
 * Relays a phonic sound's stop event by posting the next phonics step to the owner view's queue.
 */
package com.youdao.ydtiku.view

import com.youdao.ydaudioplayer.AudioPlayer

internal class EnWordDetailViewAnimPhonicsPhonicSoundStopClosure(private val owner: EnWordDetailView, private val onSoundComplete: EnWordDetailViewAnimPhonicsClosure) : AudioPlayer.OnMediaStopListener {
    override fun onMediaStop(url: String?, code: Int) {
        owner.post { onSoundComplete.invoke() }
    }
}
