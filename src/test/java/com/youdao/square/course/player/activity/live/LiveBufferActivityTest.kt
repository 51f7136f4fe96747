package com.youdao.square.course.player.activity.live

import android.content.Intent
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.ydchatroom.LiveServer
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.ValidateInfo
import okhttp3.mockwebserver.MockResponse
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
 * The live entry buffer as a live schedule item opens it: the lesson is validated with the live
 * server and the room its screen type asks for opens (without the Lottie packages, at once).
 */
@RunWith(RobolectricTestRunner::class)
class LiveBufferActivityTest {

    @Before
    fun setUp() {
        CourseTestEnv.setUp()
        // the app's start sets up the Volley queue the live requests go through
        VolleyManager.init(ShopTestEnv.app)
    }

    @After
    fun tearDown() = CourseTestEnv.tearDown()

    private fun enter(screen: Int, seekTime: Long = 0L): Intent? {
        LiveServer.answer { request ->
            if (request.path!!.contains("validateAndEntry")) {
                MockResponse().setBody("""{"value":{"liveId":"l1","groupId":"g1","screen":$screen,"teachingNow":true}}""")
            } else {
                MockResponse().setResponseCode(404)
            }
        }
        val intent = Intent(ShopTestEnv.app, LiveBufferActivity::class.java)
            .putExtra(YDLiveManager.COURSE_ID, "c1")
            .putExtra(YDLiveManager.LESSON_ID, "s1")
            .putExtra(YDLiveManager.LIVE_ID, "l1")
            .putExtra(YDLiveManager.GROUP_ID, "g1")
        if (seekTime > 0) intent.putExtra(YDLiveManager.SEEK_TIME, seekTime)
        val buffer = Robolectric.buildActivity(LiveBufferActivity::class.java, intent).setup().get()
        ShopTestEnv.waitUntil { buffer.isFinishing }
        assertTrue(LiveServer.paths().toString(), LiveServer.paths().any { it.contains("validateAndEntry") && it.contains("courseId=c1&lessonId=s1&liveId=l1&groupId=g1") })
        return shadowOf(buffer).nextStartedActivity
    }

    @Test
    fun validatedLessonOpensTheLiveRoomOfItsKind() {
        val newRoom = enter(3)!!
        assertEquals(ExtendedLiveActivity2::class.java.name, newRoom.component!!.className)
        assertEquals("l1", (newRoom.getSerializableExtra(YDLiveManager.DATA_VALIDATE) as ValidateInfo).liveId)

        assertEquals(ExtendedLiveActivity::class.java.name, enter(1)!!.component!!.className)
    }

    @Test
    fun theRoomOpensAtTheSeekTimeAsked() {
        assertEquals(90_000L, enter(3, seekTime = 90_000L)!!.getLongExtra(YDLiveManager.SEEK_TIME, -1))
    }
}
