/*
 * Consumes the replacement purchase once the server check succeeds; the identification is ignored.
 */
package com.youdao.square.pay

internal class HuaweiPayReplacementOrderCheckOrderSuccessClosure(
    private val inAppPurchaseData: String
) : (String) -> Unit {
    override fun invoke(_identification: String) {
        HuaweiPay.consumeProduct(inAppPurchaseData)
    }
}
