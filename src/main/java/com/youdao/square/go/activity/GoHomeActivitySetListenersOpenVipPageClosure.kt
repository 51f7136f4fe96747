package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.vip.constant.VipHttpConsts

/**
 * Opens the VIP page with its format argument set to "false".
 */
internal object GoHomeActivitySetListenersOpenVipPageClosure : (View?) -> Unit {
    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(String.format(VipHttpConsts.VIP_PAGE, "false"))
    }
}
