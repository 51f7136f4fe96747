package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.xiangqi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The xiangqi records as the xiangqi home opens them (an intent for XiangQiRecordActivity): the
 * battle records, a record's review opening the game page, then the favourites and the puzzle
 * answers, each tab from its own list on the server.
 */
@RunWith(RobolectricTestRunner::class)
class XiangQiRecordActivityTest {
    private lateinit var host: BusinessTestHost

    /** Screens a test opened: destroyed after it, as leaving them does (sockets, timers, event bus). */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> opened(controller: ActivityController<T>): ActivityController<T> =
        controller.also { screens += it }


    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        host.stop()
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1920, 1080)
    }

    private fun record(id: Long, type: String) = """{"gameId":$id,"result":"胜","type":"$type","endTime":"12-01 10:00","rounds":30,
        "redPlayer":{"userId":"u1","nickname":"Me","avatar":""},"blackPlayer":{"userId":"u2","nickname":"Rival","avatar":"","isAi":true}}"""

    @Test
    fun showsBattleRecordsFavouritesAndPuzzleAnswers() {
        host.ok("/server/game/list", """{"records":[${record(601, "晋升赛")}]}""")
        host.ok("/server/game/favorites/list", """{"records":[${record(602, "揭棋晋升")}]}""")
        host.ok("/server/puzzle/history/list", """{"records":[{"questionId":5,"questionStep":3,"answerStep":3,"answerTime":"12-01",
            "knowledgePoints":"双车错","answerSeconds":20,"id":"a5"}]}""")
        val records = opened(Robolectric.buildActivity(XiangQiRecordActivity::class.java,
            Intent(host.app, XiangQiRecordActivity::class.java))).setup().get()

        val battles = records.findViewById<RecyclerView>(R.id.rv_record)
        host.waitFor("battle records") { laidOut(battles).findViewById<View>(R.id.btn_to_review) != null }
        assertEquals("30", battles.findViewById<TextView>(R.id.tv_round_num).text.toString())
        battles.findViewById<View>(R.id.btn_to_review).performClick()
        assertTrue(host.calls.toString(), host.calls.any { it.startsWith("startGamingPage(601,") })

        records.findViewById<View>(R.id.iv_collect).performClick()
        host.waitFor("favourites") { host.requests().any { it.path!!.startsWith("/server/game/favorites/list?") } }
        records.findViewById<View>(R.id.iv_puzzle_record).performClick()
        host.waitFor("puzzle answers") {
            (records.findViewById<RecyclerView>(R.id.rv_puzzle_record)?.adapter?.itemCount ?: 0) >= 1
        }
    }

    @Test
    fun aRecreatedScreenShowsOneTab() {
        host.ok("/server/game/list", """{"records":[${record(601, "晋升赛")}]}""")
        val controller = opened(Robolectric.buildActivity(XiangQiRecordActivity::class.java,
            Intent(host.app, XiangQiRecordActivity::class.java))).setup()
        // rotated: the screen is built again from its saved state, the battle tab with it
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = controller.get().supportFragmentManager.fragments
            .filter { it.id == R.id.fl_xiangqi_record_container && !it.isHidden }
        assertEquals(1, shown.size)
    }
}
