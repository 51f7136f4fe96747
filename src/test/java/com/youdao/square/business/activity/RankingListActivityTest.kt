/*
 * Checks the ranking screen's two tabs against fake ranking endpoints. The week tab loads first
 * from the this-week endpoint, which pages from 1. Clicking the total-rank tab adds a fragment on
 * a later frame, and that fragment loads the level leaderboard, which pages from 0. A helper lays
 * each list out at a fixed size and reads the nicknames of its rows in order.
 */
package com.youdao.square.business.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rankings as the homes open them (an intent for RankingListActivity): the week ranking is
 * shown first, page by page from the server; the total-ranking tab loads the go board's levels.
 */
@RunWith(RobolectricTestRunner::class)
class RankingListActivityTest {
    private lateinit var host: BusinessTestHost

    /**
     * Builds one week-ranking entry. A null rank gives "rank":null and amount 5. Rank n gives
     * amount 1000 − n, so Ann at rank 1 gets 999 and Bob at rank 2 gets 998. The current user is
     * unranked.
     */
    private fun weekUser(id: String, name: String, rank: Int?) = """{"userId":"$id","nickName":"$name","userAvatar":"",
        "rank":${rank ?: "null"},"amount":${rank?.let { 1000 - it } ?: 5},"member":false}"""

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun showsTheWeekRankingThenTheTotalRanking() {
        // Page 1 holds Ann and Bob. Any other page is empty, so the list stops at two rows.
        host.routes["/api/w/wq/v1/user/level/thisWeekListAll"] = { request ->
            val page = request.requestUrl!!.queryParameter("page")
            host.envelope(
                """{"rankCycle":"12.07-12.13","count":2,"lastWeekUserRankList":[],
                   "userRankInfo":${weekUser("u1", "Me", null)},
                   "userRankList":[${if (page == "1") weekUser("a", "Ann", 1) + "," + weekUser("b", "Bob", 2) else ""}]}"""
            )
        }
        // The leaderboard fills only page 0, with one entry at level −9. Other pages are empty.
        host.routes["/api/w/wq/v1/user/level/listAll"] = { request ->
            val page = request.requestUrl!!.queryParameter("page")
            host.envelope(
                """{"totalCount":1,"selfPlace":{"userId":"u1","nickName":"Me","avatar":"","level":5,"winRate":"50%",
                   "sort":null,"member":false},"leaderboardList":[${
                    if (page == "0") """{"userId":"k","nickName":"King","avatar":"","level":-9,"winRate":"90%","sort":1,"member":false}""" else ""
                }]}"""
            )
        }
        val activity = Robolectric.buildActivity(
            RankingListActivity::class.java, Intent(host.app, RankingListActivity::class.java)
        ).setup().get()

        val week = activity.findViewById<RecyclerView>(R.id.rv_national_week_rank_list)
        host.waitFor("week ranking") { (week.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(listOf("Ann", "Bob"), names(week))
        // The week tab's first request asks for page 1 with size 10.
        assertTrue(host.requests().any { it.path == "/api/w/wq/v1/user/level/thisWeekListAll?size=10&page=1" })

        // The tab's list view does not exist until its fragment is attached, so the lookup below
        // may return null while waiting.
        activity.findViewById<View>(R.id.iv_total_rank).performClick()
        // The tab's fragment comes with the next frame.
        host.waitFor("total ranking") {
            (activity.findViewById<RecyclerView>(R.id.rv_national_total_rank_list)?.adapter?.itemCount ?: 0) >= 1
        }
        assertEquals(listOf("King"), names(activity.findViewById(R.id.rv_national_total_rank_list)))
        // Unlike the week ranking, the total ranking starts at page 0.
        assertTrue(host.requests().any { it.path == "/api/w/wq/v1/user/level/listAll?size=10&page=0" })
    }

    /**
     * Reads the nickname of each laid-out row in order.
     */
    private fun names(list: RecyclerView): List<String> {
        // Measuring and laying out at 1080 × 1920 makes the RecyclerView create child views for
        // the rows that fit.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        // mapNotNull drops any child without a nickname view, so only user rows are counted.
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_user_nick_name)?.text?.toString()
        }
    }
}
