/*
 * Event payload that says whether the network is connected, with an optional network object.
 */
package com.youdao.ydaudioplayer

data class NetWorkEvent(
        val connect: Boolean,
        val network: Any? = null
)
