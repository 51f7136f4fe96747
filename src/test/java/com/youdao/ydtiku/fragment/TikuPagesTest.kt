package com.youdao.ydtiku.fragment

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.PageBridge
import com.youdao.ydbase.fragment.SingleFragmentActivity
import com.youdao.ydbase.fragment.SingleFragmentHelper
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.AutoRotateVideoActivity
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.util.IntentUtils
import com.youdao.ydtiku.ydk.TikuExtraApi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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
 * The question-bank page (TikuFragment in the single-fragment screen, as IntentUtils starts it):
 * it loads the page it is given and answers the page's JS calls (storage, new page).
 */
@RunWith(RobolectricTestRunner::class)
class TikuPagesTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    private fun open(url: String): SingleFragmentActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentUtils.startTikuActivityForResult(caller, url, 1)
        return Robolectric.buildActivity(SingleFragmentActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }

    private fun page(activity: SingleFragmentActivity): TikuFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<TikuFragment>().single()

    private fun webview(activity: SingleFragmentActivity): WebView = activity.findViewById(R.id.webview)

    @Test
    fun questionPageLoadsItsUrl() {
        val url = ShopTestEnv.server.url("/tiku/quiz/9?courseId=7").toString()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentUtils.startTikuActivityForResult(caller, url, 1)
        // started, before its first layout (the bridge's own scripts load after it)
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, shadowOf(caller).nextStartedActivity)
            .create().start().get()

        assertTrue(shadowOf(webview(activity)).lastLoadedUrl.startsWith("$url&userAbtest="))
        assertEquals("7", page(activity).courseId)
    }

    @Test
    fun pageStoresAndReadsItsItems() {
        val page = PageBridge(webview(open(ShopTestEnv.server.url("/tiku/quiz/1").toString())))
        page.config("storageSetItem", "storageGetItem")

        page.call("storageSetItem", "set", """{"key":"tiku_draft","value":"B"}""")
        assertEquals(1000, page.answer("set").get("code").asInt)
        page.call("storageGetItem", "get", """{"key":"tiku_draft"}""")
        assertEquals("B", page.answer("get").get("data").asString)

        // a value without a key, or a key without a value, is refused
        page.call("storageSetItem", "noKey", """{"value":"B"}""")
        assertEquals(1002, page.answer("noKey").get("code").asInt)
        page.call("storageGetItem", "emptyKey", """{"key":""}""")
        assertEquals(1002, page.answer("emptyKey").get("code").asInt)
    }

    @Test
    fun startNewPageOpensAnotherQuestionPage() {
        val activity = open(ShopTestEnv.server.url("/tiku/quiz/1").toString())
        val page = PageBridge(webview(activity))
        page.config("startNewPage")
        val next = ShopTestEnv.server.url("/tiku/quiz/2").toString()

        page.call("startNewPage", "new", """{"url":"$next"}""")
        page.fetch()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TikuExtraApi.JUMP_CODE, started.requestCode)
        val args = started.intent.getBundleExtra(SingleFragmentHelper.FRAGMENT_ARGU)!!
        assertEquals(next, args.getString("intent_tiku_url"))
        assertEquals(TikuFragment::class.java.name, started.intent.getStringExtra(SingleFragmentHelper.FRAGMENT_NAME))
    }

    @Test
    fun bottomTextareaSendsTheTypedTextCutToMaxCount() {
        val activity = open(ShopTestEnv.server.url("/tiku/quiz/1").toString())
        val page = PageBridge(webview(activity))
        page.config("popupBottomTextarea")

        page.call("popupBottomTextarea", "text", """{"maxCount":5,"placeholder":"Your answer"}""")
        page.fetch()
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomEditDialogFragment") as DialogFragment
        val dialog = sheet.dialog!!
        dialog.findViewById<EditText>(R.id.et_publish_comment).setText("abcdefg")
        dialog.findViewById<android.view.View>(R.id.tv_publish_comment).performClick()

        val answer = page.answer("text")
        assertEquals(1, answer.get("userResponse").asInt)
        assertEquals("abcde", answer.get("text").asString)
    }

    @Test
    fun linkSpokenOpensPracticeOrItsResult() {
        val activity = open(ShopTestEnv.server.url("/tiku/quiz/1").toString())
        val page = PageBridge(webview(activity))
        page.config("linkSpoken")
        val ids = """"courseId":"7","articleId":"8","questionId":"9""""

        page.call("linkSpoken", "todo", """{$ids,"finish":false}""")
        page.fetch()
        val practice = shadowOf(activity).nextStartedActivity
        assertEquals("com.youdao.ydtiku.activity.OralPracticeActivity", practice.component!!.className)
        assertEquals("9", practice.getStringExtra("question_id"))

        page.call("linkSpoken", "done", """{$ids,"finish":true}""")
        page.fetch()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals("com.youdao.ydtiku.activity.OralPracticeResultActivity", result.component!!.className)
        assertTrue(result.getBooleanExtra("oral_finished", false))

        // a finished question of the ZHIYUN source has no result page here
        page.call("linkSpoken", "zhiyun", """{$ids,"finish":true,"source":"ZHIYUN"}""")
        page.fetch()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun linkSpokenAnswersOnceWithOk() {
        val page = PageBridge(webview(open(ShopTestEnv.server.url("/tiku/quiz/1").toString())))
        page.config("linkSpoken")

        page.call("linkSpoken", "todo", """{"courseId":"7","articleId":"8","questionId":"9","finish":false}""")
        val answers = page.fetch().filter { it.has("responseId") && it.get("responseId").asString == "todo" }
        assertEquals(listOf(1000), answers.map { it.getAsJsonObject("data").get("code").asInt })
    }

    @Test
    fun playVideoOpensThePlayerAndAnswersOk() {
        val activity = open(ShopTestEnv.server.url("/tiku/quiz/1").toString())
        val page = PageBridge(webview(activity))
        page.config("playVideo")

        page.call("playVideo", "v", """{"url":"https://cdn.example/v/1.mp4","title":"Intro"}""")
        assertEquals(1000, page.answer("v").get("code").asInt)
        assertEquals(AutoRotateVideoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tikuRequestsGoToTheTikuServerWithTheirPathAndQuery() {
        TikuConsts.TIKU_BASE_URL = ShopTestEnv.server.url("/").toString()
        try {
            val page = PageBridge(webview(open(ShopTestEnv.server.url("/tiku/quiz/1").toString())))
            page.config("ajax")
            ShopTestEnv.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("{}")
            }

            // a path of the page's own, and an address with the page's return link in its query
            page.call("ajax", "path", """{"url":"/tiku/quiz/2","type":"GET"}""")
            page.call("ajax", "back", """{"url":"https://tiku.example/tiku/quiz/3?back=https://tiku.example/tiku/quiz/1","type":"GET"}""")
            val answered = mutableSetOf<String>()
            ShopTestEnv.waitUntil {
                page.fetch().filter { it.has("responseId") }.forEach { answered += it.get("responseId").asString }
                answered.containsAll(listOf("path", "back"))
            }
            val paths = ShopTestEnv.requests().map { it.path!! }
            assertTrue(paths.toString(), paths.any { it.startsWith("/tiku/quiz/2?") })
            assertTrue(paths.toString(), paths.any { it.startsWith("/tiku/quiz/3?back=https://tiku.example/tiku/quiz/1") })
        } finally {
            TikuConsts.TIKU_BASE_URL = ""
        }
    }

    @Test
    fun popupRecordOpensTheRecordingSheetWithTheText() {
        val activity = open(ShopTestEnv.server.url("/tiku/quiz/1").toString())
        val page = PageBridge(webview(activity))
        page.config("popupRecord")

        page.call("popupRecord", "rec", """{"content":"an apple a day","questionId":"q1"}""")
        page.fetch()

        val sheet = page(activity).childFragmentManager.findFragmentByTag("RecordFragment") as BanXueRecordFragment
        assertEquals("an apple a day", sheet.requireView().findViewById<TextView>(R.id.text).text.toString())
    }
}
