/*
 * Checks how online presence reacts to each server message and connection case. The invitation
 * messages are compared byte for byte with the protobuf encoding of a single string field. Frames
 * pushed over the match socket then show a refusal dialog that posts an event, post a cancel event
 * carrying the id, or log the user out with a dialog offering to quit. A running game reported by
 * the delay route makes goOnline ask first, and only confirmation opens the socket. An upgrade the
 * server keeps refusing is tried four times in all before the status stays "OFFLINE". EventBus
 * string events are collected by a subscriber registered for each test.
 */
package com.youdao.square.business.net

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.InvitationCancel
import com.youdao.square.business.InvitationReject
import com.youdao.square.business.InvitationRequest
import com.youdao.square.business.MultiLogin
import com.youdao.square.business.SocketMsg
import com.youdao.square.business.handler.OnlineHandler
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString.Companion.toByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The rules under online presence: the invitation messages' wire form, what each server message
 * does (a refusal is told, a cancellation is announced, a login elsewhere logs out), a game going
 * on elsewhere asks before going online, and a socket that keeps failing is retried three times
 * before the user goes offline.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineRulesTest {
    private lateinit var host: BusinessTestHost
    private var serverSocket: WebSocket? = null
    /**
     * Counts upgrade requests that reached the socket route, whether or not they were accepted.
     */
    private var upgrades = 0
    private val events = mutableListOf<String>()
    private val subscriber = object {
        @Subscribe
        fun onEvent(event: String) {
            events += event
        }
    }

    /**
     * Builds a SocketMsg frame: the subject selects OnlineHandler's handling and data holds the
     * encoded message.
     */
    private fun frame(subject: String, data: ByteArray = ByteArray(0)) =
        SocketMsg.newBuilder().setSubject(subject).setData(com.google.protobuf.ByteString.copyFrom(data))
            .build().toByteArray().toByteString()

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // The home activity is handed to the host before any test runs, so dialogs from socket
        // messages have a screen to show on.
        host.home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(subscriber)
        // Logging out resets the shared manager and closes any socket before the host's server
        // stops.
        OnlineStatusManager.logout()
        host.stop()
    }

    /**
     * Every upgrade is counted and accepted, and the server end of the latest socket is kept.
     */
    private fun acceptSockets() {
        host.routes["/wq/v1/online/match/%7Bbiz%7D"] = {
            upgrades++
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    serverSocket = webSocket
                }
            })
        }
    }

    /**
     * Brings the manager online the usual way and returns only once the server has the open
     * socket.
     */
    private fun goOnline() {
        host.ok("/api/w/wq/v1/online/delay", """{"status":"OFFLINE"}""")
        acceptSockets()
        OnlineStatusManager.goOnline()
        host.waitFor("online") { OnlineStatusManager.mCurStatus.value == "ONLINE" && serverSocket != null }
    }

    @Test
    fun invitationMessagesHaveTheProtobufWireForm() {
        // string id = 1: tag 0x0A, length, UTF-8 bytes.
        val expected = byteArrayOf(0x0A, 3) + "i42".toByteArray()
        assertArrayEquals(expected, InvitationRequest.newBuilder().setId("i42").build().toByteArray())
        assertArrayEquals(expected, InvitationReject.newBuilder().setId("i42").build().toByteArray())
        assertArrayEquals(expected, InvitationCancel.newBuilder().setId("i42").build().toByteArray())
        assertEquals("i42", InvitationCancel.parseFrom(expected).id)
        // An empty message parses to the default empty string id.
        assertEquals("", InvitationReject.parseFrom(ByteArray(0)).id)
        // An unknown field is skipped.
        assertEquals("x", InvitationRequest.parseFrom(byteArrayOf(0x10, 5, 0x0A, 1, 'x'.code.toByte())).id)
    }

    @Test
    fun refusalIsToldAndCancellationAnnounced() {
        goOnline()
        serverSocket!!.send(frame("reject", InvitationReject.newBuilder().setId("i1").build().toByteArray()))
        host.waitFor("refusal") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.youdao.square.ui.R.id.tv_dialog_content)
                ?.text?.startsWith("很遗憾，对方拒绝了你的邀请") == true
        }
        // The refusal event is checked only after the dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_positive).performClick()
        assertTrue(events.contains(OnlineHandler.EVENT_REFUSE_INVITATION))

        serverSocket!!.send(frame("cancel", InvitationCancel.newBuilder().setId("i2").build().toByteArray()))
        // The cancel event joins the event name and the invitation id with a comma, for example
        // "…,i2".
        host.waitFor("cancel event") { events.contains("${OnlineHandler.EVENT_CANCEL_INVITATION},i2") }
    }

    @Test
    fun loginElsewhereLogsOut() {
        goOnline()
        // Only the hour and minute set here matter: 9 and 7 appear in the dialog as 09:07, in the
        // default time zone.
        val at = java.util.Calendar.getInstance().apply { set(2026, 0, 5, 9, 7) }.timeInMillis
        serverSocket!!.send(frame("multiLogin", MultiLogin.newBuilder().setLoginTime(at).build().toByteArray()))
        // The logout sets the status to "OFFLINE" before the dialog text is read.
        host.waitFor("logged out") { OnlineStatusManager.mCurStatus.value == "OFFLINE" }
        val message = ShadowDialog.getLatestDialog()
            .findViewById<TextView>(com.youdao.square.ui.R.id.tv_dialog_content).text.toString()
        assertTrue(message, message.startsWith("你的棋院账号于09:07在其他设备登录"))
        // "退出" quits the app.
        ShadowDialog.getLatestDialog().findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_negative).performClick()
        // The negative button asks the host to quit the app, and the host records the call as
        // exitApp().
        assertTrue(host.calls.contains("exitApp()"))
    }

    @Test
    fun aGameElsewhereIsConfirmedFirst() {
        // "IN_GAME" reports a game running elsewhere, so a question is shown instead of opening
        // the socket.
        host.ok("/api/w/wq/v1/online/delay", """{"status":"IN_GAME"}""")
        acceptSockets()
        OnlineStatusManager.goOnline()
        host.waitFor("question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No upgrade was tried while the question is open.
        assertEquals(0, upgrades)
        ShadowDialog.getLatestDialog().findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_positive).performClick()
        host.waitFor("online") { OnlineStatusManager.mCurStatus.value == "ONLINE" }
        // Confirming opens exactly one socket.
        assertEquals(1, upgrades)
    }

    @Test
    fun aFailingSocketIsRetriedThreeTimesThenOffline() {
        host.ok("/api/w/wq/v1/online/delay", """{"status":"OFFLINE"}""")
        // 503 refuses the upgrade, so each try fails as a socket failure.
        host.routes["/wq/v1/online/match/%7Bbiz%7D"] = { upgrades++; MockResponse().setResponseCode(503) }
        OnlineStatusManager.goOnline()
        // Four tries are the first attempt plus three retries.
        host.waitFor("four tries") { upgrades == 4 }
        // The give-up state is a retry counter back at 0 and no socket held.
        host.waitFor("gave up") { OnlineStatusManager.mHandler?.mRetryTime == 0 && OnlineStatusManager.mWebSocket == null }
        Thread.sleep(500)
        // The extra wait lets a late fifth try reach the server, so the count below would catch
        // it.
        host.waitFor("settled", 500) { true }
        assertEquals(4, upgrades)
        assertEquals("OFFLINE", OnlineStatusManager.mCurStatus.value)
    }
}
