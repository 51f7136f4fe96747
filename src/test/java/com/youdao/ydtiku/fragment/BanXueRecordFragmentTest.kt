/*
 * Checks the recording sheet that the tiku page opens through its popupRecord bridge call. setUp
 * starts the tiku activity through IntentUtils and builds it from the recorded intent. It then
 * wraps the activity's webview in a PageBridge, configures and calls popupRecord for question q1,
 * and fetches, after which the sheet must exist. post sends a STRecordManager.RecordEvent on the
 * default EventBus and idles the main looper so the sheet's reaction runs. sheet returns null once
 * the sheet is dismissed, and recordCloses picks out the onRecordClose messages the page received.
 */
package com.youdao.ydtiku.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.PageBridge
import com.youdao.ydbase.fragment.SingleFragmentActivity
import com.youdao.ydtiku.R
import com.youdao.ydtiku.manager.STRecordManager
import com.youdao.ydtiku.util.IntentUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The companion-study recording sheet (BanXueRecordFragment) as the question page opens it
 * (popupRecord): the recorder's and the upload's results reach it as record events.
 */
@RunWith(RobolectricTestRunner::class)
class BanXueRecordFragmentTest {
    private lateinit var controller: ActivityController<SingleFragmentActivity>
    private lateinit var page: PageBridge

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentUtils.startTikuActivityForResult(caller, ShopTestEnv.server.url("/tiku/quiz/1").toString(), 1)
        controller = Robolectric.buildActivity(SingleFragmentActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        page = PageBridge(controller.get().findViewById(R.id.webview))
        page.config("popupRecord")
        page.call("popupRecord", "rec", """{"content":"an apple a day","questionId":"q1"}""")
        page.fetch()
        assertNotNull(sheet())
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        ShopTestEnv.tearDown()
    }

    /**
     * single() fails unless the activity holds exactly one TikuFragment; the sheet is that
     * fragment's child, tagged RecordFragment.
     */
    private fun sheet() = controller.get().supportFragmentManager.fragments.filterIsInstance<TikuFragment>().single()
        .childFragmentManager.findFragmentByTag("RecordFragment")

    private fun post(status: Int, url: String?, duration: Int) {
        EventBus.getDefault().post(STRecordManager.RecordEvent().also {
            // result is set to an empty JSON object every time; status, url and duration are what
            // the tests vary.
            it.status = status; it.url = url; it.duration = duration; it.result = "{}"
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Keeps only the fetched bridge messages whose handlerName is onRecordClose and returns their
     * data objects.
     */
    private fun recordCloses(): List<JsonObject> =
        page.fetch().filter { it.has("handlerName") && it.get("handlerName").asString == "onRecordClose" }
            .map { it.getAsJsonObject("data") }

    @Test
    fun uploadedRecordingClosesTheSheetAndReachesThePage() {
        // Status 1 with a non-empty URL is the uploaded case: the sheet closes, and the URL,
        // question id and duration reach the page.
        post(1, "https://cdn.test/rec.mp3", 5)

        assertNull(sheet())
        val first = recordCloses().first()
        assertEquals("q1", first.get("questionId").asString)
        assertEquals("https://cdn.test/rec.mp3", first.get("audioUrl").asString)
        assertEquals(5, first.get("duration").asInt)
    }

    @Test
    fun tooShortRecordingIsRefusedAndAFailedUploadIsReported() {
        // Status 0 with a duration of 1 leaves the sheet open and shows the too-short toast.
        post(0, null, 1)
        assertEquals("录音时间过短，请重新录制", ShadowToast.getTextOfLatestToast())
        assertNotNull(sheet())

        // Status 1 with an empty URL counts as a failed upload and still closes the sheet.
        post(1, "", 3)
        assertEquals("录音上传失败", ShadowToast.getTextOfLatestToast())
        assertNull(sheet())
        // the page hears only that the recorder closed, with no recording
        assertEquals(listOf(""), recordCloses().map { it.get("audioUrl").asString })
    }
}
