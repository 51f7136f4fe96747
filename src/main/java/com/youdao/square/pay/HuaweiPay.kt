/*
 * Runs Huawei in-app purchases. It initializes the JosApps client, checks that the IAP environment
 * is ready, opens Huawei's pages, and sends each paid result to the app server for verification.
 * purchaseProduct saves its arguments in mTemp and then calls isEnvReady. If the account is not
 * signed in, isEnvReady opens Huawei's sign-in page through dealJump with isPrivacy set.
 * dealPaymentCallback reads the Intent that comes back: after sign-in it replays purchaseProduct
 * from mTemp, and after payment it calls squareCheckOrder. replacementOrder re-verifies purchased
 * consumables that are left over, and consumeProduct marks a purchase as consumed.
 */
package com.youdao.square.pay

import android.app.Activity
import android.content.Intent
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.activityresult.launcher.StartIntentSenderLauncher
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.api.client.Status
import com.youdao.commoninfo.Env
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.tools.Logcat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import okhttp3.Call
import org.json.JSONException
import kotlin.math.abs

object HuaweiPay{
    private const val TAG = "HuaweiPay"
    /**
     * Positive code passed as the first onFailure argument of squareCheckOrder when the purchase
     * data or the signature is missing; abs keeps it from being negative.
     */
    val CHECK_FAILURE = abs(-673303213)

    /** 初始化华为支付 */
    fun init(activity: Activity,
             onFailure: (Exception)->Unit = {},
             onSuccess: ()->Unit = {}){
        // Initializes the JosApps client with the default account auth parameters; the task's
        // success and failure go straight to the callbacks, which do nothing by default.
        JosApps.getJosAppsClient(activity).init(AppParams(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM))
                .addOnSuccessListener {
                    onSuccess()
                }
                .addOnFailureListener {it: Exception->
                    onFailure(it)
                }
    }

    /** 判断当前的账号在华为是否登录，未登录会提示登录，成功后调用onSuccess */
    fun isEnvReady(senderLauncher: StartIntentSenderLauncher?,
                   launcher: StartActivityLauncher?,
                   onFailure: (Exception)->Unit = {},
                   onSuccess: ()->Unit){
        // The IAP client is built from the application context rather than an Activity, so any
        // page this check needs is shown only through the launchers passed in.
        val isEnvReadyTask = Iap.getIapClient(Env.context()).isEnvReady()

        isEnvReadyTask.addOnSuccessListener {
            // 在调用其他Iap类API前，应用必须确认当前帐号是否登录华为帐号。
            onSuccess()
        }.addOnFailureListener { e: java.lang.Exception? ->
            LogUtils.httpDebug("huaweipay","不支持IAP","isEnvReady")
            // Only IapApiException carries a status code; any other exception is reported as a
            // generic unsupported failure.
            if (e is IapApiException) {

                val returnCode = e.status.statusCode
                when (returnCode){
                    // 未登录华为帐号
                    60050 ->{
                        LogUtils.httpDebug("huaweipay","未登录","")
                        // Status 60050 means no Huawei account is signed in. isPrivacy=true tells
                        // dealPaymentCallback that a successful result is a sign-in, not a
                        // payment, so it replays the saved purchase instead of verifying an order.
                        dealJump(e.status, senderLauncher, launcher, onSuccess, onFailure, true)
                    }
                    // 当前所在地区不支持华为IAP
                    60054 -> {
                        onFailure(Exception("当前所在地区不支持"))
                    }
                    else -> {
                        // Any other code appears in the message; for example, status 60055 gives
                        // "不支持IAP：60055".
                        onFailure(Exception("不支持IAP：${e.status.statusCode}"))
                    }
                }

            } else {
                onFailure(Exception("不支持IAP"))
            }
        }
    }

