/*
 * Fetches VIP benefit counts and places a WeChat payment order through the shared RetrofitManager
 * client. getVipBenefit puts the benefit name into the benefit URL, sends the account cookie
 * header, and passes the body through ResultChecker before parsing it into MemberBenefitsModel.
 * requestWxPaymentOrder builds a NetworkRequest as a JSON POST carrying the product id and pay
 * type. It validates the request and may skip it as a duplicate. It then either launches it in the
 * request's coroutine scope or dispatches it with a callback chosen by its method.
 */
package com.youdao.square.vip.net

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.vip.constant.VipHttpConsts
import com.youdao.square.vip.model.MemberBenefitsModel
import com.youdao.square.vip.model.PaymentResultModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineExceptionHandler

object VipHttpManager {

    /**
     * Each constant is sent through toString(), so its name becomes part of the URL, and renaming
     * a constant changes the request path.
     */
    enum class BenefitType {
        WQ_AI_HELP,

        WQ_AI_REVIEW,

        WQ_PIECE_COUNT,

        WQ_APP_PRACTICE
    }

    fun getVipBenefit(
        benefit: BenefitType,
        onSuccess: (MemberBenefitsModel) -> Unit,
        onFailed: () -> Unit
    ) {
        // The enum name fills the placeholder in VIP_BENEFIT_COUNT_URL, for example WQ_AI_REVIEW
        // is inserted as the text "WQ_AI_REVIEW".
        RetrofitManager.getInstance().getResponseToString(
            String.format(VipHttpConsts.VIP_BENEFIT_COUNT_URL, benefit.toString()),
            YDAccountInfoManager.getInstance().cookieHeader,
            object : MyCallback<String>() {
                override fun onFail(
                    responseError: ResponseError?,
                    throwable: Throwable?
                ) {
                    onFailed()
                }

                override fun onSuccess(result: String?) {
                    ResultChecker.check(result, {
                        // A null parse result is also routed to onFailed, so the caller gets one
                        // failure path for transport errors, checker rejection and unparseable
                        // bodies.
                        YJson.getObj(it, MemberBenefitsModel::class.java)?.run {
                            onSuccess(this)
                        } ?: run {
                            onFailed()
                        }
                    }, {
                            // The two values the checker passes on failure are discarded, so the
                            // caller cannot tell why it failed.
                            _, _ -> onFailed()
                    })
                }

            }
        )
    }

    /**
     * 请求微信支付下单
     */
    fun requestWxPaymentOrder(
        productId: Int,
        onSuccess: (PaymentResultModel) -> Unit,
        onFailed: () -> Unit
    ) {
        val request = NetworkRequest<PaymentResultModel>().apply {
            url = VipHttpConsts.WX_ORDER_URL
            method = NetworkRequest.Method.POST_JSON
            // Both values are sent as strings; productId goes through toString(), so 12 is posted
            // as "12".
            params = mutableMapOf(
                "productId" to productId.toString(),
                "payType" to "100"
            )
            onSuccess(onSuccess)
            onFailure(WxPaymentOrderFailedLambda(onFailed))
        }
        // A request whose url was never assigned throws here, before any network work starts.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // With isSingle set, any running OkHttp call whose URL starts with this url makes the
        // method return silently. Neither callback then fires for the skipped request.
        if (request.isSingle) {
            RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls().forEach { call ->
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // A non-null scope sends the request as a coroutine, and any exception it throws is turned
        // into mFailure with code "-1".
        if (request.scope != null) {
            //协程方式
            request.job = request.scope?.safeLaunch(
                exceptionHandler = CoroutineExceptionHandler { _, exception ->
                    val time = (System.currentTimeMillis() - request.createTime) / 1000f
                    LogUtils.httpDebug(
                        request.url,
                        "msg: ${exception.message}, 耗费时间：${time}s",
                        exception.stackTraceToString()
                    )
                    request.mFailure("-1", exception.message ?: "请求失败")
                },
                block = { wxPaymentOrderHttp(request) }
            )
        } else {
            //回调方式
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val mCallback = WxPaymentOrderCallback(request)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, mCallback)
                }
                NetworkRequest.Method.POST -> {
                    RetrofitManager.getInstance()
                        .postResponseToString(
                            request.url,
                            request.headers,
                            request.params,
                            mCallback
                        )
                }
                NetworkRequest.Method.POST_JSON -> {
                    // An empty json string means the params map is posted as the JSON body; any
                    // non-empty json is sent in its place.
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, mCallback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, mCallback)
                    }
                }
            }
        }
    }
}
