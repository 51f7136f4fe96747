/*
 * Drives the rated battle lobby under Robolectric against BusinessTestHost, which answers routes
 * from a mock web server and records the app's navigation calls in host.calls. Each test opens the
 * lobby through lobby(), which registers the controller so tearDown can destroy it before the host
 * stops. setUp seeds the cached xiangqi user info that the lobby reads. The two matching tests
 * install a WebSocket route whose server side pushes one message on open. They then follow the
 * matching dialog either to the game page or to a refusal.
 */
package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.xiangqi.dialog.XiangQiMatchingDialog
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.constant.XiangQiUserInfo
import java.time.Duration
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The rated battle lobby as the xiangqi home opens it (an intent for XiangQiBattleActivity): the
 * player's strength towards the next level and the level rules; its match button opens the
 * matching dialog, which joins the match socket and opens the game page on a match.
 */
@RunWith(RobolectricTestRunner::class)
class XiangQiBattleActivityTest {
    /**
     * A fresh host is started in each setUp and is stopped last in tearDown, after every opened
     * screen has been destroyed.
     */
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
        // Seeded before any lobby opens: elo 1650 lies between minElo 1600 and nextElo 1700, and
        // these are the numbers the first test reads back.
        XiangQiUserInfo.update("""{"userId":"u1","elo":1650.0,"minElo":1600.0,"nextElo":1700.0,"level":7}""")
    }

    @After
    fun tearDown() {
        // Each teardown is wrapped in runCatching, so one screen failing to pause, stop or destroy
        // neither skips the remaining screens nor the host stop.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        host.stop()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when the
     * controller returns it.
     */
    private fun lobby() = opened(Robolectric.buildActivity(XiangQiBattleActivity::class.java,
        Intent(host.app, XiangQiBattleActivity::class.java))).setup().get()

    @Test
    fun lobbyShowsTheStrengthAndTheLevelRules() {
        val battle = lobby()
        assertEquals("棋力值 1650.0/1700.0", battle.findViewById<TextView>(R.id.tv_elo).text.toString())
        val progress = battle.findViewById<ProgressBar>(R.id.qili_value_progress)
        // 1650 is halfway from 1600 to 1700, which shows as progress 50 on a bar with a max of
        // 100.
        assertEquals(100 to 50, progress.max to progress.progress)
        assertEquals(View.GONE, battle.findViewById<View>(R.id.btn_jie_play_rules).visibility)

        battle.findViewById<View>(R.id.btn_level_rules).performClick()
        // The click commits the fragment asynchronously, so the main looper is idled before the
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(battle.supportFragmentManager.findFragmentByTag("等级规则"))
    }

    @Test
    fun matchingFindsAnOpponentAndOpensTheGame() {
        // The listener runs on the mock server's side of the socket, so onOpen is the server
        // pushing its first frame as soon as the dialog connects.
        host.routes["/server/ws/game/match"] = {
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    webSocket.send("""{"subject":"gameMatch","data":{"gameId":"g9","type":0,"status":0,
                        "opponent":{"userId":"u2","nickname":"Rival","avatar":"","elo":1620.0,"level":8}}}""")
                }
            })
        }
        val battle = lobby()
        battle.findViewById<View>(R.id.btn_matching).performClick()
        // The frame arrives on a background thread, so the test polls. It searches from the decor
        // view because the matching dialog's views sit in the window rather than in the content
        // view.
        host.waitFor("an opponent") {
            battle.window.decorView.findViewById<TextView>(R.id.tv_black_nick_name)?.text?.toString() == "Rival"
        }
        val root = battle.window.decorView
        assertEquals("棋力值 1620.0", root.findViewById<TextView>(R.id.tv_black_elo).text.toString())
        assertEquals("4级棋士", root.findViewById<TextView>(R.id.tv_black_user_level).text.toString())

        // The game page is checked only after three seconds of main-looper time have run, so an
        // open that is posted with a delay is still counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The expected URL joins the mock server's base, app/battle/ and the gameId g9 from the
        // match message. Exactly one webview start may be recorded.
        assertEquals(listOf("startWebviewActivityForResult(${host.server.url("/")}app/battle/g9)"),
            host.calls.filter { it.startsWith("startWebview") })
    }

    @Test
    fun aRefusedMatchTellsThePlayerAndClosesTheSocket() {
        // This is set on the server's thread by onClosing and polled by waitFor on the test
        // thread.
        var closed: Pair<Int, String>? = null
        host.routes["/server/ws/game/match"] = {
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // The message carries only a subject and no data.
                    webSocket.send("""{"subject":"errorClose"}""")
                }
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    closed = code to reason
                }
            })
        }
        val battle = lobby()
        battle.findViewById<View>(R.id.btn_matching).performClick()
        // The refusal must be shown as a toast, then the client must close the socket with code
        // 1000 and the reason asserted below, and finally the dialog must leave DialogX's running
        // list.
        host.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "未匹配到合适对手，请重试~" }
        host.waitFor("the socket closed") { closed != null }
        assertEquals(1000 to "匹配失败", closed)
        host.waitFor("the dialog gone") { BaseDialog.getRunningDialogList().none { it is XiangQiMatchingDialog } }
        // A refused match must never open the game page.
        assertTrue(host.calls.none { it.startsWith("startWebview") })
    }
}