    /**
     * 发起购买IAP请求
     * @param priceType 0消耗型  1非消耗型  2订阅型
     * @param outVendor 厂商标识
     * */
    fun purchaseProduct(productId: String,
                     productName: String,
                        productPrice: Double,
                     priceType: Int = 0,
                        outVendor: String = "",
                     senderLauncher: StartIntentSenderLauncher?,
                     launcher: StartActivityLauncher?,
                     onSuccess: ()->Unit,
                        onFailure: (Exception) ->Unit){
        LogUtils.httpDebug("huaweipay","开始支付","purchaseProduct")

        // Saved before the environment check so that, if the user must sign in first,
        // dealPaymentCallback can restart this purchase with the same product and launchers; each
        // later call overwrites it, so only the latest purchase can be replayed.
        mTemp = Temp(productId, productName, productPrice, priceType, outVendor, senderLauncher, launcher, onSuccess, onFailure)

        // onFailure also receives environment errors; the closure passed as onSuccess runs only
        // once the environment is ready.
        isEnvReady(senderLauncher, launcher, onFailure,
                HuaweiPayPurchaseProductClosure(productId, onFailure, productName, productPrice, priceType,
                        outVendor, senderLauncher, launcher, onSuccess))
    }

    /** 根据Status跳转到华为的处理页面，并处理返回结果 */
    internal fun dealJump(status: Status,
                          senderLauncher: StartIntentSenderLauncher?,
                          launcher: StartActivityLauncher?,
                          onSuccess: ()->Unit,
                                  onFailure: (Exception)->Unit,
                                  isPrivacy: Boolean = false) {
        try {
            // A resolution PendingIntent is preferred and started through senderLauncher; a plain
            // resolutionIntent is the fallback, started through launcher. Either result goes to
            // dealPaymentCallback with the same isPrivacy flag.
            if(status.resolution != null){
                if (senderLauncher != null) {
                    senderLauncher.launch(status.resolution.intentSender) { resultCode, data ->
                        dealPaymentCallback(data, onSuccess, onFailure, isPrivacy)
                    }
                }
            }else if(status.resolutionIntent != null){
                if (launcher != null) {
                    launcher.launch(status.resolutionIntent){ resultCode, data ->
                        dealPaymentCallback(data, onSuccess, onFailure, isPrivacy)
                    }
                }
            }else{
                // With neither kind of resolution there is no page to open, so the request fails
                // at once.
                LogUtils.httpDebug("huaweipay","验签失败","dealJump")
                onFailure(Exception("验签失败"))
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
            // Exceptions thrown while launching are passed to onFailure rather than propagated to
            // the caller.
            onFailure(exp)
        }
    }

    /**
     * Snapshot of one purchaseProduct call, including its launchers and callbacks, held in mTemp
     * so it can be replayed after sign-in.
     */
    internal data class Temp(val productId: String,
                        val productName: String,
                        val productPrice: Double,
                        val priceType: Int = 0,
                        val outVendor: String = "",
                        val senderLauncher: StartIntentSenderLauncher?,
                        val launcher: StartActivityLauncher?,
                        val onSuccess: ()->Unit,
                        val onFailure: (Exception)->Unit)

    /**
     * Shared mutable state of this singleton; purchaseProduct writes it and dealPaymentCallback
     * reads it.
     */
    internal var mTemp: Temp? = null
    /** 处理支付的回调 */
    private fun dealPaymentCallback(data: Intent?, onSuccess: ()->Unit,
                                    onFailure: (Exception)->Unit, isPrivacy: Boolean = false) {
        // A null result Intent counts as a failed purchase.
        if (data == null) {
            onFailure(Exception("购买失败"))
            return
        }
        // Parses the result Intent with the IAP client; returnCode selects the branch below.
        val purchaseResultInfo: PurchaseResultInfo? = Iap.getIapClient(Env.context()).parsePurchaseResultInfoFromIntent(data)
        if (purchaseResultInfo == null) {
            onFailure(Exception("购买失败"))
            return
        }
        when (purchaseResultInfo.returnCode) {
            0 -> {
                //pay success
                if(isPrivacy){
                    // After sign-in, the saved purchase restarts from the top and passes through
                    // isEnvReady again, using the callbacks received here rather than those stored
                    // in mTemp.
                    mTemp?.let {
                        purchaseProduct(it.productId, it.productName, it.productPrice,
                                it.priceType, it.outVendor, it.senderLauncher, it.launcher, onSuccess, onFailure)
                    }?:let {
                        onFailure(Exception("购买失败"))
                    }
                } else{
                    // A real payment is confirmed with the app server using the purchase JSON and
                    // its signature; the closures built from purchaseResultInfo wrap the caller's
                    // callbacks.
                    squareCheckOrder(purchaseResultInfo.inAppPurchaseData, purchaseResultInfo.inAppDataSignature,
                            onSuccess = HuaweiPayDealPaymentCallbackCheckOrderSuccessClosure(purchaseResultInfo, onSuccess),
                            onFailure = HuaweiPayDealPaymentCallbackCheckOrderFailureClosure(purchaseResultInfo, onFailure)
                    )
                }
            }

            -1, 1, 60051 -> {
                //Check if there are products to be delivered.
                LogUtils.httpDebug("huaweipay","存在未交付的商品，进行补单","dealPaymentCallback")
                // Codes -1, 1 and 60051 start a background sweep of owned purchases. The caller is
                // still told that this attempt failed, because replacementOrder takes no callback.
                replacementOrder()
                onFailure(Exception("购买失败"))
            }

            60000 -> {
                //pay cancel
                LogUtils.httpDebug("huaweipay","用户取消支付","dealPaymentCallback")
                // Code 60000 is reported as a user cancellation with its own message.
                onFailure(Exception("用户取消支付"))
            }
        }
    }

    fun replacementOrder(){
        val ownedPurchasesReq = OwnedPurchasesReq().also {
            // Only priceType 0 purchases are listed, which the purchaseProduct doc marks as
            // consumable.
            it.priceType = 0
        }
        Iap.getIapClient(Env.context()).obtainOwnedPurchases(ownedPurchasesReq).addOnSuccessListener { result ->
            if (null != result && null != result.inAppPurchaseDataList) {
                // 未验单数量
                LogUtils.httpDebug("huaweipay","有未验单商品","未验单数量：${result.inAppPurchaseDataList.size}")
                Logcat.e(TAG, "未验单数量：${result.inAppPurchaseDataList.size}")
                // inAppPurchaseDataList and inAppSignature are parallel lists, so index i pairs
                // each purchase with its signature.
                for (i in 0 until result.inAppPurchaseDataList.size) {
                    try {
                        val inAppPurchaseData = result.inAppPurchaseDataList[i] as String
                        val inAppPurchaseDataBean = InAppPurchaseData(inAppPurchaseData)
                        // Only entries still in the PURCHASED state are sent for verification; the
                        // others are skipped.
                        if (InAppPurchaseData.PurchaseState.PURCHASED === inAppPurchaseDataBean.purchaseState) {
                            //未消耗，进行发货
                            squareCheckOrder(inAppPurchaseData, result.inAppSignature[i] as String,
                                    onSuccess = HuaweiPayReplacementOrderCheckOrderSuccessClosure(inAppPurchaseData),
                                    onFailure = HuaweiPayReplacementOrderCheckOrderFailureClosure(inAppPurchaseData)
                            )
                        }
                    } catch (e: JSONException) {
                        // A malformed entry is logged and skipped, and the loop goes on with the
                        // next index.
                        e.printStackTrace()
                    }
                }
            }
        }.addOnFailureListener { e ->
            if (e is IapApiException) {
                val status = e.status
                // A failed query is only logged with its status code; this method has no callback
                // to notify.
                Logcat.d(TAG, "验单失败: ${status.statusCode}")
            } else {
                Logcat.d(TAG, "验单失败")
            }
        }
    }

    /**
     * 消耗已购买的商品
     * */
    internal fun consumeProduct(inAppPurchaseData: String){
        val consumeOwnedPurchaseReq = ConsumeOwnedPurchaseReq()
        try {
            // The constructor parses the purchase JSON and throws JSONException when it is
            // malformed; in that case no consume request is sent.
            val data = InAppPurchaseData(inAppPurchaseData)
            // 获取购买token。
            val purchaseToken = data.purchaseToken
            consumeOwnedPurchaseReq.purchaseToken = purchaseToken;
            // The consume call is fire-and-forget: its success and failure are only logged, and
            // the caller gets no result.
            Iap.getIapClient(Env.context()).consumeOwnedPurchase(consumeOwnedPurchaseReq)
                    .addOnSuccessListener {
                        LogUtils.httpDebug("huaweipay","消耗成功","")
                        Logcat.d(TAG, data.productId + ": 消耗成功")
                    }
                    .addOnFailureListener { e: java.lang.Exception ->
                        if (e is IapApiException) {
                            LogUtils.httpDebug("huaweipay","消耗失败",data.productId+": ${(e as IapApiException).status.statusCode}")
                            Logcat.d(TAG, data.productId+ ": 消耗失败：${(e as IapApiException).status.statusCode}")
                        } else {
                            LogUtils.httpDebug("huaweipay", "消耗失败", data.productId)
                            Logcat.d(TAG, data.productId+": 消耗失败")
                        }
                    }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /** 检查和调用服务器接口检查是否真正购买成功 */
    private fun squareCheckOrder(inAppPurchaseData: String?, inAppPurchaseSignature: String?,
                         onSuccess: (String)->Unit,
                         onFailure: (String, String)->Unit
                ){
        // Missing purchase data or a missing signature fails at once with CHECK_FAILURE as the
        // code, without any network call.
        if(inAppPurchaseData == null){
            onFailure(CHECK_FAILURE.toString(), "购买失败")
            return
        }

        if(inAppPurchaseSignature == null){
            onFailure(CHECK_FAILURE.toString(), "购买失败")
            return
        }

        LogUtils.httpDebug("huaweipay","开始验单","$inAppPurchaseData, $inAppPurchaseSignature")

        val request = NetworkRequest<String>().apply {
            // Posts both values as a JSON body to the common server's verifyHuaweiOrder path; the
            // caller's onSuccess and onFailure are registered on the request to receive its
            // response.
            url = BaseUrlManager.getBaseUrlInterface().getCommonServerUrl()+"order/order/verifyHuaweiOrder"
            method = NetworkRequest.Method.POST_JSON
            params = mutableMapOf("inAppPurchaseData" to inAppPurchaseData, "inAppPurchaseSignature" to inAppPurchaseSignature)
            onSuccess(onSuccess);onFailure(onFailure)
        }

        // Guards the request path against an unset url; here url is assigned just above.
        if (!request.urlIsInitialized())
            throw IllegalArgumentException("网络请求的URL必须设置")

        var job: Job? = null

        // 只允许单例运行时，若同一接口正在请求则直接返回
        if(request.isSingle){
            // 获取正在执行的请求
            val iterator: Iterator<Call> = RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls().iterator()
            while (iterator.hasNext()) {
                val call: Call = iterator.next()
                // When isSingle is set, any running OkHttp call whose URL starts with this URL
                // makes this method return without sending a request or calling either callback.
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        if(request.scope != null){
            // With a coroutine scope, the request runs as a launched job whose errors go to the
            // handler closure, and the Job is stored on the request.
            job = request.scope?.safeLaunch(
                    exceptionHandler = HuaweiPaySquareCheckOrderExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                    block = HuaweiPaySquareCheckOrderHttp(request))
            request.job = job

        } else{
            // GET requests carry params in the query string; the method set above is POST_JSON, so
            // the URL is left unchanged.
            if((request.method == NetworkRequest.Method.GET) && request.params.isNotEmpty())
                request.url = request.url.appendParameters(request.params)
            val callback = HuaweiPaySquareCheckOrderCallback(request)

            // 开始执行网络请求
            when(request.method){
                NetworkRequest.Method.GET -> {
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)

                }
                NetworkRequest.Method.POST -> {
                    RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
                }
                NetworkRequest.Method.POST_JSON -> {
                    // An empty json string means the params map is posted as the body; otherwise
                    // the json string is sent as it is.
                    if(request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    }
                    else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                }
                else -> {}
            }
        }

    }

}
