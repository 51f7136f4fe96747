package com.youdao.ydtiku.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.PageBridge
import com.youdao.ydbase.fragment.SingleFragmentActivity
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.model.OralPracticeResult
import com.youdao.ydtiku.model.OralSentenceModel
import com.youdao.ydtiku.util.IntentUtils
import com.youdao.ydtiku.view.OralRecordView
import com.youdao.ydtiku.view.StartRecordListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Oral practice, opened by a courseware page's linkSpoken: the sentences come from the tiku
 * server, each row is recorded and scored, and once every row has a score the practice is
 * submitted to its result screen.
 */
@RunWith(RobolectricTestRunner::class)
class OralPracticeActivityTest {
    private var screen: ActivityController<OralPracticeActivity>? = null

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        TikuConsts.TIKU_BASE_URL = ShopTestEnv.server.url("/").toString()
        // the app's statistics logger (set as the app starts)
        YDCommonLogManager.setYDLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { _, _ -> null })
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        TikuConsts.TIKU_BASE_URL = ""
        YDCommonLogManager.setYDLogInterface(null)
        ShopTestEnv.tearDown()
        // the sticky results and the rows left subscribed go with a fresh bus
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The practice screen the page's linkSpoken starts, opened with the server's answer. */
    private fun openFromPage(answer: String): OralPracticeActivity {
        screen = Robolectric.buildActivity(OralPracticeActivity::class.java,
            startedByLinkSpoken(answer, """"finish":false""")).setup()
        return screen!!.get()
    }

    private fun list(activity: OralPracticeActivity): RecyclerView = activity.findViewById(R.id.content_list)

    private fun row(activity: OralPracticeActivity, position: Int): OralRecordView {
        val list = list(activity)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.record_view)
    }

    @Test
    fun linkSpokenOpensThePracticeWithTheServersSentences() {
        val activity = openFromPage(practice())
        ShopTestEnv.waitUntil { activity.adapter.itemCount == 3 }

        val asked = ShopTestEnv.requests().map { it.path }
        assertTrue(asked.toString(), "/tiku/oral/practice?questionId=9&articleId=8" in asked)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.network_view).visibility)
        // the first sentence is open, the second folded, the last row is the (disabled) submit
        val first = row(activity, 0)
        assertEquals("第1句", first.findViewById<TextView>(R.id.index_number).text.toString())
        assertEquals("共2句", first.findViewById<TextView>(R.id.index_all).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.item_expanded).visibility)
        assertEquals("Good morning", row(activity, 1).findViewById<TextView>(R.id.item_collapsed_text).text.toString())
        val submit = list(activity).findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.VISIBLE, submit.findViewById<View>(R.id.submit_disabled).visibility)
    }

    /**
     * Records the row; the scoring service can't be reached here, so its score is handed to the
     * row's record listener as the service would send it.
     */
    private fun recordAndScore(row: OralRecordView, score: String) {
        row.findViewById<View>(R.id.btn_start_record).performClick()
        row.findViewById<View>(R.id.voice_line_view).performClick()
        ShopTestEnv.waitUntil { row.findViewById<View>(R.id.buttons_group).visibility == View.VISIBLE }
        StartRecordListener(row).onRecordEnd(score)
    }

    @Test
    fun everyScoredSentenceEnablesSubmitWhichOpensTheResultWithTheAverage() {
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openFromPage(practice())
        ShopTestEnv.waitUntil { activity.adapter.itemCount == 3 }
        val first = row(activity, 0)

        recordAndScore(first, SCORED_80)
        // the score: four stars (61..80), the liaison of "want to" made, the recording kept
        assertEquals(4, first.findViewById<RatingBar>(R.id.rating_bar).progress)
        val words = activity.adapter.data[0].wordResult!!
        assertTrue(words[1].isLiaison && words[2].isLiaison)
        assertEquals(1, activity.adapter.getRecordNum())
        assertEquals(View.GONE, list(activity).findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<View>(R.id.submit_enabled).visibility)

        // the second sentence is opened and scored too
        row(activity, 1).findViewById<View>(R.id.item_collapsed).performClick()
        recordAndScore(row(activity, 1), SCORED_95)
        val submit = list(activity).findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.VISIBLE, submit.findViewById<View>(R.id.submit_enabled).visibility)

        submit.findViewById<View>(R.id.submit_enabled).performClick()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(OralPracticeResultActivity::class.java.name, result.component!!.className)
        assertEquals((80 + 95) / 2, result.getIntExtra(OralPracticeResultActivity.ORAL_SCORE, 0))
        val paths = result.getSerializableExtra(OralPracticeResultActivity.ORAL_RECORD_PATH) as ArrayList<*>
        assertEquals(2, paths.toSet().size)
        assertTrue(paths.all { File(it as String).exists() })
        assertEquals("9", result.getStringExtra("question_id"))
        assertTrue(activity.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val sentences = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as List<OralSentenceModel>
        assertEquals(listOf("I want to go", "Good morning"), sentences.map { it.sentence })
    }

    @Test
    fun scoreWithMoreWordsThanTheSentenceStillHandsBackTheRecording() {
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openFromPage(practice())
        ShopTestEnv.waitUntil { activity.adapter.itemCount == 3 }
        val first = row(activity, 0)

        recordAndScore(first, """{"recordId":"r3","result":{"overall":80,"words":[${(1..5).joinToString { word(80) }}]}}""")
        // the recording is offered and plays back, as after any score
        assertEquals(View.GONE, first.findViewById<View>(R.id.cover_my_voice).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.pause_my_voice).visibility)
    }

    @Test
    fun unscoredRecordingBringsTheButtonsBackWithoutAScore() {
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openFromPage(practice())
        ShopTestEnv.waitUntil { activity.adapter.itemCount == 3 }
        val first = row(activity, 0)

        first.findViewById<View>(R.id.btn_start_record).performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.record_group).visibility)
        // a tap on the waveform ends it; the scoring service can't be reached
        first.findViewById<View>(R.id.voice_line_view).performClick()
        ShopTestEnv.waitUntil { first.findViewById<View>(R.id.buttons_group).visibility == View.VISIBLE }

        assertEquals(View.GONE, first.findViewById<View>(R.id.loading_group).visibility)
        assertEquals("评测失败，请重新录音", ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.adapter.data[0].recordPath)
        assertEquals(0, activity.adapter.getRecordNum())
    }

    @Test
    fun practiceWithoutSentencesShowsTheFailedView() {
        val activity = openFromPage("""{"data":{"content":{}}}""")
        ShopTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "口语练习数据解析失败！" }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nfv_net_fail).visibility)
        assertEquals(0, activity.adapter.itemCount)
    }

    @Test
    fun backAsksBeforeLeavingAndLeavingTellsThePage() {
        val activity = openFromPage(practice())
        ShopTestEnv.waitUntil { activity.adapter.itemCount == 3 }

        activity.onBackPressed()
        assertTrue(!activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("退出", dialog.findViewById<TextView>(R.id.ke_bt_negative).text.toString())
        dialog.findViewById<View>(R.id.ke_bt_negative).performClick()

        assertTrue(activity.isFinishing)
        assertTrue(EventBus.getDefault().getStickyEvent(OralPracticeResult::class.java) != null)
    }

    @Test
    fun speedButtonStepsThroughTheFourSpeeds() {
        val activity = openFromPage(practice())
        val speed = activity.findViewById<com.youdao.ydtoolbar.YDToolBar>(R.id.toolbar).getRightButtonTextView()
        val seen = (1..4).map {
            speed.performClick()
            "${speed.text}=${activity.speed}"
        }
        assertEquals(listOf("1.25x=1.25", "0.5x=0.5", "0.75x=0.75", "1.0x=1.0"), seen)
    }

    companion object {
        /**
         * What a courseware page's linkSpoken (for course 7, article 8, question 9) starts; the
         * tiku server answers the oral practice with answer.
         */
        fun startedByLinkSpoken(answer: String, finish: String): Intent {
            ShopTestEnv.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.path!!.startsWith("/tiku/oral/practice?")) MockResponse().setBody(answer)
                    else MockResponse().setResponseCode(404)
            }
            val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            IntentUtils.startTikuActivityForResult(caller, ShopTestEnv.server.url("/tiku/quiz/1").toString(), 1)
            val page = Robolectric.buildActivity(SingleFragmentActivity::class.java, shadowOf(caller).nextStartedActivity)
                .setup().get()
            val bridge = PageBridge(page.findViewById(R.id.webview))
            bridge.config("linkSpoken")
            bridge.call("linkSpoken", "go", """{"courseId":"7","articleId":"8","questionId":"9",$finish}""")
            bridge.fetch()
            return shadowOf(page).nextStartedActivity
        }

        fun practice() = """{"data":{"content":{"childList":[
            {"audioUrl":"${ShopTestEnv.server.url("/s1.mp3")}","rawSentence":"I want to go","sentence":"<p>I want to go</p>",
             "tag":"","wordList":["I","want","to","go"],"sign":{"liaison":[[1,2]],"plosion":[],"prominence":[]}},
            {"audioUrl":"${ShopTestEnv.server.url("/s2.mp3")}","rawSentence":"Good morning","sentence":"<p>Good morning</p>",
             "tag":"","wordList":["Good","morning"],"sign":{"liaison":[],"plosion":[],"prominence":[]}}]}}}"""

        private fun word(score: Int) = """{"scores":{"overall":$score,"prominence":0},"phonics":[]}"""

        val SCORED_80 = """{"recordId":"r1","result":{"overall":80,"words":[${word(70)},${word(85)},${word(85)},${word(80)}],
            "liaison":[{"first":{"index":1,"word":"want"},"second":{"index":2,"word":"to"}}]}}"""
        val SCORED_95 = """{"recordId":"r2","result":{"overall":95,"words":[${word(95)},${word(95)}]}}"""
    }
}
