package com.youdao.square.business.activity

import android.content.Intent
import android.view.View
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.business.fragment.rank.GoTotalRankFragment
import com.youdao.square.business.fragment.rank.PuzzleWeekRankFragment
import com.youdao.square.business.fragment.rank.TotalRankFragment
import com.youdao.square.business.fragment.rank.WeekRankFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The ranking page's tabs bring up the rank fragments: week by default, the total list (Go's own
 * for Go), and the puzzle week list, which only chess has.
 */
@RunWith(RobolectricTestRunner::class)
class RankingListActivityTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() = host.stop()

    private fun open(page: Int? = null): RankingListActivity {
        val intent = Intent(host.app, RankingListActivity::class.java)
        page?.let { intent.putExtra(RankingListActivity.INTENT_RANK_PAGE, it) }
        return Robolectric.buildActivity(RankingListActivity::class.java, intent).setup().get()
    }

    private fun RankingListActivity.shown() =
        supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass.simpleName }

    @Test
    fun tabsBringUpTheRankLists() {
        host.chess = "chess"
        val chess = open()
        host.waitFor("week list") { chess.shown() == listOf(WeekRankFragment::class.java.simpleName) }
        chess.findViewById<View>(R.id.iv_total_rank).performClick()
        host.waitFor("total list") { chess.shown() == listOf(TotalRankFragment::class.java.simpleName) }
        assertTrue(!chess.findViewById<View>(R.id.iv_total_rank).isEnabled)
        chess.findViewById<View>(R.id.iv_puzzle_week_rank).performClick()
        host.waitFor("puzzle list") { chess.shown() == listOf(PuzzleWeekRankFragment::class.java.simpleName) }
        assertEquals(3, chess.supportFragmentManager.fragments.size)

        host.chess = "wq"
        val go = open(RankingListActivity.PAGE_TOTAL_RANK)
        host.waitFor("Go total list") { go.shown() == listOf(GoTotalRankFragment::class.java.simpleName) }
        assertEquals(View.GONE, go.findViewById<View>(R.id.iv_puzzle_week_rank).visibility)
    }
}
