package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.webview.activity.FullscreenWebviewActivity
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
 * The xiangqi home's chain for a signed-in user who has not taken the newbie guide: the guide page
 * opens (for a result) and the chain waits for it; once it is done, check-in and the dialog ad
 * follow, then the link the app was entered with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class XiangQiHomeDialogChainTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val routes = TestSquareApplication.routes
    private val users get() = YDUserManager.getInstance(app)
    private val started = mutableListOf<Intent>()
    /** Destroyed after the test: the home asks the server on a timer while it lives. */
    private var home: ActivityController<XiangQiHomeActivity>? = null

    @Before
    fun enteredByALink() {
        Consts.FROM_WHERE_ENTER_APP = 2
        users.update("zhang", "yd1", "u1", "p1", "s1", "l1", "urstoken")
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
    fun newbieGuideHoldsTheChainUntilItIsDone() {
        routes["server/user/isPlaceLevel"] = """{"err":0,"data":{"placeLevel":false}}"""
        routes["mall/newbie/hasReceiveGuideReward"] = """{"err":0,"data":false}"""
        JumpManager.startXiangqiHomeActivity(app, 5, "ydsquare://qi.academy.example/deeplink?pageCode=5")
        val intent = waitFor("the xiangqi home's intent") {
            started.firstOrNull { it.component?.className == XiangQiHomeActivity::class.java.name }
        }
        started.clear()
        val home = Robolectric.buildActivity(XiangQiHomeActivity::class.java, intent).also { this.home = it }.setup().get()

        val guide = waitFor("the newbie guide") { started.firstOrNull { it.getStringExtra("web_url")?.endsWith("app/guide") == true } }
        assertTrue(asked("server/user/isPlaceLevel") in 0 until asked("mall/newbie/hasReceiveGuideReward"))
        assertTrue(asked("activity/recommend/banner") < 0)
        started.clear()

        shadowOf(home).receiveResult(guide, Activity.RESULT_OK, null)
        val page = waitFor("the linked page") {
            started.firstOrNull { it.component?.className == FullscreenWebviewActivity::class.java.name }
        }
        assertTrue(page.getStringExtra("web_url")!!.contains("pk/activities"))
        assertTrue(asked("activity/recommend/banner") >= 0)
    }

    @Test
    fun theFirstBackPressOnlyAsksForASecond() {
        val home = Robolectric.buildActivity(XiangQiHomeActivity::class.java).also { this.home = it }.setup().get()
        home.onBackPressed()
        assertFalse(home.isFinishing)
    }
}
