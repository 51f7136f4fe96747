package com.youdao.square.course.player.activity.course

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.SeekBar
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.square.course.player.R
import com.youdao.ydchatroom.manager.YDChatRoomManager
import okhttp3.mockwebserver.MockResponse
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
 * The NPS survey a finished lesson opens: the slider gives the score (nine steps a point, the first
 * step none), committing sends it, a refused commit is logged with the score, and the lesson is
 * remembered for the course so the survey is not asked again.
 */
@RunWith(RobolectricTestRunner::class)
class NPSActivityTest {
    private val logs = mutableListOf<Pair<String, Map<*, *>?>>()

    @Before
    fun setUp() {
        CourseTestEnv.setUp()
        YDChatRoomManager.getInstance().setsLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { m, args ->
            if (m.name == "logWithActionName") synchronized(logs) { logs.add(args!![1] as String to args[2] as Map<*, *>?) }
            null
        })
    }

    @After
    fun tearDown() = CourseTestEnv.tearDown()

    @Test
    fun scoreIsCommittedAndTheLessonRemembered() {
        val lesson = Robolectric.buildActivity(Activity::class.java).setup().get()
        NPSActivity.start(lesson, "c1", "s1")
        val intent = shadowOf(lesson).nextStartedActivity
        val nps = Robolectric.buildActivity(NPSActivity::class.java, intent).setup().get()
        val seekBar = nps.findViewById<SeekBar>(R.id.nps_seek_bar)
        val commit = nps.findViewById<View>(R.id.nps_commit_new)

        seekBar.progress = 5
        assertFalse(commit.isEnabled)
        seekBar.progress = 45
        assertTrue(commit.isEnabled)
        assertEquals(View.VISIBLE, nps.findViewById<View>(R.id.nps_score_item).visibility)

        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"success":false}"""))
        commit.performClick()
        assertTrue(nps.isFinishing)
        val sent = ShopTestEnv.server.takeRequest()
        assertEquals("POST /nps", "${sent.method} ${sent.path}")
        assertEquals("courseId=c1&lessonId=s1&nps=4", sent.body.readUtf8())
        ShopTestEnv.waitUntil { synchronized(logs) { logs.isNotEmpty() } }
        assertEquals("NPSScore", logs[0].first)
        assertEquals(mapOf("courseId" to "c1", "lessonId" to "s1", "nps" to "4", "score" to "4"), logs[0].second)
        assertEquals(setOf("s1"), nps.getSharedPreferences("course_nps", Context.MODE_PRIVATE).getStringSet("c1", null))
    }
}
