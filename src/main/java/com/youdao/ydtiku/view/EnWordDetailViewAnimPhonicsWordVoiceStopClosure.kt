package com.youdao.ydtiku.view

import com.youdao.ydaudioplayer.AudioPlayer

/**
 * Told when the whole word's voice ends after a spell. The restore step
 * (EnWordDetailViewAnimPhonicsRestoreWordColorClosure) reaches the view through the frames it was lifted
 * from: this listener, the delayed step, the spell step, then the view (parent.parent.parent).
 */
internal abstract class EnWordDetailViewAnimPhonicsWordVoiceStopClosure(owner: EnWordDetailView) : AudioPlayer.OnMediaStopListener {
    val parent = Frame(Frame(owner))

    class Frame<T>(val parent: T)
}
