/*
 * Runs the Gomoku home, level ranking and game records screens under Robolectric against stubbed
 * replies from a fresh BusinessTestHost in each test. The paged routes read the current parameter
 * and fill only page 1, so later pages return empty lists and the paging stops. player and game
 * build the JSON rows. texts lays a list out at a fixed size and collects one TextView's text per
 * row for the asserts.
 */
package com.youdao.square.go.activity.gomoku

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.R
import com.youdao.square.business.BusinessTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Gomoku as the Go home opens it: its home (level card from the server, the ranking button), the
 * level ranking and the game records, each page of them from the server.
 */
@RunWith(RobolectricTestRunner::class)
class GomokuScreensTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun homeShowsTheLevelAndOpensTheRanking() {
        // levelMessage becomes the tv_level text, and progress and progressMax set the bar to 70
        // out of 100.
        host.ok("/gomoku/battle/upgrade/info", """{"level":"3K","medal":null,"levelMessage":"3K, 30 more to 2K","progress":70,"progressMax":100}""")
        val home = Robolectric.buildActivity(GomokuHomeActivity::class.java, Intent(host.app, GomokuHomeActivity::class.java)).setup().get()
        val level = home.findViewById<TextView>(R.id.tv_level)
        // The reply arrives asynchronously, so the test polls for the level text before checking
        // the bar.
        host.waitFor("level card") { level.text.toString() == "3K, 30 more to 2K" }
        val progress = home.findViewById<ProgressBar>(R.id.qili_value_progress)
        assertEquals(100, progress.max)
        assertEquals(70, progress.progress)

        // The ranking button starts GomokuRankingActivity directly.
        home.findViewById<View>(R.id.btn_ranking).performClick()
        assertEquals(GomokuRankingActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun rankingListsThePlayersAndTheUsersOwnPlace() {
        // selfRank is the user at rank 150 with onRank false; Ann and Bob come only on page
        // current=1.
        host.routes["/gomoku/server/app/leaderboard/level"] = { request ->
            val page = request.requestUrl!!.queryParameter("current")
            host.envelope(
                """{"selfRank":${player("u1", "Me", 150)},"onRank":false,"total":2,
                   "list":[${if (page == "1") player("a", "Ann", 1) + "," + player("b", "Bob", 2) else ""}]}"""
            )
        }
        val ranking = Robolectric.buildActivity(GomokuRankingActivity::class.java, Intent(host.app, GomokuRankingActivity::class.java)).setup().get()
        val list = ranking.findViewById<RecyclerView>(R.id.rv_national_total_rank_list)
        host.waitFor("ranking") { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(listOf("Ann", "Bob"), texts(list, R.id.tv_user_nick_name))
        // The first request must ask for size 10 and current 1, and the match is exact, including
        // the order of the query parameters.
        assertTrue(host.requests().any { it.path == "/gomoku/server/app/leaderboard/level?size=10&current=1" })
    }

    @Test
    fun recordsShowEachGamesResult() {
        // The reply echoes the requested page in current, and page 1 holds one won game and one
        // lost game.
        host.routes["/gomoku/server/app/gameRecord"] = { request ->
            val page = request.requestUrl!!.queryParameter("current")
            host.envelope("""{"total":2,"size":20,"current":$page,"list":[${if (page == "1") game(1, true) + "," + game(2, false) else ""}]}""")
        }
        val records = Robolectric.buildActivity(GomokuRecordActivity::class.java, Intent(host.app, GomokuRecordActivity::class.java)).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rv_go_record_list)
        host.waitFor("records") { (list.adapter?.itemCount ?: 0) >= 2 }
        // The first row is game 1: userWin true gives 胜, and allRound 40 + 1 gives 41手.
        assertEquals("胜", texts(list, R.id.tv_go_result).first())
        assertEquals("41手", texts(list, R.id.tv_all_round).first())
    }

    /**
     * Builds a ranking row in which only userId, nickName and rank vary.
     */
    private fun player(id: String, name: String, rank: Int) = """{"userId":"$id","nickName":"$name","userAvatar":"",
        "avatarFrame":null,"elo":1500,"winRate":"50%","rank":$rank,"onRank":null,"member":false,"memberType":null,
        "achievementMedal":null,"level":"1D"}"""

    /**
     * allRound is 40 plus the id, so game 1 has 41 moves; won sets winner to -1 and userWin to
     * true, and otherwise to 1 and false.
     */
    private fun game(id: Long, won: Boolean) = """{"id":$id,"whiteUserId":"u1","whiteAvatar":"","blackUserId":"x",
        "blackAvatar":"","title":"Gomoku","allRound":${40 + id},"winner":${if (won) -1 else 1},"startTime":1700000000000,
        "userWin":$won,"aiReviewEnable":false}"""

    /**
     * Lays the list out at exactly 1080x1920 so its rows exist, then returns the given view's text
     * for each row, skipping rows that lack it.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }
}
