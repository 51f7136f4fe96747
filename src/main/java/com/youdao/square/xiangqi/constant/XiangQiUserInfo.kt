/*
 * Keeps the user's xiangqi profile as one shared instance and refreshes it from the server.
 * getInstance builds the object lazily, preferring a copy parsed from the "XIANGQI_USER_INFO"
 * preference, and update swaps in a freshly parsed one; both lock the companion object, so they
 * cannot run at the same time. updateUserInfo assembles a NetworkRequest with success and failure
 * closures. It sends the request either as a coroutine on the request's scope or through
 * RetrofitManager's callback methods. The two level-name helpers are pure lookups from an integer
 * level to a display label.
 */
package com.youdao.square.xiangqi.constant

import android.content.Context
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.tools.PreferenceUtil
import com.youdao.yjson.YJson
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 象棋用户信息
 */

class XiangQiUserInfo {

    /**
     * Outside code can read these properties but not assign them; they are filled in when YJson
     * parses an instance in getInstance or update.
     */
    var userId: String? = null
        private set
    var nickname: String? = null
        private set
    var avatar: String? = null
        private set
    var elo: Double = 0.0
        private set
    var medal: String? = null
        private set
    var jieqiLevel: XiangQiUserInfo? = null
        private set
    var minElo: Double = 0.0
        private set
    var nextElo: Double? = null
        private set

    // 固定为18级
    val level: Int = 18

    companion object {

        private const val TAG = "XiangQiUserInfo"

        /**
         * Null until the first getInstance call, and set back to null if update gets JSON that
         * YJson.getObj returns null for, which makes the next getInstance rebuild from
         * preferences.
         */
        private var mXiangQiUserInfo: XiangQiUserInfo? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): XiangQiUserInfo {
            // Initialisation runs on the first call or after update left the field null; an empty
            // stored string keeps the default-constructed instance, with every property null or
            // zero.
            if (mXiangQiUserInfo == null) {
                mXiangQiUserInfo = XiangQiUserInfo()
                // 本地存储
                PreferenceUtil.getString("XIANGQI_USER_INFO", "").also {
                    if (!it.isNullOrEmpty()) {
                        // If parsing fails the empty default is kept.
                        mXiangQiUserInfo = YJson.getObj(it, XiangQiUserInfo::class.java) ?: mXiangQiUserInfo
                    }
                }
            }
            // The non-null assertion holds because both paths above leave a value in the field.
            return mXiangQiUserInfo!!
        }

        @JvmStatic
        @Synchronized
        fun update(json: String) {
            // Replaces the shared instance outright, so references taken earlier from getInstance
            // keep the old values.
            mXiangQiUserInfo = YJson.getObj(json, XiangQiUserInfo::class.java)
        }

        /**
         * 根据等级返回等级名称
         */
        @JvmStatic
        fun getLevelName(level: Int): String {
            // Levels 5 and up become numbered ranks, e.g. 18 gives 18 - 4 = 14, "14级棋士"; 1 to 3
            // have named titles, and 4, zero or negative levels fall to the else label.
            return when {
                level >= 5 -> "${level - 4}级棋士"
                level == 1 -> "特级大师"
                level == 2 -> "国家大师"
                level == 3 -> "棋协大师"
                else -> "地方大师"
            }
        }

        /**
         * 根据等级返回等级名称
         */
        @JvmStatic
        fun getJieLevelName(level: Int): String {
            // Levels 1 through 17 are listed one by one; every other value, including 18, 0 and
            // negatives, maps to "等级1-1". For example, 9 returns "等级3-2".
            return when (level) {
                1 -> {
                    "揭棋大师"
                }
                2 -> {
                    "等级7"
                }
                3 -> {
                    "等级6"
                }
                4 -> {
                    "等级5"
                }
                5 -> {
                    "等级4-3"
                }
                6 -> {
                    "等级4-2"
                }
                7 -> {
                    "等级4-1"
                }
                8 -> {
                    "等级3-3"
                }
                9 -> {
                    "等级3-2"
                }
                10 -> {
                    "等级3-1"
                }
                11 -> {
                    "等级2-4"
                }
                12 -> {
                    "等级2-3"
                }
                13 -> {
                    "等级2-2"
                }
                14 -> {
                    "等级2-1"
                }
                15 -> {
                    "等级1-4"
                }
                16 -> {
                    "等级1-3"
                }
                17 -> {
                    "等级1-2"
                }
                else -> {
                    "等级1-1"
                }
            }
        }


        @JvmStatic
        @JvmOverloads
        fun updateUserInfo(
            context: Context,
            success: () -> Unit,
            failure: ((String, String) -> Unit)? = null
        ) {
            // Returns without calling success or failure when no account is logged in, so callers
            // get no callback in that case.
            if (!YDAccountInfoManager.getInstance().isLogin()) {
                return
            }

            val request = NetworkRequest<String>()
            request.url = XiangQiHttpConsts.XIANGQI_USER_INFO
            request.onSuccess(XiangQiUserInfoCompanionUpdateUserInfoSuccessClosure(context, success))
            request.onFailure(XiangQiUserInfoCompanionUpdateUserInfoFailureClosure(failure))
            if (!request.urlIsInitialized()) {
                throw IllegalArgumentException("网络请求的URL必须设置")
            }

            // 同一URL的请求正在进行时不再重复发起
            if (request.isSingle) {
                // Matches by prefix, so a running call whose URL adds a query string to the same
                // base still counts as a duplicate, and this request is dropped without any
                // callback.
                for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                    if (call.request().url.toString().startsWith(request.url)) {
                        return
                    }
                }
            }

            // With a scope, the request runs as a coroutine whose exceptions go to the handler
            // below; without one, it uses RetrofitManager's callback-based calls.
            if (request.scope != null) {
                request.job = request.scope?.safeLaunch(
                    exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                        CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            // Elapsed seconds since the request was created, e.g. 2500 ms becomes
                            // 2.5s in the log.
                            val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
                            LogUtils.httpDebug(
                                request.url,
                                "msg: ${exception.message}, 耗费时间：${time}s",
                                exception.stackTraceToString()
                            )
                            // Reports the failure with code "-1" and the exception message, or
                            // "请求失败" when the message is null.
                            request.mFailure.invoke("-1", exception.message ?: "请求失败")
                        }
                    },
                    block = XiangQiUserInfoCompanionUpdateUserInfoCoroutineRequestClosure(request)
                )
            } else {
                // For GET, the params are folded into the URL here because getResponseToString
                // takes no params argument.
                if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                    request.url = request.url.appendParameters(request.params)
                }
                val callback = XiangQiUserInfoCompanionUpdateUserInfoResponseCallbackClosure(request)
                when (request.method) {
                    NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                    NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                    // An empty json string means the params map is posted as the JSON body;
                    // otherwise the prepared json text is sent.
                    NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
                    else -> {}
                }
            }

        }
    }
}
