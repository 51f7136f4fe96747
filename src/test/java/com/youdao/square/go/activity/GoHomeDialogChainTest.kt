package com.youdao.square.go.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.youdao.square.R
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.business.dialog.IncentiveDialog
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.router.JumpManager
import com.youdao.square.mall.activity.MyShopActivity
import com.youdao.square.webview.activity.FullscreenWebviewActivity
import com.youdao.ydaccount.login.YDUserManager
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The Go home's start, opened as the splash opens it for a link (page code and link as extras):
 * for a signed-in user the dialog chain runs (age and invitation code only on a first login, the
 * level change, the newbie welcome after a new level, check-in, the dialog ad) and ends in the
 * link's page; a guest gets only the dialog ad before the link. A user on newbie tasks gets the
 * task icon's light, and the chain stops at their tasks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class GoHomeDialogChainTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val routes = TestSquareApplication.routes
    private val users get() = YDUserManager.getInstance(app)
    private val started = mutableListOf<Intent>()
    /** Destroyed after each test: a home asks the server on a timer while it lives. */
    private val homes = mutableListOf<ActivityController<GoHomeActivity>>()

    @Before
    fun enteredByALink() {
        // as the link entry (SchemeProxyActivity) or a push click marks the start
        Consts.FROM_WHERE_ENTER_APP = 2
    }

    @After
    fun reset() {
        homes.forEach { it.pause().stop().destroy() }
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

    private fun startedOf(cls: Class<*>) = started.firstOrNull { it.component?.className == cls.name }

    private fun asked(end: String) = TestSquareApplication.askedPaths().indexOfFirst { it.endsWith(end) }

    /** The home as the splash starts it (through the router) for [pageCode]. */
    private fun startHome(pageCode: Int, extra: Intent.() -> Unit = {}): GoHomeActivity {
        val link = "ydsquare://qi.academy.example/deeplink?pageCode=$pageCode"
        JumpManager.startGoHomeActivity(app, pageCode, link)
        val intent = waitFor("the Go home's intent") { startedOf(GoHomeActivity::class.java) }
        started.clear()
        return Robolectric.buildActivity(GoHomeActivity::class.java, intent.apply(extra)).also { homes += it }.setup().get()
    }

    private fun signIn() = users.update("zhang", "yd1", "u1", "p1", "s1", "l1", "urstoken")

    @Test
    fun signedInChainEndsInTheLinkedPage() {
        signIn()
        routes["userInfo/canUpgrade"] = """{"err":0,"data":{"initEnabled":false}}"""
        startHome(6)
        val shop = waitFor("the linked shop") { startedOf(MyShopActivity::class.java) }
        assertEquals(MyShopActivity::class.java.name, shop.component!!.className)
        // the level change is asked before the dialog ad, which comes before the link
        assertTrue(asked("userInfo/canUpgrade") in 0 until asked("activity/recommend/banner"))
    }

    @Test
    fun levelChangeTakesOverTheChainAndANewLevelIsWelcomedFirst() {
        signIn()
        routes["userInfo/canUpgrade"] = """{"err":0,"data":{"initEnabled":true}}"""
        startHome(6)
        val level = waitFor("the level choice") { startedOf(SelectGoLevelActivity::class.java) }
        assertEquals(6, level.getIntExtra("intent_page_code_key", -1))
        assertTrue(asked("activity/recommend/banner") < 0)
        assertTrue(startedOf(MyShopActivity::class.java) == null)

        // back with a new level: the welcome comes before check-in; closing it goes on to the link
        routes["userInfo/canUpgrade"] = """{"err":0,"data":{"initEnabled":false}}"""
        TestSquareApplication.asked.clear()
        val home = startHome(6) { putExtra(SelectGoLevelActivity.SELECTED_LEVEL_IS_NEW, true) }
        val welcome = waitFor("the welcome") {
            home.supportFragmentManager.findFragmentByTag("新用户欢迎弹窗") as DialogFragment?
        }
        assertTrue(asked("activity/recommend/banner") < 0)
        welcome.dismiss()
        waitFor("the linked shop") { startedOf(MyShopActivity::class.java) }
        assertTrue(asked("activity/recommend/banner") >= 0)
    }

    @Test
    fun newbieTasksLightTheTaskIconAndOpenBeforeTheLink() {
        signIn()
        routes["userInfo/canUpgrade"] = """{"err":0,"data":{"initEnabled":false}}"""
        routes["task/home"] = """{"err":0,"data":{"taskIcon":1,"hasRewardNotReceived":false,"newTask":false}}"""
        val home = startHome(6)
        val light = home.findViewById<LottieAnimationView>(R.id.lav_newbie)
        waitFor("the newbie task's light") { light.composition }
        assertEquals(View.VISIBLE, light.visibility)
        waitFor("the newbie tasks") { startedOf(IncentiveDialog::class.java) }
        assertTrue(startedOf(MyShopActivity::class.java) == null)
    }

    @Test
    fun theFirstBackOnlyWarnsAndTheHomeStays() {
        val home = startHome(5)
        home.onBackPressed()
        assertFalse(home.isFinishing)
    }

    @Test
    fun guestGetsOnlyTheDialogAdBeforeTheLink() {
        startHome(5)
        val page = waitFor("the linked web page") { startedOf(FullscreenWebviewActivity::class.java) }
        assertTrue(page.getStringExtra("web_url")!!.contains("pk/activities"))
        assertTrue(asked("activity/recommend/banner") >= 0)
        assertFalse(TestSquareApplication.askedPaths().any { it.endsWith("userInfo/canUpgrade") })
    }
}
