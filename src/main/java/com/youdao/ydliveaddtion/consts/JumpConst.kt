/*
 * Navigation helpers for live screens: login, course selling and main-page moves go through
 * JumpRouterManager, while the selling-package and course-card pages are opened by ARouter path
 * with their arguments attached as extras.
 */
package com.youdao.ydliveaddtion.consts

import android.app.Activity

import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.router.JumpRouterManager

import java.io.Serializable

/**
 * 直播相关跳转
 */
object JumpConst {

    /**
     * 登录requestCode
     */
    val LOGIN_REQUEST_CODE = 0x20E

    /**
     * 去登录
     */
    fun startLoginActivityForResult(activity: Activity?, requestCode:Int) {
        // A null activity throws NullPointerException here instead of reaching the router.
        JumpRouterManager.getInstance().startLoginForResult(activity!!, requestCode)
    }

    /**
     * 去登录
     */
    fun startLoginActivity() {
        JumpRouterManager.getInstance().startLoginActivity()
    }

    /**
     * 去售卖页
     */
    fun startSellingPackagesListActivity(couponId: String, inLoc: String, vendor: String) {
        ARouter.getInstance()
                .build("/kecoursedetail/activity/SellingPackagesListActivity")
                .withString("coupon_id", couponId)
                .withString("outvendor", vendor)
                .withString("inLoc", inLoc)
                .navigation()
    }

    /**
     * 购买课程
     */
    fun startCourseCardsListActivity(list: ArrayList<String>, inLoc: String) {
        ARouter.getInstance()
                .build("/course/activity/course/CourseCardsListActivity")
                .withSerializable("course_id", list as Serializable)
                .withString("inLoc", inLoc)
                .navigation()
    }

    /**
     * Opens the course selling page for id, forwarding inLoc and an empty string as the third
     * argument to JumpRouterManager.
     */
    fun startCourseSellingActivity(id: String, inLoc: String) {
        JumpRouterManager.getInstance().startCourseSellingActivity(id, inLoc, "")
    }

    /**
     * 去首页
     */
    fun startMainActivity() {
        JumpRouterManager.getInstance().startMainActivity()
    }
}
