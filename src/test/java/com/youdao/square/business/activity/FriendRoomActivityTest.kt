package com.youdao.square.business.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The friend room as the hub opens it (FriendRoomActivity.start with the room id): the room's
 * data comes from the server, then the room's socket tells who enters and when the game starts,
 * which opens the game page.
 */
@RunWith(RobolectricTestRunner::class)
class FriendRoomActivityTest {
    private lateinit var host: BusinessTestHost
    private var socket: WebSocket? = null
    private var socketPath: String? = null
    /** The room, destroyed after the test as leaving it does: that ends its socket's call and its timer. */
    private var opened: ActivityController<FriendRoomActivity>? = null

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // The enter chime (an asset) is played through MediaPlayer: 300 ms long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
    }

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        host.stop()
    }

    @Test
    fun waitsForTheOpponentThenStartsTheGame() {
        host.ok(
            "/api/w/wq/v1/pk/info",
            """{"goConfig":null,"roomId":"r1","countDown":300,"gameId":null,"role":1,"token":"t9",
               "creatorOnline":true,"secret":"4321","roomUsers":{"owner":{"userId":"u1","nickName":"Me",
               "avatar":"","avatarFrame":null,"level":"5K"},"challenger":null,"creatorOnline":true,
               "challengerRoomChange":false}}"""
        )
        host.routes["/wq/pk/status/r1"] = { request ->
            socketPath = request.path
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    socket = webSocket
                }
            })
        }
        val hub = Robolectric.buildActivity(FriendBattleActivity::class.java).get()
        FriendRoomActivity.start(hub, "r1")
        val intent: Intent = org.robolectric.Shadows.shadowOf(hub).nextStartedActivity
        val room = Robolectric.buildActivity(FriendRoomActivity::class.java, intent).setup().also { opened = it }.get()

        host.waitFor("room socket") { socket != null }
        assertEquals("/wq/pk/status/r1?token=t9", socketPath)
        assertTrue(host.requests().any { it.path == "/api/w/wq/v1/pk/info?roomId=r1" })
        assertEquals("Me", room.findViewById<TextView>(R.id.tv_owner_nick_name).text.toString())

        socket!!.send(
            """{"subject":"enter","data":{"roomUsers":{"owner":{"userId":"u1","nickName":"Me","avatar":"",
               "level":"5K"},"challenger":{"userId":"u2","nickName":"Rival","avatar":"","level":"4K"},
               "creatorOnline":true,"challengerRoomChange":false}}}"""
        )
        host.waitFor("opponent") {
            room.findViewById<TextView>(R.id.tv_opponent_nick_name).text.toString() == "Rival"
        }

        socket!!.send("""{"subject":"start","data":{"gameId":"g5"}}""")
        host.waitFor("game page") { host.calls.any { it.startsWith("startFriendBattleWebPage") } }
        assertEquals("startFriendBattleWebPage(g5,wq)", host.calls.last { it.startsWith("startFriendBattleWebPage") })
        assertTrue(room.isFinishing)
    }

    @Test
    fun theOwnerWhoDisbandsTheRoomLeavesIt() {
        host.ok(
            "/api/w/wq/v1/pk/info",
            """{"goConfig":null,"roomId":"r1","countDown":300,"gameId":null,"role":1,"token":"t9",
               "creatorOnline":true,"secret":"4321","roomUsers":{"owner":{"userId":"u1","nickName":"Me",
               "avatar":"","avatarFrame":null,"level":"5K"},"challenger":null,"creatorOnline":true,
               "challengerRoomChange":false}}"""
        )
        val hub = Robolectric.buildActivity(FriendBattleActivity::class.java).get()
        FriendRoomActivity.start(hub, "r1")
        val intent: Intent = org.robolectric.Shadows.shadowOf(hub).nextStartedActivity
        val room = Robolectric.buildActivity(FriendRoomActivity::class.java, intent).setup().also { opened = it }.get()
        host.waitFor("room") { room.findViewById<TextView>(R.id.tv_owner_nick_name).text.toString() == "Me" }

        // The back icon asks first; confirming disbands the room and closes its page.
        room.findViewById<View>(R.id.iv_back).performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(
            "离开房间将解散，是否解散房间？",
            ask.findViewById<TextView>(com.youdao.square.ui.R.id.tv_dialog_content).text.toString()
        )
        ask.findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_positive).performClick()
        assertTrue(room.isFinishing)
    }
}
