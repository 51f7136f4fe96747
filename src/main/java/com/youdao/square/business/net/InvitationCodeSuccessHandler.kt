/*
 * Ignores both string arguments and simply runs nextEvent, so it fits a (code, message) callback.
 */
package com.youdao.square.business.net

/** 请求失败时直接执行后续事件  */
class InvitationCodeSuccessHandler(private val nextEvent: () -> Unit) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        nextEvent.invoke()
    }
}
