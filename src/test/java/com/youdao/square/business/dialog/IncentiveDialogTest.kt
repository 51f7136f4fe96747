package com.youdao.square.business.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.R
import org.json.JSONObject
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
 * The incentive center as the homes open it (IncentiveDialog.show with their result launcher),
 * on the check-in tab: the week's awards from the server, today's claimable one behind the
 * check-in button; checking in posts that award and shows what was won.
 */
@RunWith(RobolectricTestRunner::class)
class IncentiveDialogTest {
    /** A home screen: it keeps a result launcher, made before it starts, as the homes do. */
    class Home : FragmentActivity() {
        lateinit var launcher: StartActivityLauncher
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher = StartActivityLauncher(this)
        }
    }

    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        host.stop()
    }

    private fun award(id: Int, status: Int) = """{"id":$id,"week":$id,"awardType":0,"goodsId":0,"categoryId":0,
        "goodsName":"金币","shelvesUrl":"","amount":${id * 10},"status":$status,"reminder":null}"""

    @Test
    fun checksInTodaysAward() {
        host.ok(
            "/api/w/wq/v1/sign/list",
            """{"cycleSerial":2,"title":"连续签到领好礼","signAwards":[${award(1, 2)},${award(2, 1)},${award(3, 0)},
               ${award(4, 0)},${award(5, 0)},${award(6, 0)},${award(7, 0)}]}"""
        )
        host.ok("/api/w/wq/v1/sign", award(2, 2))
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        IncentiveDialog.show(home.launcher, IncentiveDialog.CHECK_IN_TAB, arrayListOf(), false)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(IncentiveDialog::class.java.name, intent.component?.className)
        val dialog = Robolectric.buildActivity(IncentiveDialog::class.java, intent).setup().get()

        val button = dialog.findViewById<TextView>(R.id.btn_check_in)
        host.waitFor("today's award") { button.isEnabled }
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("七日签到", dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        assertEquals("连续签到领好礼", dialog.findViewById<TextView>(R.id.tv_sub_title).text.toString())

        button.performClick()
        host.waitFor("won") { dialog.supportFragmentManager.findFragmentByTag("签到成功") != null }
        val won = dialog.supportFragmentManager.findFragmentByTag("签到成功") as DialogFragment
        assertTrue(won.isAdded)
        val post = host.requests().single { it.path == "/api/w/wq/v1/sign" }
        assertEquals("POST", post.method)
        assertEquals("2", JSONObject(post.body.readUtf8()).getString("signAwardId"))
    }
}
