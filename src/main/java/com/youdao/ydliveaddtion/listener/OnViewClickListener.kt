/*
 * Click callback that reports an integer type for the clicked view.
 */
package com.youdao.ydliveaddtion.listener

interface OnViewClickListener {
    fun onClick(type:Int)
}
