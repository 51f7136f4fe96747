/*
 * Opens the replay playlist through CourseUtils.clickScheduleItem with three items: a level-1
 * entry and two level-2 videos with status 1 and status 4. LiveServer answers recordLines with no
 * lines and returns 404 for the rest. The base URL interface is wrapped so that getLiveBaseUrl
 * returns the chat room's live URL, while every other method goes to the saved interface. The test
 * checks that the chosen video's lines are requested and that tapping the status 1 video only
 * shows a toast.
 */
package com.youdao.square.course.player.activity.live

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.square.course.player.R
import com.youdao.square.course.player.model.BaseCourseInfo
import com.youdao.square.course.player.model.CourseScheduleVideo
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.course.player.utils.CourseUtils
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.commoninterface.BaseUrlInterface
import com.youdao.commoninterface.BaseUrlManager
import com.youdao.ydchatroom.LiveServer
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydinternet.VolleyManager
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The replay playlist as a schedule's video item opens it: the chosen video plays and its lines
 * are asked for; a video that is not online yet is not played but told.
 */
@RunWith(RobolectricTestRunner::class)
class KePlayListActivityTest {
    /**
     * The interface in place before the test, kept so tearDown can restore it and the proxy can
     * forward calls to it.
     */
    private lateinit var liveUrls: BaseUrlInterface
    private val course = BaseCourseInfo("c1", "围棋入门课", "g1", false)

    /**
     * Builds a schedule item whose video URL contains its id, so the recordLines query can be
     * matched against the chosen video; level defaults to 2.
     */
    private fun video(id: String, status: Int, level: Int = 2) =
        Schedule(null, id, false, level, null, null, 0, null, status, null, id, type = 1,
            video = CourseScheduleVideo("http://media.example/$id.mp4", 60, null, id, 1),
            steamWorkInfo = null, baseCourseInfo = course)

    @Before
    fun setUp() {
        LiveServer.answer { request ->
            if (request.path!!.contains("recordLines")) MockResponse().setBody("""{"issucc":1,"value":{"lines":[]}}""")
            else MockResponse().setResponseCode(404)
        }
        // the replay lines come from the live server, where the chat room's URLs point
        liveUrls = BaseUrlManager.getBaseUrlInterface()
        // args is null for methods without parameters, so an empty array is passed to invoke
        // instead.
        BaseUrlManager.setBaseUrlInterface(ShopTestEnv.proxy(BaseUrlInterface::class.java) { m, args ->
            if (m.name == "getLiveBaseUrl") ChatroomHttpConsts.BASE_LIVE_URL else m.invoke(liveUrls, *(args ?: emptyArray()))
        })
        CourseTestEnv.setUp()
        // the app's start sets up the Volley queue the heartbeats go through and the log they write
        VolleyManager.init(ShopTestEnv.app)
        // A log interface whose proxy returns null for every call.
        YDCommonLogManager.setYDLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { _, _ -> null })
    }

    @After
    fun tearDown() {
        BaseUrlManager.setBaseUrlInterface(liveUrls)
        CourseTestEnv.tearDown()
    }

    @Test
    fun chosenVideoPlaysAndAVideoNotOnlineIsTold() {
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        // list[2] (v2, status 4) is the chosen item; v1 (status 1) is the one later expected to be
        // refused.
        val list = listOf(video("u0", 4, level = 1), video("v1", 1), video("v2", 4))
        CourseUtils.clickScheduleItem(detail, list, list[2])
        val intent = shadowOf(detail).nextStartedActivity
        val controller = Robolectric.buildActivity(KePlayListActivity::class.java, intent).setup()
        val player = controller.get()
        // Advances the main looper's clock by 600 ms, so posts delayed by up to that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        ShopTestEnv.waitUntil { LiveServer.paths().isNotEmpty() }
        // The first line request is expected to be for v2's URL, the chosen video.
        assertTrue(LiveServer.paths().toString(), LiveServer.paths()[0].contains("recordLines?url=http://media.example/v2.mp4"))

        val items = player.findViewById<RecyclerView>(R.id.rv_video_list)
        // Three rows, the level-1 entry included, so row 1 is v1.
        ShopTestEnv.waitUntil { items.childCount == 3 }
        items.getChildAt(1).performClick()
        assertEquals("课程内容还未上线", ShadowToast.getTextOfLatestToast())
        // Drives the player through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy()
    }
}
