/*
 * A two-string callback, shaped like the mFailure calls, that ignores both arguments and clears
 * OnlineStatusManager.mIsConnecting. With a network it continues through onSuccess. Without one it
 * asks the user to exit the app or go on.
 */
package com.youdao.square.business.net

import com.kongzue.dialogx.impl.ActivityLifecycleImpl
import com.youdao.commoninfo.Env
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.ui.SquareDialog
import com.youdao.tools.NetWorkUtils

internal class CheckMultiDeviceStatusNetworkHandler(val onSuccess: () -> Unit) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        // The flag is cleared before the network check, so both branches leave it false.
        OnlineStatusManager.mIsConnecting = false
        if (NetWorkUtils.isNetworkAvailable(Env.context())) {
            onSuccess.invoke()
        } else {
            //弹窗
            SquareDialog()
                .setMessage("当前无网络连接,请检查网络之后重试")
                .setNegativeButton("退出") {
                    //退出程序
                    FunctionManager.getInstance().exitApp()
                }.setPositiveButton("知道了") {
                    onSuccess.invoke()
                }.show(
                    FunctionManager.getInstance().homeActivity()
                        ?: ActivityLifecycleImpl.getTopActivity()
                )
        }
    }
}
