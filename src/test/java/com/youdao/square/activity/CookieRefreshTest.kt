/*
 * Seeds a signed-in account through YDUserManager and marks privacy as agreed, so the splash skips
 * the agreement. The refresh path of the local server is routed to an error body. The test then
 * launches the splash and drains every started activity until LoginActivity appears or 10 s pass.
 * It also checks the expiry toast, the logged-out state and that the refresh path was requested.
 * tearDown clears the account and the privacy flag, so the next test starts signed out on a first
 * run.
 */
package com.youdao.square.activity

import android.os.Looper
import com.youdao.square.R
import com.youdao.square.activity.login.LoginActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The login cookie refresh as the splash runs it for a signed-in account, against the account
 * server at the local MockWebServer (TestSquareApplication): a session the server no longer knows
 * is logged out and the login screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class CookieRefreshTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        YDUserManager.getInstance(app).clear()
        PreferenceUtil.remove("privacy_agreed")
    }

    @Test
    fun expiredSessionAtStartIsLoggedOutAndSentToLogin() {
        PreferenceUtil.putBoolean("privacy_agreed", true)
        YDUserManager.getInstance(app).update("棋手小明", "yd1", "u1", "p1", "s1", "l1", "phone")
        // The refresh endpoint's canned body carries the code this test expects the splash to
        // treat as a lost session.
        TestSquareApplication.routes["/acc/co/cq"] = """{"code":2035}"""
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()

        val started = mutableListOf<String>()
        val end = System.currentTimeMillis() + 10_000
        while (LoginActivity::class.java.name !in started && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward by 100 ms each round, so work the splash
            // posts with a delay also runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // This drains the whole started-activity queue each round, so LoginActivity is found
            // even if other screens started first. The elvis break ends the drain when the queue
            // is empty.
            while (true) started += shadowOf(app).nextStartedActivity?.component?.className ?: break
            Thread.sleep(20)
        }
        // The message lists every class started, so a failure shows where the splash went instead.
        assertTrue("started $started", LoginActivity::class.java.name in started)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.login_expire)))
        assertFalse(YDLoginManager.getInstance(app).isLogin)
        assertTrue(TestSquareApplication.askedPaths().any { it == "/acc/co/cq" })
    }
}
