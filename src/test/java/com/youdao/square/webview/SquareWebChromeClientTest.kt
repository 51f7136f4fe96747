/*
 * Calls the SquareWebChromeClient that a SquareWebview installs on itself, reaching it through the
 * Robolectric shadow. Titles are checked against mTitle, the file chooser against its
 * ValueCallback, and alerts against the dialog the client shows and the JsResult it resolves. Each
 * test builds a fresh webview. The file-chooser test builds it on the application context instead
 * of an activity.
 */
package com.youdao.square.webview

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.JsResult
import android.widget.TextView
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.view.SquareWebview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        // The client comes from the shadow because the webview sets it on itself.
        val chrome = shadowOf(webview).webChromeClient as SquareWebChromeClient
        // Loading the address first gives the client a URL to compare incoming titles with, as the
        // next step checks.
        webview.loadUrl("https://page.example/game")

        // a "title" that only repeats the address is no title
        chrome.onReceivedTitle(webview, "https://page.example/game")
        assertEquals("", webview.mTitle.value)
        chrome.onReceivedTitle(webview, "对局")
        assertEquals("对局", webview.mTitle.value)
        chrome.onReceivedTitle(webview, "另一页")
        // Once a title is set, later titles do not replace it.
        assertEquals("对局", webview.mTitle.value)
    }

    @Test
    fun aFileChooserWithoutAScreenIsAnsweredWithNothing() {
        // Built on the application context, so there is no activity to open a chooser from.
        val webview = SquareWebview(ShopTestEnv.app)
        val chrome = shadowOf(webview).webChromeClient as SquareWebChromeClient
        val answers = mutableListOf<Array<Uri>?>()
        // The client returns true, so the WebView treats the chooser as handled, and answers the
        // callback with null.
        val handled = chrome.onShowFileChooser(webview, ValueCallback { answers.add(it) }, null)
        assertTrue(handled)
        assertEquals(listOf<Array<Uri>?>(null), answers)
    }

    @Test
    fun aPageAlertWaitsForTheUsersConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webview = SquareWebview(activity)
        val chrome = shadowOf(webview).webChromeClient as SquareWebChromeClient
        var confirmed: Boolean? = null
        // confirmed stays null until the dialog resolves the JsResult, and then holds its result.
        val result = JsResult { confirmed = it.result }

        // onJsAlert returns true, so the WebView does not show its own alert. The dialog is posted
        // to the main looper, hence the idle.
        assertTrue(chrome.onJsAlert(webview, "https://page.example/game", "对局结束", result))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("对局结束", dialog.findViewById<TextView>(com.youdao.square.ui.R.id.tv_dialog_content).text.toString())
        // An alert offers only the positive button.
        assertEquals(View.GONE, dialog.findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_negative).visibility)
        assertNull(confirmed)
        dialog.findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_positive).performClick()
        // The positive button resolves the JsResult with true.
        assertEquals(true, confirmed)
    }
}
