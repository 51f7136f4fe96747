/*
 * Drives the friend-message list end to end against the test host's fake server and checks what
 * each row shows. A route answers the list request, the activity is built from a plain intent, and
 * the RecyclerView is measured and laid out by hand so that its rows exist as child views. The
 * rows are then read for nickname, text, relative time and unread dot. Clicking the first row
 * should record a call that opens the saved game.
 */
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

/**
 * The friend messages as the homes open them (an intent for FriendMsgListActivity): likes and
 * saved games from friends, newest first; a message about a game opens that game's review.
 */
@RunWith(RobolectricTestRunner::class)
class FriendMsgListActivityTest {
    /**
     * A fresh host for each test, started before and stopped after, so routes and recorded calls
     * never leak between tests.
     */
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
    fun listsMessagesAndOpensTheSavedGame() {
        // Receive times are built from the real clock, so the "today" and "two days ago" labels
        // hold whenever the test runs.
        val now = System.currentTimeMillis()
        // Page 1 returns both messages. Any other page returns an empty list with the same total
        // of 2, so a load of the next page adds nothing.
        host.routes["/api/w/wq/v1/friends/msg/list"] = { request ->
            if (request.requestUrl!!.queryParameter("current") == "1") {
                host.envelope(
                    """{"total":2,"size":10,"current":1,"list":[
                    {"mailType":"BATTLE_FAVORITE","checked":false,"receiveTime":$now,
                     "mailSender":{"userId":"u2","userNickname":"Rival"},
                     "mailDetail":{"gameId":"g3","chess":"wq","userColor":"black","nonKingBattle":false,"jieqiBattle":false}},
                    {"mailType":"LIKE","checked":true,"receiveTime":${now - 2 * 86_400_000L},
                     "mailSender":{"userId":"u3","userNickname":"Fan"},"mailDetail":null}]}"""
                )
            } else {
                host.envelope("""{"total":2,"size":10,"current":2,"list":[]}""")
            }
        }
        val activity = Robolectric.buildActivity(
            FriendMsgListActivity::class.java, Intent(host.app, FriendMsgListActivity::class.java)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_msg_list)
        // The adapter fills after the response arrives asynchronously, so the test waits until the
        // adapter holds at least two items.
        host.waitFor("messages") { (list.adapter?.itemCount ?: 0) >= 2 }
        // Without an explicit measure and layout the RecyclerView creates no child views, and
        // getChildAt would return null.
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)

        val first = list.getChildAt(0)
        assertEquals("Rival", first.findViewById<TextView>(R.id.tv_user_nick_name).text.toString())
        assertEquals("好友收藏了您的棋谱", first.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("今天", first.findViewById<TextView>(R.id.tv_time).text.toString())
        // The first message has checked:false, so its unread dot must show. The second has
        // checked:true.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.view_red_dot).visibility)
        val second = list.getChildAt(1)
        assertEquals("好友给您点赞了", second.findViewById<TextView>(R.id.tv_desc).text.toString())
        // The second message's time is now − 2 × 86 400 000 ms, exactly two days, which must read
        // as days ago rather than a date.
        assertEquals("2天前", second.findViewById<TextView>(R.id.tv_time).text.toString())

        // The saved game opens as a review (jump type 1, from the history).
        first.performClick()
        host.waitFor("review") { host.calls.any { it.startsWith("startGamingPage") } }
        // The recorded call carries the game id g3 and chess wq from mailDetail, with the jump
        // type and source fixed by the app.
        assertTrue(host.calls.toString(), host.calls.contains("startGamingPage(g3,wq,1,history)"))
    }

    /**
     * An EXACTLY spec forces the list to the given pixel size regardless of its layout params.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
