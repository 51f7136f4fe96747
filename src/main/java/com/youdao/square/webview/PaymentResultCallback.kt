/*
 * Takes a finished payment result and passes its WeChat order parameters, with the given activity,
 * to SquareExtraApi.sendWeiXinPayment.
 */
package com.youdao.square.webview

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.youdao.square.vip.model.PaymentResultModel

internal class PaymentResultCallback(private val api: SquareExtraApi, private val activity: FragmentActivity) : (PaymentResultModel) -> Unit{
    override fun invoke(it: PaymentResultModel) {
        api.sendWeiXinPayment(activity, it.wxPayOrderParams)
    }
}
