package com.youdao.square.course.player.utils

import android.app.Activity
import android.os.Looper
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.activity.live.KePlayListActivity
import com.youdao.square.course.player.activity.live.LiveBufferActivity
import com.youdao.square.course.player.model.BaseCourseInfo
import com.youdao.square.course.player.model.Schedule
import com.youdao.ydliveplayer.manager.YDLiveManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A tap on a schedule item of the course detail: by its status a notice, else by its type the
 * live room (through the buffer), the video list of its section or its web page.
 */
@RunWith(RobolectricTestRunner::class)
class CourseUtilsTest {
    private val course = BaseCourseInfo("c1", "围棋入门课", "g1", false)

    private fun schedule(id: String, level: Int, status: Int, type: Int, liveId: String? = null, url: String? = null) =
        Schedule(null, id, false, level, null, liveId, 0, null, status, null, id, type = type, url = url,
            video = null, steamWorkInfo = null, baseCourseInfo = course)

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun scheduleItemsOpenWhatTheirStatusAndTypeSay() {
        // the schedule adapters pass their row's context: an activity
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        val notOnline = schedule("s0", 2, 1, 0, liveId = "l0")
        CourseUtils.clickScheduleItem(app, listOf(notOnline), notOnline)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Oh，还未上线", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        val live = schedule("s1", 2, 4, 0, liveId = "l1")
        CourseUtils.clickScheduleItem(app, listOf(live), live)
        val buffer = shadowOf(app).nextStartedActivity
        assertEquals(LiveBufferActivity::class.java.name, buffer.component!!.className)
        assertEquals("c1", buffer.getStringExtra(YDLiveManager.COURSE_ID))
        assertEquals("s1", buffer.getStringExtra(YDLiveManager.LESSON_ID))
        assertEquals("l1", buffer.getStringExtra(YDLiveManager.LIVE_ID))

        // a video opens the list of its section: its unit and the items up to the next unit
        val section = listOf(schedule("u1", 1, 4, 1), schedule("v1", 2, 4, 1), schedule("v2", 2, 4, 1),
            schedule("u2", 1, 4, 1), schedule("v3", 2, 4, 1))
        CourseUtils.clickScheduleItem(app, section, section[2])
        val videos = shadowOf(app).nextStartedActivity
        assertEquals(KePlayListActivity::class.java.name, videos.component!!.className)
        val list = videos.getParcelableArrayListExtra<Schedule>("ke_video_list_key")!!
        assertEquals(listOf("u1", "v1", "v2"), list.map { it.id })
        assertEquals(2, videos.getIntExtra("ke_video_start_index_key", -1))

        val page = schedule("w1", 2, 4, 6, url = "https://page.example/a?screenMode=hs&isFullScreen=yes")
        CourseUtils.clickScheduleItem(app, listOf(page), page)
        assertEquals("startWebviewActivity" to listOf(page.url, null, false, false, 2), ShopTestEnv.jumps.last())
    }

    @Test
    fun aVideoUnitOpensItsSectionAtItself() {
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        val section = listOf(schedule("u1", 1, 4, 1), schedule("v1", 2, 4, 1), schedule("u2", 1, 4, 1))
        CourseUtils.clickScheduleItem(app, section, section[0])
        val videos = shadowOf(app).nextStartedActivity
        assertEquals(listOf("u1", "v1"), videos.getParcelableArrayListExtra<Schedule>("ke_video_list_key")!!.map { it.id })
        assertEquals(0, videos.getIntExtra("ke_video_start_index_key", -1))
    }
}
