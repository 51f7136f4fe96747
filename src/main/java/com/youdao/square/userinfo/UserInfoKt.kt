/*
 * Top-level shortcuts that return the UserInfo singleton through getInstance with the application
 * context.
 */
package com.youdao.square.userinfo

import com.youdao.commoninfo.Env

/**
 * Description : 获取用户信息单例
 */
fun getUserInfo() : UserInfo {
    return UserInfo.getInstance(Env.context())
}

/**
 * 用户信息单例
 */
val userInfo: UserInfo
    @JvmName("userInfoValue") get() = getUserInfo()
