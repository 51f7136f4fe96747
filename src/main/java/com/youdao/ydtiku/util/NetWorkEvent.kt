/*
 * Connectivity change posted on EventBus; network stays null when the broadcast receiver sends it.
 */
package com.youdao.ydtiku.util

data class NetWorkEvent(
        val connect: Boolean,
        val network: Any? = null
)
