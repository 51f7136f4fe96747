package com.youdao.ydtiku.activity

import android.content.Intent
import android.view.View
import com.youdao.square.ShopTestEnv
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
    fun refusedReportShowsTheRetryView() {
        val activity = open("""{"success":false}""")
        val retry = activity.findViewById<View>(R.id.report_load_fail_container)

        ShopTestEnv.waitUntil { retry.visibility == View.VISIBLE }
        assertFalse(activity.isFinishing)
    }
}
