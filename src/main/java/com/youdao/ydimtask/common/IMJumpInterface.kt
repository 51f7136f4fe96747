/*
 * Navigation callbacks the host app implements so this module can open course, purchased course,
 * package and link pages and report a team error.
 */
package com.youdao.ydimtask.common

import android.content.Context

interface IMJumpInterface {
    /**
     * 课程详情页
     */
    fun jumpToCourse(context: Context?, courseId: String?)

    /**
     * 班级课程详情页
     */

    fun jumpToCoursePurchased(context: Context?, courseId: String?)

    /**
     * 套餐列表页
     */

    fun jumpToPackage(context: Context?, packageId: String?)


    /**
     * 具体链接
     */
    fun jumpByLink(context: Context?, url: String?)


    /**
     * teamIdError callBack
     */
    fun teamOutError(accid: String?, teamId: String?, teamName: String?)
}
