package com.youdao.aicourse

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import com.youdao.commoninterface.BaseUrlInterface
import com.youdao.commoninterface.BaseUrlManager
import com.youdao.ydchatroom.LiveServer
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydliveplayer.LiveRoomTestHost
import com.youdao.ydliveplayer.fragment.SpeedChangeFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.net.URI
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import unnamed.AiCourseHttpConst

/**
 * The AI interactive course player as its own start() opens it (nothing else in the app does):
 * it asks the server for the lesson's resources, downloads the static and question zips, checks
 * their SHA-256 and unpacks them, then plays the video; quiz points open the unpacked quiz page,
 * the report opens over the video, and the speed picker sets the playback speed.
 */
@RunWith(RobolectricTestRunner::class)
class YDAICourseActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var opened: ActivityController<YDAICourseActivity>? = null
    private lateinit var root: String
    private val staticZip = zip("quiz/index.html" to "<html>quiz</html>")
    private val questionZip = zip("q.json" to "{\"id\":31}")
    /** The question zip's SHA-256 as the server gives it. */
    private var questionSha = sha(questionZip)
    /** The static zip's SHA-256 as the server gives it. */
    private var staticSha = sha(staticZip)
    /** How fast the file host sends the question zip, in bytes a second. */
    private var questionPace = Long.MAX_VALUE
    /** What the player asked the server, as path and body. */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        LiveRoomTestHost.init(app)
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        LiveServer.answer(::answer)
        val live = URI.create(ChatroomHttpConsts.BASE_LIVE_URL)
        root = "http://${live.host}:${live.port}/"
        // the AI course URLs are taken once, from the quiz and ke base URLs, on the live test server
        val before = BaseUrlManager.getBaseUrlInterface()
        BaseUrlManager.setBaseUrlInterface(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(BaseUrlInterface::class.java)) { _, m, args ->
            when (m.name) {
                "getLiveQuizBaseUrl" -> root + "quiz/"
                "getBaseUrl" -> root + "ke/"
                else -> m.invoke(before, *(args ?: arrayOf()))
            }
        } as BaseUrlInterface)
        try {
            AiCourseHttpConst.AI_COURSE_RESOURCES
        } finally {
            BaseUrlManager.setBaseUrlInterface(before)
        }
        app.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        run++
    }

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
    }

    private fun answer(request: RecordedRequest): MockResponse = asked.add(request.path + " " + request.body.clone().readUtf8()).let { when {
        request.path!!.startsWith("/quiz/aiLesson/getResource") -> LiveServer.json(resources())
        request.path!!.endsWith("/static.zip") -> zipped(staticZip)
        request.path!!.endsWith("/q31.zip") -> zipped(questionZip).throttleBody(questionPace, 1, java.util.concurrent.TimeUnit.SECONDS)
        else -> LiveServer.json("{\"code\":0}")
    } }

    /** A file host's answer to the downloader's range request (without a Content-Type Aria takes it for no file). */
    private fun zipped(bytes: ByteArray) = MockResponse().setResponseCode(206).setHeader("Content-Type", "application/zip")
        .setHeader("Content-Range", "bytes 0-${bytes.size - 1}/${bytes.size}").setBody(Buffer().write(bytes))

    private fun resources() = """{"code":0,"data":{"lessonId":5,"lessonName":"Lesson 5","status":2,
        "videoUrl":"${root}video/l5.mp4","heartbeatInterval":0,
        "staticZipInfo":{"online":false,"staticUrl":"${root}files/$run/static.zip","version":"v1",
          "zipSHA256":"$staticSha","zipSize":${staticZip.size}},
        "questionZipInfos":[{"questionId":31,"zipInfo":{"zipUrl":"${root}files/$run/q31.zip",
          "zipSHA256":"$questionSha","zipSize":${questionZip.size}}}],
        "dynamicZipInfo":[{"bindId":31,"bindType":0,"dPlayTime":12.5}]}}"""

    private fun open(): YDAICourseActivity {
        val intent = Intent(app, YDAICourseActivity::class.java)
            .putExtra("course_id", "c3").putExtra("lesson_id", "l5").putExtra("ai_lesson_id", "ai7")
        return Robolectric.buildActivity(YDAICourseActivity::class.java, intent).also { opened = it }.setup().get()
    }

    private fun YDAICourseActivity.loaded() = findViewById<View>(R.id.fl_loading).visibility == View.GONE

    private fun YDAICourseActivity.player() = findViewById<AICoursePlayerView>(R.id.ai_player_view)

    @Test
    fun downloadsAndUnpacksTheLessonThenPlaysAndOpensQuizReportAndSpeed() {
        val course = open()
        LiveRoomTestHost.waitFor { course.loaded() }
        val cache = app.externalCacheDir!!.path
        assertEquals("<html>quiz</html>", File("$cache/static/quiz/index.html").readText())
        assertEquals("v1", File("$cache/static/version.txt").readText())
        assertEquals("{\"id\":31}", File("$cache/aiCourse/31/q.json").readText())
        assertTrue(asked.toString(), asked.any { it.startsWith("/quiz/aiLesson/getResource?aiLessonId=ai7&lessonId=l5&check=false") })
        LiveRoomTestHost.waitFor { course.player().isPlaying }
        assertEquals("Lesson 5", course.findViewById<TextView>(R.id.tv_course_title).text.toString())

        // the quiz point at 12.5 s opens the unpacked quiz page for its question
        course.pointArrive(0)
        LiveRoomTestHost.settle()
        val quiz = course.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals(File("$cache/static/quiz/index.html").toURI().toString()
                + "?questionId=31&aiLessonId=ai7&courseId=c3&lessonId=l5", quiz.requireArguments().getString("web_url"))
        course.onBackPressed()
        LiveRoomTestHost.settle()
        assertFalse(quiz.isAdded)

        course.findViewById<View>(R.id.iv_report).performClick()
        LiveRoomTestHost.settle()
        val report = course.supportFragmentManager.findFragmentById(R.id.fl_container) as WebViewFragment
        assertEquals(String.format(AiCourseHttpConst.AI_COURSE_REPORT_URL, "l5", "c3", "ai7"),
                report.requireArguments().getString("web_url"))
        course.onBackPressed()
        LiveRoomTestHost.settle()

        course.findViewById<View>(R.id.tv_change_speed).performClick()
        LiveRoomTestHost.settle()
        val speeds = course.supportFragmentManager.fragments.filterIsInstance<SpeedChangeFragment>().single()
        speeds.requireView().findViewById<View>(com.youdao.ydliveplayer.R.id.tv_speed4).performClick()
        assertEquals("1.5x", course.findViewById<TextView>(R.id.tv_change_speed).text.toString())
        assertEquals(1.5f, course.player().component(com.youdao.aicourse.comp.AIMediaControlComp::class.java)!!.speed)
    }

    @Test
    fun aZipThatFailsItsChecksumIsDeletedAndTheRetryLoadsTheLessonAgain() {
        staticSha = "0".repeat(64)
        val course = open()
        val retry = course.findViewById<View>(R.id.tv_retry)
        LiveRoomTestHost.waitFor { retry.visibility == View.VISIBLE }
        val cache = app.externalCacheDir!!.path
        assertFalse(File("$cache/static/resource.zip").exists())
        assertFalse(File("$cache/static/quiz/index.html").exists())

        staticSha = sha(staticZip)
        retry.performClick()
        LiveRoomTestHost.waitFor { course.loaded() }
        assertEquals("<html>quiz</html>", File("$cache/static/quiz/index.html").readText())
    }

    @Test
    fun aQuestionZipThatFailsItsChecksumShowsTheRetryAndTheRetryLoadsTheLesson() {
        questionSha = "0".repeat(64)
        val course = open()
        val retry = course.findViewById<View>(R.id.tv_retry)
        LiveRoomTestHost.waitFor { retry.visibility == View.VISIBLE }
        LiveRoomTestHost.settle()
        assertFalse(course.loaded())

        questionSha = sha(questionZip)
        retry.performClick()
        LiveRoomTestHost.waitFor { course.loaded() }
        assertEquals("{\"id\":31}", File("${app.externalCacheDir!!.path}/aiCourse/31/q.json").readText())
    }

    @Test
    fun withTheStaticFilesCurrentTheProgressCountsTheQuestionZipAlone() {
        val cache = app.externalCacheDir!!.path
        File("$cache/static").mkdirs()
        File("$cache/static/version.txt").writeText("v1")
        questionPace = 40
        val course = open()
        val bar = course.findViewById<android.widget.ProgressBar>(R.id.loading_progress_bar)
        val seen = mutableListOf<Int>()
        LiveRoomTestHost.waitFor { seen.add(bar.progress); course.loaded() }
        // part of the question zip is part of the way, not already done
        assertTrue(seen.distinct().toString(), seen.any { it in 1..99 })
    }

    companion object {
        /** The downloader keeps its tasks for the whole run: each test downloads from its own URLs. */
        private var run = 0
    }

    private fun zip(vararg files: Pair<String, String>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { out ->
            files.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    private fun sha(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
