/*
 * Checks GomokuMatchHandler by building the gomoku home, showing a GomokuMatchingDialog whose
 * callback stores the outcome in matched, and posting Messages to a handler bound to the main
 * looper. A MATCH message carries the protobuf match as bytes under MATCH_SUCCESS_KEY; after it
 * the dialog shows the opponent's nickname and level, and once looper time has advanced the host
 * has recorded a game page for game 9 and the callback got true. A second dialog gets REJECT with
 * a reason, reports false, and no further game page is started.
 */
package com.youdao.square.go.handler

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.go.MatchChessUser
import com.youdao.square.go.activity.gomoku.GomokuHomeActivity
import com.youdao.square.go.dialog.GomokuMatchingDialog
import com.youdao.square.go.matchMessage
import java.time.Duration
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
 * Gomoku matchmaking as the gomoku home starts it (its matching dialog): the match socket's
 * messages reach the dialog through its handler; a match (protobuf MatchMessage) shows the
 * opponent and opens the game room, a refusal closes the dialog without a match.
 */
@RunWith(RobolectricTestRunner::class)
class GomokuMatchHandlerTest {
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
     * Builds a recycled Message with the given what and a Bundle filled by the receiver lambda;
     * fill defaults to leaving the Bundle empty.
     */
    private fun message(what: Int, fill: Bundle.() -> Unit = {}) = Message.obtain().also {
        it.what = what
        it.data = Bundle().apply(fill)
    }

    @Test
    fun aMatchShowsTheOpponentAndOpensTheRoomARefusalEndsWithoutOne() {
        val home = Robolectric.buildActivity(GomokuHomeActivity::class.java, Intent(host.app, GomokuHomeActivity::class.java)).setup().get()
        var matched: Boolean? = null
        val dialog = GomokuMatchingDialog { matched = it }
        dialog.show(home)
        shadowOf(Looper.getMainLooper()).idle()
        // The handler is bound to the main looper, so each sendMessage only takes effect after
        // that looper is idled.
        val handler = GomokuMatchHandler(dialog, Looper.getMainLooper())

        val match = matchMessage {
            gameId = 9L
            matchUser = MatchChessUser.newBuilder().setUserId("r1").setNickName("Rival").setAvatar("").setUserLevel("2D").build()
        }
        // The match is sent in its protobuf byte form, and MATCH selects the success path.
        handler.sendMessage(message(GomokuMatchHandler.MATCH) { putSerializable(GomokuMatchHandler.MATCH_SUCCESS_KEY, match.toByteString()) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rival", dialog.mBinding.tvRightNickName.text.toString())
        assertEquals("2D", dialog.mBinding.tvRightLevel.text.toString())
        // Advances the paused looper clock by two seconds so that any delayed work posted by the
        // dialog runs before the host's calls are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The call is matched by prefix: game id 9 and kind gomoku, whatever follows; the failure
        // message lists every recorded call.
        assertTrue(host.calls.toString(), host.calls.any { it.startsWith("startGamingPage(9,gomoku,") })
        assertEquals(true, matched)

        // Reset so the refusal's outcome cannot be confused with the first dialog's.
        matched = null
        val refused = GomokuMatchingDialog { matched = it }
        refused.show(home)
        shadowOf(Looper.getMainLooper()).idle()
        GomokuMatchHandler(refused, Looper.getMainLooper())
            .sendMessage(message(GomokuMatchHandler.REJECT) { putSerializable(GomokuMatchHandler.REJECT_REASON_KEY, "busy") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, matched)
        // Still exactly one game page start, the one from the match; the refusal added none.
        assertEquals(1, host.calls.count { it.startsWith("startGamingPage(") })
    }
}
