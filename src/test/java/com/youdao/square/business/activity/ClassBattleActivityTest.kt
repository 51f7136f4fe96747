package com.youdao.square.business.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewRootImpl
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.business.dialog.ClassBattleMatchingDialog
import java.time.Duration
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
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
 * The class battle as the friend-battle hub opens it (its quick-entry button, with the latest
 * competition): the competition's settings from the server; registering sends the competition id
 * and loads the settings again, which then say the user waits for the start. Once the competition
 * is on, "立即对战" opens the matching dialog, whose animation starts the matching on the
 * competition's socket.
 */
@RunWith(RobolectricTestRunner::class)
class ClassBattleActivityTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    private fun config(registered: Boolean, status: String = "REGISTRATION"): String {
        val start = System.currentTimeMillis() + 3_600_000L
        return """{"id":"c7","secret":"8899","name":"Class 3","rule":"","competitionStartTime":$start,
            "competitionEndTime":${start + 3_600_000L},"competitionStatus":"$status","competitionGroup":"g",
            "registered":$registered,"detail":{"goConfig":null},"userPrizeInfo":null,"prizeConfigInfo":null,
            "totalBattleNum":null}"""
    }

    @Test
    fun showsTheCompetitionAndRegisters() {
        host.ok("/api/w/wq/v1/friends/list", """{"friendsCnt":0,"pageSize":10}""")
        host.ok("/api/w/wq/v1/pk/now", "{}")
        host.ok("/api/w/wq/v1/cartPage/competition/show/first", """{"competitionId":"c7"}""")
        var registered = false
        host.routes["/api/w/v1/cartPage/global/config"] = { host.envelope(config(registered)) }
        host.routes["/api/w/v1/cartPage/competition/register"] = { registered = true; host.envelope("\"ok\"") }
        host.ok("/api/w/v1/cartPage/competition/last/record", "null")
        host.ok(
            "/api/w/v1/cartPage/competition/show",
            """{"total":0,"dataList":[],"selfRank":{"userId":"u1","name":"Me","avatar":"","competitionGroup":"g","points":0,
               "sort":null,"winRate":"0%","member":false}}"""
        )

        val hubController = Robolectric.buildActivity(
            FriendBattleActivity::class.java, Intent(host.app, FriendBattleActivity::class.java)
        ).setup()
        val hub = hubController.get()
        host.waitFor("quick entry") { hub.findViewById<View>(R.id.iv_quick_enter).visibility == View.VISIBLE }
        hub.findViewById<View>(R.id.iv_quick_enter).performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(ClassBattleActivity::class.java.name, intent.component?.className)
        assertEquals("c7", intent.getStringExtra(ClassBattleActivity.COMPETITION_ID_KEY))

        val battleController = Robolectric.buildActivity(ClassBattleActivity::class.java, intent).setup()
        val battle = battleController.get()
        val button = battle.findViewById<TextView>(R.id.btn_start_battle)
        host.waitFor("settings") { button.text.toString() == "立即报名" }
        assertEquals("8899", battle.findViewById<TextView>(R.id.tv_room_num).text.toString())
        assertTrue(button.isEnabled)

        button.performClick()
        host.waitFor("registered") { button.text.toString() == "已报名等待开战" }
        assertEquals(false, button.isEnabled)
        val paths = host.requests().map { it.path!! }
        assertTrue(paths.toString(), paths.contains("/api/w/v1/cartPage/competition/register?id=c7"))
        assertTrue(paths.toString(), paths.count { it.startsWith("/api/w/v1/cartPage/global/config?id=c7") } >= 2)
        // the page asks for the settings every minute until it goes
        battleController.pause().stop().destroy()
        hubController.pause().stop().destroy()
    }

    @Test
    fun aCompetitionUnderwayStartsMatchingOnItsSocket() {
        var socketPath: String? = null
        host.ok("/api/w/v1/cartPage/global/config", config(true, "COMPETITION"))
        host.routes["/wq/cart/status/c7"] = { socketPath = it.path; MockResponse().withWebSocketUpgrade(object : WebSocketListener() {}) }
        val controller = Robolectric.buildActivity(ClassBattleActivity::class.java, Intent(host.app, ClassBattleActivity::class.java)
            .putExtra(ClassBattleActivity.COMPETITION_ID_KEY, "c7")).setup()
        val battle = controller.get()
        val button = battle.findViewById<TextView>(R.id.btn_start_battle)
        host.waitFor("settings") { button.text.toString() == "立即对战" }
        button.performClick()
        host.waitFor("the matching dialog") { battle.supportFragmentManager.findFragmentByTag("班级比赛匹配弹窗") != null }
        val matching = battle.supportFragmentManager.findFragmentByTag("班级比赛匹配弹窗") as ClassBattleMatchingDialog
        host.waitFor("its animation") { matching.mBinding.matchAnimator.composition != null }
        // the window manager's word that the dialog shows, which Robolectric does not give: animations play only then
        (matching.dialog!!.window!!.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        // a fifth of the animation in, the two sides and the countdown show and matching starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, matching.mBinding.clLeftLayout.visibility)
        assertEquals(View.VISIBLE, matching.mBinding.tvCountDown.visibility)
        host.waitFor("the socket") { socketPath != null }
        assertEquals("/wq/cart/status/c7", socketPath)
        controller.pause().stop().destroy()
    }
}
