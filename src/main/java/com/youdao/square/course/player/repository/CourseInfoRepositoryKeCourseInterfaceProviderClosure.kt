/*
 * Singleton that can be passed wherever a () -> KeCourseInterface provider is expected, getting
 * the service from RetrofitManager.
 */
package com.youdao.square.course.player.repository

import com.youdao.retrofitlib.RetrofitManager

/**
 * 提供 KeCourseInterface 服务实例
 */
internal object CourseInfoRepositoryKeCourseInterfaceProviderClosure :
    () -> KeCourseInterface {

    /**
     * Looks the service up on every call, since this object stores nothing itself.
     */
    override fun invoke() =
        RetrofitManager.getInstance().getService(KeCourseInterface::class.java)
}
