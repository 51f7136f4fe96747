package com.youdao.square.course.player.activity.live

import android.app.Activity
import android.content.Intent
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.square.course.player.fragment.aicourse.LiveFragment
import com.youdao.ydchatroom.LiveServer
import com.youdao.ydliveaddtion.PkCameraActivity
import com.youdao.ydliveplayer.LiveRoomTestHost
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.ValidateInfo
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
 * The new live room as the live entry opens it: the screens it starts for a result answer its
 * LiveFragment.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendedLiveActivity2Test {
    private var opened: ActivityController<ExtendedLiveActivity2>? = null

    @Before
    fun setUp() {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication())
        // signed in, with Retrofit answering on the main thread (the PK upload's window)
        CourseTestEnv.setUp()
    }

    /** The room's fragment keeps asking the server while it is open. */
    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        CourseTestEnv.tearDown()
    }

    @Test
    fun pkCameraPhotoIsSubmittedByTheRoomsFragment() {
        val info = ValidateInfo().apply { liveId = "l1"; groupId = "g1"; chatRoomID = "r1" }
        val intent = Intent(ShopTestEnv.app, ExtendedLiveActivity2::class.java)
            .putExtra(YDLiveManager.COURSE_ID, "c1")
            .putExtra(YDLiveManager.LESSON_ID, "s1")
            .putExtra(YDLiveManager.LIVE_ID, "l1")
            .putExtra(YDLiveManager.DATA_VALIDATE, info)
        val room = Robolectric.buildActivity(ExtendedLiveActivity2::class.java, intent).also { opened = it }.setup().get()
        LiveRoomTestHost.settle()

        PkCameraActivity.startForResult(room, 10050)
        val camera = shadowOf(room).nextStartedActivityForResult
        shadowOf(room).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("image_url", "https://img/1.jpg"))

        LiveRoomTestHost.waitFor { LiveServer.paths().any { it.contains("pk/submit") } }
        val submit = LiveServer.paths().first { it.contains("pk/submit") }
        assertTrue(submit, submit.contains("courseId=c1&lessonId=s1&liveId=l1&groupId=g1&"))
        assertTrue(submit, submit.endsWith("&imageUrl=https%3A%2F%2Fimg%2F1.jpg"))
    }

    @Test
    fun aRecreatedRoomKeepsOneLiveFragment() {
        val info = ValidateInfo().apply { liveId = "l1"; groupId = "g1"; chatRoomID = "r1" }
        val intent = Intent(ShopTestEnv.app, ExtendedLiveActivity2::class.java)
            .putExtra(YDLiveManager.COURSE_ID, "c1")
            .putExtra(YDLiveManager.LESSON_ID, "s1")
            .putExtra(YDLiveManager.DATA_VALIDATE, info)
        opened = Robolectric.buildActivity(ExtendedLiveActivity2::class.java, intent).setup()
        LiveRoomTestHost.settle()
        val room = opened!!.recreate().get()
        LiveRoomTestHost.settle()
        assertEquals(1, room.supportFragmentManager.fragments.count { it is LiveFragment })
    }
}
