package com.youdao.square.business.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.business.dialog.ReceiveClassRewardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Class battle rewards, from the class battle page (ClassBattleActivity.start) of a finished
 * battle: its button claims the prize on the server, the reward dialog shows what was won, and
 * taking it closes the dialog and reloads the battle; a refused claim only says so.
 */
@RunWith(RobolectricTestRunner::class)
class ClassBattleRewardTest {
    private lateinit var host: BusinessTestHost
    private val configPath = "/api/w/v1/cartPage/global/config"
    private val rewardPath = "/api/w/v1/cartPage/reward/receive"

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() = host.stop()

    private fun config(confirmed: Boolean) = """{"id":"c1","secret":"8888","name":"Class","rule":"r",
        "competitionStartTime":1,"competitionEndTime":2,"competitionStatus":"FINISHED","competitionGroup":"g",
        "registered":true,"detail":{},"totalBattleNum":3,
        "userPrizeInfo":{"confirmed":$confirmed,"prizeList":[{"prizeType":"frame","prizeUrl":"","prizeTitle":"Gold frame",
        "excellenceAward":false,"extra":false,"trialNum":7}]}}"""

    @Test
    fun claimsThePrizeOfAFinishedBattle() {
        host.ok(configPath, config(false))
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ClassBattleActivity.start(caller, "c1")
        val controller = Robolectric.buildActivity(ClassBattleActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val page = controller.get()
        val button = page.findViewById<TextView>(R.id.btn_start_battle)
        host.waitFor("config") { button.text.toString() == "领取奖品" }
        assertTrue(button.isEnabled)
        host.requests()

        // A refused claim: "领取失败", no dialog.
        host.refuse(rewardPath, 1, "not yet")
        button.performClick()
        host.waitFor("refusal") { host.requests().isNotEmpty() }
        host.waitFor("toast") { ShadowToast.getTextOfLatestToast()?.toString() == "领取失败" }
        assertTrue(page.supportFragmentManager.fragments.none { it is ReceiveClassRewardDialog })

        // The claim goes through: the dialog shows the prize; taking it reloads the battle.
        host.ok(rewardPath, "\"ok\"")
        host.ok(configPath, config(true))
        Thread.sleep(600) // the button ignores a second click within 500 ms
        button.performClick()
        host.waitFor("reward dialog") { page.supportFragmentManager.fragments.any { it is ReceiveClassRewardDialog } }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<ReceiveClassRewardDialog>().single()
        assertEquals("Gold frame", dialog.mBinding.tvFirstGoodsName.text.toString())
        assertFalse(dialog.mBinding.secondGoodsLayer.isVisible())
        dialog.mBinding.btnRight.performClick()
        host.waitFor("reload") { button.text.toString() == "已领取奖品" }
        assertEquals("已收下", ShadowToast.getTextOfLatestToast().toString())
        assertFalse(button.isEnabled)
        assertTrue(page.supportFragmentManager.fragments.none { it is ReceiveClassRewardDialog })
        // the page asks for the settings every minute until it goes
        controller.pause().stop().destroy()
    }

    private fun View.isVisible() = visibility == View.VISIBLE
}
