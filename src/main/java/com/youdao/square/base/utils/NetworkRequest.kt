/*
 * Builds an HTTP request through a small builder and sends it, then turns the response into a
 * value of type T. http() applies the setup block, requires a url and, when isSingle is set, skips
 * sending if OkHttp is already running a call whose URL starts with it. A non-null scope sends
 * through suspend service calls with an optional timeout; otherwise Retrofit callbacks are used.
 * Both paths end in parseResult, which checks the business code and hands T to mSuccess or an
 * error code and message to mFailure.
 */
package com.youdao.square.base.utils

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest.Method
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Callback
import retrofit2.Response

class NetworkRequest<T> {
    val createTime = System.currentTimeMillis()
    lateinit var url: String
    /**
     * Starts as the account cookie header map, and entries added through headers { } go into this
     * same map.
     */
    var headers: MutableMap<String, String> = YDAccountInfoManager.getInstance().cookieHeader
    var params= mutableMapOf<String,String>()
    var json:String=""
    var method:Method=Method.GET

    /**
     * Inside the block, _Pair's infix to shadows Kotlin's Pair builder, so "k" to "v" writes
     * straight into the map.
     */
    fun headers(block: _Pair.() -> Unit) {
        _Pair(headers).block()
    }

    fun params(block: _Pair.() -> Unit) {
        _Pair(params).block()
    }

    // Response field name and the value that marks success
    var judgeCode: Pair<String, Any> = "err" to 0
    /**
     * Name of the response field whose content is passed on for conversion to T.
     */
    var resultKey: String = "data"
    var mSuccess: (T) -> Unit = {}
    /**
     * Receives an error code and a message; every failure raised in this file uses the code "-1".
     */
    var mFailure: (String,String) -> Unit = {_,_->}
    /**
     * Replaces the whole map, so entries added earlier through params { } are lost.
     */
    fun setParams(vararg params: Pair<String, String>) {
        this.params = mutableMapOf(*params)
    }

    fun onSuccess(success: (T) -> Unit) {
        this.mSuccess = success
    }

    fun onFailure(failure: (String,String) -> Unit) {
        this.mFailure = failure
    }

    /**
     * Lets http() check url without triggering the lateinit access exception.
     */
    fun urlIsInitialized(): Boolean = ::url.isInitialized

    /**
     * A non-null scope selects the coroutine path; the callback path never sets job, so cancel()
     * has no effect there.
     */
    var scope: CoroutineScope?=null
    var job: Job?=null
    fun cancel(){
        job?.cancel(); job=null
    }
    enum class Method{
        GET,
        POST,
        POST_JSON
    }
    var isSingle = false
    /**
     * Milliseconds; only exactly -1 means no limit, and 0 or another negative value makes
     * withTimeoutOrNull return null at once, which is reported as a timeout.
     */
    var timeout: Long = -1

    class _Pair(private val map: MutableMap<String, String>) {
        infix fun String.to(value: String) = map.put(this, value)
    }
}

/**
 * 定制 Http
 */
inline fun <reified T> http(init: NetworkRequest<T>.() -> Unit) = NetworkRequest<T>().apply(init).run {
    if (!urlIsInitialized()) throw IllegalArgumentException("网络请求的URL必须设置")
    // 通过OkHttp来过滤已经发起的相同url的请求
    if (isSingle) {
        val dispatcher = RetrofitManager.getInstance().okHttpClient.dispatcher
        for (call in dispatcher.runningCalls()) {
            if (call.request().url.toString().startsWith(url)) {
                return@run this
            }
        }
    }
    if (scope != null)
        coroutineRequest()
    else
        normalRequest()
    this
}

/**
 * 通过协程发起请求
 */
