/*
 * Restores the word after a spelling step: unless isStopSpell is set, it rewrites tv_word with the
 * plain word, dropping every colour span, and paints it black.
 */
package com.youdao.ydtiku.view

import android.widget.TextView

import com.youdao.ydtiku.R

// 自然拼读染色还原
internal class EnWordDetailViewAnimPhonicsRestoreWordColorClosure : Runnable {

    private val frame: EnWordDetailViewAnimPhonicsWordVoiceStopClosure

    constructor(frame: EnWordDetailViewAnimPhonicsWordVoiceStopClosure) : super() {
        this.frame = frame
    }

    override fun run() {
        // The triple parent chain reaches the view whose state is read.
        if(frame.parent.parent.parent.isStopSpell){
            return
        }

        frame.parent.parent.parent.findViewById<TextView>(R.id.tv_word).text = frame.parent.parent.parent.enWordData?.word
        frame.parent.parent.parent.findViewById<TextView>(R.id.tv_word).setTextColor(frame.parent.parent.parent.resources.getColor(R.color.black))
    }

}
