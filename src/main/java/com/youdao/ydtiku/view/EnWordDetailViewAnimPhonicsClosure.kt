/*
 * Steps the owner view's phonics animation. Each call moves phonicPos forward, then either
 * animates the next phonic or, after the last one, schedules the whole word's voice.
 */
package com.youdao.ydtiku.view

import android.text.TextUtils
import android.view.View

import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.common.CswConsts

internal class EnWordDetailViewAnimPhonicsClosure(private val owner: EnWordDetailView) : () -> Unit {
    override fun invoke() {
        // Checked before the index moves, so a stopped spell leaves phonicPos unchanged.
        if (owner.isStopSpell) {
            return
        }
        owner.phonicPos += 1
        // Example: with 3 phonics, reaching phonicPos 1 or 2 animates again, while reaching 3
        // takes the word-voice branch.
        if (owner.phonicPos < owner.enWordData!!.phonics!!.size) {
            owner.animPhonics()
        } else {
            // All phonics shown: play the whole word after a short pause
            owner.postDelayed(Runnable {
                if (owner.visibility == View.VISIBLE) {
                    // Checked again after the 800 ms wait, since spelling may be stopped during
                    // it.
                    if (owner.isStopSpell) {
                        return@Runnable
                    }
                    val enWordData = owner.enWordData!!
                    val data = CswConsts.getDictWordVoiceUrl(enWordData.word)
                    if (!TextUtils.isEmpty(data)) {
                        owner.audioPlayer.playAudioUrl(data, object : EnWordDetailViewAnimPhonicsWordVoiceStopClosure(owner) {
                            override fun onMediaStop(url: String?, code: Int) {
                                owner.postDelayed(EnWordDetailViewAnimPhonicsRestoreWordColorClosure(this),
                                        500)
                            }
                        })
                    }
                    // Cleared even when no voice URL exists, so the spell still ends without
                    // audio.
                    owner.isSpelling = false
                }
            }, 800)
        }
    }
}
