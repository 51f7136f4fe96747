package com.youdao.square.course.player.activity.course

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/**
 * My live courses against the course server: the pages of the list until an empty one.
 */
@RunWith(RobolectricTestRunner::class)
class KeCourseListActivityTest {
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        CourseTestEnv.setUp().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                synchronized(requests) { requests.add(path) }
                if (!path.startsWith("/course/app/mycourse/v4")) return MockResponse().setResponseCode(404)
                val list = if (path.contains("page=1&") || path.endsWith("page=1")) """[{"categoryName":"围棋",
                    "commented":false,"courseId":"c1","courseTime":"","coursestatus":1,"courseTitle":"围棋入门课",
                    "expireDate":"","groupId":"g1","index":0,"isXbk":false,"live":1,"purchasedTime":"",
                    "recorded":false,"renewable":false,"teacher":[{"id":"t1","name":"王老师"}],"totalCourses":3,
                    "xbk":false,"subCategoryName":"直播课"}]""" else "[]"
                return MockResponse().setBody("""{"status":1,"code":0,"data":{"data":$list}}""")
            }
        }
    }

    @After
    fun tearDown() = CourseTestEnv.tearDown()

    @Test
    fun listShowsTheCoursesOfTheFirstPage() {
        val activity = Robolectric.buildActivity(KeCourseListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_all_course)
        ShopTestEnv.waitUntil { list.adapter?.itemCount == 1 && list.childCount == 1 }
        // the next page is asked for, and is empty
        ShopTestEnv.waitUntil { synchronized(requests) { requests.any { it.contains("page=2") } } }
        ShopTestEnv.idleFor(100)
        assertEquals(1, list.adapter?.itemCount)

        assertEquals("围棋入门课", list.getChildAt(0).findViewById<TextView>(R.id.tv_course_title).text.toString())
        // a live course says so instead of its time
        assertEquals("正在直播", list.getChildAt(0).findViewById<TextView>(R.id.tv_course_time).text.toString())
        synchronized(requests) {
            assertTrue(requests.toString(), requests.all { it.contains("subject=126") && it.contains("courseStatus=all") })
        }
    }
}
