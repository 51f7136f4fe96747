/*
 * Starts a Huawei in-app purchase at a given price and routes the outcome to onSuccess or
 * onFailure. It checks the id and name, then builds a request through IapSupport with the price as
 * text. It then asks the IAP client for a purchase intent. A verified intent, or certain
 * IapApiException status codes, is handed to HuaweiPay.dealJump with both launchers. Another code
 * starts HuaweiPay.replacementOrder instead.
 */
package com.youdao.square.pay

import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.activityresult.launcher.StartIntentSenderLauncher
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.LogUtils
import java.util.Locale

internal class HuaweiPayPurchaseProductClosure(
    private val productId: String,
    private val onFailure: (Exception) -> Unit,
    private val productName: String,
    private val productPrice: Double,
    private val priceType: Int,
    private val outVendor: String,
    private val senderLauncher: StartIntentSenderLauncher?,
    private val launcher: StartActivityLauncher?,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // An empty id or name fails at once, before the IAP client is contacted, and only the
        // first empty field is reported.
        if (productId.isEmpty()) {
            onFailure(Exception("ProductId不可为空"))
            return
        }
        if (productName.isEmpty()) {
            onFailure(Exception("ProductName不可为空"))
            return
        }

        // Price is formatted with two decimals, e.g. 6.5 becomes "6.50"; the format always uses
        // a dot as the decimal separator.
        val r = IapSupport.createProductByPrice(
            "%.2f".format(Locale.ROOT, productPrice),
            productId,
            productName,
            priceType,
            outVendor
        )
        // The outcome arrives later through the listeners below, so invoke itself returns nothing.
        Iap.getIapClient(Env.context())
            .createPurchaseIntentWithPrice(r)
            .addOnSuccessListener { result: PurchaseIntentResult? ->
                if (result == null) {
                    // A null result stops here, and neither onSuccess nor onFailure is called.
                    return@addOnSuccessListener
                }
                // Because && short-circuits, doCheck only ever sees non-null data and signature. A
                // missing field takes the same failure branch as a bad signature.
                if (result.paymentSignature != null
                    && result.paymentData != null
                    && IapSupport.doCheck(result.paymentData, result.paymentSignature)
                ) {
                    //开始验签
                    LogUtils.httpDebug(
                        "huaweipay",
                        "开始验签",
                        "${result.paymentData}: ${result.paymentSignature}"
                    )
                    //验签成功
                    HuaweiPay.dealJump(
                        result.status,
                        senderLauncher,
                        launcher,
                        onSuccess,
                        onFailure
                    )

                } else {
                    //验签失败
                    LogUtils.httpDebug(
                        "huaweipay",
                        "验签失败",
                        "${result.paymentData}: ${result.paymentSignature}"
                    )
                    onFailure(Exception("验签失败"))
                }
            }
            .addOnFailureListener { e ->
                LogUtils.httpDebug(
                    "huaweipay",
                    e.message ?: "支付失败",
                    e.stackTraceToString()
                )
                // A non-IAP exception, or an IAP status code not listed below, goes straight to
                // onFailure with the original exception.
                if (e is IapApiException) {
                    when (e.statusCode) {
                        // This case and 60055 both go on through dealJump, using the status
                        // carried by the exception rather than a purchase intent result.
                        60050 -> {
                            HuaweiPay.dealJump(
                                e.status,
                                senderLauncher,
                                launcher,
                                onSuccess,
                                onFailure
                            )
                        }

                        // No callback is invoked here; control passes to
                        // HuaweiPay.replacementOrder.
                        60051 -> {
                            //这里执行补单操作
                            HuaweiPay.replacementOrder()
                        }

                        // This case matches 60050, except that dealJump receives an extra true
                        // argument.
                        60055 -> {
                            HuaweiPay.dealJump(
                                e.status,
                                senderLauncher,
                                launcher,
                                onSuccess,
                                onFailure,
                                true
                            )
                        }

                        else -> {
                            onFailure(e)
                        }
                    }
                } else {
                    //支付失败
                    onFailure(e)
                }
            }
    }
}
