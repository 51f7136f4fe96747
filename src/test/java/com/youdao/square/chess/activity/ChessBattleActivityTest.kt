package com.youdao.square.chess.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.chess.R
import com.youdao.square.userinfo.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The rated-battle lobby as the chess home opens it (an intent for ChessBattleActivity): it shows
 * the medal state from the server and its start button opens matching.
 */
@RunWith(RobolectricTestRunner::class)
class ChessBattleActivityTest {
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

    @Test
    fun lobbyShowsTheMedalStateAndStartsMatching() {
        host.ok("/work/promotion/medal", """{"elo":820,"promotionCurrent":3,"promotionTotal":5,"permitLose":true,
            "curMedal":{"id":2,"star":1},"nextMedal":{"id":2,"star":2}}""")
        val lobby = opened(Robolectric.buildActivity(ChessBattleActivity::class.java,
            Intent(host.app, ChessBattleActivity::class.java))).setup().get()
        val count = lobby.findViewById<TextView>(R.id.tv_current_game_count)
        host.waitFor("medal state") { count.text.isNotEmpty() }
        assertEquals("已下3局  等级820分", count.text.toString())
        assertEquals("累计下棋5局 可晋升", lobby.findViewById<TextView>(R.id.tv_next_medal_desc).text.toString())
        assertEquals(820, UserInfo.getInstance(host.app).elo)

        lobby.findViewById<View>(R.id.btn_start_battle).performClick()
        assertEquals(MatchingDialogActivity::class.java.name,
            shadowOf(lobby).nextStartedActivity.component!!.className)
    }
}
