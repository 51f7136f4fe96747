/*
 * Opens the xiangqi AI battle web page through the shared router each time it is invoked, adding
 * curChess=xiangqi as the query.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts

internal object AiBattleAction : () -> Unit {
    override fun invoke() {
        startAiBattle()
    }

    private fun startAiBattle() {
        JumpRouterManager.getInstance().startWebviewActivity(
            XiangQiHttpConsts.AI_BATTLE + "?curChess=xiangqi"
        )
    }
}
