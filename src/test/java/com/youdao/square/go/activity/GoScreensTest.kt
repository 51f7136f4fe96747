package com.youdao.square.go.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.R
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.userinfo.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Go screens that the Go home opens: choosing the starting level (two steps, then the unlock
 * call), the user's game records and the 1v1 teaching cards, with the server's data.
 */
@RunWith(RobolectricTestRunner::class)
class GoScreensTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        UserInfo.getInstance().clear() // no user signed in, whatever an earlier test left
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun selectingALevelUnlocksItAndGoesBackHome() {
        host.ok("/userInfo/selfUpgrade/20", "true")
        val first = Robolectric.buildActivity(SelectGoLevelActivity::class.java, Intent(host.app, SelectGoLevelActivity::class.java)).setup().get()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.cl_first_step).visibility)
        first.findViewById<View>(R.id.iv_go_second).performClick()
        val step2 = shadowOf(first).nextStartedActivity
        assertEquals(20, step2.getIntExtra(SelectGoLevelActivity.SELECTED_GO_LEVEL, 0))

        val second = Robolectric.buildActivity(SelectGoLevelActivity::class.java, step2).setup().get()
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.cl_second_step).visibility)
        assertEquals("20K", second.findViewById<TextView>(R.id.tv_go_level).text.toString())
        second.findViewById<View>(R.id.btn_unlock).performClick()
        var home: Intent? = null
        host.waitFor("home") { home = shadowOf(second).nextStartedActivity; home != null }
        assertEquals(GoHomeActivity::class.java.name, home!!.component?.className)
        assertTrue(home!!.getBooleanExtra(SelectGoLevelActivity.SELECTED_LEVEL_IS_NEW, false))
        assertTrue(host.requests().any { it.path == "/userInfo/selfUpgrade/20" })
    }

    @Test
    fun recordsListTheUsersGames() {
        host.routes["/userDuel/meHistoryDuelRecord"] = { request ->
            val page = request.requestUrl!!.queryParameter("page")
            host.envelope("""{"total":1,"size":20,"current":1,"list":[${if (page == "1") game(5, "19路 让先") else ""}]}""")
        }
        val records = Robolectric.buildActivity(GoRecordActivity::class.java, Intent(host.app, GoRecordActivity::class.java)).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rv_go_record_list)
        host.waitFor("records") { (list.adapter?.itemCount ?: 0) >= 1 }
        assertEquals(listOf("19路 让先"), texts(list, R.id.tv_rule))
        // no user is signed in here, so the list reads as another player's: the winner's colour
        assertEquals(listOf("白胜"), texts(list, R.id.tv_go_result))
        assertTrue(host.requests().any { it.path!!.startsWith("/userDuel/meHistoryDuelRecord") && it.path!!.contains("type=DEFAULT") })
    }

    @Test
    fun aTeachingCardUnderwayOpensItsGame() {
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.routes["/matching/api/guide/chess/card"] = { request ->
            val page = request.requestUrl!!.queryParameter("page")
            host.envelope("""{"total":2,"size":10,"current":1,"list":[${if (page == "1") card("c1", "FINISH") + "," + card("c2", "UNDERWAY") else ""}]}""")
        }
        val teaching = Robolectric.buildActivity(Go1v1TeachingActivity::class.java, Intent(host.app, Go1v1TeachingActivity::class.java)).setup().get()
        val list = teaching.findViewById<RecyclerView>(R.id.rv_teaching)
        host.waitFor("cards") { (list.adapter?.itemCount ?: 0) >= 2 }
        layout(list)
        list.getChildAt(0).performClick() // finished: nothing opens
        list.getChildAt(1).performClick()
        var game: Intent? = null
        host.waitFor("game") { game = shadowOf(teaching).nextStartedActivity; game != null }
        assertEquals(Go1v1TeachingGameActivity::class.java.name, game!!.component?.className)
        assertEquals("c2", game!!.getStringExtra("id"))
        // the teaching ad asks for its slot
        val paths = mutableListOf<String>()
        host.waitFor("the ad") { paths += host.requests().map { it.requestUrl!!.encodedPath }; paths.any { it.endsWith("/v1/advertising/1000") } }
    }

    private fun game(id: Long, title: String) = """{"id":$id,"whiteUserId":"u1","whiteAvatar":"","blackUserId":"x",
        "blackAvatar":"","title":"$title","allRound":120,"winner":-1,"startTime":1700000000000,"userWin":true,"aiReviewEnable":true}"""

    private fun card(id: String, status: String) = """{"id":"$id","startTime":1700000000000,"endTime":1700003600000,
        "status":"$status","duration":3600,"title":"Lesson $id","subTitle":"","studentName":"","remark":"","teacherName":"T"}"""

    private fun layout(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }

    private fun texts(list: RecyclerView, id: Int): List<String> {
        layout(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }
}
