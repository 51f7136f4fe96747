package com.youdao.square.chess.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewRootImpl
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The rated-battle lobby as the chess home opens it (an intent for ChessBattleActivity): it shows
 * the medal state from the server and its start button opens matching, which finds an opponent on
 * the match socket and opens the game; back in the lobby the medal state is fetched again. A
 * refused match closes matching; the medal records mark the current medal.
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
        // the match sound plays on the device's player: here one that accepts any source
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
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

    /** The match socket's server: sends [message] once the socket opens; [closed] gets the close frame. */
    private fun matchServer(message: String, closed: (Int, String) -> Unit = { _, _ -> }) {
        host.routes["/ws/game/match"] = {
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) { webSocket.send(message) }
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { closed(code, reason) }
            })
        }
    }

    /**
     * The matching screen as the lobby's start button opens it. Matching starts with its opening
     * animation, which plays only in a shown window: the window manager's word that the window is
     * shown, which Robolectric does not give, is given here.
     */
    private fun matching(lobby: Activity): MatchingDialogActivity {
        lobby.findViewById<View>(R.id.btn_start_battle).performClick()
        return opened(Robolectric.buildActivity(MatchingDialogActivity::class.java,
            shadowOf(lobby).nextStartedActivity)).setup().get()
            .also { (it.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true) }
    }

    @Test
    fun matchingFindsAnOpponentOpensTheGameAndTheLobbyRefreshes() {
        var medalAsked = 0
        host.routes["/work/promotion/medal"] = { medalAsked++; host.envelope("""{"elo":820,"promotionCurrent":3,"promotionTotal":5}""") }
        matchServer("""{"subject":"gameMatch","data":{"gameId":77,"isAI":false,
            "white":{"nickname":"Me","avatar":""},"black":{"nickname":"Rival","avatar":""}}}""")
        val lobby = opened(Robolectric.buildActivity(ChessBattleActivity::class.java,
            Intent(host.app, ChessBattleActivity::class.java))).setup()
        host.waitFor("medal state") { medalAsked == 1 }
        val matching = matching(lobby.get())
        lobby.pause().stop()

        val black = matching.findViewById<TextView>(R.id.tv_black_nickname)
        host.waitFor("an opponent") { black.text.toString() == "Rival" }
        assertTrue(host.requests().any { it.path == "/ws/game/match?userId=u1" && it.getHeader("Cookie") == "DICT_SESS=s1;;DICT_LOGIN=l1" })
        assertEquals(View.INVISIBLE, matching.findViewById<View>(R.id.btn_cancel).visibility)

        // after the success animation: the game page, and the matching screen closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("startWebviewActivity(${host.server.url("/")}battle/room/77)"), host.calls)
        assertTrue(matching.isFinishing)

        // back in the lobby after the game: the medal state is fetched again
        lobby.restart().start().resume()
        host.waitFor("medal state again") { medalAsked == 2 }
    }

    @Test
    fun aRefusedMatchTellsThePlayerAndCloses() {
        host.ok("/work/promotion/medal", "{}")
        matchServer("""{"subject":"errorClose"}""")
        val lobby = opened(Robolectric.buildActivity(ChessBattleActivity::class.java,
            Intent(host.app, ChessBattleActivity::class.java))).setup().get()
        val matching = matching(lobby)
        host.waitFor("the refusal") { matching.isFinishing }
        assertEquals("匹配失败", ShadowToast.getTextOfLatestToast())
        assertTrue(host.calls.isEmpty())
    }

    @Test
    fun medalRecordsMarkTheCurrentMedalAndAFailedLoadOffersARetry() {
        host.ok("/work/promotion/medal", """{"elo":820,"curMedal":{"id":2,"star":1},"nextMedal":{"id":2,"star":2}}""")
        host.refuse("/work/promotion/medalRecord", 500, "busy")
        val lobby = opened(Robolectric.buildActivity(ChessBattleActivity::class.java,
            Intent(host.app, ChessBattleActivity::class.java))).setup().get()
        host.waitFor("medal state") { lobby.findViewById<TextView>(R.id.tv_current_game_count).text.isNotEmpty() }
        lobby.findViewById<View>(R.id.btn_medal_record).performClick()
        val intent = shadowOf(lobby).nextStartedActivity
        assertEquals(2L, intent.getLongExtra("CURRENT_MEDAL_ID", 0))

        val records = opened(Robolectric.buildActivity(MedalRecordActivity::class.java, intent)).setup().get()
        host.waitFor("the error state") { records.findViewById<View>(R.id.fl_load_error).visibility == View.VISIBLE }
        val img = host.server.url("/medal.png")
        host.ok("/work/promotion/medalRecord", """{"medalList":[
            {"id":1,"title":"萌新小兵","img":"$img","star":4,"isActive":true,"timestamp":1700000000000},
            {"id":2,"title":"见习骑士","img":"$img","star":1,"isActive":false,"permitLose":false,"promotionTotal":3}]}""")
        records.findViewById<View>(R.id.btn_retry).performClick()
        val list = records.findViewById<RecyclerView>(R.id.rv_medal_record)
        host.waitFor("the medals") { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1920, 1080)
        val second = list.getChildAt(1)
        assertEquals("累计胜3局升一星", second.findViewById<TextView>(R.id.tv_time).text.toString())
        assertTrue(second.findViewById<View>(R.id.cl_container).background.constantState ==
            records.getDrawable(R.drawable.bg_medal_record_item_select)!!.constantState)
    }
}
