/*
 * Sends the user-profile requests: one GET for the profile and a set of POST_JSON updates. Each
 * change method wraps one field in a one-entry map and passes it to changeUserInfo. That method
 * builds a NetworkRequest and skips the call if a matching one is already running. Otherwise it
 * runs the request in the request's coroutine scope or hands it to RetrofitManager with a callback
 * closure. Callers get results only through the onSuccess and onFailed lambdas.
 */
package com.youdao.square.userinfo.net

import android.content.Context
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.ydaccount.login.YDUserManager
import kotlinx.coroutines.CoroutineExceptionHandler

object UserInfoHttpManager {

    const val TAG = "UserInfoHttpManager"

    /**
     * Fetches the profile with the logged-in account's cookie header; the query fixes chessSource
     * to SQUARE, and the response goes to UserInfoHttpManagerGetProfileDataClosure along with both
     * optional callbacks.
     */
    fun getProfileData(context: Context?, onSuccess: ((profile: String) -> Unit)? = null, onFailed: ((errorCode: Int) -> Unit)? = null) {
        val url = BaseUrlManager.baseUrlInterface.mallBaseUrl + "profile/userInfo?chessSource=SQUARE"
        RetrofitManager.getInstance().getResponseToString(
            url,
            YDUserManager.getInstance(context).getCookieHeader(),
            UserInfoHttpManagerGetProfileDataClosure(context, onSuccess, onFailed)
        )
    }

    /**
     * 修改用户头像
     */
    fun changeUserAvatar(
        userAvatarUrl: String,
        onSuccess: (String) -> Unit,
        onFailed: ((code: String, msg: String) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, String>()
        params["userAvatar"] = userAvatarUrl
        changeUserInfo(params, onSuccess, onFailed)
    }

    /**
     * 修改用户昵称
     */
    fun changeUserNickname(
        userNickname: String,
        onSuccess: (String) -> Unit,
        onFailed: ((code: String, msg: String) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, String>()
        params["userNickname"] = userNickname
        changeUserInfo(params, onSuccess, onFailed)
    }

    /**
     * 修改用户地址
     */
    fun changeUserLocation(
        userLocation: String,
        onSuccess: (String) -> Unit,
        onFailed: ((code: String, msg: String) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, String>()
        params["location"] = userLocation
        changeUserInfo(params, onSuccess, onFailed)
    }

    /**
     * 修改用户简介
     */
    fun changeUserBio(
        bio: String,
        onSuccess: (String) -> Unit,
        onFailed: ((code: String, msg: String) -> Unit)?
    ) {
        // Unlike the avatar, nickname and location setters, onFailed has no default here, so
        // callers must pass it, even as null.
        val params = mutableMapOf<String, String>()
        params["bio"] = bio
        changeUserInfo(params, onSuccess, onFailed)
    }

    /**
     * 修改用户年龄
     */
    fun changeUserAge(
        age: Int,
        onSuccess: (String) -> Unit,
        onFailed: ((code: String, msg: String) -> Unit)?
    ) {
        val params = mutableMapOf<String, String>()
        // The age is sent as decimal text, e.g. 25 becomes "25", because the params map holds only
        // strings.
        params["age"] = age.toString()
        changeUserInfo(params, onSuccess, onFailed)
    }

    /**
     * 修改用户信息
     * @param params 要修改的信息
     * @param onSuccess 修改成功的回调，回调的参数是服务器返回的数据
     * @param onFailed 请求失败的回调
     */
    fun changeUserInfo(params: Map<String, String>, onSuccess: (String) -> Unit, onFailed: ((code: String, msg: String) -> Unit)? = null) {
        val request = NetworkRequest<String>()
        request.url = BaseUrlManager.baseUrlInterface.mallBaseUrl + "profile/update"
        request.method = NetworkRequest.Method.POST_JSON
        // toMutableMap makes a new copy, so later edits to the request's params leave the caller's
        // map unchanged.
        request.params = params.toMutableMap()
        request.onSuccess(onSuccess)
        request.onFailure(UserInfoHttpManagerChangeUserInfoForwardFailureClosure(onFailed))
        // Throws IllegalArgumentException if url was never assigned; it is set above, so this
        // holds on this path.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // 同一URL的请求正在进行时不再重复发起
        if (request.isSingle) {
            // Scans OkHttp's in-flight calls by prefix, so a running profile/update call with any
            // query string blocks this one, and the early return calls neither callback.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
                    LogUtils.httpDebug(
                        request.url,
                        "msg: " + throwable.message + ", 耗费时间：" + time + "s",
                        throwable.stackTraceToString()
                    )
                    // Any exception thrown in the coroutine reaches the failure callback with code
                    // "-1", with a fixed message when the throwable has none.
                    request.mFailure.invoke("-1", throwable.message ?: "请求失败")
                },
                block = UserInfoHttpManagerChangeUserInfoCoroutineRequestClosure(request)
            )
        } else {
            // Only GET moves params into the query string; since method is set to POST_JSON above,
            // this step is skipped and params go in the body.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = UserInfoHttpManagerChangeUserInfoResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                }
                NetworkRequest.Method.POST -> {
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                }
                NetworkRequest.Method.POST_JSON -> {
                    // When json is empty, the params map is posted as the body; otherwise the
                    // preset json text is posted as it is.
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
                }
            }
        }
    }
}
