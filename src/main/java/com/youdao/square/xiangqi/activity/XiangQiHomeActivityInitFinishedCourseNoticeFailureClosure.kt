/*
 * Failure callback that ignores the code and message it receives and hides the given flag image.
 */
package com.youdao.square.xiangqi.activity

import android.view.View
import android.widget.ImageView

internal class XiangQiHomeActivityInitFinishedCourseNoticeFailureClosure(private val flagView: ImageView) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        flagView.visibility = View.GONE
    }
}
