/*
 * Single-method callback, usable as a Kotlin lambda, for a picked list index.
 */
package com.youdao.ydliveplayer.interfaces

/**
 * 线路或清晰度列表中选中一项
 */
fun interface OnRatioLinesSelectListener {
    fun onSelect(selection: Int)
}
