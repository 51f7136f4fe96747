/*
 * Declares callbacks for a typed progress update, a type change and a visibility change.
 */
package com.youdao.ydplayerview.interfaces

interface OnAdjustListener {
    fun onUpdateProgress(type: Int, progress: Int)

    fun onUpdateType(type: Int)

    fun onUpdateVisible(visible : Boolean)
}
