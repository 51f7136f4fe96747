package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.activity.CourseCommentListActivity
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.xiangqi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The xiangqi course as the xiangqi home opens it (an intent for XiangQiCourseActivity): the
 * course and its lessons from the server; a lesson's video button opens that lesson's video. Its
 * comment button opens the course's comment list, each comment with its tags.
 */
@RunWith(RobolectricTestRunner::class)
class XiangQiCourseActivityTest {
    private lateinit var host: BusinessTestHost

    /** Screens a test opened: destroyed after it, as leaving them does (sockets, timers, event bus). */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> opened(controller: ActivityController<T>): ActivityController<T> =
        controller.also { screens += it }


    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        host.stop()
    }

    private fun lesson(id: String, title: String) = """{"lessonId":"$id","cover":"","courseLessonTitle":"$title","locked":false,
        "free":true,"homeworkFinished":false,"videoFinished":false,"firstQuestionId":"q1","finished":false,"courseLessonId":"$id"}"""

    private fun course() = host.ok("/server/course/recorded/info", """{"courseId":"c1","keCourseId":"k1","title":"象棋入门","subTitle":"十课",
            "teacher":"T","lessonNum":"2","price":0.0,"purchased":false,"lastCourseLessonId":"l1","progress":40,"completionNum":1,
            "lessons":[${lesson("l1", "第一课")},${lesson("l2", "第二课")}]}""")

    private fun layout(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1920, 1080)
    }

    @Test
    fun showsTheCourseAndOpensALessonVideo() {
        course()
        val course = opened(Robolectric.buildActivity(XiangQiCourseActivity::class.java,
            Intent(host.app, XiangQiCourseActivity::class.java))).setup().get()
        val title = course.findViewById<TextView>(R.id.tv_course_title)
        host.waitFor("course") { title.text.toString() == "象棋入门" }
        assertEquals("了解详情", course.findViewById<TextView>(R.id.btn_for_details).text.toString())
        assertEquals(View.VISIBLE, course.findViewById<View>(R.id.pb_course_progress).visibility)

        val lessons = layout(course.findViewById(R.id.rv_course_list))
        lessons.findViewById<View>(R.id.btn_video).performClick()
        assertTrue(host.calls.toString(), host.calls.contains("startVideoActivity(c1,l1)"))
    }

    @Test
    fun theCommentListShowsEachCommentsTags() {
        course()
        host.routes[BusinessHttpConsts.COURSE_COMMENT_LIST_DATA] = {
            okhttp3.mockwebserver.MockResponse().setBody("""{"code":0,"success":true,"result":{"star":4.5,"topData":[
                {"id":1,"priority":0,"imageUrl":"","time":"05-01","star":5,"userName":"Me","content":"Good","tags":["耐心","有趣"],
                "commentImages":null,"commentType":1}],"pageData":[]}}""")
        }
        val course = opened(Robolectric.buildActivity(XiangQiCourseActivity::class.java,
            Intent(host.app, XiangQiCourseActivity::class.java))).setup().get()
        val comment = course.findViewById<View>(R.id.iv_course_comment)
        host.waitFor("the comment button") { comment.visibility == View.VISIBLE }
        comment.performClick()
        val intent = shadowOf(course).nextStartedActivity
        assertEquals(CourseCommentListActivity::class.java.name, intent.component?.className)

        val list = opened(Robolectric.buildActivity(CourseCommentListActivity::class.java, intent)).setup().get()
            .findViewById<RecyclerView>(com.youdao.square.business.R.id.rv_comment_list)
        host.waitFor("the comment") { (list.adapter?.itemCount ?: 0) >= 1 && layout(list).childCount >= 1 }
        val tags = layout(list.getChildAt(0).findViewById(com.youdao.square.business.R.id.rv_comment_tags))
        assertEquals(listOf("耐心", "有趣"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun theCommentListShowsOthersCommentsWhenTheUserHasNone() {
        host.routes[BusinessHttpConsts.COURSE_COMMENT_LIST_DATA] = {
            okhttp3.mockwebserver.MockResponse().setBody("""{"code":0,"success":true,"result":{"star":4.5,"topData":[],"pageData":[
                {"id":2,"priority":0,"imageUrl":"","time":"05-02","star":4,"userName":"Other","content":"Nice","tags":[],
                "commentImages":null,"commentType":1}]}}""")
        }
        val intent = Intent(host.app, CourseCommentListActivity::class.java)
            .putExtra(CourseCommentListActivity.KE_COURSE_ID_KEY, "k1")
        val list = opened(Robolectric.buildActivity(CourseCommentListActivity::class.java, intent)).setup().get()
            .findViewById<RecyclerView>(com.youdao.square.business.R.id.rv_comment_list)
        host.waitFor("the comment") {
            layout(list).childCount >= 1 && list.getChildAt(0)
                .findViewById<TextView>(com.youdao.square.business.R.id.tv_user_comment)?.text?.toString() == "Nice"
        }
    }
}
