package com.youdao.square.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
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
 * A ydsquare:// link from outside restarts the app from the splash with the link's page code (the
 * router finds the splash by its path in the registered route tables).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class SchemeProxyActivityTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * done() is checked after every idle. On timeout, the AssertionError names what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun linkRestartsTheAppFromTheSplashWithItsPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ydsquare://qi.example/deeplink?pageCode=204"))
        val proxy = Robolectric.buildActivity(SchemeProxyActivity::class.java, link).setup().get()
        assertTrue(proxy.isFinishing)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the check keeps it in started
        // rather than reading the queue twice.
        waitFor("the splash") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(SplashActivity::class.java.name, started!!.component!!.className)
        // The link's pageCode text "204" arrives as an int extra; -1 as the default shows when the
        // extra is missing.
        assertEquals(204, started!!.getIntExtra("intent_page_code_key", -1))
        assertTrue(started!!.getStringExtra("intent_deeplink_url_key")!!.contains("pageCode=204"))
    }
}
