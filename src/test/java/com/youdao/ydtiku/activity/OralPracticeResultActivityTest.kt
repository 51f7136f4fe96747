/*
 * Robolectric tests for the oral practice's result screen. One covers a finished practice opened
 * through linkSpoken with finish true, where the screen shows the server's stored analysis. One
 * covers a just-submitted practice opened through start, whose score and comments are posted to
 * /tiku/oral/practice/submit. One covers back pressed during an upload. Each test installs its own
 * mock server dispatcher. Volley is set up for each test and released in tearDown, and the default
 * EventBus is replaced, as in the practice tests.
 */
package com.youdao.ydtiku.activity

import android.Manifest
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.square.ShopTestEnv
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.model.OralSentenceModel
import com.youdao.ydtiku.model.OralWordInfoModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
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
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The oral practice's result: a finished practice as the server keeps it (linkSpoken with
 * finish), and a just-submitted one, whose recordings are merged and whose score and comments are
 * posted to the tiku server (a refused post can be sent again).
 */
@RunWith(RobolectricTestRunner::class)
class OralPracticeResultActivityTest {
    /**
     * Kept for tearDown; it stays null if the test failed before a screen opened.
     */
    private var screen: ActivityController<OralPracticeResultActivity>? = null

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        TikuConsts.TIKU_BASE_URL = ShopTestEnv.server.url("/").toString()
        // the app's statistics logger (set as the app starts)
        YDCommonLogManager.setYDLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { _, _ -> null })
        // Set up before any screen opens and released in tearDown.
        VolleyManager.init(ShopTestEnv.app)
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        VolleyManager.getInstance().release()
        TikuConsts.TIKU_BASE_URL = ""
        YDCommonLogManager.setYDLogInterface(null)
        ShopTestEnv.tearDown()
        // Replaces the default bus, so the sticky sentence list posted by a test does not reach
        // the next one.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun finishedPracticeShowsTheServersResultAndPracticesAgain() {
        // A stored analysis with a score of 85, one sentence of two scored words, and a 12.5 s
        // answer on the mock server.
        val answer = """{"data":{"analysis":{"score":85,"signData":[{"sentence":"Good morning","tag":"",
            "wordInfoList":[{"word":"Good","start":0,"score":90},{"word":"morning","start":5,"score":80}]}]},
            "userAnswer":{"audioDuration":12.5,"audioUrl":"${ShopTestEnv.server.url("/answer.wav")}"}}}"""
        screen = Robolectric.buildActivity(OralPracticeResultActivity::class.java,
            OralPracticeActivityTest.startedByLinkSpoken(answer, """"finish":true""")).setup()
        val activity = screen!!.get()
        ShopTestEnv.waitUntil { activity.findViewById<View>(R.id.time_group).visibility == View.VISIBLE }

        // A score of 85 shows five stars.
        assertEquals(5, activity.findViewById<RatingBar>(R.id.rating_bar).progress)
        // One row for the analysis's single sentence.
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.result_container).childCount)
        // 12.5 s is shown as "/00:12": the fraction is dropped.
        assertEquals("/00:12", activity.findViewById<TextView>(R.id.time_total).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_try_again).visibility)
        val again = activity.findViewById<TextView>(R.id.btn_finish)
        assertEquals("再次练习", again.text.toString())

        // Practicing again starts the practice with article "8" and closes the result.
        again.performClick()
        val practice = shadowOf(activity).nextStartedActivity
        assertEquals(OralPracticeActivity::class.java.name, practice.component!!.className)
        assertEquals("8", practice.getStringExtra(OralPracticeActivity.ARTICLE_ID))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submittedPracticeIsPostedAndARefusedPostIsSentAgain() {
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO)
        val posts = mutableListOf<JSONObject>()
        // dispatch runs on the server's thread, so posts is guarded by synchronized; only submit
        // requests are recorded.
        ShopTestEnv.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path != "/tiku/oral/practice/submit") return MockResponse().setResponseCode(404)
                synchronized(posts) { posts += JSONObject(request.body.readUtf8()) }
                // the first post is refused
                return if (posts.size == 1) MockResponse().setResponseCode(500) else MockResponse().setBody("{}")
            }
        }
        // as the practice hands them over: its comments (sticky) and its recordings (here silent)
        val words = listOf(OralWordInfoModel("Good", 0, score = 90), OralWordInfoModel("morning", 5, score = 80))
        // Posted before the screen starts, so the screen finds the sentences when it opens.
        EventBus.getDefault().postSticky(arrayListOf(OralSentenceModel("Good morning", "", words)))
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty file: a recording with no sound.
        val recordings = arrayListOf(File(caller.cacheDir, "a.wav").apply { writeText("") }.path)
        // A score of 87 with course "7", article "8" and question "9"; the post below carries
        // questionId 9 and originId 8.
        OralPracticeResultActivity.start(caller, 87, recordings, "7", "8", "9")
        screen = Robolectric.buildActivity(OralPracticeResultActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = screen!!.get()

        // The refused first post shows the fail group.
        ShopTestEnv.waitUntil { activity.findViewById<View>(R.id.merging_fail_group).visibility == View.VISIBLE }
        assertEquals("上传失败", activity.findViewById<TextView>(R.id.text_merging_fail).text.toString())
        val retry = activity.findViewById<TextView>(R.id.btn_merging_fail)
        assertEquals("重新上传", retry.text.toString())
        // The comments row is shown even while the upload has failed.
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.result_container).childCount)

        // The retry sends a second post, which is answered with "{}".
        retry.performClick()
        ShopTestEnv.waitUntil { activity.findViewById<View>(R.id.time_group).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.merging_group).visibility)
        // The last post is the accepted one.
        val post = synchronized(posts) { posts.last() }
        assertEquals(9, post.getInt("questionId"))
        assertEquals(8, post.getInt("originId"))
        assertEquals("banxue", post.getString("type"))
        // no sound was recorded, so no audio is uploaded: only the score and the comments are kept
        assertEquals("", JSONObject(post.getString("answer")).getString("audioUrl"))
        val analysis = JSONObject(post.getString("analysis"))
        assertEquals(87, analysis.getInt("score"))
        assertEquals("Good morning", analysis.getJSONArray("signData").getJSONObject(0).getString("sentence"))
    }

    @Test
    fun backWhileUploadingAsksAndContinuingStays() {
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO)
        // The latch holds every response until it is counted down or 10 s pass, keeping the screen
        // in its uploading state.
        val answer = CountDownLatch(1)
        ShopTestEnv.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                answer.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody("{}")
            }
        }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // No recordings, only the score.
        OralPracticeResultActivity.start(caller, 60, arrayListOf(), "7", "8", "9")
        screen = Robolectric.buildActivity(OralPracticeResultActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = screen!!.get()
        ShopTestEnv.waitUntil { activity.findViewById<TextView>(R.id.merging_text).text.toString() == "上传中" }

        // countDown sits in finally, so the server thread is released even when an assertion
        // fails, instead of waiting out the 10 s.
        try {
            activity.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("音频正在上传，退出后音频将无法保存", dialog.findViewById<TextView>(R.id.ke_tv_title).text.toString())
            // The positive button continues: the dialog closes and the screen stays.
            dialog.findViewById<View>(R.id.ke_bt_positive).performClick()
            assertTrue(!dialog.isShowing)
            assertTrue(!activity.isFinishing)
        } finally {
            answer.countDown()
        }
        // Once the latch is released, the answer arrives and the upload finishes.
        ShopTestEnv.waitUntil { activity.findViewById<View>(R.id.time_group).visibility == View.VISIBLE }
    }
}
