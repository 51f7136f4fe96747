/*
 * Maps the animation course screen to its router path string.
 */
package com.youdao.square.vip.constant

object VipRouterMap {
    const val AnimationCourseActivity = "/vip/activity/AnimationCourseActivity"
}
