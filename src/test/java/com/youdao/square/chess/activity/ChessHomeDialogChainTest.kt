package com.youdao.square.chess.activity

import android.content.Intent
import android.os.Looper
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.business.dialog.SelectAgeDialog
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.webview.activity.FullscreenWebviewActivity
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDUserManager
import java.time.Duration
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The chess home's chain on a first login: the age question comes first, the invitation code is
 * asked about only once it is closed, then check-in and the dialog ad, then the entry link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class ChessHomeDialogChainTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val routes = TestSquareApplication.routes
    private val users get() = YDUserManager.getInstance(app)
    private val started = mutableListOf<Intent>()
    /** Destroyed after the test: the home asks the server on a timer while it lives. */
    private var home: ActivityController<ChessHomeActivity>? = null

    @Before
    fun firstLoginFromALink() {
        Consts.FROM_WHERE_ENTER_APP = 2
        users.update("zhang", "yd1", "u1", "p1", "s1", "l1", "urstoken")
        PreferenceUtil.putBoolean("app_first_login_key", true)
        UserInfo.getInstance().age = -1
    }

    @After
    fun reset() {
        home?.pause()?.stop()?.destroy()
        Consts.FROM_WHERE_ENTER_APP = 1
        users.update(null, null, null, null, null, null, null)
    }

    private fun <T> waitFor(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (true) started += shadowOf(app).nextStartedActivity ?: break
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; started ${started.map { it.component?.shortClassName }}, asked ${TestSquareApplication.askedPaths()}")
    }

    private fun asked(end: String) = TestSquareApplication.askedPaths().indexOfFirst { it.endsWith(end) }

    @Test
    fun ageComesFirstThenInvitationCheckInAdAndTheLink() {
        routes["activity/divide/show"] = """{"err":0,"data":true}"""
        JumpManager.startChessHomeActivity(app, 5, "ydsquare://qi.academy.example/deeplink?pageCode=5")
        val intent = waitFor("the chess home's intent") {
            started.firstOrNull { it.component?.className == ChessHomeActivity::class.java.name }
        }
        started.clear()
        home = Robolectric.buildActivity(ChessHomeActivity::class.java, intent).setup()

        val age = waitFor("the age question") { BaseDialog.getRunningDialogList().filterIsInstance<SelectAgeDialog>().firstOrNull() }
        assertTrue(asked("activity/divide/show") < 0)
        age.dismiss()

        val page = waitFor("the linked page") {
            started.firstOrNull { it.component?.className == FullscreenWebviewActivity::class.java.name }
        }
        assertTrue(page.getStringExtra("web_url")!!.contains("pk/activities"))
        assertTrue(asked("activity/divide/show") in 0 until asked("activity/recommend/banner"))
    }

    @Test
    fun aFirstBackOnlyWarnsAndTheHomeStays() {
        home = Robolectric.buildActivity(ChessHomeActivity::class.java, Intent(app, ChessHomeActivity::class.java)).setup()
        home!!.get().onBackPressed()
        assertFalse(home!!.get().isFinishing)
    }
}
