/*
 * Component contract that accepts an integer UI state, of which LOADING is declared here.
 */
package com.youdao.ydliveplayer.live2.comp

import com.youdao.ydliveplayer.live2.VideoStructContract

interface UIStateComp : VideoStructContract.Component {
    companion object {
        const val LOADING = 0
    }

    fun setUIState(state: Int)
}
