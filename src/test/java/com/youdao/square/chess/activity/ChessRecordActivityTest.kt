/*
 * Opens ChessRecordActivity against a BusinessTestHost that answers stubbed JSON per path and
 * records requests and router calls. The review count comes from a counting route, so the number
 * shown tells how often it was fetched. The puzzle-tab check runs after the battle-record checks.
 */
package com.youdao.square.chess.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.chess.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The chess records as the chess home opens them (an intent for ChessRecordActivity): the battle
 * records page by page with the AI-review counts; a record's review button opens the game in
 * review and the counts are fetched again on return; the puzzle tab loads the puzzle records.
 */
@RunWith(RobolectricTestRunner::class)
class ChessRecordActivityTest {
    /**
     * Recreated in each setUp, so routes and recorded requests never carry over between tests.
     */
    private lateinit var host: BusinessTestHost

    /** Screens a test opened: destroyed after it, as leaving them does (sockets, timers, event bus). */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Registers the controller for teardown and returns it unchanged, so it can be chained into
     * `setup()`.
     */
    private fun <T : Activity> opened(controller: ActivityController<T>): ActivityController<T> =
        controller.also { screens += it }


    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        // `runCatching` per screen means one screen failing to stop neither skips the others nor
        // the host's stop.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        host.stop()
    }

    /**
     * RecyclerView binds item views only after measure and layout. Measuring exactly 1920×1080 and
     * laying out lets `findViewById` reach a row's button.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1920, 1080)
    }

    @Test
    fun showsBattleRecordsAndOpensAReview() {
        // Counts aiGuide fetches. The route answers 4 minus the count, so the first fetch shows 3
        // and the second shows 2.
        var aiGuideAsked = 0
        host.routes["/work/student/aiGuide"] = {
            aiGuideAsked++
            host.envelope("""{"guideOfReview":false,"reviewRemaining":${4 - aiGuideAsked},"puzzleReviewRemaining":2}""")
        }
        host.ok("/work/student/gameRecord", """{"total":1,"size":10,"current":1,"list":[{"result":"win","endTime":1700000000000,
            "gameId":501,"battleType":"人人","elo":12,"step":40,"nonKingBattle":false,
            "whiteInfo":{"nickname":"Me","userId":"u1"},"blackInfo":{"nickname":"Rival","userId":"u2"}}]}""")
        host.ok("/work/student/puzzleRecord", """{"total":1,"size":10,"current":1,"list":[{"puzzleId":"p9","puzzleRating":"1200",
            "userStep":3,"totalStep":3,"userRating":1210,"bonusRating":10,"timestamp":1700000000000}]}""")
        val controller = opened(Robolectric.buildActivity(ChessRecordActivity::class.java,
            Intent(host.app, ChessRecordActivity::class.java))).setup()
        val records = controller.get()
        val count = records.findViewById<TextView>(R.id.tv_ai_review_count)
        // "3" means aiGuide has been fetched exactly once at this point.
        host.waitFor("AI review count") { count.text.toString() == "3" }
        assertEquals("2", records.findViewById<TextView>(R.id.tv_puzzle_ai_review_count).text.toString())

        val list = records.findViewById<RecyclerView>(R.id.rv_chess_record_list)
        host.waitFor("battle records") { laidOut(list).findViewById<View>(R.id.btn_to_review) != null }
        val paths = host.requests().map { it.path!! }
        // The path list is the assertion message, so a failure shows which requests were actually
        // made.
        assertTrue(paths.toString(), paths.any { it.startsWith("/work/student/gameRecord?") && it.contains("current=1") })
        list.findViewById<View>(R.id.btn_to_review).performClick()
        // Game id 501 is the one in the stubbed record, so the click reached the router with that
        // record.
        assertTrue(host.calls.any { it.startsWith("startGamingPage(501,") })

        // back from the review: the remaining reviews are fetched again
        controller.pause().resume()
        // Pause and resume trigger a second fetch, so 4 − 2 = 2 is shown.
        host.waitFor("AI review count again") { count.text.toString() == "2" }

        records.findViewById<View>(R.id.iv_puzzle_record).performClick()
        host.waitFor("puzzle records") {
            (records.findViewById<RecyclerView>(R.id.rv_chess_puzzle_record_list)?.adapter?.itemCount ?: 0) >= 1
        }
        // Once the puzzle tab is shown, the AI-review panel is hidden.
        assertEquals(View.GONE, records.findViewById<View>(R.id.ll_ai_review).visibility)
    }
}
