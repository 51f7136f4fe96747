/*
 * Follows a course from the course list into its detail screen. The dispatcher serves one course
 * on the first page of the list and an empty list for other pages, along with a detail whose
 * schedule holds one unit with two lessons. The test clicks the list row and builds the detail
 * activity from the intent that the application recorded. It then waits for a
 * CourseScheduleFragment and checks that its list holds the two lessons.
 */
package com.youdao.square.course.player.activity.course

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.square.course.player.R
import com.youdao.square.course.player.fragment.CourseScheduleFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The course detail as the course list opens it: its title and the schedule of the chosen tab.
 */
@RunWith(RobolectricTestRunner::class)
class KeCourseDetailActivityTest {

    /**
     * list defaults to the text null, so a schedule without children is serialized as "list":null;
     * the unit passes its two lessons' JSON as list.
     */
    private fun schedule(id: String, level: Int, title: String, list: String = "null") =
        """{"id":"$id","level":$level,"title":"$title","progressStatus":0,"status":5,"type":1,"list":$list}"""

    @Before
    fun setUp() {
        // One unit, s1, at level 1 holding two level-2 lessons, s11 and s12.
        val detail = """{"courseId":"c1","courseTitle":"围棋入门课","groupId":"g1","isBuy":1,"isLock":false,
            "k12Render":true,"schedule":[${schedule("s1", 1, "第一单元",
                "[${schedule("s11", 2, "认识棋盘")},${schedule("s12", 2, "吃子")}]")}]}"""
        CourseTestEnv.setUp().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // Only a path with page=1 followed by another parameter gets the course; every
                    // other page comes back with an empty data list.
                    path.startsWith("/course/app/mycourse/v4") -> MockResponse().setBody(
                        """{"status":1,"code":0,"data":{"data":${if (path.contains("page=1&")) """[{"categoryName":"",
                        "commented":false,"courseId":"c1","courseTime":"","courseTitle":"围棋入门课","expireDate":"",
                        "index":0,"isXbk":false,"purchasedTime":"","recorded":false,"renewable":false,
                        "totalCourses":3,"xbk":false,"subCategoryName":"直播课"}]""" else "[]"}}}""")
                    // The prefix includes courseId=c1, so a detail request for any other course
                    // gets a 404.
                    path.startsWith("/course/app/detail.json?courseId=c1") ->
                        MockResponse().setBody("""{"status":1,"data":$detail}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() = CourseTestEnv.tearDown()

    @Test
    fun courseFromTheListShowsItsSchedule() {
        val list = Robolectric.buildActivity(KeCourseListActivity::class.java).setup().get()
        val courses = list.findViewById<RecyclerView>(R.id.rv_all_course)
        ShopTestEnv.waitUntil { courses.childCount == 1 }
        courses.getChildAt(0).performClick()
        // The started intent is read from the application's shadow, not from the list activity's.
        val intent = shadowOf(ShopTestEnv.app).nextStartedActivity
        assertEquals(KeCourseDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(KeCourseDetailActivity::class.java, intent).setup().get()
        ShopTestEnv.waitUntil {
            detail.supportFragmentManager.findFragmentById(R.id.fl_schedule_detail) is CourseScheduleFragment
        }
        assertEquals("围棋入门课", detail.findViewById<TextView>(R.id.tv_ke_title).text.toString())
        val items = detail.supportFragmentManager.findFragmentById(R.id.fl_schedule_detail)!!
            .requireView().findViewById<RecyclerView>(R.id.rv_item)
        // The two expected items are the unit's lessons, s11 and s12.
        ShopTestEnv.waitUntil { items.adapter?.itemCount == 2 }
    }
}
