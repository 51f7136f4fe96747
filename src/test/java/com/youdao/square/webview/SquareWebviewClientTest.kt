package com.youdao.square.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.view.SquareWebview
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The URL decisions of a SquareWebview's client, asked the way the WebView asks them.
 */
@RunWith(RobolectricTestRunner::class)
class SquareWebviewClientTest {
    private lateinit var activity: FragmentActivity
    private lateinit var webview: SquareWebview
    private lateinit var client: SquareWebviewClient
    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: String) {
        events.add(event)
    }

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        webview = SquareWebview(activity)
        client = shadowOf(webview).webViewClient as SquareWebviewClient
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        ShopTestEnv.tearDown()
    }

    @Test
    fun pagesStayInTheWebviewAndAppLinksLeaveIt() {
        assertFalse(client.shouldOverrideUrlLoading(webview, "https://page.example/game"))

        assertTrue(client.shouldOverrideUrlLoading(webview, "tel:10086"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:10086"), dial.data)

        // WeChat's pay pages are loaded again with the Referer that they check
        assertTrue(client.shouldOverrideUrlLoading(webview, "https://wx.tenpay.com/pay?id=1"))
        assertEquals("https://wx.tenpay.com/pay?id=1", shadowOf(webview).lastLoadedUrl)
        assertEquals("https://ke.youdao.com", shadowOf(webview).lastAdditionalHttpHeaders["Referer"])

        assertTrue(client.shouldOverrideUrlLoading(webview, "ydsquare://open?pageCode=6"))
        assertEquals("startPageWithCode", ShopTestEnv.jumps.last().first)
        assertEquals(6, ShopTestEnv.jumps.last().second[0])

        assertTrue(client.shouldOverrideUrlLoading(webview, "https://ke.youdao.com/wap/login?from=page"))
        assertEquals("startLoginActivityForResult", ShopTestEnv.jumps.last().first)
        assertEquals(2190, ShopTestEnv.jumps.last().second[1])

        assertTrue(client.shouldOverrideUrlLoading(webview, "https://shop.example/wap/pay/success?isXiangqiCourse=1"))
        assertEquals(listOf("xiangqi_buy_course_success_event"), events)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun otherSchemesOpenTheirExtraUrlOrNothing() {
        // an extra_url on the web is opened in the page itself
        assertTrue(client.shouldOverrideUrlLoading(webview, "market://details?extra_url=https%3A%2F%2Fpage.example%2Fapp"))
        assertEquals("https://page.example/app", shadowOf(webview).lastLoadedUrl)

        // without one the link goes to an app only when one can open it; none can here
        assertTrue(client.shouldOverrideUrlLoading(webview, "market://details?id=game"))
        assertTrue(client.shouldOverrideUrlLoading(webview, "mailto:someone@page.example"))
        assertNull(shadowOf(activity).nextStartedActivity)

        // data urls stay with the WebView
        assertFalse(client.shouldOverrideUrlLoading(webview, "data:text/html,hello"))
    }

    @Test
    fun aFailedLoadShowsTheErrorPageExceptOnPortraitScreens() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        container.addView(webview)
        webview.mUrl = "https://page.example/game"
        webview.loadUrl()

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        client.onPageStarted(webview, "https://page.example/game", null)
        // sounds that fail to load are not a failed page
        client.onReceivedError(webview, -2, "lost", "https://page.example/a.mp3")
        client.onPageFinished(webview, "https://page.example/game")
        assertEquals(View.VISIBLE, webview.visibility)

        client.onReceivedError(webview, -2, "lost", "https://page.example/game")
        client.onPageFinished(webview, "https://page.example/game")
        assertEquals(View.GONE, webview.visibility)
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.ll_load_error).visibility)

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        client.onReceivedError(webview, -2, "lost", "https://page.example/game")
        client.onPageFinished(webview, "https://page.example/game")
        assertEquals(View.VISIBLE, webview.visibility)
    }

    @Test
    fun aFailedErrorReportIsNotAFailedPage() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        container.addView(webview)
        webview.mUrl = "https://page.example/game"
        webview.loadUrl()

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        client.onPageStarted(webview, "https://page.example/game", null)
        val report = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://sentry.page.example/api/1/store/")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(webview, report, null)
        client.onPageFinished(webview, "https://page.example/game")
        assertEquals(View.VISIBLE, webview.visibility)
    }
}
