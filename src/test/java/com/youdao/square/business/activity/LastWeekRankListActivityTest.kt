/*
 * Tests the last-week ranking opened through its start helper from a plain home activity. The
 * activity loads the ranking page by page, and for a user with a rank also fetches the week's
 * reward and shows it as a dialog tagged by name. After that dialog is closed, a second opening of
 * the activity must neither show the dialog nor request the reward again. This shows the "once per
 * week" state outlives the first activity.
 */
package com.youdao.square.business.activity

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Last week's ranking as the homes open it (LastWeekRankListActivity.start): the list of last
 * week, and for a user in the top 100 the reward of that week, shown once per week.
 */
@RunWith(RobolectricTestRunner::class)
class LastWeekRankListActivityTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    /**
     * Mirrors a home launching the activity: start() records an intent on the home's shadow, and
     * that intent builds the real activity.
     */
    private fun open(): LastWeekRankListActivity {
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        LastWeekRankListActivity.start(home, "home")
        val intent: Intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(LastWeekRankListActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsLastWeekAndItsRewardOnce() {
        // Only page 1 carries the user's row (rank 3, amount 700). Later pages come back empty,
        // which ends paging.
        host.routes["/api/w/wq/v1/user/level/lastWeekListAll"] = { request ->
            val first = request.requestUrl!!.queryParameter("page") == "1"
            host.envelope(
                """{"rankCycle":"12.07-12.13","count":1,"lastWeekUserRankList":[],
                   "userRankInfo":{"userId":"u1","nickName":"Me","userAvatar":"","rank":3,"amount":700,"member":false},
                   "userRankList":[${if (first) """{"userId":"u1","nickName":"Me","userAvatar":"","rank":3,"amount":700,"member":false}""" else ""}]}"""
            )
        }
        // The reward for rank 3 in week 50, which the activity shows as the reward dialog.
        host.ok(
            "/api/w/v1/qiri/getQiriChangeWeek",
            """{"rank":3,"id":8,"week":50,"awardType":1,"goodsId":21,"categoryId":0,"goodsName":"Crown",
               "shelvesUrl":"","amount":1,"status":0,"reminder":null}"""
        )
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_week_rank_list)
        host.waitFor("last week's list") { (list.adapter?.itemCount ?: 0) >= 1 }
        // The reward dialog is looked up by its fragment tag, and it appears only after the reward
        // request returns.
        host.waitFor("reward") { activity.supportFragmentManager.findFragmentByTag("上榜奖励") != null }
        val reward = activity.supportFragmentManager.findFragmentByTag("上榜奖励") as DialogFragment
        assertNotNull(reward.dialog)
        assertTrue(host.requests().any { it.path == "/api/w/v1/qiri/getQiriChangeWeek" })

        // Once closed, the same week's reward is not offered again.
        reward.dismiss()
        // Dismissal removes the fragment asynchronously, so the test waits for the tag to vanish
        // before finishing.
        host.waitFor("closed") { activity.supportFragmentManager.findFragmentByTag("上榜奖励") == null }
        activity.finish()
        val again = open()
        val againList = again.findViewById<RecyclerView>(R.id.rv_week_rank_list)
        host.waitFor("list again") { (againList.adapter?.itemCount ?: 0) >= 1 }
        // No event marks "no dialog will come", so the test waits a fixed time plus an always-true
        // waitFor for pending work to settle.
        Thread.sleep(300)
        host.waitFor("settled", 500) { true }
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("上榜奖励"))
        // This passes after the earlier check found the same path only if requests() reports just
        // the requests made since it was last read. Therefore the second opening must not ask for
        // the reward.
        assertTrue(host.requests().none { it.path == "/api/w/v1/qiri/getQiriChangeWeek" })
    }
}
