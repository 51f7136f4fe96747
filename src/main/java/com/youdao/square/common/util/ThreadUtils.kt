package com.youdao.square.common.util

import android.content.Context

/**
 * Which of the app's processes the code runs in: the main one (named as the package) or the one
 * that hosts the course chat rooms (the package name with ":nim").
 */
object ThreadUtils {

    @JvmStatic
    fun isSquareProcess(context: Context?): Boolean {
        context ?: return false
        return ProcessUtil.getCurrentProcessName(context) == context.packageName
    }

    @JvmStatic
    fun isCourseNimProcess(context: Context?): Boolean {
        context ?: return false
        return ProcessUtil.getCurrentProcessName(context) == context.packageName + ":nim"
    }
}
