package com.youdao.square.course.player.net

/**
 * 将 (code, msg) 失败回调适配为无参的 onFailure
 */
class FailureHandler(private val onFailure: () -> Unit) : (String, String) -> Unit {
    /**
     * Code and message are dropped; the caller only learns that it failed.
     */
    override fun invoke(p1: String, p2: String) {
        onFailure()
    }
}
