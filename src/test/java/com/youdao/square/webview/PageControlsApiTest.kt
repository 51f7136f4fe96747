/*
 * Drives the page-control handlers of a SquareWebview through PageBridge, after the page has
 * configured them. A proxy installed as FunctionManager's jump router records the arguments of
 * each changeBgmStatus call into bgm and returns getProxyUrl's first argument unchanged. This test
 * object also subscribes to the default EventBus, so String events land in events. The main looper
 * is idled after calls whose effect is posted to it, before any state is read. The voice test
 * reads the handler messages the app pushes back to the page.
 */
package com.youdao.square.webview

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.common.util.YDKUtils
import com.youdao.square.ShopTestEnv
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.webview.view.SquareWebview
import com.youdao.ydplayerview.audio.AudioPoolManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The page's title, background music, voice and notification APIs, called through the bridge as the page
 * calls them.
 */
@RunWith(RobolectricTestRunner::class)
class PageControlsApiTest {
    private lateinit var webview: SquareWebview
    private lateinit var page: PageBridge
    /**
     * Each entry is the argument list of one changeBgmStatus call, in call order.
     */
    private val bgm = mutableListOf<List<Any?>>()
    private val events = mutableListOf<String>()

    /**
     * Receives every String event posted on the default bus while this instance is registered.
     */
    @Subscribe
    fun onEvent(event: String) {
        events += event
    }

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        FunctionManager.setJumpRouter(ShopTestEnv.proxy(FunctionInterface::class.java) { m, args ->
            when (m.name) {
                "changeBgmStatus" -> { bgm += args!!.toList(); null }
                "getProxyUrl" -> args!![0]
                else -> null
            }
        })
        // Registration must happen before any call, or the showPushDialog event would be missed.
        // tearDown unregisters, so a later test's instance is not the one receiving events.
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        webview = SquareWebview(activity)
        page = PageBridge(webview)
        // config must come before any call, and it asserts the app answered with code 1000.
        page.config("setTitle", "disabledBGMusic", "setBGMusic", "showPushDialog", "playVoice", "pauseVoice", "onVoicePause")
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        ShopTestEnv.tearDown()
    }

    @Test
    fun thePageSetsTheTitleTheAppsMusicAndAsksForNotifications() {
        page.call("setTitle", "t1", """{"title":"对局回放"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("对局回放", webview.mTitle.value)

        page.call("disabledBGMusic", "m1", """{"value":true}""")
        page.call("disabledBGMusic", "m2", """{"value":false}""")
        page.call("setBGMusic", "m3", """{"close":true}""")
        shadowOf(Looper.getMainLooper()).idle()
        // disabledBGMusic true maps to PAUSE and false to RESUME. setBGMusic with close true also
        // gives RESUME with false, and the third argument is null each time.
        assertEquals(listOf(
            listOf(FunctionInterface.BgmStatus.PAUSE, true, null),
            listOf(FunctionInterface.BgmStatus.RESUME, false, null),
            listOf(FunctionInterface.BgmStatus.RESUME, false, null)), bgm)

        page.call("showPushDialog", "p1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("event_web_check_notification"), events)
    }

    @Test
    fun aVoiceThePagePlaysTellsItWhenReadyAndWhenPaused() {
        // the players the app's start sets up
        AudioPoolManager.init(3, 5)
        val clip = "https://page.example/voice/hint.mp3"
        page.call("playVoice", "v1", """{"localId":"$clip"}""")
        // Only messages carrying handlerName are calls from the app to the page. Answers to the
        // page's own calls carry responseId instead, so they are filtered out.
        val ready = page.fetch().filter { it.has("handlerName") }
        assertEquals(listOf("onVoicePrepared"), ready.map { it.get("handlerName").asString })
        // The page gets back the local id that YDKUtils derives from the clip's path, not the path
        // itself.
        assertEquals(YDKUtils.getLocalIdByPath(clip), ready[0].getAsJsonObject("data").get("localId").asString)

        page.call("pauseVoice", "v2", """{"localId":"$clip"}""")
        // Pausing the voice pushes onVoicePause to the page without being asked.
        assertEquals(listOf("onVoicePause"), page.fetch().filter { it.has("handlerName") }.map { it.get("handlerName").asString })
    }
}
