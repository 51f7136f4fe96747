package com.youdao.square.business.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The invited-room waiting page, opened the way the invite flow of CreateRoomDialog opens it
 * (FriendInvitedRoomActivity.start with the invitee and the invitation id): it shows both players
 * and counts down; leaving asks first and cancels the invitation on the server; the invitee's
 * refusal closes it.
 */
@RunWith(RobolectricTestRunner::class)
class FriendInvitedRoomActivityTest {
    private lateinit var host: BusinessTestHost
    /** Destroyed after the test: a page hears the bus (and may cancel its invitation) until then. */
    private val pages = mutableListOf<ActivityController<FriendInvitedRoomActivity>>()

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        pages.forEach { it.pause().stop().destroy() }
        host.stop()
    }

    private fun open(invitationId: String): FriendInvitedRoomActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rival = YJson.getObj(
            """{"userId":"u2","userNickname":"Rival","userAvatar":"","chessLevel":"5K","relationStatus":3,"member":false}""",
            FriendItemModel::class.java
        )
        FriendInvitedRoomActivity.start(caller, rival, invitationId)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(FriendInvitedRoomActivity::class.java, intent).also { pages += it }.setup().get()
    }

    private fun FriendInvitedRoomActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun waitsThenCancelsTheInvitationOnLeaving() {
        host.ok("/api/w/wq/v1/pk/invite/cancel", "true")
        val page = open("inv1")
        host.waitFor("countdown") { page.text(R.id.tv_title) == "倒计时 30s" }
        assertEquals("Rival", page.text(R.id.tv_opponent_nick_name))
        assertEquals("棋力等级 5K", page.text(R.id.tv_opponent_level))

        // Leaving asks first; "继续等待" keeps the page, "取消邀请" cancels on the server.
        page.findViewById<View>(R.id.btn_cancel_invite).performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("确认取消邀请吗？", ask.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        assertTrue(host.requests().isEmpty())
        ask.findViewById<View>(R.id.btn_dialog_negative).performClick()
        host.waitFor("page closed") { page.isFinishing }
        val cancel = host.requests().single()
        assertEquals("/api/w/wq/v1/pk/invite/cancel?id=inv1", cancel.path)

        // The invitee refuses: the page closes without a request.
        val second = open("inv2")
        assertFalse(second.isFinishing)
        EventBus.getDefault().post("event_refuse_invitation")
        assertTrue(second.isFinishing)
        assertTrue(host.requests().isEmpty())
    }
}
