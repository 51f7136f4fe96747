package com.youdao.square.course.player.activity.live

import android.content.Intent
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.R
import com.youdao.square.course.player.fragment.aicourse.LiveFragment
import com.youdao.ydchatroom.LiveServer
import com.youdao.ydliveplayer.LiveRoomTestHost
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.ValidateInfo
import org.junit.Assert.assertTrue
import org.junit.Before
import androidx.fragment.app.FragmentActivity
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The old and the new live room as the live buffer opens them with a validated lesson: each loads
 * the lesson's info for its title; the new one through the live fragment it hosts.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendedLiveActivityTest {

    @Before
    fun setUp() {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication())
        LiveServer.answer { request ->
            if (request.path!!.contains("getLessonInfo2.json")) {
                LiveServer.json("""{"status":true,"data":{"title":"吃子","courseTitle":"围棋入门课"}}""")
            } else {
                LiveServer.json("{}")
            }
        }
    }

    private fun <T : FragmentActivity> enter(room: Class<T>): ActivityController<T> {
        val info = ValidateInfo().apply { liveId = "l1"; groupId = "g1"; title = "吃子" }
        val intent = Intent(RuntimeEnvironment.getApplication(), room)
            .putExtra(YDLiveManager.DATA_VALIDATE, info)
            .putExtra(YDLiveManager.COURSE_ID, "c1")
            .putExtra(YDLiveManager.LESSON_ID, "s1")
        val controller = Robolectric.buildActivity(room, intent).setup()
        ShopTestEnv.waitUntil { LiveServer.paths().any { it.contains("getLessonInfo2.json?courseId=c1&lessonId=s1") } }
        return controller
    }

    @Test
    fun bothRoomsLoadTheLessonTheyWereOpenedFor() {
        val newRoom = enter(ExtendedLiveActivity2::class.java)
        assertTrue(newRoom.get().supportFragmentManager.findFragmentById(R.id.fl_container) is LiveFragment)
        newRoom.pause().stop().destroy()

        enter(ExtendedLiveActivity::class.java).pause().stop().destroy()
    }
}
