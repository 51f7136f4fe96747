/*
 * Runs SplashActivity with privacy already agreed, answering each server path with a canned body
 * from TestSquareApplication.routes. The first test follows the update check, then the common
 * config, the activation and the background work, and ends at the board picker. In the second test
 * an update dialog holds the splash back until it is dismissed, and a board named by the intent is
 * opened. waitFor drains the main looper in 100 ms clock steps, and started() takes the next
 * started activity off the queue. reset clears the Consts statics the splash sets.
 */
package com.youdao.square.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.youdao.square.R
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.constant.IntentConsts
import com.youdao.square.go.activity.GoHomeActivity
import com.youdao.square.worker.UpdateVisitorWorker
import com.youdao.tools.PreferenceUtil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The splash once privacy is agreed: it asks for an update, then for the common config, then
 * opens the home of the chosen board (the board picker while none is chosen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class SplashStartPathTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val routes = TestSquareApplication.routes

    @Before
    fun agreed() {
        // Set before each test, so the splash skips the agreement dialog and goes straight to the
        // update check.
        PreferenceUtil.putBoolean("privacy_agreed", true)
    }

    @After
    fun reset() {
        // These Consts fields are static and outlive the test. Without this reset, the config
        // values from the first test would be visible in the second.
        Consts.isGrayHome = false
        Consts.qqGroup = ""
        Consts.curChess = 0
    }

    /** Runs the main looper (its clock 100 ms a step) until [done]; the requests run on their own threads. */
    private fun <T> waitFor(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun updateThenConfigThenTheBoardPicker() {
        routes["course/app/newestVersion"] = """{"status":true,"data":{"statusNew":1,"linkUrl":"market://details?id="}}"""
        routes["mall/common/config/info"] = """{"err":0,"data":{"blackMode":true,"qqGroup":"42"}}"""
        routes["mall/profile/activate"] = """{"err":0,"data":"ok"}"""
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        val picker = waitFor("the board picker") { started() }
        assertEquals(CommonHomeActivity::class.java.name, picker.component!!.className)
        assertEquals(Consts.FROM_NOT_SELECT, picker.getStringExtra(IntentConsts.SELECT_FROM_WHERE))
        val asked = TestSquareApplication.askedPaths()
        // The update path must be requested before the config path; the first request to each is
        // compared.
        assertTrue(asked.indexOfFirst { it.endsWith("newestVersion") } < asked.indexOfFirst { it.endsWith("config/info") })
        // The linkUrl from the update answer is kept in HttpConsts.APP_UPDATE_PREFIX.
        assertEquals("market://details?id=", HttpConsts.APP_UPDATE_PREFIX)
        // The config answer's blackMode true sets isGrayHome, and its qqGroup "42" is kept in
        // Consts.qqGroup.
        assertTrue(Consts.isGrayHome)
        assertEquals("42", Consts.qqGroup)
        // The activation is known to be sent once the splash has set this flag; until then, takeIf
        // gives null and the wait goes on.
        waitFor("the activation sent") { PreferenceUtil.getBoolean("have_post_active_msg", false).takeIf { it } }
        waitFor("the splash to close") { splash.isFinishing.takeIf { it } }
        // the visitor-days refresh is queued to run every 30 minutes
        val work = WorkManager.getInstance(app).getWorkInfosByTag(UpdateVisitorWorker::class.java.name).get()
        // The work is tagged with the worker's class name; every entry with that tag must be
        // enqueued or running.
        assertTrue(work.isNotEmpty() && work.all { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING })
    }

    @Test
    fun optionalUpdateWaitsForItsDialogAndAFailedConfigStillOpensTheLinkedBoard() {
        // The last-shown timestamp is zeroed before the splash reads it, so no earlier showing of
        // the update dialog is on record.
        FlutterPreferenceUtil.putLong("klastShowUpdateTimestamp", 0)
        routes["course/app/newestVersion"] = """{"status":true,"data":{"status":"0","statusNew":0,"descrption":["faster"]}}"""
        // a push or link names the board: "wq" is Go
        val intent = Intent(app, SplashActivity::class.java)
            .putExtra("intent_cur_chess_key", "wq")
            .putExtra("intent_page_code_key", 308)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // The board named by the intent ("wq") is stored as 2 under kCurrentBoard during setup,
        // before any answer arrives.
        assertEquals(2, FlutterPreferenceUtil.getInt("kCurrentBoard", 0))

        val dialog = waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(dialog.findViewById<android.widget.TextView>(R.id.tv_update_desc)!!.text.contains("faster"))
        // While the dialog is showing, the config path has not been requested and no activity has
        // been started.
        assertFalse(TestSquareApplication.askedPaths().any { it.endsWith("config/info") })
        assertEquals(null, started())

        // Dismissing the update continues the start: the config is requested, and the Go home
        // opens with page code 308. With no usable config answer, isGrayHome stays false.
        dialog.findViewById<View>(R.id.btn_no_update)!!.performClick()
        val home = waitFor("the Go home") { started() }
        assertEquals(GoHomeActivity::class.java.name, home.component!!.className)
        assertEquals(308, home.getIntExtra("intent_page_code_key", -1))
        assertTrue(TestSquareApplication.askedPaths().any { it.endsWith("config/info") })
        assertFalse(Consts.isGrayHome)
        assertEquals(2, Consts.curChess)

    }
}
