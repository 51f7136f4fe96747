/*
 * Sends SquareExtraApi's handlers through PageBridge to a SquareWebview on a bare activity, and
 * checks both the answer and the effect on screen. The first test seeds settings in PreferenceUtil
 * and FlutterPreferenceUtil and reads them back through currentSetting. It then drives canGoBack,
 * openWebview and close in that order, because close finishes the activity. The second test routes
 * ajax through the app's HTTP client to the mock server and collects answers across polls until
 * one arrives.
 */
package com.youdao.square.webview

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.youdao.square.ShopTestEnv
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.webview.activity.ToolbarWebviewActivity
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import okhttp3.mockwebserver.MockResponse
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The square APIs that SquareExtraApi gives a page, called through the bridge as the page does.
 */
@RunWith(RobolectricTestRunner::class)
class SquareExtraApiTest {
    private lateinit var activity: FragmentActivity
    private lateinit var webview: SquareWebview
    private lateinit var page: PageBridge
    /**
     * Answers gathered by the ajax test across fetch polls, cleared before its second call.
     */
    private val answers = mutableListOf<JsonObject>()

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        webview = SquareWebview(activity)
        page = PageBridge(webview)
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun squareApisAnswerThePageAndActOnTheScreen() {
        // Each test configures only the handlers it calls, so config is sent inside the test.
        page.config("currentSetting", "canGoBack", "openWebview", "close")

        PreferenceUtil.putString("pre_go_play_type_key", "single")
        PreferenceUtil.putBoolean("setting_move_tips", false)
        // With this flag true, the answer's systemBGM comes back false.
        FlutterPreferenceUtil.putBoolean("kSquareShouldNotPlayBGM", true)
        page.call("currentSetting", "s1")
        val settings = page.answer("s1")
        assertEquals(1000, settings.get("code").asInt)
        assertEquals("single", settings.get("clickMode").asString)
        assertFalse(settings.get("systemBGM").asBoolean)
        // customGoStyle is not seeded here, and it comes back true.
        assertTrue(settings.get("customGoStyle").asBoolean)
        assertFalse(settings.get("moveTips").asBoolean)
        assertFalse(settings.get("atePieceTips").asBoolean)

        page.call("canGoBack", "b1", """{"canGoBack":false}""")
        // canGoBack takes effect at once, without an idle, as this direct read shows.
        assertFalse(webview.mCanGoBack)

        page.call("openWebview", "o1", """{"url":"https://page.example/next","fullScreen":false,"title":"Next","portrait":true}""")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ToolbarWebviewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://page.example/next", opened.getStringExtra("web_url"))
        assertEquals("Next", opened.getStringExtra("web_title"))
        // portrait true becomes the orientation extra 1.
        assertEquals(1, opened.getIntExtra("web_orientation", 0))

        // close comes last because it finishes the activity, with RESULT_OK.
        page.call("close", "c1")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun ajaxCallsGoThroughTheAppsClientWithTheUsersCookies() {
        page.config("ajax")
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":{"level":3}}"""))
        val url = ShopTestEnv.server.url("/api/level").toString()
        page.call("ajax", "a1", """{"url":"$url","type":"GET","data":{"chess":"wq"}}""")
        // The condition adds whatever fetch returns to answers, and stops once any answer is held.
        ShopTestEnv.waitUntil { page.fetch().also { answers.addAll(it) }.isNotEmpty() || answers.isNotEmpty() }
        val answer = answers.single().getAsJsonObject("data")
        assertEquals(1000, answer.get("code").asInt)
        // The response body is handed to the page as a raw string, not parsed.
        assertEquals("""{"err":0,"data":{"level":3}}""", answer.get("data").asString)
        val request = ShopTestEnv.server.takeRequest()
        // For a GET, the data object becomes query parameters ahead of any further parameters the
        // client appends, so only the prefix is checked.
        assertTrue(request.path!!.startsWith("/api/level?chess=wq&"))
        // The cookies are the same ones VipHttpManager sends, so page ajax and the app's own calls
        // carry one login.
        assertEquals("DICT_SESS=s1;;DICT_LOGIN=l1", request.getHeader("Cookie"))

        // a refused login is told apart from other failures
        answers.clear()
        ShopTestEnv.server.enqueue(MockResponse().setResponseCode(401))
        page.call("ajax", "a2", """{"url":"$url","type":"GET"}""")
        ShopTestEnv.waitUntil { page.fetch().also { answers.addAll(it) }.isNotEmpty() || answers.isNotEmpty() }
        // An HTTP 401 is answered with code 43006 rather than the usual failure code.
        assertEquals(43006, answers.single().getAsJsonObject("data").get("code").asInt)
    }
}
