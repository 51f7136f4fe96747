/*
 * Runs the http { } builder against a fresh MockWebServer for each test. setUp points
 * RetrofitManager's base URL at that server and installs a fake signed-in account. request wraps
 * one call so that either callback counts down a latch while the test thread drains the main
 * looper, and it returns the success model and the failure code and message for the assertions.
 * The first test walks the outcomes of the default err/data answer, and the second uses a
 * coroutine scope with POST, its own success key, and a timeout.
 */
package com.youdao.square.base.utils

import android.app.Activity
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import com.youdao.retrofitlib.RetrofitManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The http { } request helper against a local server: the app's start points the shared client's
 * base URL at it (relative endpoint paths resolve there) and registers the signed-in account
 * whose cookies go with every request.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkRequestTest {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor for the
     * class.
     */
    data class Level(val name: String = "", val level: Int = 0)

    private lateinit var server: MockWebServer

    /**
     * The fake account the request helper reads cookies from. The test expects the cookie string,
     * double semicolon included, to come back unchanged as the Cookie header.
     */
    private val account = object : YDBaseAccountInfo() {
        override fun isLogin() = true
        override fun getUserId() = "u1"
        override fun getOriginalUserId() = "u1"
        override fun getNickName() = "n"
        override fun getUserImageUrl() = ""
        override fun getCookieString() = "DICT_SESS=s1;;DICT_LOGIN=l1"
        override fun getLoginCookie() = "l1"
        override fun getSessionCookie() = "s1"
        override fun getPersistCookie() = "p1"
        // cookieString here is the Kotlin property form of getCookieString, so the header map
        // carries that exact string.
        override fun getCookieHeader(): MutableMap<String, String> = mutableMapOf("Cookie" to cookieString)
        override fun loginForResult(activity: Activity?, requestCode: Int) {}
    }

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // A new server gets a new port in each setUp, so the base URL is set again every time.
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null)
        YDAccountInfoManager.setYdAccountInfo(account)
    }

    @After
    fun tearDown() {
        // Each test's server is shut down, and the next setUp starts a new one.
        server.shutdown()
    }

    /**
     * reified lets the call pass T on to http<T>, and crossinline is needed because init is called
     * inside the lambda given to http.
     */
    private inline fun <reified T> request(crossinline init: NetworkRequest<T>.() -> Unit): Pair<T?, Pair<String, String>?> {
        val latch = CountDownLatch(1)
        var ok: T? = null
        var fail: Pair<String, String>? = null
        // Both callbacks count down the same latch of one, so whichever arrives first ends the
        // wait.
        http<T> {
            init()
            onSuccess { ok = it; latch.countDown() }
            onFailure { code, msg -> fail = code to msg; latch.countDown() }
        }
        // callbacks come on the main thread: run it until they have
        val end = System.currentTimeMillis() + 10000
        // Up to ten seconds, idling the main looper every 5 ms, since the callbacks are delivered
        // there.
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // A count still at 1 means neither callback arrived before the deadline.
        assertEquals(0L, latch.count)
        return ok to fail
    }

    @Test
    fun answersReachSuccessOrFailure() {
        // err 0 marks success, and data is converted into Level("novice", 3).
        server.enqueue(MockResponse().setBody("""{"err":0,"data":{"name":"novice","level":3}}"""))
        val (level, noFail) = request<Level> {
            url = "/api/w/go/v1/user/level/listAll"
            // A GET carries its params in the query string, so the recorded path below ends in
            // "?page=1".
            params { "page" to "1" }
        }
        assertEquals(Level("novice", 3), level)
        assertNull(noFail)
        val recorded = server.takeRequest()
        assertEquals("GET", recorded.method)
        assertEquals("/api/w/go/v1/user/level/listAll?page=1", recorded.path)
        assertEquals("DICT_SESS=s1;;DICT_LOGIN=l1", recorded.getHeader("Cookie"))

        // The server's refusal: its err value and message.
        server.enqueue(MockResponse().setBody("""{"err":403,"msg":"not allowed"}"""))
        // A nonzero err reaches onFailure as text, "403", together with the msg field.
        assertEquals("403" to "not allowed", request<Level> { url = "/api/w/go/v1/sign" }.second)
        // A failed status, an answer that is no JSON, data that is not the model.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"err":0}"""))
        // An HTTP 500 fails with the generic message even though its body says err 0.
        assertEquals("-1" to "请求失败", request<Level> { url = "/api/w/go/v1/sign" }.second)
        server.enqueue(MockResponse().setBody("<html>"))
        // A body that is not JSON and a data array that cannot become a Level give the same
        // parse-failure pair.
        assertEquals("-1" to "json解析失败", request<Level> { url = "/api/w/go/v1/sign" }.second)
        server.enqueue(MockResponse().setBody("""{"err":0,"data":[1,2]}"""))
        assertEquals("-1" to "json解析失败", request<Level> { url = "/api/w/go/v1/sign" }.second)
        // A String model takes the data text as it is.
        server.enqueue(MockResponse().setBody("""{"err":0,"data":{"a":1}}"""))
        // With String as the model, the data object's JSON text is passed through as is.
        assertEquals("""{"a":1}""", request<String> { url = "/api/w/go/v1/sign" }.first)
    }

    @Test
    fun coroutineRequestPostsAndTimesOut() {
        // A scope on the IO dispatcher, cancelled in finally so that nothing it started outlives
        // the test.
        val scope = CoroutineScope(Dispatchers.IO)
        try {
            server.enqueue(MockResponse().setBody("""{"code":0,"result":{"name":"a","level":1}}"""))
            val (level, _) = request<Level> {
                this.scope = scope
                url = "/api/w/chess/v1/user/task/award"
                method = NetworkRequest.Method.POST
                // judgeCode names the success field and its success value, and resultKey names the
                // field holding the model, here "result" instead of "data".
                judgeCode = "code" to 0
                resultKey = "result"
                params { "taskId" to "7" }
            }
            assertEquals(Level("a", 1), level)
            val recorded = server.takeRequest()
            assertEquals("POST", recorded.method)
            // A POST sends its params as a form body, "taskId=7", instead of a query string.
            assertEquals("taskId=7", recorded.body.readUtf8())

            // The body is held back for 2 seconds, far longer than the 200 timeout below, so the
            // call has to end as a timeout.
            server.enqueue(MockResponse().setBody("""{"err":0}""").setBodyDelay(2, TimeUnit.SECONDS))
            assertEquals("-1" to "请求超时", request<Level> {
                this.scope = scope
                url = "/api/w/chess/v1/sign"
                timeout = 200
            }.second)
        } finally {
            // Runs even when an assertion fails.
            scope.cancel()
        }
    }
}
