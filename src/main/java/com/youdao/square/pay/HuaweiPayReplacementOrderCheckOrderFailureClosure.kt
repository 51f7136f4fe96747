/*
 * Handles a failed server check during order replacement. A price mismatch consumes the purchase,
 * any other failure is only logged, and HuaweiPay.mTemp is cleared either way.
 */
package com.youdao.square.pay

import com.youdao.tools.Logcat

internal class HuaweiPayReplacementOrderCheckOrderFailureClosure(
    private val inAppPurchaseData: String
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        if ("PAY_PRICE_MISMATCHING" == msg) {
            HuaweiPay.consumeProduct(inAppPurchaseData)
            //支付验证失败 价格不一致
            HuaweiPay.mTemp = null
        } else {
            //这里的补单支付验证失败
            HuaweiPay.mTemp = null
            Logcat.d("HuaweiPay", "code: $code, msg: $msg")
        }
    }
}
