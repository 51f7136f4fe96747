/*
 * Forwards progress changes from the player's cast controls to the TV presenter as an Int seek
 * position. State changes are ignored.
 */
package com.youdao.square.course.player.fragment.aicourse

import com.youdao.ydplayerview.YDPlayerView

/**
 * 乐播状态监听
 */
class LiveFragmentOnTvClickLeboStateListenerClosure(private val fragment: LiveFragment) : YDPlayerView.LeboStateListener {
    override fun onProgressChanged(pos: Long) {
        fragment.tvPresenter?.seekTo(pos.toInt())
    }

    override fun OnStateChanged(state: Int) {

    }
}
