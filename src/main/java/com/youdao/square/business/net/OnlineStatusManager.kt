/*
 * Keeps one online-presence WebSocket for the logged-in user and publishes its state through
 * mCurStatus, which starts as "OFFLINE". goOnline is the entry point: it registers a connectivity
 * callback once, returns early when the user is not logged in, a socket exists or the status is
 * already "ONLINE", and otherwise either opens the socket directly on relogin or first runs a
 * multi-device check whose closure continues the flow. mIsConnecting blocks overlapping attempts
 * while a check or connection is pending. Events reach OnlineHandler through sendMsg, while
 * logout, reLogin and refresh reset the status and close or reopen the socket.
 */
package com.youdao.square.business.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.handler.OnlineHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Request
import okhttp3.WebSocket

object OnlineStatusManager {
    const val TAG = "OnlineStatusManager"

    /**
     * Status is compared against the literals "ONLINE" and "OFFLINE"; writes go through
     * LiveData.value, so callers that write it, such as logout and reLogin, must run on the main
     * thread.
     */
    val mCurStatus = MutableLiveData<String>("OFFLINE")

    internal var mWebSocket: WebSocket? = null
    /**
     * While true, goOnline returns without calling next, so a caller waiting on next gets no
     * callback for that attempt.
     */
    internal var mIsConnecting = false

    internal var mHandler: OnlineHandler? = null
    private const val ONLINE_WEBSOCKET_TAG = "online_websocket_tag"
    private var mHasInitConnectivity = false

    const val SUCCESS = "success"

    const val APPLY = "apply"

    const val ACCEPT = "accept"
    const val CANCEL = "cancel"
    const val REJECT = "reject"

    const val FAILURE_DISCONNECT = "failureDisconnect"
    const val MULTI_LOGIN = "multiLogin"
    const val CONNECT_AVAILABLE = "connect_available"

    /**
     * Synchronized so the checks below and the setting of mIsConnecting in checkMultiDeviceStatus
     * or initWebsocket happen as one step, keeping two concurrent callers from both starting a
     * connection.
     */
    @Synchronized
    fun goOnline(
        isRelogin: Boolean = false,
        next: () -> Unit = GoOnlineCallback
    ) {
        // 初始化网络监听
        if (!mHasInitConnectivity) {
            initNetworkCallback()
        }

        if (SquareUtils.isNotLogin()) {
            next()
            return // 未登录时，不上线
        }

        if (mWebSocket != null) {
            next()
            return // 已经在线不处理
        }

        if (mCurStatus.value == "ONLINE") {
            next()
            return
        }

        // Unlike the three cases above, this return does not call next.
        if (mIsConnecting) {
            return // 如果正在连接，return
        }

        // A relogin skips the multi-device check and connects at once; otherwise the check's
        // closure receives next and proceeds to the socket.
        if (isRelogin) {
            initWebsocket()
        } else {
            checkMultiDeviceStatus(OnlineStatusManagerGoOnlineInitWebsocketClosure(next))
        }
    }

    internal fun initWebsocket() {
        mIsConnecting = true
        // Clears the old reference and cancels matching dispatcher calls before a new socket is
        // requested.
        closeWebsocket()

        if (mHandler == null) {
            mHandler = OnlineHandler()
        }
        val url = (RetrofitManager.getInstance().baseUrl + BusinessHttpConsts.ONLINE_WEBSOCKET).replace("https", "wss")
        // The account cookie is sent so the socket is opened under the current login session.
        val request = Request.Builder()
            .url(url)
            .tag(ONLINE_WEBSOCKET_TAG)
            .header("Cookie", YDAccountInfoManager.getInstance().cookieString)
            .build()
        val okHttpClient = RetrofitManager.getInstance().okHttpClient
        okHttpClient.newWebSocket(
            request,
            OnlineStatusManagerInitWebsocketClosure(url)
        )
    }

