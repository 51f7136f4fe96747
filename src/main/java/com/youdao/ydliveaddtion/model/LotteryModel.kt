/*
 * Mutable data holder whose fields all have defaults (zero, null key, finish false), so it can be
 * built with no arguments.
 */
package com.youdao.ydliveaddtion.model

data class LotteryModel(
        var id: Int = 0,
        var key: String? = null,
        var duration: Int = 0,
        var count: Int = 0,
        var finish :Boolean=false,
)
