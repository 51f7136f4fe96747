package com.youdao.square.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.youdao.square.R
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.go.activity.GoHomeActivity
import com.youdao.tools.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start as a device runs it: the application, then the launcher (splash). On a first
 * run the privacy agreement comes first; once agreed the splash asks for updates and the config
 * (the local server answers neither, so it goes on as on a failed call) and, with no board chosen
 * yet, opens the board picker; picking Go writes the board and opens the Go home, which shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class)
class AppStartTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper, its clock going on 100 ms a step (the splash's requests have timeouts
     * and it closes itself after a delay), until the splash (or whoever) started the next activity.
     */
    private fun nextStarted(from: android.app.Activity, timeoutMs: Long = 10_000): Intent {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(from).peekNextStartedActivity()?.let { return shadowOf(from).nextStartedActivity }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started from ${from.javaClass.simpleName}")
    }

    @Test
    fun firstRunAgreesPrivacyPicksBoardAndShowsHome() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = splash.supportFragmentManager.findFragmentByTag("隐私弹窗") as DialogFragment
        assertTrue(privacy.dialog!!.isShowing)
        assertFalse(PreferenceUtil.getBoolean("privacy_agreed", false))

        privacy.dialog!!.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(PreferenceUtil.getBoolean("privacy_agreed", false))

        val picker = nextStarted(splash)
        assertEquals(CommonHomeActivity::class.java.name, picker.component!!.className)

        val common = Robolectric.buildActivity(CommonHomeActivity::class.java, picker).setup().get()
        val ivGo = common.findViewById<View>(R.id.iv_go)
        assertTrue(ivGo.isShown)
        ivGo.performClick()
        assertEquals(2, FlutterPreferenceUtil.getInt("kCurrentBoard", 0))
        val goHome = nextStarted(common)
        assertEquals(GoHomeActivity::class.java.name, goHome.component!!.className)
        assertTrue(common.isFinishing)

        val home: FragmentActivity = Robolectric.buildActivity(GoHomeActivity::class.java, goHome).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.window.decorView.findViewById<View>(android.R.id.content))
        assertTrue(home.findViewById<View>(android.R.id.content).isShown)
    }
}
