/*
 * Callbacks for a course break: start with its model, end, return to landscape, and open a titled
 * web page.
 */
package com.youdao.ydliveaddtion.listener

import com.youdao.ydchatroom.model.CourseBreakModel

interface CourseBreakListener{
    fun start(model: CourseBreakModel)
    fun needBackToLand()
    fun end()
    fun startWebViewFragment(url: String, title: String)
}
