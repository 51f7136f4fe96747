/*
 * Opens the AI course detail screen through AiCourseDetailActivity.start from a bare activity,
 * then builds the activity from the recorded intent. The dispatcher serves one course with an
 * unlocked chapter and a teacher-locked chapter, plus an empty lesson list. The tripleScreen flag
 * decides the course reply, so the refusal test sets it before opening. Assertions read the
 * chapter rows, the toasts and the requests ShopTestEnv recorded.
 */
package com.youdao.square.course.player.activity.course

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.DialogX
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.square.course.player.R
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
import org.robolectric.shadows.ShadowToast

/**
 * The AI course detail as a course card opens it: its chapters; a locked chapter tells why, an open
 * one asks for its lesson list (an empty chapter says so); a course that is not three-screen is
 * refused.
 */
@RunWith(RobolectricTestRunner::class)
class AiCourseDetailActivityTest {
    /**
     * Volatile because the dispatcher reads it on MockWebServer's thread while a test writes it on
     * its own thread.
     */
    @Volatile
    private var tripleScreen = true

    /**
     * A null alert is interpolated as the bare text null; any other alert is quoted, so alert "x"
     * gives "lockedAlert":"x".
     */
    private fun chapter(index: Int, lockStatus: String, alert: String?) =
        """{"index":$index,"id":"ch$index","name":"第${index}章","coverImg":null,"lockStatus":"$lockStatus",
            "lockedAlert":${alert?.let { "\"$it\"" }},"onlineTime":0,"chapterProgress":"TODO"}"""

    @Before
    fun setUp() {
        // DialogX is initialised with the application before the screen is built, because the
        // screen may show its dialogs.
        DialogX.init(ShopTestEnv.app)
        CourseTestEnv.setUp().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // Chapter 1 is UNLOCK and chapter 2 is LOCK_BY_TEACHER with an alert, so the
                    // list has two rows and row 1 is the locked one.
                    path.startsWith("/course/app/square/course/detail") -> MockResponse().setBody(
                        """{"code":0,"data":{"courseId":"c1","courseTitle":"AI围棋","tripleScreen":$tripleScreen,
                        "ccInfo":null,"curLiveLesson":null,"preferLivePeriod":{"chosen":true,"livePeriodList":[]},
                        "chapterList":[${chapter(1, "UNLOCK", null)},${chapter(2, "LOCK_BY_TEACHER", "请联系老师")}]}}""")
                    // The lesson list is always empty, which is what makes the open chapter report
                    // that it has no content.
                    path.startsWith("/course/app/square/lessonList") ->
                        MockResponse().setBody("""{"code":0,"data":{"lessonList":[]}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() = CourseTestEnv.tearDown()

    private fun open(): AiCourseDetailActivity {
        val card = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records the started intent on card instead of launching it, so the next line
        // can take it.
        AiCourseDetailActivity.start(card, "c1", "AI围棋课")
        return Robolectric.buildActivity(AiCourseDetailActivity::class.java, shadowOf(card).nextStartedActivity)
            .setup().get()
    }

    @Test
    fun chaptersOpenOrTellWhyNot() {
        val detail = open()
        val chapters = detail.findViewById<RecyclerView>(R.id.rv_chapters)
        ShopTestEnv.waitUntil { chapters.childCount == 2 }
        // The expected title is the one passed to start, not the courseTitle in the server reply,
        // which differs from it.
        assertEquals("AI围棋课", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(ShopTestEnv.requests().any { it.path!!.contains("courseId=c1") })

        chapters.getChildAt(1).performClick()
        // The locked chapter's lockedAlert text is expected as a toast straight after the click.
        assertEquals("请联系老师", ShadowToast.getTextOfLatestToast())

        chapters.getChildAt(0).performClick()
        ShopTestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == "章节暂时还没有内容哦~" }
        // single also fails unless exactly one lessonList request was made, so the locked
        // chapter's click must not have asked for one.
        val lessons = ShopTestEnv.requests().single { it.path!!.startsWith("/course/app/square/lessonList") }
        assertTrue(lessons.path, lessons.path!!.contains("chapterId=ch1"))
    }

    @Test
    fun aCourseNotInThreeScreensIsRefused() {
        // Set before open, because the detail request goes out when the activity is set up.
        tripleScreen = false
        val detail = open()
        ShopTestEnv.waitUntil {
            detail.findViewById<TextView>(R.id.tv_desc1)?.text?.toString() == "不支持非三分屏AI课程"
        }
    }
}
