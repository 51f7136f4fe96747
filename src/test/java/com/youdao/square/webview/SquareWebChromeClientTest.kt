package com.youdao.square.webview

import android.net.Uri
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.view.SquareWebview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What the page's title and file choosers do through a SquareWebview's chrome client.
 */
@RunWith(RobolectricTestRunner::class)
class SquareWebChromeClientTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun thePageTitleFillsOnlyAnEmptyTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webview = SquareWebview(activity)
        val chrome = shadowOf(webview).webChromeClient as SquareWebChromeClient
        webview.loadUrl("https://page.example/game")

        // a "title" that only repeats the address is no title
        chrome.onReceivedTitle(webview, "https://page.example/game")
        assertEquals("", webview.mTitle.value)
        chrome.onReceivedTitle(webview, "对局")
        assertEquals("对局", webview.mTitle.value)
        chrome.onReceivedTitle(webview, "另一页")
        assertEquals("对局", webview.mTitle.value)
    }

    @Test
    fun aFileChooserWithoutAScreenIsAnsweredWithNothing() {
        val webview = SquareWebview(ShopTestEnv.app)
        val chrome = shadowOf(webview).webChromeClient as SquareWebChromeClient
        val answers = mutableListOf<Array<Uri>?>()
        val handled = chrome.onShowFileChooser(webview, ValueCallback { answers.add(it) }, null)
        assertTrue(handled)
        assertEquals(listOf<Array<Uri>?>(null), answers)
    }
}
