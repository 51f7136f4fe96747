/*
 * Serves as a shared do-nothing handler wherever a (String, String) callback is required.
 */
package com.youdao.square.business.net

/**
 * 空回调，忽略传入的两个参数
 */
internal object BusinessHttpManagerGetAchievementClosure : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
    }
}
