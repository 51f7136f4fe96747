/*
 * Opens the VIP web page through the router on any click, formatting the VIP page URL with the
 * string argument "false".
 */
package com.youdao.square.xiangqi.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.vip.constant.VipHttpConsts

internal object VipPageClick : (View) -> Unit {
    override fun invoke(view: View) {
        JumpRouterManager.getInstance().startWebviewActivity(VipHttpConsts.VIP_PAGE.format("false"))
    }
}
