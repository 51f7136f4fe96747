package com.youdao.ydtiku.fragment

import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import com.youdao.square.webview.PageBridge
import com.youdao.ydbase.fragment.SingleFragmentActivity
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.util.IntentUtils
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The courseware page (CSWFragment, as IntentUtils starts it) answering its page's JS calls: the
 * quiz it opens, the result page it shows, the requests it sends to the courseware server.
 */
@RunWith(RobolectricTestRunner::class)
class CoursewarePageTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        TikuConsts.CSW_BASE_URL = ShopTestEnv.server.url("/").toString()
        // the page's own requests (its article) and the ones under test are all answered
        ShopTestEnv.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
    }

    @After
    fun tearDown() {
        TikuConsts.CSW_BASE_URL = ""
        ShopTestEnv.tearDown()
    }

    private fun coursewarePage(): SingleFragmentActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IntentUtils.startCSWActivity(caller, ShopTestEnv.server.url("/csw/index.html?pid=8").toString(), "7", "l1")
        return Robolectric.buildActivity(SingleFragmentActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }

    /** The first request the server got on path. */
    private fun sentTo(path: String): RecordedRequest =
        generateSequence { ShopTestEnv.server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path!!.startsWith(path) }

    @Test
    fun startQuizOpensTheQuizAndAnswersOk() {
        val activity = coursewarePage()
        val page = PageBridge(activity.findViewById(R.id.webview))
        page.config("startQuiz")

        page.call("startQuiz", "quiz", """{"quizId":"q1","articleId":"8","articleTitle":"Unit 1","lessonId":"l1"}""")

        assertEquals(1000, page.answer("quiz").get("code").asInt)
        assertEquals(829, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun videoGoShowWithoutACommentOpensNothing() {
        val activity = coursewarePage()
        val page = PageBridge(activity.findViewById(R.id.webview))
        page.config("videoGoShow")

        page.call("videoGoShow", "show", """{"scriptId":"s9"}""")
        page.fetch()

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aRelativeRequestIsSentAndAnswered() {
        val page = PageBridge(coursewarePage().findViewById(R.id.webview))
        page.config("ajax")

        page.call("ajax", "a", """{"url":"/csw/api/list?pid=8","type":"GET"}""")

        sentTo("/csw/api/list?pid=8")
        ShopTestEnv.waitUntil { page.fetch().any { it.has("responseId") && it.get("responseId").asString == "a" } }
    }

    @Test
    fun aBackLinkInTheQueryIsSentAsGiven() {
        val page = PageBridge(coursewarePage().findViewById(R.id.webview))
        page.config("ajax")
        val back = "back=https%3A%2F%2Fke.courses.example%2Fcsw%2F1"

        page.call("ajax", "a", """{"url":"https://ke.courses.example/csw/api/next?$back","type":"GET"}""")

        val request = sentTo("/csw/api/next")
        assertTrue(request.path!!, request.path!!.startsWith("/csw/api/next?$back"))
    }
}
