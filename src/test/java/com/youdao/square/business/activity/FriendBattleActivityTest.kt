package com.youdao.square.business.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The friend-battle hub as the homes open it (an intent for FriendBattleActivity): it lists the
 * friends who are online, offers quick entry to the latest class battle, and a user who is still
 * in a room is asked to go back to it.
 */
@RunWith(RobolectricTestRunner::class)
class FriendBattleActivityTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun listsOnlineFriendsAndLeadsBackToTheOpenRoom() {
        host.routes["/api/w/wq/v1/friends/list"] = { request ->
            if (request.requestUrl!!.queryParameter("current") == null) {
                host.envelope("""{"friendsCnt":1,"pageSize":10}""")
            } else {
                host.envelope(
                    """{"total":1,"size":10,"current":1,"list":[{"userId":"b","userNickname":"Bob","userAvatar":"",
                    "chessLevel":"3D","relationStatus":3,"member":false,"status":"ONLINE"}],"fans":0,"newFans":false,
                    "follows":0,"friends":1}"""
                )
            }
        }
        host.ok("/api/w/wq/v1/cartPage/competition/show/first", """{"competitionId":"c7"}""")
        host.ok("/api/w/wq/v1/pk/now", """{"roomId":"r1"}""")

        val activity = Robolectric.buildActivity(
            FriendBattleActivity::class.java, Intent(host.app, FriendBattleActivity::class.java)
        ).setup().get()

        // Online friends, asked for with status ONLINE (the list's last row is its footer).
        val list = activity.findViewById<RecyclerView>(R.id.rv_online_list)
        host.waitFor("online friends") { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_user_nick_name)?.text?.toString()
        }
        assertTrue(names.toString(), names.contains("Bob"))
        assertTrue(host.requests().any { it.requestUrl!!.queryParameter("status") == "ONLINE" })

        // The latest class battle can be entered at once.
        host.waitFor("quick entry") { activity.findViewById<View>(R.id.iv_quick_enter).visibility == View.VISIBLE }

        // Still in room r1: the prompt takes the user back into the room.
        host.waitFor("in-room prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(
            "您已在房间内，是否进入房间？",
            prompt.findViewById<TextView>(com.youdao.square.ui.R.id.tv_dialog_content).text.toString()
        )
        prompt.findViewById<View>(com.youdao.square.ui.R.id.btn_dialog_positive).performClick()
        val room = shadowOf(activity).nextStartedActivity
        assertEquals(FriendRoomActivity::class.java.name, room.component?.className)
        assertEquals("r1", room.getStringExtra(FriendRoomActivity.ROOM_ID_KEY))
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
