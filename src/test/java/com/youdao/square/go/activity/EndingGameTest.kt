package com.youdao.square.go.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.square.R
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.go.dialog.EndingGameIntroduceDialog
import com.youdao.tools.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ending-game practice as the Go home opens it: the introduction on a first visit, the levels
 * (the one the server marks chosen), their types and the selected type's games from the server; a
 * free game is entered and opens its web game, a members-only one asks to join. Then: an
 * unfinished game is continued on entry, and a failed load offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class EndingGameTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        host.ok("/ropaChessTutorial/recentExercise", """{"id":"-1","finaleId":""}""")
    }

    @After
    fun tearDown() {
        PreferenceUtil.putBoolean("is_first_enter_ending_game", true)
        BaseDialog.getRunningDialogList().filterIsInstance<EndingGameIntroduceDialog>().forEach { it.dismiss() }
        host.stop()
    }

    private val levels = """{"banner":[
        {"size":9,"start":25,"end":20,"select":false,"typeList":[{"name":"Capture","type":"t1","select":true}]},
        {"size":13,"start":19,"end":10,"select":true,"typeList":[{"name":"Capture","type":"t1","select":false},{"name":"Life","type":"t2","select":true}]}]}"""

    private fun game(id: String, member: Boolean) = """{"id":"$id","star":1,"coverUrl":"","level":3,"member":$member}"""

    private fun open() = Robolectric.buildActivity(EndingGameActivity::class.java, Intent(host.app, EndingGameActivity::class.java)).setup()

    @Test
    fun aFreeGameIsEnteredAndAMembersOnlyOneAsksToJoin() {
        host.ok("/ropaChessTutorial/techEndingTags", levels)
        host.ok("/ropaChessTutorial/techEndingTag", """{"totalStar":6,"star":1,"list":[${game("f1", false)},${game("f2", true)}],"recentId":null}""")
        host.ok("/ropaChessTutorial/techEndingEnter", """{"id":"g7"}""")
        val controller = open()
        val screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val intro = BaseDialog.getRunningDialogList().filterIsInstance<EndingGameIntroduceDialog>().single()
        intro.mBinding.ivClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PreferenceUtil.getBoolean("is_first_enter_ending_game", true))

        val games = screen.findViewById<RecyclerView>(R.id.rv_content)
        host.waitFor("games") { (games.adapter?.itemCount ?: 0) == 2 }
        // the list shown is the last one asked for (a slow machine may also see an earlier, cancelled request)
        val list = host.requests().last { it.path!!.startsWith("/ropaChessTutorial/techEndingTag?") }.requestUrl!!
        assertEquals(listOf("t2", "13", "19", "10"), listOf("type", "size", "start", "end").map { list.queryParameter(it) })
        assertEquals(listOf("9路(25K-20K)", "13路(19K-10K)"), screen.findViewById<RecyclerView>(R.id.rv_left).let { left ->
            layout(left)
            (0 until left.childCount).map { (left.getChildAt(it) as TextView).text.toString() }
        })
        assertEquals(listOf("Capture", "Life"), texts(screen.findViewById(R.id.rv_top), R.id.tv_type))
        assertEquals("(1/6)", texts(screen.findViewById(R.id.rv_top), R.id.tv_star_count)[1])

        layout(games)
        games.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("会员弹窗"))
        assertFalse(host.requests().any { it.path!!.startsWith("/ropaChessTutorial/techEndingEnter") })

        games.getChildAt(0).performClick()
        host.waitFor("the web game") { host.calls.any { it.startsWith("startWebviewActivity(") } }
        val enter = host.requests().single { it.path!!.startsWith("/ropaChessTutorial/techEndingEnter") }.requestUrl!!
        assertEquals(listOf("f1", "19", "10"), listOf("finaleId", "start", "end").map { enter.queryParameter(it) })
        assertTrue(host.calls.last(), host.calls.last().endsWith("app/gaming/g7?from=zhenlong&finaleId=f1)"))

        // back from the game, the levels are loaded again
        controller.pause().resume()
        host.waitFor("levels again") { host.requests().any { it.path!!.startsWith("/ropaChessTutorial/techEndingTags") } }
    }

    @Test
    fun anUnfinishedGameIsContinuedOnEntry() {
        PreferenceUtil.putBoolean("is_first_enter_ending_game", false)
        host.ok("/ropaChessTutorial/recentExercise", """{"id":"g3","finaleId":"f9"}""")
        host.ok("/ropaChessTutorial/techEndingTags", levels)
        open()
        host.waitFor("the web game") { host.calls.any { it.startsWith("startWebviewActivity(") } }
        assertTrue(host.calls.last(), host.calls.last().endsWith("app/gaming/g3?from=zhenlong&finaleId=f9)"))
        assertTrue(BaseDialog.getRunningDialogList().none { it is EndingGameIntroduceDialog })
    }

    @Test
    fun aFailedLoadOffersARetry() {
        PreferenceUtil.putBoolean("is_first_enter_ending_game", false)
        val screen = open().get()
        host.waitFor("the error view") { screen.findViewById<View>(R.id.btn_retry)?.isShown == true }
        val retry = screen.findViewById<View>(R.id.btn_retry)
        host.requests()
        host.ok("/ropaChessTutorial/techEndingTags", levels)
        host.ok("/ropaChessTutorial/techEndingTag", """{"totalStar":6,"star":0,"list":[${game("f1", false)}],"recentId":"f1"}""")
        retry.performClick()
        val games = screen.findViewById<RecyclerView>(R.id.rv_content)
        host.waitFor("games") { (games.adapter?.itemCount ?: 0) == 1 }
        assertFalse(retry.isShown)
    }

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
