/*
 * Exercises the incentive dialog, an activity launched through a home's result launcher, on two
 * tabs against fake endpoints. The check-in test serves a seven-day award list in which day 2 is
 * the claimable one. It expects the check-in button to be enabled and a click to post that award's
 * id and show the success dialog. The task test keeps a flag shared by two routes: the task list
 * reports the task as claimable until the award endpoint is called, then as claimed. The test
 * checks that the row's button follows.
 */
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
        /**
         * Set in onCreate, so it must not be read before the activity is set up.
         */
        lateinit var launcher: StartActivityLauncher
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The launcher registers with the activity during onCreate, before the activity
            // starts.
            launcher = StartActivityLauncher(this)
        }
    }

    /**
     * A fresh host per test, so each test's routes and recorded requests start empty.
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

    /**
     * Builds one award whose week equals its id and whose amount is id × 10. For example, award(2,
     * 2) is week 2 with amount 20.
     */
    private fun award(id: Int, status: Int) = """{"id":$id,"week":$id,"awardType":0,"goodsId":0,"categoryId":0,
        "goodsName":"金币","shelvesUrl":"","amount":${id * 10},"status":$status,"reminder":null}"""

    @Test
    fun checksInTodaysAward() {
        // Day 1 has status 2, day 2 status 1, and days 3 to 7 status 0. The test expects day 2,
        // the status-1 award, to be behind the button.
        host.ok(
            "/api/w/wq/v1/sign/list",
            """{"cycleSerial":2,"title":"连续签到领好礼","signAwards":[${award(1, 2)},${award(2, 1)},${award(3, 0)},
               ${award(4, 0)},${award(5, 0)},${award(6, 0)},${award(7, 0)}]}"""
        )
        // The check-in reply is day 2's award with status 2.
        host.ok("/api/w/wq/v1/sign", award(2, 2))
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        // The launcher starts the dialog activity. The shadow records the intent instead of
        // running it.
        IncentiveDialog.show(home.launcher, IncentiveDialog.CHECK_IN_TAB, arrayListOf(), false)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(IncentiveDialog::class.java.name, intent.component?.className)
        // The dialog is an activity in its own right, built from the recorded intent.
        val dialog = Robolectric.buildActivity(IncentiveDialog::class.java, intent).setup().get()

        val button = dialog.findViewById<TextView>(R.id.btn_check_in)
        // The button becomes enabled only after the award list has loaded and a claimable award
        // was found.
        host.waitFor("today's award") { button.isEnabled }
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("七日签到", dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        assertEquals("连续签到领好礼", dialog.findViewById<TextView>(R.id.tv_sub_title).text.toString())

        button.performClick()
        // The success dialog is a fragment found by its tag inside the dialog activity.
        host.waitFor("won") { dialog.supportFragmentManager.findFragmentByTag("签到成功") != null }
        val won = dialog.supportFragmentManager.findFragmentByTag("签到成功") as DialogFragment
        assertTrue(won.isAdded)
        // single() also fails if the check-in is posted more than once.
        val post = host.requests().single { it.path == "/api/w/wq/v1/sign" }
        assertEquals("POST", post.method)
        // The posted body carries day 2's id. getString reads it whether it is sent as a number or
        // a string.
        assertEquals("2", JSONObject(post.body.readUtf8()).getString("signAwardId"))
    }

    @Test
    fun claimsAFinishedDailyTask() {
        // Shared between the two routes, so every task-list fetch after the claim reports status 2
        // instead of 1.
        var claimed = false
        host.routes["/api/w/wq/v1/user/task/list"] = {
            host.envelope(
                """[{"id":31,"amount":20,"status":${if (claimed) 2 else 1},"taskType":3,"reminder":"下一局棋",
                   "buttonReminder":"去完成","newTask":false}]"""
            )
        }
        // Claiming flips the flag, so the app's next task-list fetch shows the task as claimed.
        host.routes["/api/w/wq/v1/user/task/award"] = { claimed = true; host.envelope("\"ok\"") }
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        IncentiveDialog.show(home.launcher, IncentiveDialog.DAILY_OR_NEWBIE_TASK_TAB, arrayListOf(), false)
        val dialog = Robolectric.buildActivity(IncentiveDialog::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()

        // Returns null until the task list view exists. It lays the list out each time so the
        // first row is a current child view.
        fun row(): View? {
            val list = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_daily_task) ?: return null
            list.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(0)
        }
        // Status 1 is the finished-but-unclaimed state, which the app shows with the claim label.
        host.waitFor("task") { row()?.findViewById<TextView>(R.id.btn_operation)?.text?.toString() == "领取奖励" }
        assertEquals("下一局棋", row()!!.findViewById<TextView>(R.id.tv_task_name).text.toString())
        assertEquals("+20", row()!!.findViewById<TextView>(R.id.tv_coin_count).text.toString())

        row()!!.findViewById<View>(R.id.btn_operation).performClick()
        // The label changes only after the app fetches the task list again and receives status 2.
        host.waitFor("claimed") { row()?.findViewById<TextView>(R.id.btn_operation)?.text?.toString() == "已领取" }
        assertTrue(!row()!!.findViewById<View>(R.id.btn_operation).isEnabled)
        val award = host.requests().single { it.path == "/api/w/wq/v1/user/task/award" }
        // The claim request names task 31 in its JSON body.
        assertEquals("31", JSONObject(award.body.readUtf8()).getString("taskId"))
    }
}
