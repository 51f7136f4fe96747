/*
 * Opens the xiangqi puzzle web page through the shared router on any click, adding no query
 * parameters and ignoring the view.
 */
package com.youdao.square.xiangqi.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts

internal object XiangqiPuzzleClick : (View) -> Unit {
    override fun invoke(view: View) {
        JumpRouterManager.getInstance().startWebviewActivity(XiangQiHttpConsts.XIANGQI_PUZZLE_PAGE)
    }
}
