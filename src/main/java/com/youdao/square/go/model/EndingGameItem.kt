package com.youdao.square.go.model

import com.youdao.square.userinfo.getUserInfo

/**
 * 残局item
 */
data class EndingGameItem(
    /**
     * 题目id
     */
    val id: String,
    /**
     * 星级
     */
    val star: Int,
    /**
     * 封面图
     */
    val coverUrl: String,
    /**
     * 排序
     */
    val level: Int,
    /**
     * 是否是会员题
     */
    val member: Boolean,
) {
    /**
     * 会员题目并且不是会员
     */
    fun isLock() = member && !getUserInfo().isVip()

    /**
     * 解锁(会员题目并且是会员)
     */
    fun isUnlock() = member && getUserInfo().isVip()
}
