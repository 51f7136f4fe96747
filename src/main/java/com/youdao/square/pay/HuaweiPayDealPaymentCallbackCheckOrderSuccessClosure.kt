/*
 * Runs after a successful server check of a Huawei purchase: it consumes the purchase, clears
 * HuaweiPay.mTemp, then calls onSuccess, ignoring the identification.
 */
package com.youdao.square.pay

import com.huawei.hms.iap.entity.PurchaseResultInfo

internal class HuaweiPayDealPaymentCallbackCheckOrderSuccessClosure(
    private val purchaseResultInfo: PurchaseResultInfo,
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(_identification: String) {
        HuaweiPay.consumeProduct(purchaseResultInfo.inAppPurchaseData)
        //支付验证成功
        HuaweiPay.mTemp = null
        onSuccess()
    }
}
