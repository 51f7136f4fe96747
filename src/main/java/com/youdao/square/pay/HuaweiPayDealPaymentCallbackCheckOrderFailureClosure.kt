/*
 * Handles a failed server check of a Huawei purchase by logging the code and message, reporting an
 * exception through onFailure and clearing HuaweiPay.mTemp in both branches.
 */
package com.youdao.square.pay

import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.youdao.square.base.utils.LogUtils

internal class HuaweiPayDealPaymentCallbackCheckOrderFailureClosure(
    private val purchaseResultInfo: PurchaseResultInfo,
    private val onFailure: (Exception) -> Unit
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        LogUtils.httpDebug("huaweipay", "服务验单失败", "$code: $msg")
        // Only a price mismatch consumes the purchase before failing; other failures leave it
        // unconsumed.
        if (msg == "PAY_PRICE_MISMATCHING") {
            HuaweiPay.consumeProduct(purchaseResultInfo.inAppPurchaseData)
            //支付验证失败 价格不一致
            onFailure(Exception("价格不一致，支付失败"))
            HuaweiPay.mTemp = null
        } else {
            //支付验证失败
            onFailure(Exception("$code,$msg"))
            HuaweiPay.mTemp = null
        }
    }
}
