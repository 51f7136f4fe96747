package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.common.util.YDKUtils
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.view.SquareWebview
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Events the app sends to the page in a SquareWebview: the page receives them as calls of its
 * handlers onBack, onVoicePrepared and onCancelMatching.
 */
@RunWith(RobolectricTestRunner::class)
class SquareYDKManagerTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun nativeEventsReachThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webview = SquareWebview(activity)
        activity.setContentView(webview)
        val page = PageBridge(webview)
        page.fetch()

        // accepting a friend's invitation elsewhere cancels the page's matching
        EventBus.getDefault().post("event_my_accept_invitation")
        webview.ydkManager.setOnBack()
        webview.onVoicePrepared("/data/voice/prompt.mp3")

        val calls = page.fetch()
        assertEquals(listOf("onCancelMatching", "onBack", "onVoicePrepared"), calls.map { it.get("handlerName").asString })
        assertEquals("web", calls[0].getAsJsonObject("data").get("type").asString)
        assertEquals(YDKUtils.getLocalIdByPath("/data/voice/prompt.mp3"),
                calls[2].getAsJsonObject("data").get("localId").asString)
    }
}
