/*
 * Click handler that ignores the view and opens VipHttpConsts.VIP_PAGE in a web view, formatted
 * with the string "false" as its argument.
 */
package com.youdao.square.chess.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.vip.constant.VipHttpConsts

object VipPageClick : (View?) -> Unit {
    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(
            String.format(VipHttpConsts.VIP_PAGE, "false")
        )
    }
}
