/*
 * Runs a product purchase requested by the page through HuaweiPay and answers the JS bridge
 * message with an ok or error JSON object. handle keeps the message in api.huaweiMsg, requires a
 * login through checkLoginStatus, and checks device support unless a preference overrides it. It
 * then validates productId, productPrice and productName, reads outVendor from the page URL and
 * starts the purchase. The success callback refreshes VIP state and may close a course page. The
 * failure callback shows the error text. Both callbacks reply to the page and clear api.huaweiMsg.
 */
package com.youdao.square.webview

import android.app.Activity
import android.net.Uri

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.pay.HuaweiPay
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.tools.HuaweiUtil
import com.youdao.tools.PreferenceUtil

import org.greenrobot.eventbus.EventBus

/**
 * JS handler that buys a product through Huawei pay after checking the login.
 */
class HuaweiPayHandler internal constructor(private val api: SquareExtraApi) : BaseJsHandler() {

    override fun handle(msg: Message) {
        // The pending message stays in api.huaweiMsg until one of the purchase callbacks clears
        // it.
        api.huaweiMsg = msg
        api.mWebview.get()?.let { webview ->
            webview.checkActivityInvalid {
                runOnUiThread {
                    checkLoginStatus(true) {
                        // Setting the "not_judge_device" preference to true skips the device
                        // support check, so the purchase is tried anyway.
                        if (HuaweiUtil.isHuaweiPaySupported() || PreferenceUtil.getBoolean("not_judge_device", false)) {
                            val productId = YDKMsgUtils.optString(msg, "productId", "")
                            if (productId!!.isEmpty()) {
                                Toaster.show("ProductId为空")
                                return@checkLoginStatus
                            }
                            // Only a price that parses as a Double goes on. For example, "12.5"
                            // becomes 12.5, while a missing value or "abc" gives null and stops
                            // with a toast.
                            val productPrice = YDKMsgUtils.optString(msg, "productPrice", null)?.toDoubleOrNull()
                            if (productPrice == null) {
                                Toaster.show("ProductPrice为空")
                                return@checkLoginStatus
                            }
                            val productName = YDKMsgUtils.optString(msg, "productName", "")
                            if (productName!!.isEmpty()) {
                                Toaster.show("ProductName为空")
                                return@checkLoginStatus
                            }
                            runOnUiThread {
                                // outVendor stays empty when the page URL has no such query
                                // parameter or parsing throws. The exception is printed and the
                                // purchase still goes ahead.
                                var outVendor = ""
                                try {
                                    val uri = Uri.parse(webview.url)
                                    uri.getQueryParameter("outVendor")?.let { vendor ->
                                        outVendor = vendor
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                webview.showLoadingDialog()
                                HuaweiPay.purchaseProduct(productId, productName, productPrice, 0, outVendor, webview.senderLauncher, webview.launcher,
                                    {
                                        runOnUiThread {
                                            // Only product ids containing "square.vip" trigger a
                                            // profile refresh. After the refresh, the code posts
                                            // "user_vip_change" on EventBus and updates the "vip"
                                            // common log parameter from the fresh UserInfo.
                                            if (productId.contains("square.vip")) {
                                                UserInfoHttpManager.getProfileData(webview.context, {
                                                    EventBus.getDefault().post("user_vip_change")
                                                    LogUtils.addCommonParams("vip" to if (UserInfo.getInstance(webview.context).isVip()) "是" else "否")
                                                })
                                            }
                                            webview.hideLoadingDialog()

                                            // A page URL containing "isXiangqiCourse" marks the
                                            // course as bought and finishes the activity with
                                            // RESULT_OK, so the caller can see the purchase
                                            // succeeded.
                                            webview.url?.let { url ->
                                                if (url.contains("isXiangqiCourse")) {
                                                    webview.buyXiangqiCourseSuccess()
                                                    setResult(Activity.RESULT_OK)
                                                    finish()
                                                }
                                            }
                                        }
                                        // The reply is sent right after the UI work is queued, so
                                        // it does not wait for the profile refresh or the dialog
                                        // to finish.
                                        mYdkManager.response(msg, JsonUtils.makeOkJsonObject())
                                        api.huaweiMsg = null
                                    },
                                    { t ->
                                        runOnUiThread {
                                            webview.hideLoadingDialog()
                                            val message = t.message ?: "支付失败"
                                            // A message with a comma is put in a SquareDialog
                                            // using only the segment after the first comma. For
                                            // example, "60051,Card declined" shows "Card
                                            // declined". Messages without a comma go to a toast.
                                            if (message.contains(",")) {
                                                SquareDialog(this).setMessage(message.split(",")[1])
                                                        .setNegativeButton(visible = false)
                                            } else Toaster.show(t.message ?: "")
                                        }
                                        // The page gets the raw exception message as errorMsg, or
                                        // "失败" when the message is null.
                                        mYdkManager.response(
                                            msg,
                                            JsonUtils.makeErrorJsonObject()
                                                .apply { addProperty("errorMsg", t.message ?: "失败") }
                                        )
                                        api.huaweiMsg = null
                                    }
                                )
                            }
                        } else {
                            // On unsupported devices the page gets an error object with no
                            // errorMsg field.
                            Toaster.show("不支持华为支付")
                            mYdkManager.response(
                                msg,
                                JsonUtils.makeErrorJsonObject()
                            )
                        }
                    }
                }
            }
        }
    }
}
