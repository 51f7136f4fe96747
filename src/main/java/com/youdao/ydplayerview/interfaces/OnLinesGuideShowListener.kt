/*
 * Declares paired callbacks for showing and hiding a lines guide.
 */
package com.youdao.ydplayerview.interfaces

interface OnLinesGuideShowListener {
    fun onLinesGuideShow()

    fun onLinesGuideHide()
}
