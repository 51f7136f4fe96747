/*
 * Opens the xiangqi collection web page through the router on any click, appending
 * curChess=xiangqi and ignoring the clicked view.
 */
package com.youdao.square.xiangqi.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts

internal object CollectPageClick : (View) -> Unit {
    override fun invoke(view: View) {
        JumpRouterManager.getInstance().startWebviewActivity(
            XiangQiHttpConsts.COLLECT_PAGE + "?curChess=xiangqi"
        )
    }
}
