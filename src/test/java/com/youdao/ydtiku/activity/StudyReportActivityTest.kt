package com.youdao.ydtiku.activity

import android.content.Intent
import android.view.View
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.commoninfo.interfaces.LogInterface
import com.youdao.square.ShopTestEnv
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

/**
 * The course study report: it asks the courseware server for the user's report; a report without
 * posters closes the screen, a refused one shows the retry view.
 */
@RunWith(RobolectricTestRunner::class)
class StudyReportActivityTest {

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        TikuConsts.CSW_BASE_URL = ShopTestEnv.server.url("/").toString()
    }

    @After
    fun tearDown() {
        TikuConsts.CSW_BASE_URL = ""
        YDCommonLogManager.setYDLogInterface(null)
        ShopTestEnv.tearDown()
    }

    private fun open(report: String): StudyReportActivity {
        ShopTestEnv.server.enqueue(MockResponse().setBody(report))
        val intent = Intent(ShopTestEnv.app, StudyReportActivity::class.java).putExtra("courseId", "7")
        // resumed but never laid out: the report's global-layout listener sets its size on every
        // layout pass, which a window would repeat without end here
        return Robolectric.buildActivity(StudyReportActivity::class.java, intent).create().start().resume().get()
    }

    @Test
    fun reportWithoutPostersClosesTheScreen() {
        val activity = open("""{"success":true,"data":{"activityPosterList":[]}}""")

        ShopTestEnv.waitUntil { activity.isFinishing }
        assertEquals("/cms/api/report/user", ShopTestEnv.requests().first().path)
    }

    @Test
    fun reportWithFewerPostersOnReturnStaysOpen() {
        YDCommonLogManager.setYDLogInterface(ShopTestEnv.proxy(LogInterface::class.java) { _, _ -> null })
        var report = posters(3)
        val dataRequests = AtomicInteger()
        ShopTestEnv.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/cms/api/report/user/data")) {
                    dataRequests.incrementAndGet()
                    MockResponse().setBody("""{"success":true,"data":[]}""")
                } else MockResponse().setBody(report)
        }
        val intent = Intent(ShopTestEnv.app, StudyReportActivity::class.java).putExtra("courseId", "7")
        val controller = Robolectric.buildActivity(StudyReportActivity::class.java, intent).create().start().resume()
        val activity = controller.get()
        ShopTestEnv.waitUntil { dataRequests.get() == 1 }
        // The user moves on to the third poster.
        activity.findViewById<View>(R.id.iv_change_bg).performClick()
        activity.findViewById<View>(R.id.iv_change_bg).performClick()
        ShopTestEnv.waitUntil { dataRequests.get() == 3 }

        // Back on the screen, the report is asked for again and now has one poster.
        report = posters(1)
        controller.pause().resume()

        ShopTestEnv.waitUntil { dataRequests.get() == 4 || activity.isFinishing }
        assertFalse(activity.isFinishing)
    }

    private fun posters(n: Int) = """{"success":true,"data":{"activityPosterList":[""" +
        (1..n).joinToString(",") { """{"id":$it,"img":"p$it"}""" } + "]}}"

    @Test
    fun refusedReportShowsTheRetryView() {
        val activity = open("""{"success":false}""")
        val retry = activity.findViewById<View>(R.id.report_load_fail_container)

        ShopTestEnv.waitUntil { retry.visibility == View.VISIBLE }
        assertFalse(activity.isFinishing)
    }
}
