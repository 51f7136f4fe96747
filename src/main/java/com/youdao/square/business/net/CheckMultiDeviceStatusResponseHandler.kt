/*
 * Parses a status JSON string and runs onSuccess unless status is "IN_GAME". For "IN_GAME" a
 * non-cancelable dialog makes the user either exit the app or continue, and each choice is logged
 * as a click.
 */
package com.youdao.square.business.net

import com.kongzue.dialogx.impl.ActivityLifecycleImpl
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.ui.SquareDialog
import org.json.JSONObject

internal class CheckMultiDeviceStatusResponseHandler(val onSuccess: () -> Unit) : (String) -> Unit {
    override fun invoke(string: String) {
        //检查结果
        val jsonObject = JSONObject(string)
        val status = jsonObject.optString("status") ?: "OFFLINE"
        // A missing status reads as an empty string, which goes straight to onSuccess.
        if (status == "IN_GAME") {
            //弹窗
            SquareDialog(cancelable = false)
                .setMessage("你的账号在其他设备有正在进行的\n棋局，确定继续登录吗？")
                .setNegativeButton("退出") {
                    //退出程序
                    LogUtils.click("有正在进行中的棋局-退出")
                    FunctionManager.getInstance().exitApp()
                }.setPositiveButton("继续登录") {
                    LogUtils.click("有正在进行中的棋局-继续登录")
                    onSuccess.invoke()
                }.show(
                    FunctionManager.getInstance().homeActivity()
                        ?: ActivityLifecycleImpl.getTopActivity()
                )
        } else {
            onSuccess.invoke()
        }
    }
}
