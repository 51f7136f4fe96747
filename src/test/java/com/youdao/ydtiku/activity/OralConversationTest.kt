package com.youdao.ydtiku.activity

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentActivity
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.ShopTestEnv
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydtiku.R
import com.youdao.ydtiku.audioedit.AudioMsg
import com.youdao.ydtiku.audioedit.MediaActionDispatcher
import com.youdao.ydtiku.audioedit.MediaTaskService
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.model.OralPracticeResult
import com.youdao.ydtiku.util.IntentUtils
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

/**
 * The courseware page's oral conversation: the page starts it (or its result) through IntentUtils;
 * the screen records each line while the video reaches it, lays the recordings at their lines'
 * times, and the result page shows the published video.
 */
@RunWith(RobolectricTestRunner::class)
class OralConversationTest {
    private val actions = mutableListOf<String>()
    private var logs: LogInterface? = null
    private lateinit var interceptors: List<Interceptor>
    private val screens = mutableListOf<ActivityController<*>>()

    /** Started, and destroyed after the test (they hear the bus, record and tick until then). */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    @Before
    fun setUp() {
        val server = ShopTestEnv.setUp()
        TikuConsts.TIKU_BASE_URL = server.url("/").toString()
        // the result page asks a host the code names: the client's requests all go to the local server
        interceptors = RetrofitManager.getInstance().okHttpClient.interceptors
        RetrofitManager.getInstance().init(null, interceptors + Interceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }, null, null)
        logs = YDCommonLogManager.getInstance()
        YDCommonLogManager.setYDLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { m, args ->
            if (m.name == "logWithActionName") actions.add(args!![1] as String)
            null
        })
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        RetrofitManager.getInstance().init(null, interceptors, null, null)
        TikuConsts.TIKU_BASE_URL = ""
        YDCommonLogManager.setYDLogInterface(logs)
        EventBus.getDefault().removeStickyEvent(OralPracticeResult::class.java)
        ShopTestEnv.tearDown()
    }

    private fun script(vararg lines: Pair<Long, Long>): String {
        val list = lines.joinToString(",") { """{\"startTime\":${it.first},\"endTime\":${it.second}}""" }
        val content = """{\"videoUrl\":\"${ShopTestEnv.server.url("/v.mp4")}\",\"dialogueList\":[$list]}"""
        return """{"data":{"script":{"id":1,"title":"At the zoo","content":"$content"}},"result":{"code":0,"msg":""}}"""
    }

    private fun conversation(): OralConversationActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentUtils.startOralConversationActivity(caller, "s1", "a1", "7")
        val intent = shadowOf(caller).nextStartedActivity
        // the video of an earlier visit is kept under the script's id
        val video = File(File(caller.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "speak"), "s1_origin.mp4")
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(16))
        return open(OralConversationActivity::class.java, intent)
    }

    /** Runs the audio editing job the screen started, as the service's worker thread would. */
    private fun runService(): Intent {
        val started = shadowOf(ShopTestEnv.app).nextStartedService
        val service = Robolectric.buildService(MediaTaskService::class.java, started).create().get()
        MediaTaskService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }
                .invoke(service, started)
        return started
    }

    private fun <T : View> OralConversationActivity.view(id: Int): T = findViewById(id)

    private fun OralConversationActivity.playTo(ms: Long) {
        view<YDPlayerView>(R.id.player_view).seekTo(ms)
        ShopTestEnv.idleFor(200)
    }

    @Test
    fun eachLineIsRecordedWhileTheVideoReachesIt() {
        ShopTestEnv.server.enqueue(MockResponse().setBody(script(1000L to 2000L, 3000L to 3500L)))
        val activity = conversation()
        ShopTestEnv.waitUntil { shadowOf(ShopTestEnv.app).peekNextStartedService() != null }
        assertEquals("/tiku/oral/conversation?scriptId=s1", ShopTestEnv.requests().single().path)
        assertEquals(MediaActionDispatcher.ACTION_MEDIA_EXTRACT, runService().action)
        // the service's extract needs the platform's decoder: its answer for a 4 s video's sound
        EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_EXTRACT, true, 100, 48000, 4_000_000, 44100, 2))
        ShopTestEnv.idleFor(50)

        activity.view<View>(R.id.tv_start).performClick()
        ShopTestEnv.waitUntil { activity.view<YDPlayerView>(R.id.player_view).isPlaying }
        activity.playTo(500)
        assertEquals(50, activity.view<AppCompatSeekBar>(R.id.video_seekbar).progress)
        activity.playTo(1500)
        assertTrue(activity.isRecording)
        assertEquals(50, activity.view<AppCompatSeekBar>(R.id.record_seekbar).progress)
        activity.playTo(2100)
        assertEquals(1, activity.voiceList.size)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.tv_next).visibility)

        // the second line: the bar fills over the gap since the first ended
        activity.view<View>(R.id.tv_next).performClick()
        activity.playTo(2500)
        assertEquals(50, activity.view<AppCompatSeekBar>(R.id.video_seekbar).progress)
        activity.playTo(3200)
        activity.playTo(3600)
        assertEquals(2, activity.voiceList.size)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.cl_finish).visibility)
        assertTrue(actions.contains("DialogueGoClick"))

        // publishing lays the recordings at their lines' times on one track
        activity.view<View>(R.id.tv_publish).performClick()
        assertEquals(MediaActionDispatcher.ACTION_MEDIA_MERGE, runService().action)
        val voice = File(File(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "speak"), "voice.wav")
        RandomAccessFile(voice, "r").use { wav ->
            wav.seek(28)
            val byteRate = Integer.reverseBytes(wav.readInt()).toLong()
            // each recording begins at its line's start (1 s, 3 s), after silence, unless the one
            // before it runs past that start
            val first = File(activity.voiceList[0]).length() - 44
            val second = File(activity.voiceList[1]).length() - 44
            val gap = (byteRate * 3 - (byteRate + first)).coerceAtLeast(0)
            assertEquals((byteRate + first + gap + second).toDouble(), (voice.length() - 44).toDouble(), (byteRate / 1000).toDouble())
        }
    }

    @Test
    fun aFailedScriptRequestOffersARetry() {
        ShopTestEnv.server.enqueue(MockResponse().setResponseCode(500))
        val before = ShopTestEnv.server.requestCount
        val activity = conversation()
        ShopTestEnv.waitUntil { ShopTestEnv.server.requestCount > before }
        ShopTestEnv.idleFor(200)
        val network = activity.view<KENetworkView>(R.id.network_view)
        assertEquals(View.VISIBLE, network.visibility)
        assertEquals(null, shadowOf(ShopTestEnv.app).peekNextStartedService())

        ShopTestEnv.server.enqueue(MockResponse().setBody(script(1000L to 2000L)))
        network.findViewById<View>(com.youdao.keuirepos.R.id.tv_btn_title).performClick()
        ShopTestEnv.waitUntil { shadowOf(ShopTestEnv.app).peekNextStartedService() != null }
    }

    @Test
    fun aFailedUploadLetsTheUserTryAgain() {
        ShopTestEnv.server.enqueue(MockResponse().setBody(script(1000L to 2000L)))
        val activity = conversation()
        ShopTestEnv.waitUntil { shadowOf(ShopTestEnv.app).peekNextStartedService() != null }
        EventBus.getDefault().post(AudioMsg(MediaActionDispatcher.ACTION_MEDIA_MUX, true, 100))
        // the upload service refuses
        ShopTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "视频发布失败，请重试" }
    }

    @Test
    fun resultPageShowsThePublishedVideo() {
        val content = """{\"videos\":[{\"snapshotUrl\":\"\",\"downloadOrigUrl\":\"${ShopTestEnv.server.url("/o.mp4")}\",\"duration\":4000}]}"""
        ShopTestEnv.server.enqueue(MockResponse().setBody(
                """{"data":{"url":"http://localhost/share","scriptTitle":"A long title of the zoo dialogue","comment":{"content":"$content","timestamp":0}}}"""))
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentUtils.startOralConversationResultActivity(caller, "c9", "s1", "a1", "7", true)
        val result = open(OralConversationResultActivity::class.java, shadowOf(caller).nextStartedActivity)
        ShopTestEnv.waitUntil { result.findViewById<View>(R.id.cl_content).visibility == View.VISIBLE }
        assertEquals("/tiku/video/uploaded?commentId=c9&courseId=7", ShopTestEnv.requests().single().path)
        // a title over 15 characters is cut
        assertEquals("我正在参加《A long title of》的口语对话，快来试试吧~", result.findViewById<TextView>(R.id.tv_content).text.toString())

        // from the offline cache the video is already here: saving only adds it to the gallery
        result.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast())
        result.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("视频已经保存到相册了～", ShadowToast.getTextOfLatestToast())

        result.onBackPressed()
        assertTrue(EventBus.getDefault().getStickyEvent(OralPracticeResult::class.java) != null)
    }

    @Test
    fun resultPageOpensForAConversationWithoutACourse() {
        ShopTestEnv.server.enqueue(MockResponse().setBody(
                """{"data":{"url":"u","scriptTitle":"t","comment":{"content":"{\"videos\":[]}","timestamp":0}}}"""))
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OralConversationResultActivity.startActivity(caller, "c1", "s1", "a1", null)
        val before = ShopTestEnv.server.requestCount
        open(OralConversationResultActivity::class.java, shadowOf(caller).nextStartedActivity)
        ShopTestEnv.waitUntil { ShopTestEnv.server.requestCount > before }
        assertEquals("/tiku/video/uploaded?commentId=c1&courseId=", ShopTestEnv.requests().last().path)
    }

    @Test
    fun resultWithoutAVideoShowsTheFailView() {
        ShopTestEnv.server.enqueue(MockResponse().setBody(
                """{"data":{"url":"u","scriptTitle":"t","comment":{"content":"{\"videos\":[]}","timestamp":0}}}"""))
        val intent = Intent(ShopTestEnv.app, OralConversationResultActivity::class.java).putExtra("comment_id", "c1")
                .putExtra("scriptId", "s1").putExtra("article_id", "a1").putExtra("course_id", "7")
        val before = ShopTestEnv.server.requestCount
        val result = open(OralConversationResultActivity::class.java, intent)
        ShopTestEnv.waitUntil { ShopTestEnv.server.requestCount > before }
        ShopTestEnv.idleFor(200)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.network_view).visibility)
    }
}
