package com.youdao.square.webview

import android.app.Activity
import android.content.MutableContextWrapper
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.youdao.commoninfo.Env
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.activity.FullscreenWebviewActivity
import com.youdao.square.webview.activity.ToolbarWebviewActivity
import com.youdao.square.webview.fragment.WebviewFragment
import com.youdao.square.webview.view.SquareWebview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full-screen and toolbar webview screens, started the way their callers start them, with the
 * webview they take from the reuse pool.
 */
@RunWith(RobolectricTestRunner::class)
class WebviewScreensTest {
    private lateinit var pageUrl: String

    @Before
    fun setUp() {
        pageUrl = ShopTestEnv.setUp().url("/game.html").toString()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    private fun fragmentOf(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("横屏Webview") as WebviewFragment

    @Test
    fun fullScreenPageOpensInAPooledWebview() {
        WebviewCachePool.init(ShopTestEnv.app)
        shadowOf(Looper.getMainLooper()).idle()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FullscreenWebviewActivity.start(host, pageUrl, 1)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(FullscreenWebviewActivity::class.java, intent).setup().get()

        // a pooled webview is handed to the screen with the screen as its context
        val webview = fragmentOf(activity).mWebview
        assertSame(activity, (webview.context as MutableContextWrapper).baseContext)
        assertSame(activity, webview.activity)
        assertEquals(pageUrl, shadowOf(webview).lastLoadedUrl)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.requestedOrientation)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_toolbar).visibility)

        // the next screen gets another webview
        assertNotSame(webview, WebviewCachePool.acquireWebViewInternal(activity))
    }

    @Test
    fun toolbarPageShowsItsTitleAndBackLeavesAPageWithoutHistory() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ToolbarWebviewActivity.start(host, pageUrl, "棋谱", 1)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ToolbarWebviewActivity::class.java, intent).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_toolbar).visibility)
        assertEquals("棋谱", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(pageUrl, shadowOf(fragmentOf(activity).mWebview).lastLoadedUrl)

        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backOnAToolbarPageWithHistoryStepsBackInThePage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ToolbarWebviewActivity.start(host, pageUrl, "棋谱", 1)
        val activity = Robolectric.buildActivity(ToolbarWebviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val webview = fragmentOf(activity).mWebview
        shadowOf(webview).pushEntryToHistory(pageUrl)
        shadowOf(webview).pushEntryToHistory("$pageUrl?step=2")

        activity.onBackPressed()
        assertEquals(1, shadowOf(webview).goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aClosedWebPageLetsGoOfItsWebview() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebviewFragment.newInstance(pageUrl, "棋谱", true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webview = fragment.mWebview

        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(webview.parent)
        assertTrue(shadowOf(webview).wasDestroyCalled())
    }

    @Test
    fun squarePagesGetTheAppsParametersOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val other = SquareWebview(activity)
        other.loadUrl("https://page.example/game?from=shop")
        assertEquals("https://page.example/game?from=shop", shadowOf(other).lastLoadedUrl)

        val webview = SquareWebview(activity)
        webview.loadUrl("https://go.square.example/app/home?from=shop")
        val loaded = shadowOf(webview).lastLoadedUrl
        assertTrue(loaded.startsWith("https://go.square.example/app/home?from=shop" + Env.agent().getCommonInfo()))
        assertTrue(loaded.contains("&visitorMode=false&curChess=wq&wvScreen="))

        // a refresh loads the same page again without adding them a second time
        webview.refresh()
        assertEquals(loaded, shadowOf(webview).lastLoadedUrl)
    }
}
