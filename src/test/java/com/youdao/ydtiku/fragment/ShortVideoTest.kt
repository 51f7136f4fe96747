package com.youdao.ydtiku.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.netease.transcoding.record.MessageHandler
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.keuirepos.dialog.KEDialog
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.PageBridge
import com.youdao.ydbase.fragment.SingleFragmentActivity
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.ShortVideoActivity
import com.youdao.ydtiku.activity.ShortVideoSucActivity
import com.youdao.ydtiku.common.ShortVideoConsts
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.util.IntentUtils
import com.youdao.ydtiku.util.StorageUtil
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * The courseware page's short video: its "shoot" choice opens the recorder (the script page over
 * the camera preview); the recorder shoots 5 s to 2 min as the media SDK reports, hands the clip
 * to the player screen and closes once that is published. The SDK's key check stays in force.
 * A published video's result page shows the server's words on it and saves the clip once.
 */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTest {
    private val controllers = mutableListOf<ActivityController<*>>()
    private val sucPage = ShortVideoConsts.UPLOADED_SUC_PAGE
    private val log: LogInterface? = YDCommonLogManager.getInstance()

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        YDCommonLogManager.setYDLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { _, _ -> null })
        ShortVideoConsts.UPLOADED_SUC_PAGE = ShopTestEnv.server.url("/tiku/video/uploaded").toString() + "?commentId=%s"
        TikuConsts.CSW_BASE_URL = ShopTestEnv.server.url("/").toString()
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        // the recorder's article request, which these tests leave unanswered
        RetrofitManager.getInstance().okHttpClient.dispatcher.cancelAll()
        TikuConsts.CSW_BASE_URL = ""
        ShortVideoConsts.UPLOADED_SUC_PAGE = sucPage
        YDCommonLogManager.setYDLogInterface(log)
        ShopTestEnv.tearDown()
    }

    private fun coursewarePage(): SingleFragmentActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentUtils.startCSWActivity(caller, ShopTestEnv.server.url("/csw/index.html?pid=8").toString(), "7", "l1")
        return Robolectric.buildActivity(SingleFragmentActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }

    private fun recorder(
        intent: Intent = Intent(ShopTestEnv.app, ShortVideoActivity::class.java)
            .putExtra("course_id", "7").putExtra("scriptId", "s9").putExtra("articleId", "8")
    ): ShortVideoActivity {
        val controller = Robolectric.buildActivity(ShortVideoActivity::class.java, intent).setup()
        controllers += controller
        return controller.get()
    }

    private fun fragment(activity: ShortVideoActivity): ShortVideoFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<ShortVideoFragment>().single()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun shootChoiceOpensTheRecorderOnTheScript() {
        val page = coursewarePage()
        val bridge = PageBridge(page.findViewById(R.id.webview))
        bridge.config("videoGoStart")
        bridge.call("videoGoStart", "v", """{"scriptId":"s9","finish":false}""")
        bridge.fetch()
        // the sheet: shoot, or a clip from the album
        val sheet = ShadowDialog.getLatestDialog()
        ((sheet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout).getChildAt(0)).performClick()

        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(50001, started.requestCode)
        assertEquals(ShortVideoActivity::class.java.name, started.intent.component!!.className)
        val activity = recorder(started.intent)
        val script = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals(String.format(ShortVideoConsts.SHORT_VIDEO_SCRIPT, "s9", "7", "8"), script)
        // the preview sits in its window; the first open shows the tips
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.remote_render).childCount)
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.rl_tips_container).visibility)

        // shooting: there is no key for the media SDK, so it refuses to record
        activity.findViewById<android.view.View>(R.id.iv_op).performClick()
        idle(1)
        assertEquals("视频录制失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals("拍摄", activity.findViewById<TextView>(R.id.tv_shoot).text.toString())
    }

    @Test
    fun shootingStopsFromFiveSecondsOnAndTheClipGoesToThePlayer() {
        val activity = recorder()
        val shoot = activity.findViewById<android.view.View>(R.id.iv_op)
        shoot.performClick()
        idle(1)
        // the SDK's report that recording started (with a key it follows the click)
        fragment(activity).handleMessage(MessageHandler.MSG_START_RECORD_FINISHED, null)
        idle(3)
        assertEquals("完成", activity.findViewById<TextView>(R.id.tv_shoot).text.toString())
        shoot.performClick()
        assertEquals("视频小于5秒暂不支持~", ShadowToast.getTextOfLatestToast())

        idle(3)
        shoot.performClick()
        fragment(activity).handleMessage(MessageHandler.MSG_STOP_RECORD_FINISHED, true)
        val player = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.youdao.ydtiku.activity.PlayerActivity", player.intent.component!!.className)
        val clip = player.intent.getStringArrayListExtra("paths")!!.single()
        assertTrue(clip, clip.contains("/ShortVideo/record/") && clip.endsWith(".mp4"))
        assertEquals("s9", player.intent.getStringExtra("scriptId"))
        assertEquals(1, player.intent.getIntExtra("type", 0))

        // published from the player: the recorder closes with OK for the courseware page
        shadowOf(activity).receiveResult(player.intent, Activity.RESULT_OK, Intent())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aClipTheSdkFailedToFinishIsNotSent() {
        val activity = recorder()
        activity.findViewById<android.view.View>(R.id.iv_op).performClick()
        fragment(activity).handleMessage(MessageHandler.MSG_START_RECORD_FINISHED, null)
        idle(6)
        activity.findViewById<android.view.View>(R.id.iv_op).performClick()
        fragment(activity).handleMessage(MessageHandler.MSG_STOP_RECORD_FINISHED, false)

        assertEquals("视频录制失败，请重新拍摄", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("拍摄", activity.findViewById<TextView>(R.id.tv_shoot).text.toString())
    }

    @Test
    fun leavingWhileShootingAsksFirst() {
        val activity = recorder()
        fragment(activity).handleMessage(MessageHandler.MSG_START_RECORD_FINISHED, null)

        activity.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as KEDialog
        ask.getKENegBtn().performClick()
        assertFalse(ask.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as KEDialog).getKEPosBtn().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scriptPageRequestsGoToTheCoursewareServer() {
        val activity = recorder()
        val page = PageBridge(activity.findViewById(R.id.webview))
        page.config("ajax")
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"lines":["Hello"]}"""))

        page.call("ajax", "a", """{"url":"https://ke.learn.example/tiku/video/lines?scriptId=s9","type":"GET"}""")
        val request = ShopTestEnv.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.startsWith("/tiku/video/lines?scriptId=s9"))
        ShopTestEnv.waitUntil { page.fetch().any { it.has("responseId") && it.get("responseId").asString == "a" } }
    }

    @Test
    fun aScriptPageRequestByPathGoesToTheCoursewareServer() {
        val activity = recorder()
        val page = PageBridge(activity.findViewById(R.id.webview))
        page.config("ajax")
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"lines":["Hello"]}"""))

        page.call("ajax", "a", """{"url":"/tiku/video/lines?scriptId=s9","type":"GET"}""")
        val request = ShopTestEnv.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.startsWith("/tiku/video/lines?scriptId=s9"))
        ShopTestEnv.waitUntil { page.fetch().any { it.has("responseId") && it.get("responseId").asString == "a" } }
    }

    private fun resultPage(intent: Intent, download: String = "https://cdn.example/v/zoo7.mp4?download=zoo7.mp4"): ShortVideoSucActivity {
        val clip = "https://cdn.example/v/zoo7.mp4"
        val videos = """{\"videos\":[{\"snapshotUrl\":\"\",\"origUrl\":\"$clip\",\"downloadOrigUrl\":\"$download\",\"duration\":12}]}"""
        val body = """{"data":{"conclusion":"Well read!","url":"v1","scriptTitle":"At the zoo","comment":{"articleId":"8","content":"$videos","commentUser":{"userNickname":"Amy"}}}}"""
        // answered by path: the courseware page asks the same server for its own things
        ShopTestEnv.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/tiku/video/uploaded")) MockResponse().setBody(body)
                else MockResponse().setResponseCode(404)
        }
        val controller = Robolectric.buildActivity(ShortVideoSucActivity::class.java, intent).setup()
        controllers += controller
        val activity = controller.get()
        ShopTestEnv.waitUntil { activity.findViewById<TextView>(R.id.tv_content).text.toString() == "Well read!" }
        return activity
    }

    @Test
    fun publishedVideoOpensItsResult() {
        val page = coursewarePage()
        val bridge = PageBridge(page.findViewById(R.id.webview))
        bridge.config("videoGoStart")
        bridge.call("videoGoStart", "v", """{"scriptId":"s9","finish":true,"commentId":"c5"}""")
        bridge.fetch()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(ShortVideoSucActivity::class.java.name, started.component!!.className)

        val activity = resultPage(started)
        val request = ShopTestEnv.requests().single { it.path!!.startsWith("/tiku/video/uploaded") }
        assertEquals("/tiku/video/uploaded?commentId=c5", request.path)
        assertEquals("POST", request.method)
        // its clip plays in the player screen
        activity.findViewById<android.view.View>(R.id.fl_player_view_icon).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("https://cdn.example/v/zoo7.mp4"), player.getStringArrayListExtra("paths"))
        assertEquals(4, player.getIntExtra("type", 0))
    }

    @Test
    fun aVideoSavedBeforeIsNotDownloadedAgain() {
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val saved = File(StorageUtil.getSelectStoragePath(ShopTestEnv.app) + "/Youdao/Course/ShortVideo/download/zoo7.mp4")
        saved.parentFile!!.mkdirs()
        saved.writeText("clip")
        val activity = resultPage(Intent(ShopTestEnv.app, ShortVideoSucActivity::class.java).putExtra("comment_id", "c6"))

        activity.findViewById<android.view.View>(R.id.tv_save).performClick()
        assertEquals("视频已经保存到相册了～", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        saved.delete()
    }

    @Test
    fun aVideoWithoutADownloadNameFailsToSave() {
        shadowOf(ShopTestEnv.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val activity = resultPage(Intent(ShopTestEnv.app, ShortVideoSucActivity::class.java).putExtra("comment_id", "c7"),
            "https://cdn.example/v/zoo7.mp4")

        activity.findViewById<android.view.View>(R.id.tv_save).performClick()
        assertEquals("视频保存失败", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
