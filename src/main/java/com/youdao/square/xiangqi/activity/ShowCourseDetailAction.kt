/*
 * Click callback that logs the "了解更多详情" click with its dialog_name under the activity's page name,
 * then opens the course detail.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils

internal class ShowCourseDetailAction internal constructor(
    private val activity: XiangQiCourseActivity
) : () -> Unit {

    override fun invoke() {
        LogUtils.click(activity.mLogPageName, "了解更多详情",
            "dialog_name" to "未购买课程弹窗")
        activity.jumpToCourseDetail()
    }
}
