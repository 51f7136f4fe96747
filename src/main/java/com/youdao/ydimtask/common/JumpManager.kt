/*
 * Global access point for the host's IMJumpInterface; each method forwards its arguments
 * unchanged.
 */
package com.youdao.ydimtask.common

import android.content.Context

object JumpManager {

    /**
     * Must be set by the host before use; while it is null every jump call silently does nothing.
     */
    var jumpInterface: IMJumpInterface? = null

    /**
     * 课程详情页
     */
    fun jumpToCourse(context: Context?, courseId: String?) {
        jumpInterface?.jumpToCourse(context,courseId)
    }

    /**
     * 班级课程详情页
     */
    fun jumpToCoursePurchased(context: Context?, courseId: String?) {
        jumpInterface?.jumpToCoursePurchased(context,courseId)
    }

    /**
     * 套餐列表页
     */
    fun jumpToPackage(context: Context?, packageId: String?) {
        jumpInterface?.jumpToPackage(context,packageId)
    }

    /**
     * 具体链接
     */
    fun jumpByLink(context: Context?, url: String?) {
        jumpInterface?.jumpByLink(context,url)
    }
}
