package com.youdao.square.base.utils

import android.app.Activity

object BarUtils {
    fun getNavigationBarHeight(activity: Activity): Int {
        // If the dimen is missing the id is 0, and getDimensionPixelSize throws for it.
        val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        return activity.resources.getDimensionPixelSize(resourceId)
    }

    fun checkDeviceHasNavigationBar(activity: Activity): Boolean {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        val haveNav = activity.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            .let {
                if (it > 0) {
                    activity.resources.getBoolean(it)
                } else {
                    false
                }
            }
        //判断是否隐藏了底部虚拟导航
        val ignoreNav = Class.forName("android.os.SystemProperties")
            .getMethod("get", *arrayOf<Class<*>>(String::class.java))
            .invoke(Class.forName("android.os.SystemProperties"), "qemu.hw.mainkeys") as String
        // The qemu.hw.mainkeys property overrides the config: 1 means no bar, 0 means a bar,
        // anything else falls back.
        return if ("1" == ignoreNav) {
            false
        } else if ("0" == ignoreNav) {
            true
        } else {
            haveNav
        }
    }
}
