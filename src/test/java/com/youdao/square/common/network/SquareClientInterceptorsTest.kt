package com.youdao.square.common.network

import android.os.Looper
import com.youdao.commoninfo.Env
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The shared client as the app's start sets it up: the common-info, cookie-keeping and logging
 * interceptors, the cookie-merging network interceptor, the cookie jar container and the HttpDNS
 * hook, against a local server that the client's base URL points at.
 */
@RunWith(RobolectricTestRunner::class)
class SquareClientInterceptorsTest {
    private lateinit var server: MockWebServer
    private val jarCookies = mutableListOf<Cookie>()
    private val container = YDCookieJarContainer()

    @Before
    fun setUp() {
        Env.init(RuntimeEnvironment.getApplication(), "square", "square", "android", "official", "android")
        // The app's functions, as the app registers them: a signed-in (not visitor) user playing Go.
        FunctionManager.setJumpRouter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FunctionInterface::class.java)) { _, m, _ ->
            when (m.name) {
                "loginStatus" -> FunctionInterface.ACCOUNT_LOGIN
                "curChess" -> FunctionInterface.GO
                else -> null
            }
        } as FunctionInterface)
        container.setCookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                jarCookies.addAll(cookies)
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> = jarCookies
        })
        server = MockWebServer()
        server.start()
        RetrofitManager.getInstance().init(server.url("/").toString(),
            listOf(YDPreInterceptor(), YDCommonInfoInterceptor(), ApiLogInterceptor()),
            listOf(YDBridgeInterceptor()), container, OKHttpDns.getInstance())
    }

    @After
    fun tearDown() {
        RetrofitManager.getInstance().init(null, emptyList(), emptyList(), CookieJar.NO_COOKIES, Dns.SYSTEM)
        server.shutdown()
    }

    private fun get(url: String, headers: Map<String, String>?): String {
        var outcome = ""
        val latch = CountDownLatch(1)
        RetrofitManager.getInstance().getResponseToString(url, headers, object : MyCallback<String>() {
            override fun onSuccess(result: String) {
                outcome = result
                latch.countDown()
            }

            override fun onFail(error: ResponseError, throwable: Throwable?) {
                outcome = "fail:" + error.code
                latch.countDown()
            }
        })
        // The answer may come on the main thread (Retrofit's Android executor): keep it running.
        val deadline = System.currentTimeMillis() + 10000
        while (!latch.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(latch.count == 0L)
        return outcome
    }

    @Test
    fun requestsCarryCommonInfoAndBothCookieSources() {
        server.enqueue(MockResponse().addHeader("Set-Cookie", "DICT_PERS=p1; Path=/").setBody("first"))
        assertEquals("first", get("course/api/info?id=1", null))
        val first = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(first.path!!.startsWith("/course/api/info?id=1&"))
        assertTrue(first.path!!.contains("&visitorMode=false&curChess=wq"))

        server.enqueue(MockResponse().setBody("second"))
        assertEquals("second", get("course/api/user", mapOf("Cookie" to "DICT_SESS=s1")))
        val second = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(second.path!!.startsWith("/course/api/user?api_version=1.35"))
        val cookie = second.getHeader("Cookie")!!
        assertTrue(cookie, cookie.contains("DICT_SESS=s1;"))
        assertTrue(cookie, cookie.contains("DICT_PERS=p1;"))
        assertNull(second.getHeader("course_mock_cookie"))
    }

    @Test
    fun aRequestWithoutCookiesSendsNoCookieHeader() {
        container.removeCookieJar()
        server.enqueue(MockResponse().setBody("ok"))
        get("a?x=1", null)
        assertNull(server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Cookie"))
    }

    @Test
    fun cookieRulesAndFailures() {
        // The same cookie from the request and from the jar goes out once; without a jar only the
        // request's own cookies go.
        jarCookies.add(Cookie.Builder().domain(server.hostName).name("DICT_SESS").value("s1").build())
        server.enqueue(MockResponse().setBody("ok"))
        assertEquals("ok", get("a?x=1", mapOf("Cookie" to "DICT_SESS=s1; OTHER=o")))
        val merged = server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Cookie")!!
        assertEquals(merged, 1, Regex("DICT_SESS=").findAll(merged).count())
        assertTrue(merged.contains("OTHER=o;"))

        container.removeCookieJar()
        server.enqueue(MockResponse().setBody("ok"))
        get("a?x=2", mapOf("Cookie" to "OTHER=o"))
        assertEquals("OTHER=o;", server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Cookie"))

        // Links to the image server go out unchanged; a server error and a dead server fail.
        server.enqueue(MockResponse().setBody("img"))
        get("xueoimagea/pic.png", null)
        assertEquals("/xueoimagea/pic.png", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(get("b?x=3", null).startsWith("fail:"))
        server.shutdown()
        assertTrue(get("b?x=4", null).startsWith("fail:"))
        assertFalse(container.loadForRequest(server.url("/")).isNotEmpty())
    }
}
