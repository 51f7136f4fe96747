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
 * The friend list as the router opens it (an intent for FriendListActivity): it opens on the
 * mutual-follow tab, which asks the server how many friends there are and then reads every page
 * of them; the friends show sorted, online ones first.
 */
@RunWith(RobolectricTestRunner::class)
class FriendListActivityTest {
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
    fun showsTheMutualFollowsFromAllPages() {
        host.routes["/api/w/wq/v1/friends/list"] = { request ->
            val page = request.requestUrl!!.queryParameter("current")
            when (page) {
                // Without a page: the count of friends and the page size.
                null -> host.envelope("""{"friendsCnt":3,"pageSize":2}""")
                "1" -> host.envelope(friends(friend("a", "Ann", "OFFLINE"), friend("b", "Bob", "ONLINE")))
                else -> host.envelope(friends(friend("c", "Cid", "IN_GAME")))
            }
        }
        val activity = Robolectric.buildActivity(
            FriendListActivity::class.java,
            Intent(host.app, FriendListActivity::class.java)
        ).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rv_each_follow_list)
        host.waitFor("friends") { (activity.mEachFollowAdapter?.itemCount ?: 0) >= 3 }
        val names = (0 until 3).map { activity.mEachFollowAdapter!!.getData(it)!!.userNickname }
        assertEquals(setOf("Ann", "Bob", "Cid"), names.toSet())
        assertTrue("online before offline: $names", names.indexOf("Bob") < names.indexOf("Ann"))

        // The rows are on screen with the friends' names.
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        val shown = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_user_nick_name)?.text?.toString()
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Bob", "Cid")))

        val pages = host.requests().mapNotNull { it.requestUrl?.queryParameter("current") }.sorted()
        assertEquals(listOf("1", "2"), pages)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun friend(id: String, name: String, status: String) = """{"userId":"$id","userNickname":"$name",
        "userAvatar":"","avatarFrame":null,"chessLevel":"5K","relationStatus":3,"checked":false,"member":false,
        "memberType":null,"achievementMedal":null,"status":"$status","beFriendsTime":1,"extInfo":null}"""

    private fun friends(vararg items: String) =
        """{"total":3,"size":2,"current":1,"list":[${items.joinToString(",")}],"fans":0,"newFans":false,"follows":0,"friends":3}"""
}
