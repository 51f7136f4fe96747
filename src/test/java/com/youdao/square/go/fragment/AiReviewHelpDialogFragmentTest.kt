/*
 * Drives the Go records screen under Robolectric against the test host's mock server. Setup starts
 * the host and writes the config base URL preference, which has to happen before any activity is
 * built, and tearDown removes it again. The test serves the review-bound JSON, clicks the help
 * entry, finds the dialog fragment by its tag, waits for the list to fill, then lays the list out
 * by hand to read its rows, and finally closes the dialog.
 */
package com.youdao.square.go.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.R
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.go.activity.GoRecordActivity
import com.youdao.tools.PreferenceUtil
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The AI review help as the Go records open it: the conditions for an AI review (board, rules,
 * moves needed) from the config server (its base URL, `square_config_base_url`, points at the
 * test server), the last row without a divider; the close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AiReviewHelpDialogFragmentTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // url("/") gives the server root ending in a slash, so the route paths added below hang
        // directly off it.
        PreferenceUtil.putString("square_config_base_url", host.server.url("/").toString())
    }

    @After
    fun tearDown() {
        PreferenceUtil.remove("square_config_base_url")
        host.stop()
    }

    @Test
    fun theRecordsHelpListsTheReviewConditions() {
        // Two entries in this order: size 9 with type 0 and bound 20, then size 19 with type 1 and
        // bound 60; the rows are expected in the same order.
        host.routes["/app/goBan/aiReviewBound.json"] = {
            MockResponse().setBody("""{"list":[{"size":9,"type":0,"aiReviewBound":20},{"size":19,"type":1,"aiReviewBound":60}]}""")
        }
        val records = Robolectric.buildActivity(GoRecordActivity::class.java, Intent(host.app, GoRecordActivity::class.java)).setup().get()
        records.findViewById<View>(R.id.ll_review_help).performClick()
        // Showing the dialog is a pending fragment transaction, so the main looper is idled before
        // the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val help = records.supportFragmentManager.findFragmentByTag("AI复盘条件") as AiReviewHelpDialogFragment
        val root = help.requireDialog().window!!.decorView
        val list = root.findViewById<RecyclerView>(R.id.rv_review_conditions)
        // The entries arrive after a network reply, so the test polls until the adapter holds both
        // instead of asserting at once.
        host.waitFor("conditions") { (list.adapter?.itemCount ?: 0) == 2 }
        // A RecyclerView in a test window has no size of its own; measuring and laying it out at
        // 1080x1920 makes it create views for both rows, and without this childCount stays 0.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("9路吃子", "19路围空"), rows.map { it.findViewById<TextView>(R.id.tv_go_type).text.toString() })
        assertEquals("60手以上可AI复盘", rows[1].findViewById<TextView>(R.id.tv_round_require).text.toString())
        // Only the last row hides its divider: the first is VISIBLE, the second GONE.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.bottom_divider).visibility })

        root.findViewById<View>(R.id.iv_close).performClick()
        // Dismissal is also a fragment transaction, so the looper is idled before checking that
        // the tag no longer resolves.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, records.supportFragmentManager.findFragmentByTag("AI复盘条件"))
    }
}
