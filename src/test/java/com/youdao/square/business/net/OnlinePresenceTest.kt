/*
 * Checks going online from start to a game. OnlineStatusManager.goOnline first asks the
 * online/delay route. An "OFFLINE" answer lets it open the match websocket with the session
 * cookies and call its callback. Server frames are protobuf SocketMsg values whose subject chooses
 * the handling, and OnlineHandler runs it on the main thread. An "apply" frame makes the app fetch
 * the invitation's details and show InvitationRequestDialog. Accepting it calls the accept route,
 * whose reply is the game id passed to the host's startGamingPage. The manager is reached through
 * its type name, so tearDown logs out to keep its state from leaking into other tests.
 */
package com.youdao.square.business.net

import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.InvitationRequest
import com.youdao.square.business.SocketMsg
import com.youdao.square.business.dialog.online.InvitationRequestDialog
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Online presence as the app starts it (OnlineStatusManager.goOnline): the multi-device check,
 * then the websocket; the server's protobuf frames reach OnlineHandler on the main thread, and an
 * invitation ("apply") brings up the invitation dialog, whose accept starts the game.
 */
@RunWith(RobolectricTestRunner::class)
class OnlinePresenceTest {
    private lateinit var host: BusinessTestHost
    private var serverSocket: WebSocket? = null
    private val upgrades = mutableListOf<String>()

    /**
     * Wraps payload bytes in a SocketMsg with the given subject, converting between okio's and
     * protobuf's ByteString types.
     */
    private fun frame(subject: String, data: ByteString = ByteString.EMPTY): ByteString =
        SocketMsg.newBuilder().setSubject(subject).setData(com.google.protobuf.ByteString.copyFrom(data.toByteArray()))
            .build().toByteArray().toByteString()

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // "OFFLINE" means no game is running elsewhere, so goOnline goes straight to the socket.
        host.ok("/api/w/wq/v1/online/delay", """{"status":"OFFLINE"}""")
        // The route key is the socket path as the server receives it, with its braces
        // percent-encoded.
        host.routes["/wq/v1/online/match/%7Bbiz%7D"] = {
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // Records the Cookie header of each upgrade; orEmpty turns a missing header
                    // into "" so the assertion below reports it.
                    upgrades += response.request.header("Cookie").orEmpty()
                    // Keeps the server end so the test can push frames to the app.
                    serverSocket = webSocket
                }
            })
        }
    }

    @After
    fun tearDown() {
        OnlineStatusManager.logout()
        host.stop()
    }

    @Test
    fun goesOnlineAndAnswersAnInvitation() {
        // The home screen is in front; the invitation dialog shows on it.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var next = 0
        OnlineStatusManager.goOnline { next++ }
        // The status can change before the server's onOpen runs, so both are awaited before frames
        // are sent.
        host.waitFor("online") { OnlineStatusManager.mCurStatus.value == "ONLINE" && serverSocket != null }
        assertEquals(1, next)
        // Exactly one socket was opened, and it carried both session cookies.
        assertEquals(listOf("DICT_SESS=s1;;DICT_LOGIN=l1"), upgrades)

        // An invitation arrives: its details are fetched and the dialog asks the invitee.
        host.ok(
            "/api/w/wq/v1/pk/invite/info",
            """{"id":"inv1","chessConfig":{},"chessType":"wq","timeLeft":30,"level":"5K","avatar":"",
               "avatarFrame":"","userName":"Rival","userId":"u2"}"""
        )
        // The accept reply is the bare string "game9", which becomes the game id of the started
        // page.
        host.ok("/api/w/wq/v1/pk/invite/accept", "\"game9\"")
        serverSocket!!.send(frame("apply", InvitationRequest.newBuilder().setId("inv1").build().toByteArray().toByteString()))
        host.waitFor("invitation dialog") { BaseDialog.getRunningDialogList().any { it is InvitationRequestDialog } }
        val dialog = BaseDialog.getRunningDialogList().filterIsInstance<InvitationRequestDialog>().single()
        assertEquals("Rival", dialog.mBinding.tvNickName.text.toString())

        dialog.mBinding.btnAccept.performClick()
        host.waitFor("game start") { host.calls.any { it.startsWith("startGamingPage") } }
        // The arguments are the game id from the accept reply, the chess type "wq", then 0 and the
        // origin "invitation".
        assertTrue(host.calls.toString(), host.calls.contains("startGamingPage(game9,wq,0,invitation)"))
        val info = host.requests().map { it.path }
        // The details are requested with the id taken from the "apply" frame.
        assertTrue(info.toString(), info.contains("/api/w/wq/v1/pk/invite/info?id=inv1"))
        assertTrue(info.toString(), info.any { it!!.startsWith("/api/w/wq/v1/pk/invite/accept") })
        // Finishes the home screen so the dialog and activity do not outlive the test.
        home.finish()
    }
}
