package com.youdao.square.base.utils

import com.youdao.commoninfo.info.YDAccountInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class NetworkRequest<T> {
    val createTime = System.currentTimeMillis()
    lateinit var url: String
    /**
     * Defaults to the account cookie header map itself, so headers added through headers { } go
     * into that same map unless it is reassigned first.
     */
    var headers: MutableMap<String, String> = YDAccountInfoManager.getInstance().cookieHeader
    var params= mutableMapOf<String,String>()
    var json:String=""
    var method:Method=Method.GET

    fun headers(block: _Pair.() -> Unit) {
        _Pair(headers).block()
    }

    fun params(block: _Pair.() -> Unit) {
        _Pair(params).block()
    }

    // Response field name and the value that marks success
    var judgeCode: Pair<String, Any> = "err" to 0
    var resultKey: String = "data"
    var mSuccess: (T) -> Unit = {}
    var mFailure: (String,String) -> Unit = {_,_->}
    /**
     * Replaces the whole params map, dropping earlier entries; with duplicate keys the last pair
     * wins.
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
     * Lets callers check url before reading it, since reading an unset lateinit url throws.
     */
    fun urlIsInitialized(): Boolean = ::url.isInitialized

    var scope: CoroutineScope?=null
    var job: Job?=null
    fun cancel(){
        // Clearing job makes repeated cancel calls no-ops.
        job?.cancel(); job=null
    }
    enum class Method{
        GET,
        POST,
        POST_JSON
    }
    var isSingle = false
    var timeout: Long = -1

    class _Pair(private val map: MutableMap<String, String>) {
        /**
         * Inside a headers or params block, "a" to "b" resolves to this member and writes straight
         * into the map; put replaces an existing key.
         */
        infix fun String.to(value: String) = map.put(this, value)
    }
}
