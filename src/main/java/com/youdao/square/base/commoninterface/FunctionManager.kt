/*
 * Holds the FunctionInterface passed to setJumpRouter. getInstance throws IllegalStateException
 * until one is set, so registration must come before any use.
 */
package com.youdao.square.base.commoninterface

object FunctionManager {
    private var mFunctionInterface: FunctionInterface? = null

    fun setJumpRouter(jumpRouter: FunctionInterface) {
        mFunctionInterface = jumpRouter
    }

    @Synchronized
    fun getInstance(): FunctionInterface {
        if (mFunctionInterface == null) {
            throw IllegalStateException("FunctionInterface接口未初始化")
        }
        return mFunctionInterface!!
    }
}
