/*
 * Checks whether the splash screen, started with the privacy agreement already stored, ends up
 * showing an UpdateAppDialog for a given newest-version reply. Each start swaps the shared
 * MockWebServer's dispatcher for one that answers only the newest-version path and returns 404 for
 * every other path. The tear-down puts back the dispatcher the application had, so later tests get
 * their usual routes.
 */
package com.youdao.square.common.utils

import android.os.Looper
import com.youdao.square.activity.SplashActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.fragment.UpdateAppDialog
import com.youdao.tools.PreferenceUtil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The update check the splash makes on start (privacy agreed), against the app's own update server
 * (the local MockWebServer that TestSquareApplication points the base URLs at).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class UpdateCheckTest {
    /**
     * Read when the test instance is built, before any test replaces the dispatcher, so tearDown
     * can restore the application's routing.
     */
    private val routesDispatcher = TestSquareApplication.server.dispatcher

    @get:Rule
    val appState = AppStateRule()

    @After
    fun tearDown() {
        TestSquareApplication.server.dispatcher = routesDispatcher
    }

    /**
     * Polls for up to five seconds and returns true as soon as the latest dialog is an
     * UpdateAppDialog. False means none appeared in that time, so the negative case always waits
     * the full five seconds.
     */
    private fun startWith(newestVersion: String): Boolean {
        TestSquareApplication.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.contains("course/app/newestVersion")) MockResponse().setBody(newestVersion)
                else MockResponse().setResponseCode(404)
        }
        // The class comment describes the update check as made with the privacy agreement given,
        // so the flag is stored before the splash is built.
        PreferenceUtil.putBoolean("privacy_agreed", true)
        // Clears dialogs left by an earlier start, so getLatestDialog can only report one opened
        // by this start.
        ShadowDialog.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            // The reply comes back on a network thread; idling the main looper runs whatever has
            // been posted to it, such as showing the dialog.
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getLatestDialog() is UpdateAppDialog) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun forcedUpdateIsOfferedOnStartAndAServerSayingNoneIsNot() {
        // A status 1 reply that carries a version, a download URL and a description list is
        // expected to bring up the dialog.
        assertTrue(startWith("""{"status":true,"data":{"status":"1","version":1060200,"url":"https://apk.example/a.apk","descrption":["fixes"]}}"""))
        // statusNew 1: no dialog of either kind
        assertTrue(!startWith("""{"status":true,"data":{"status":"1","statusNew":1}}"""))
    }
}
