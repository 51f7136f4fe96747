package com.youdao.ydplayerview.interfaces

/**
 * Clicks on the resolution and key-points buttons of the media controller.
 */
interface ControllerClickListener {
    fun onRatioClick()

    fun onCollectionClick() {}
}