inline fun <reified T> NetworkRequest<T>.coroutineRequest() {
    job = scope?.let {
        it.safeLaunch(
            exceptionHandler = CoroutineExceptionHandler { _, e ->
                logError(e)
                // Exceptions that reach this handler are logged and reported with code "-1".
                mFailure.invoke("-1", e.message ?: "请求失败")
            },
        ) {
            // 0.未设置超时时间
            val response: Response<String>? = if (timeout == -1L) {
                getResponse()
            } else {// 1.设置了超时时间单独处理
                withTimeoutOrNull(timeout) {
                    getResponse()
                }
            }
            // getResponse never returns null, so null here only comes from the timeout expiring.
            if (response == null){
                logError(Exception("请求超时"))
                mFailure("-1", "请求超时")
                return@safeLaunch
            }
            parseResult(response)
        }
    }
}

/**
 * 通过回调发起请求
 */
inline fun <reified T> NetworkRequest<T>.normalRequest() {
    // 发起普通的回调方式的联网请求
    if (method == Method.GET) {
        if (params.isNotEmpty()) {
            // Only the callback path puts GET params into the URL; this also changes url, so later
            // logs show the full query.
            url = url.appendParameters(params)
        }
    }
    val callback = object : Callback<String> {
        override fun onResponse(call: retrofit2.Call<String>, response: Response<String>) {
            parseResult(response)
        }

        override fun onFailure(call: retrofit2.Call<String>, t: Throwable) {
            logError(t)
            mFailure("-1", t.message ?: "请求失败")
        }
    }

    // 采用回调的方式来发送下结果
    when (method) {
        Method.GET -> {
            RetrofitManager.getInstance()
                .getResponseToString(url, headers, callback)
        }

        Method.POST -> {
            RetrofitManager.getInstance()
                .postResponseToString(url, headers, params, callback)
        }

        Method.POST_JSON -> {
            // When json is empty, the params map is posted as the JSON body instead.
            if (json.isEmpty()) {
                RetrofitManager.getInstance()
                    .postJson(url, headers, params, callback)
            } else {
                RetrofitManager.getInstance()
                    .postJson(url, headers, json, callback)
            }
        }
    }
}

inline fun <T> NetworkRequest<T>.logError(exception: Throwable) {
    // Seconds since the object was built, not since the request was sent: 2500 ms gives 2.5s.
    val logCost = (System.currentTimeMillis() - createTime) / 1000f
    LogUtils.httpDebug(url, "msg: ${exception.message}, 耗费时间：${logCost}s", exception.stackTraceToString())
}

suspend inline fun <T> NetworkRequest<T>.getResponse(): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (method) {
        Method.GET -> {
            // filterValues returns a new map, so the service receives copies of headers and
            // params.
            service.get(
                url,
                headers.filterValues { it != null },
                params.filterValues { it != null }
            )
        }
        Method.POST -> {
            service.post(
                url,
                headers.filterValues { it != null },
                params.filterValues { it != null }
            )
        }
        Method.POST_JSON -> {
            // 支持params 或 json 中的任意一个传入数据
            if (json.isNotBlank()) {
                service.postJson(url, headers.filterValues { it != null }, json)
            } else {
                service.postJson(
                    url,
                    headers.filterValues { it != null },
                    params.filterValues { it != null })
            }
        }
    }
}

/**
 * 解析结果
 */
inline fun <reified T> NetworkRequest<T>.parseResult(response: Response<String>){
    val body = response.body()
    // 判断请求是否成功并且有返回内容
    if (body == null || !response.isSuccessful) {
        logError(Exception("请求失败"))
        mFailure("-1", "请求失败")
        return
    }

    // 校验接口中的业务 code 或字段
    ResultChecker.checkWithAny(
        body,
        judgeCode.first,
        judgeCode.second,
        resultKey,
        resultHandler = { str: String ->
            // 2.判断一下是否为String，如果是String，就直接返回
            if (T::class.java.name == String::class.java.name) {
                mSuccess.invoke(str as T)
            } else {
                val obj = YJson.getObj(str, T::class.java)
                // A null result from parsing is treated as a failure, and the raw body and the
                // extracted text are logged.
                if (obj != null) {
                    mSuccess.invoke(obj)
                } else {
                    LogUtils.httpDebug(url, body, str)
                    mFailure("-1", "json解析失败")
                }
            }
        },
        resultHandlerFail = mFailure
    )
}
