/*
 * Media control that also hosts pluggable components, registered by int key and looked up by
 * class.
 */
package com.youdao.ydliveplayer.live2

import com.youdao.ydliveplayer.model.MediaSource
import com.youdao.ydplayerview.widget.MediaController

interface VideoPlayer : MediaController.MediaPlayerControl {
    fun setupComponent(key: Int, component: VideoStructContract.Component)
    fun <T> component(clazz: Class<T>): T?
    fun clearComponent()
    fun source(mediaSource: MediaSource?)
    fun release()
}