    /**
     * * 检测是否以在线
     * * 检测是否可以保活
     */
    private fun checkMultiDeviceStatus(checkNext: () -> Unit) {
        mIsConnecting = true

        val networkRequest = NetworkRequest<String>()
        networkRequest.url = (BusinessHttpConsts.ONLINE_CONNECT_CHECK)
        networkRequest.onSuccess(CheckMultiDeviceStatusResponseHandler(checkNext))
        networkRequest.onFailure(CheckMultiDeviceStatusNetworkHandler(checkNext))
        if (!networkRequest.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }

        // 同一URL的请求正在进行中时不重复请求
        if (networkRequest.isSingle) {
            val call = RetrofitManager.getInstance().okHttpClient.dispatcher
                .runningCalls().find { call ->
                    call.request().url.toString().startsWith(networkRequest.url)
                }
            if (call != null) {
                return
            }
        }

        if (networkRequest.scope != null) {
            // Any exception in the coroutine is logged with the elapsed seconds and reported as
            // failure code "-1"; for example, a request created 2500 ms earlier logs 2.5s.
            val job = networkRequest.scope?.safeLaunch(
                exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    val during = (System.currentTimeMillis() - networkRequest.createTime) / 1000f
                    LogUtils.httpDebug(
                        networkRequest.url, "msg: ${throwable.message}, 耗费时间：${during}s",
                        throwable.stackTraceToString()
                    )
                    networkRequest.mFailure("-1", throwable.message ?: "请求失败")
                },
                block = OnlineStatusManagerCheckMultiDeviceStatusCoroutineRequestClosure(networkRequest)
            )
            networkRequest.job = job
        } else {
            // GET parameters are appended to the URL here only; the coroutine path passes the
            // request unchanged.
            if (networkRequest.method == NetworkRequest.Method.GET
                && networkRequest.params.isNotEmpty()
            ) {
                networkRequest.url = networkRequest.url.appendParameters(networkRequest.params)
            }
            val callback = OnlineStatusManagerCheckMultiDeviceStatusResponseCallbackClosure(networkRequest)
            when (networkRequest.method) {
                NetworkRequest.Method.GET -> {
                    RetrofitManager.getInstance().getResponseToString(
                        networkRequest.url, networkRequest.headers,
                        callback
                    )
                }

                NetworkRequest.Method.POST -> {
                    RetrofitManager.getInstance().postResponseToString(
                        networkRequest.url, networkRequest.headers, networkRequest.params,
                        callback
                    )
                }

                // A non-empty json string is sent as the body; otherwise the params map is posted
                // as JSON.
                NetworkRequest.Method.POST_JSON -> {
                    if (networkRequest.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(
                            networkRequest.url, networkRequest.headers, networkRequest.params,
                            callback
                        )
                    } else {
                        RetrofitManager.getInstance().postJson(
                            networkRequest.url, networkRequest.headers, networkRequest.json,
                            callback
                        )
                    }
                }
            }
        }
    }

    private fun closeWebsocket() {
        mIsConnecting = false
        mWebSocket = null

        val okHttpClient =
            RetrofitManager.getInstance()?.okHttpClient
        okHttpClient?.dispatcher?.apply {
            queuedCalls().asSequence().filter(OnlineWebsocketCallFilterA)
                .forEach { call -> call.cancel() }

            runningCalls().asSequence().filter(OnlineWebsocketCallFilterB)
                .forEach { call -> call.cancel() }
        }
    }


    /**
     * 退出登录
     */
    fun logout() {
        // Close code 1000 is the WebSocket normal closure; it is sent before closeWebsocket drops
        // the reference.
        mWebSocket?.close(1000, "退出登录")
        mCurStatus.value = "OFFLINE"
        closeWebsocket()
    }

    fun reLogin() {
        // The reference is dropped without closing, and the status reset means goOnline's early
        // returns do not stop the reconnect.
        mWebSocket = null
        mCurStatus.value = "OFFLINE"
        goOnline(true)
    }

    fun refresh() {
        reLogin()
    }

    fun checkOnlineStatus(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        if (mCurStatus.value == "ONLINE") {
            onSuccess()
        } else {
            // Starts a reconnection but reports failure at once, without waiting for the result.
            goOnline(true)
            onFailure()
        }
    }

    /**
     * 给指定的回调发送消息
     */
    internal fun sendMsg(subject: String) {
        // Reading the field once keeps the null check and the send on the same handler instance.
        val handler = mHandler
        if (handler != null) {
            val msg = Message.obtain()
            val data = Bundle()
            data.putString("subject_key", subject)
            msg.data = data
            handler.sendMessage(msg)
        }
    }

    private fun initNetworkCallback() {
        val cm: ConnectivityManager? =
            Env.context().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val request = android.net.NetworkRequest.Builder().build()
        cm?.registerNetworkCallback(request, OnlineStatusManagerInitNetworkCallbackNetworkCallbackClosure())
        // Set even when no ConnectivityManager is found, so registration is attempted only once.
        mHasInitConnectivity = true
    }
}
