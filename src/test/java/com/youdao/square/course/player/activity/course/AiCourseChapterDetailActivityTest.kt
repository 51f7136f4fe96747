package com.youdao.square.course.player.activity.course

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.kongzue.dialogx.DialogX
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.square.course.player.R
import com.youdao.square.course.player.fragment.aicourse.ErrorStateFragment
import com.youdao.square.course.player.fragment.aicourse.LiveFragment
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLessonDetail
import com.youdao.ydchatroom.LiveServer
import com.youdao.ydliveaddtion.PkCameraActivity
import com.youdao.ydliveplayer.LiveRoomTestHost
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The AI chapter player with the chapter its lesson list request gave: it opens the lesson the
 * chapter selects (the first, no lesson being remembered) and shows a locked lesson as not yet
 * unlocked; a live lesson's room (validated with the live server) gets the results of the screens
 * the player starts. (The app opens it through ARouter with the chapter as the one extra.)
 */
@RunWith(RobolectricTestRunner::class)
class AiCourseChapterDetailActivityTest {
    private var opened: ActivityController<AiCourseChapterDetailActivity>? = null

    private fun lesson(id: String, locked: Boolean, expired: Boolean) =
        AiCourseChapterLesson(null, null, id, "AI", locked, null, id, null, "TODO", null, expired)

    @Before
    fun setUp() {
        // the live server and chat rooms a live lesson's room uses
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication())
        CourseTestEnv.setUp()
        DialogX.init(ShopTestEnv.app)
    }

    /** A live lesson's room keeps asking the server while it is open. */
    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        CourseTestEnv.tearDown()
    }

    @Test
    fun lockedLessonShowsAsNotUnlocked() {
        val chapter = AiCourseChapterDetail(mutableListOf(lesson("a1", true, false), lesson("a2", false, true)),
            null, null, null)
        chapter.updateData("c1", "ch1", null)
        val intent = Intent(ShopTestEnv.app, AiCourseChapterDetailActivity::class.java)
            .putExtra("intent_ai_course_chapter_detail_key", chapter)
        val player = Robolectric.buildActivity(AiCourseChapterDetailActivity::class.java, intent).setup().get()
        val shown = player.supportFragmentManager.findFragmentById(R.id.fl_lesson_container)
        assertTrue(shown.toString(), shown is ErrorStateFragment)
        assertEquals("本环节还未解锁", shown!!.requireView().findViewById<TextView>(R.id.tv_error_title).text.toString())
    }

    @Test
    fun pkCameraPhotoIsSubmittedByTheLiveLessonsRoom() {
        LiveServer.answer { request ->
            if (request.path!!.contains("validateAndEntry")) {
                LiveServer.json("""{"value":{"liveId":"l1","groupId":"g1","chatRoomID":"r1","teachingNow":true}}""")
            } else {
                MockResponse().setResponseCode(404)
            }
        }
        val live = AiCourseChapterLesson(null, null, "s1", "LIVE", false, null, "s1",
            AiCourseChapterLessonDetail("l1", null, null, "LIVING", false, null, null, null, null), "DOING", null, false)
        val chapter = AiCourseChapterDetail(mutableListOf(live), null, null, null)
        chapter.updateData("c1", "ch1", "l1")
        val intent = Intent(ShopTestEnv.app, AiCourseChapterDetailActivity::class.java)
            .putExtra("intent_ai_course_chapter_detail_key", chapter)
        val player = Robolectric.buildActivity(AiCourseChapterDetailActivity::class.java, intent).also { opened = it }.setup().get()
        LiveRoomTestHost.waitFor { player.supportFragmentManager.findFragmentById(R.id.fl_lesson_container) is LiveFragment }
        LiveRoomTestHost.settle()

        PkCameraActivity.startForResult(player, 10050)
        val camera = shadowOf(player).nextStartedActivityForResult
        shadowOf(player).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("image_url", "https://img/1.jpg"))

        LiveRoomTestHost.waitFor { LiveServer.paths().any { it.contains("pk/submit") } }
        val submit = LiveServer.paths().first { it.contains("pk/submit") }
        assertTrue(submit, submit.contains("courseId=c1&lessonId=s1&liveId=l1&groupId=g1&"))
        assertTrue(submit, submit.endsWith("&imageUrl=https%3A%2F%2Fimg%2F1.jpg"))
    }
}
