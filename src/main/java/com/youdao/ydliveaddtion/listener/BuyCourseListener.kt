/*
 * Callback that BuyCourseHelper uses to show the buy-course view with nullable course data, or to
 * remove it.
 */
package com.youdao.ydliveaddtion.listener

import com.youdao.ydchatroom.model.chatroom.H5CourseModel

interface BuyCourseListener {
    fun show(h5Course: H5CourseModel?)
    fun remove()
}
