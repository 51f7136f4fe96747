package com.youdao.square

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.BaseUrlInterface
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.ui.Toaster
import com.youdao.tools.AdaptScreenUtils
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's start hands the mall, VIP, pay and webview code: the context, the signed-in
 * account, every server base URL pointed at a local MockWebServer, and the host's function and
 * jump interfaces (here recording what they are asked).
 */
object ShopTestEnv {
    lateinit var app: Application

    /**
     * One server for every test: the mall and VIP endpoints are worked out once from the base URL
     * (by lazy), so the base URL must not change between tests.
     */
    val server: MockWebServer by lazy { MockWebServer().apply { start() } }

    /** Calls that reached the host's JumpRouter: method name and arguments. */
    val jumps = mutableListOf<Pair<String, List<Any?>>>()

    var curChess = FunctionInterface.GO

    private val account = object : YDBaseAccountInfo() {
        override fun isLogin() = true
        override fun getUserId() = "u1"
        override fun getOriginalUserId() = "u1"
        override fun getNickName() = "tester"
        override fun getUserImageUrl() = ""
        override fun getCookieString() = "DICT_SESS=s1;;DICT_LOGIN=l1"
        override fun getLoginCookie() = "l1"
        override fun getSessionCookie() = "s1"
        override fun getPersistCookie() = "p1"
        override fun getCookieHeader(): MutableMap<String, String> = mutableMapOf("Cookie" to cookieString)
        override fun loginForResult(activity: Activity?, requestCode: Int) {}
    }

    fun setUp(): MockWebServer {
        app = RuntimeEnvironment.getApplication()
        // a device has the version the app is built with; the test manifest gives none
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        Env.init(app, "square", "square", "test", "test", "android")
        AdaptScreenUtils.application = app
        FlutterPreferenceUtil.init(app)
        Toaster.init(app)
        YDAccountInfoManager.setYdAccountInfo(account)
        server.dispatcher = QueueDispatcher()
        requests() // of an earlier test
        val base = server.url("/").toString()
        RetrofitManager.getInstance().init(base, null, null, null)
        BaseUrlManager.setBaseUrlInterface(proxy(BaseUrlInterface::class.java) { _, _ -> base })
        jumps.clear()
        curChess = FunctionInterface.GO
        FunctionManager.setJumpRouter(proxy(FunctionInterface::class.java) { m, args ->
            when (m.name) {
                "curChess" -> curChess
                "loginStatus" -> FunctionInterface.ACCOUNT_LOGIN
                "appVersionName" -> "1.0.0"
                "getProxyUrl" -> args!![0]
                else -> null
            }
        })
        JumpRouterManager.setJumpRouter(proxy(JumpRouter::class.java) { m, args ->
            jumps.add(m.name to (args?.toList() ?: emptyList()))
            null
        })
        return server
    }

    fun tearDown() {
        server.dispatcher = QueueDispatcher()
    }

    /** The requests the server got since the last call, without waiting. */
    fun requests(): List<RecordedRequest> {
        val out = mutableListOf<RecordedRequest>()
        while (true) {
            out += server.takeRequest(0, TimeUnit.MILLISECONDS) ?: break
        }
        return out
    }

    /** Runs the main looper for a while, for answers that change nothing a test can wait on. */
    fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until done() holds (answers from the server arrive on other threads). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** An implementation of the interface whose calls go to answer; a null answer is the type's default. */
    @Suppress("UNCHECKED_CAST")
    fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            if (m.declaringClass == Any::class.java) {
                return@newProxyInstance when (m.name) {
                    "hashCode" -> System.identityHashCode(type)
                    "equals" -> false
                    else -> type.name
                }
            }
            answer(m, args) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                String::class.java -> ""
                else -> null
            }
        } as T
}
