package com.youdao.square.chess.activity

import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.chess.R
import com.youdao.square.userinfo.UserInfo
import java.time.Duration
import okhttp3.Response
import okhttp3.WebSocket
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
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The rated-battle lobby as the chess home opens it (an intent for ChessBattleActivity): it shows
 * the medal state from the server and its start button opens matching; matching (as the lobby
 * starts it) joins the match socket and, on a match, opens the game page.
 */
@RunWith(RobolectricTestRunner::class)
class ChessBattleActivityTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // the match sound plays on the device's player: here one that accepts any source
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        Settings.Global.putFloat(host.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun lobbyShowsTheMedalStateAndStartsMatching() {
        host.ok("/work/promotion/medal", """{"elo":820,"promotionCurrent":3,"promotionTotal":5,"permitLose":true,
            "curMedal":{"id":2,"star":1},"nextMedal":{"id":2,"star":2}}""")
        val lobby = Robolectric.buildActivity(ChessBattleActivity::class.java,
            Intent(host.app, ChessBattleActivity::class.java)).setup().get()
        val count = lobby.findViewById<TextView>(R.id.tv_current_game_count)
        host.waitFor("medal state") { count.text.isNotEmpty() }
        assertEquals("已下3局  等级820分", count.text.toString())
        assertEquals("累计下棋5局 可晋升", lobby.findViewById<TextView>(R.id.tv_next_medal_desc).text.toString())
        assertEquals(820, UserInfo.getInstance(host.app).elo)

        lobby.findViewById<View>(R.id.btn_start_battle).performClick()
        assertEquals(MatchingDialogActivity::class.java.name,
            shadowOf(lobby).nextStartedActivity.component!!.className)
    }

    @Test
    fun matchingJoinsTheSocketAndOpensTheGameOnAMatch() {
        var path = ""
        host.routes["/ws/game/match"] = { request ->
            path = request.path!!
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    webSocket.send("""{"subject":"gameMatch","data":{"gameId":77,"isAI":false,
                        "white":{"nickname":"Me","avatar":""},"black":{"nickname":"Rival","avatar":""}}}""")
                }
            })
        }
        val matching = Robolectric.buildActivity(MatchingDialogActivity::class.java,
            Intent(host.app, MatchingDialogActivity::class.java)).setup().get()
        val black = matching.findViewById<TextView>(R.id.tv_black_nickname)
        host.waitFor("a match") { black.text.toString() == "Rival" }
        assertEquals("/ws/game/match?userId=u1", path)
        assertEquals("Me", matching.findViewById<TextView>(R.id.tv_white_nickname).text.toString())

        // the game page opens once the success animation has had its 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(matching.isFinishing)
        assertTrue(host.calls.single { it.startsWith("startWebviewActivity(") }.contains("77"))
    }

    @Test
    fun aRefusedMatchClosesMatching() {
        host.routes["/ws/game/match"] = {
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    webSocket.send("""{"subject":"errorClose","data":""}""")
                }
            })
        }
        val matching = Robolectric.buildActivity(MatchingDialogActivity::class.java,
            Intent(host.app, MatchingDialogActivity::class.java)).setup().get()
        host.waitFor("matching closed") { matching.isFinishing }
        assertTrue(host.calls.none { it.startsWith("startWebviewActivity(") })
    }
}
