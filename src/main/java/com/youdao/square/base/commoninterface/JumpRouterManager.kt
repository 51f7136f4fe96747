/*
 * Holds the JumpRouter passed to setJumpRouter. getInstance throws IllegalStateException until one
 * is set, so set it before navigating.
 */
package com.youdao.square.base.commoninterface

/**
 * 描述：跳转路由基类 管理者
 */
object JumpRouterManager {
    private var mJumpRouter: JumpRouter? = null

    fun setJumpRouter(jumpRouter: JumpRouter) {
        mJumpRouter = jumpRouter
    }

    @Synchronized
    fun getInstance(): JumpRouter {
        if (mJumpRouter == null) {
            throw IllegalStateException("JumpRouter接口未初始化")
        }
        return mJumpRouter!!
    }
}
