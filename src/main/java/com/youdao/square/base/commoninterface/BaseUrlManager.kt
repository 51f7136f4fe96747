/*
 * Holds the one BaseUrlInterface passed to setBaseUrlInterface, and reading it before then throws
 * IllegalStateException. The property's @JvmName keeps its getter from clashing with
 * getBaseUrlInterface() on the JVM.
 */
package com.youdao.square.base.commoninterface

/**
 * 描述：网络接口地址base类 管理者
 */
object BaseUrlManager {
    private var mBaseUrlInterface:BaseUrlInterface ?= null

    fun setBaseUrlInterface(baseUrlInterface: BaseUrlInterface){
        mBaseUrlInterface = baseUrlInterface
    }

    val baseUrlInterface: BaseUrlInterface
        @JvmName("baseUrlInterface") get() = getBaseUrlInterface()

    fun getBaseUrlInterface():BaseUrlInterface{
        if (mBaseUrlInterface == null){
            throw IllegalStateException("BaseUrlInterface 网络请求地址接口未初始化")
        }
        return mBaseUrlInterface!!
    }
}
