/*
 * Fetches course customer-service info over HTTP and hands the parsed result, or a failure, to the
 * given OnCallBack. The request URL is built from the course id and two flags, and the account
 * cookie header is sent with it. The response text is parsed as JSON, and its code field decides
 * which callback method runs.
 */
package com.youdao.course.sellingdetail.widget.qiyu

import android.content.Context

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.jssdk.common.util.Logcat
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.view.qiyu.QiYuCustomerServiceInfo
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson

import org.json.JSONException
import org.json.JSONObject

fun getQiYuNeedInfo(context: Context?, courseId: String?, purchased: Boolean, needOrderId: Boolean, onCallBack: OnCallBack) {
    // The endpoint template is filled with courseId, purchased and needOrderId in that order.
    val url = String.format(LiveHttpConsts.CUSTOMER_SERVICE_GETINFO, courseId, purchased, needOrderId)
    VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
        override fun getURL(): String {
            return url
        }

        override fun getHeaders(): MutableMap<String, String> {
            return YDAccountInfoManager.getInstance().cookieHeader
        }
    }, object : VolleyManager.Listener<String> {
        override fun onSuccess(s: String?) {
            try {
                val content = JSONObject(s)
                // A body without a code field is reported as failure.
                if (content.has("code")) {
                    val code = content.optString("code")
                    // Any of these four codes counts as success; any other code logs msg and
                    // fails.
                    if ("0" == code || "10001" == code || "10901" == code || "10902" == code) {
                        // The data field is read as a string and mapped onto
                        // QiYuCustomerServiceInfo.
                        val qiYuCustomerServiceInfo = YJson.getObj(content.optString("data"), QiYuCustomerServiceInfo::class.java)
                        onCallBack.onSuccess(qiYuCustomerServiceInfo)
                    } else {
                        Logcat.d("QiYuClient", "requestData: onHttpError " + content.optString("msg"))
                        onCallBack.onFail()
                    }
                } else {
                    onCallBack.onFail()
                }
            } catch (e: JSONException) {
                Logcat.d("QiYuClient", "requestData: parseFail $e")
                onCallBack.onFail()
            }
        }

        // Network or HTTP errors print the stack trace, and the callback gets no detail about the
        // error.
        override fun onError(volleyError: VolleyError) {
            volleyError.printStackTrace()
            onCallBack.onFail()
        }
    })
}
