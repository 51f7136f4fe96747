/*
 * Drives the course video screen against the shared MockWebServer. setUp installs a dispatcher
 * that records every request's path and body and answers the video info, question info and answer
 * endpoints inside an err/data envelope. Tests start the activity with course and lesson ids, wait
 * for its startup requests, then call the seek bar's point-arrival listener by hand, as playback
 * would. Choice questions are answered by clicking a row in the SingleChoiceFragment's list. The
 * correct flag decides what the answer endpoint reports.
 */
package com.youdao.square.course.player.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.CourseTestEnv
import com.youdao.square.course.player.R
import com.youdao.square.course.player.fragment.SingleChoiceFragment
import com.youdao.square.webview.fragment.WebviewFragment
import com.youdao.ydplayerview.widget.PointSeekBar
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The course video as JumpManager.startVideoActivity opens it (course and lesson ids): its video
 * info and task event, the interactive xiangqi questions its points bring up, and their results.
 */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    /**
     * Filled in parallel with bodies by the dispatcher on MockWebServer's thread; bodies[i]
     * belongs to paths[i], so both are appended in one synchronized block and read under the same
     * lock.
     */
    private val paths = mutableListOf<String>()
    private val bodies = mutableListOf<String>()
    /**
     * Read by the dispatcher whenever it builds an answer reply; a test sets it before starting
     * the activity, so every answer in that test gets the same verdict.
     */
    private var correct = true

    /**
     * Used both as the first interactive point's content in video info and as the questionInfo
     * reply; its three options are why answer waits for three rows.
     */
    private val choice = """{"questionId":"q1","questionType":"XIANGQI_CHOICE",
        "content":{"title":"选择题","subTitle":"","stem":"哪个子走日字","options":["车","马","炮"]}}"""

    @Before
    fun setUp() {
        CourseTestEnv.setUp().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                synchronized(paths) {
                    paths += path
                    bodies += request.body.readUtf8()
                }
                // Paths are matched by prefix because query strings follow them; any other path,
                // the incentives event among them, gets an empty string as its data.
                val data = when {
                    path.startsWith("/server/course/lesson/videoInfo") -> """{"courseId":"c1","courseLessonId":"l1",
                        "courseLessonTitle":"马的走法","lessonId":"v1","videoUrl":"${ShopTestEnv.server.url("/v1.mp4")}",
                        "interactivePoints":[{"type":0,"time":30,"content":$choice},
                        {"type":0,"time":60,"content":{"questionId":"q2","questionType":"XIANGQI_GUBU"}}]}"""
                    path.startsWith("/server/course/interactive/questionInfo") -> choice
                    path.startsWith("/server/question/answer") -> """{"correct":$correct,"ext":{"coinNum":5}}"""
                    else -> "\"\""
                }
                // Every reply, unknown paths included, is sent with a 200 status and err 0.
                return MockResponse().setBody("""{"err":0,"data":$data}""")
            }
        }
    }

    @After
    fun tearDown() = CourseTestEnv.tearDown()

    private fun startLessonVideo(): VideoActivity {
        val intent = Intent(ShopTestEnv.app, VideoActivity::class.java)
            .putExtra("intent_course_id_key", "c1")
            .putExtra("intent_course_lesson_id_key", "l1")
            .putExtra("intent_video_title_key", "")
        // setup runs create, start and resume, so the activity's startup requests can go out
        // before the test continues.
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
    }

    /** The seek bar reaching the given interactive point, as playback does. */
    private fun reachPoint(activity: VideoActivity, index: Int) {
        val seekBar = activity.findViewById<PointSeekBar>(com.youdao.ydplayerview.R.id.mediacontroller_seekbar)
        // The listener may still be null right after setup, so this waits for it before calling
        // it.
        ShopTestEnv.waitUntil { seekBar.onPointArriveListener != null }
        // index is the position in interactivePoints: 0 is the choice question at time 30, and 1
        // is the XIANGQI_GUBU question at time 60.
        seekBar.onPointArriveListener.onArrive(index, 0)
    }

    private fun answer(activity: VideoActivity, option: Int) {
        // Waits for the dialog fragment's view, because the option list cannot be looked up before
        // it exists.
        ShopTestEnv.waitUntil { activity.supportFragmentManager.findFragmentByTag("SingleChoiceFragment")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("SingleChoiceFragment") as SingleChoiceFragment
        val options = dialog.requireView().findViewById<RecyclerView>(R.id.rv_options)
        ShopTestEnv.waitUntil {
            // Forces a measure and layout on each poll, so option rows are created even if no
            // layout pass has run; the wait ends once all three rows exist.
            options.measure(0, 0)
            options.layout(0, 0, 1000, 1000)
            options.childCount == 3
        }
        // option is a zero-based row index; the first test clicks row 1 and later finds
        // "answer":"1" in the request body.
        options.getChildAt(option).performClick()
    }

    @Test
    fun lessonVideoAsksItsChoiceQuestionAndShowsTheCoinsWon() {
        val activity = startLessonVideo()
        // Waits for the task event request, so the startup requests have gone out before a point
        // is reached.
        ShopTestEnv.waitUntil { synchronized(paths) { paths.any { it.startsWith("/mall/incentives/event") } } }
        reachPoint(activity, 0)
        assertTrue(activity.mIsShowingQuestion)
        answer(activity, 1)

        val coin = activity.findViewById<TextView>(R.id.tv_add_coin)
        ShopTestEnv.waitUntil { coin.text.toString() == "+5" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.liv_right).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_coin).visibility)
        synchronized(paths) {
            assertTrue(paths.any { it.startsWith("/server/course/lesson/videoInfo?courseId=c1&courseLessonId=l1") })
            // Uses the shared index to take the body sent with the first answer request.
            val answerBody = bodies[paths.indexOfFirst { it.startsWith("/server/question/answer") }]
            assertTrue(answerBody, answerBody.contains("\"answer\":\"1\"") && answerBody.contains("\"questionId\":\"q1\""))
        }
    }

    @Test
    fun wrongAnswersAndBoardQuestions() {
        // Set before the activity starts, because the dispatcher reads it for every answer reply.
        correct = false
        val activity = startLessonVideo()
        ShopTestEnv.waitUntil { synchronized(paths) { paths.any { it.startsWith("/server/course/lesson/videoInfo") } } }
        reachPoint(activity, 0)
        // a second point while a question is open is ignored
        reachPoint(activity, 1)
        // No web page fragment means the second point was ignored while the first question was
        // still open.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_web_container) == null)
        answer(activity, 0)
        val error = activity.findViewById<View>(R.id.liv_error)
        ShopTestEnv.waitUntil { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_add_coin).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.liv_right).visibility)

        // a board question opens its interactive page over the video; back closes it
        activity.mIsShowingQuestion = false
        // With the flag cleared by hand, the same point is no longer ignored; its board question
        // type is expected to open a web page, not the choice dialog.
        reachPoint(activity, 1)
        ShopTestEnv.idleFor(50)
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_web_container) as WebviewFragment
        // The expected URL is the server root followed by course c1, lesson l1 and question q2,
        // all taken from the video info reply.
        assertEquals(
            ShopTestEnv.server.url("/").toString() + "app/homework/c1/l1/q2?from=interactive",
            page.requireArguments().getString("web_url")
        )
        // Back is expected to close the web page, clear the question flag and hide its container.
        activity.onBackPressed()
        ShopTestEnv.idleFor(50)
        assertFalse(activity.mIsShowingQuestion)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_web_container).visibility)
    }
}
