/*
 * Component contract for a player control layer whose visibility and live mode callers can set and
 * read.
 */
package com.youdao.ydliveplayer.live2.comp

import com.youdao.ydliveplayer.live2.VideoStructContract

interface ControlComp : VideoStructContract.Component {
    fun setVisible(visible: Boolean)
    fun isVisible(): Boolean
    fun setLive(isLive: Boolean)
}
