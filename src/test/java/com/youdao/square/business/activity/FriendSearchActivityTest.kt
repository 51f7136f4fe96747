package com.youdao.square.business.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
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

/**
 * Friend search as the friend list opens it (its add-friend button): recommendations come first,
 * a keyword search shows what the server found, and a keyword with no match says so and falls
 * back to the recommendations.
 */
@RunWith(RobolectricTestRunner::class)
class FriendSearchActivityTest {
    private lateinit var host: BusinessTestHost

    private fun user(id: String, name: String, relation: Int = 0) = """{"userId":"$id","userNickname":"$name",
        "userAvatar":"","chessLevel":"5K","relationStatus":$relation,"member":false,"status":"OFFLINE"}"""

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        host.ok("/api/w/wq/v1/friends/list", """{"friendsCnt":0,"pageSize":10}""")
        host.ok("/api/w/wq/v1/friends/recommend", """{"found":true,"list":[${user("r1", "Rec")}]}""")
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun recommendsThenSearchesByKeyword() {
        val list = Robolectric.buildActivity(
            FriendListActivity::class.java, Intent(host.app, FriendListActivity::class.java)
        ).setup().get()
        list.findViewById<View>(R.id.btn_add_friend).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(FriendSearchActivity::class.java.name, started.component?.className)
        val search = Robolectric.buildActivity(FriendSearchActivity::class.java, started).setup().get()

        host.waitFor("recommendations") { search.mRecommendAdapter.itemCount == 1 }

        // A match: the result list shows, the not-found text does not.
        host.ok(
            "/api/w/wq/v1/friends/search",
            """{"found":true,"stranger":[${user("s1", "Bob")}],"friend":null,"fans":null,"follow":null}"""
        )
        search.findViewById<EditText>(R.id.et_search).setText("Bob")
        assertTrue(search.findViewById<View>(R.id.btn_search).isEnabled)
        search.findViewById<View>(R.id.btn_search).performClick()
        host.waitFor("search result") { (search.mSearchAdapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.fl_search_result).visibility)
        assertEquals(View.GONE, search.findViewById<View>(R.id.tv_not_found).visibility)
        assertTrue(host.requests().any { it.path == "/api/w/wq/v1/friends/search?keyword=Bob" })

        // No match: the not-found text and the recommendations show instead.
        host.ok("/api/w/wq/v1/friends/search", """{"found":false,"stranger":null,"friend":null,"fans":null,"follow":null}""")
        search.findViewById<EditText>(R.id.et_search).setText("Nobody")
        Thread.sleep(600) // clicks closer together than the app's anti-double-click gap are dropped
        search.findViewById<View>(R.id.btn_search).performClick()
        host.waitFor("not found") { search.findViewById<View>(R.id.tv_not_found).visibility == View.VISIBLE }
        assertFalse(search.findViewById<View>(R.id.fl_search_result).visibility == View.VISIBLE)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.rv_recommended).visibility)

        // An empty keyword cannot be searched.
        search.findViewById<EditText>(R.id.et_search).setText("")
        assertFalse(search.findViewById<View>(R.id.btn_search).isEnabled)
    }
}
