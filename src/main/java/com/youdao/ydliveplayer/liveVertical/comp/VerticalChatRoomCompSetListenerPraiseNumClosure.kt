/*
 * Passes a nullable praise count to the subject's VerticalChatRoomComp, and does nothing if the
 * subject or that component is missing.
 */
package com.youdao.ydliveplayer.liveVertical.comp

/**
 * @description 点赞数监听
 */
internal class VerticalChatRoomCompSetListenerPraiseNumClosure(private val comp: VerticalChatRoomComp) : (Int?) -> Unit {
    override fun invoke(praiseNum: Int?) {
        comp.mSubject?.component(VerticalChatRoomComp::class.java)
            ?.setPraiseNum(praiseNum)
    }
}
