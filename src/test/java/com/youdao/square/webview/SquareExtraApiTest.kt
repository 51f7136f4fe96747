package com.youdao.square.webview

import android.app.Activity
import androidx.fragment.app.FragmentActivity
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
        page.config("currentSetting", "canGoBack", "openWebview", "close")

        PreferenceUtil.putString("pre_go_play_type_key", "single")
        PreferenceUtil.putBoolean("setting_move_tips", false)
        FlutterPreferenceUtil.putBoolean("kSquareShouldNotPlayBGM", true)
        page.call("currentSetting", "s1")
        val settings = page.answer("s1")
        assertEquals(1000, settings.get("code").asInt)
        assertEquals("single", settings.get("clickMode").asString)
        assertFalse(settings.get("systemBGM").asBoolean)
        assertTrue(settings.get("customGoStyle").asBoolean)
        assertFalse(settings.get("moveTips").asBoolean)
        assertFalse(settings.get("atePieceTips").asBoolean)

        page.call("canGoBack", "b1", """{"canGoBack":false}""")
        assertFalse(webview.mCanGoBack)

        page.call("openWebview", "o1", """{"url":"https://page.example/next","fullScreen":false,"title":"Next","portrait":true}""")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ToolbarWebviewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://page.example/next", opened.getStringExtra("web_url"))
        assertEquals("Next", opened.getStringExtra("web_title"))
        assertEquals(1, opened.getIntExtra("web_orientation", 0))

        page.call("close", "c1")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
