/*
 * Lists the states a vertical video UI component can be switched to, each passed to setUIState as
 * one of these constants.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import com.youdao.ydliveplayer.live2.VideoStructContract

interface VerticalUIStateContract : VideoStructContract.Component {
    companion object {
        const val STUDENT_WAIT = 0
        const val LIVE_OVER = 1
        const val LIVE_ROOM_INIT = 2
        const val HIDE_UI = 3
    }

    fun setUIState(state: Int)
}
