package com.youdao.square.fragment.setting

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import com.youdao.square.R
import com.youdao.square.activity.MinorsGuideActivity
import com.youdao.square.activity.SettingsActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.router.JumpManager
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDUserManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The settings screen as the homes' "settings" buttons and deep link 2 open it (the route with the
 * system-settings item), its toggles, and the refuse-invitation switch against the app's own server
 * (TestSquareApplication points the base URLs at a local MockWebServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class SystemSettingsTest {
    private val routesDispatcher = TestSquareApplication.server.dispatcher

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()
    private val requests = mutableListOf<String>()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun openSystemSettings(): SettingsActivity {
        JumpManager.startSettingsActivity("setting_system_settings")
        var started: Intent? = null
        waitFor("the settings screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(SettingsActivity::class.java.name, started!!.component!!.className)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("setting_system_settings") is SystemSettingsFragment)
        return activity
    }

    private fun answer(invitationStatus: String, change: String) {
        TestSquareApplication.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                synchronized(requests) { requests += request.method + " " + path }
                return when {
                    path.contains("invitation/in/app/current/refuse/status") -> MockResponse().setBody(invitationStatus)
                    path.contains("pk/invite/cancel/accept") -> MockResponse().setBody(change)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() {
        YDUserManager.getInstance(app).clear()
        TestSquareApplication.server.dispatcher = routesDispatcher
    }

    @Test
    fun systemSettingsOpenByTheirRouteAndTheTogglesWriteTheirPreferences() {
        Consts.curChess = 3
        val activity = openSystemSettings()
        val bgm = activity.findViewById<CheckBox>(R.id.cb_bgm)
        // nothing stored: music on, xiangqi move tips on, capture tips off; a guest sees no invitation row
        assertTrue(bgm.isChecked)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_xq_move_tips).visibility)
        assertTrue(activity.findViewById<CheckBox>(R.id.cb_xq_move_tips).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.cb_xq_ate_piece_tips).isChecked)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_agree_invite).visibility)

        bgm.performClick()
        assertTrue(FlutterPreferenceUtil.getBoolean("kSquareShouldNotPlayBGM", false))
        activity.findViewById<CheckBox>(R.id.cb_xq_move_tips).performClick()
        assertFalse(PreferenceUtil.getBoolean("setting_move_tips", true))
        activity.findViewById<CheckBox>(R.id.cb_xq_ate_piece_tips).performClick()
        assertTrue(PreferenceUtil.getBoolean("setting_ate_piece_tips", false))
        bgm.performClick()
        assertFalse(FlutterPreferenceUtil.getBoolean("kSquareShouldNotPlayBGM", true))
    }

    @Test
    fun refuseInvitationSwitchFollowsTheServerAndRevertsWhenTheChangeFails() {
        assertTrue(HttpConsts.USER_INVITATION_STATUS.startsWith(TestSquareApplication.server.url("/").toString()))
        YDUserManager.getInstance(app).update("yd1", "u1", "p1", "s1", "l1", "phone")
        Consts.curChess = 2
        // invitations refused on the server: the "allow" box shows unchecked
        answer("""{"err":0,"data":true}""", """{"err":0,"data":false}""")
        val activity = openSystemSettings()
        val agree = activity.findViewById<CheckBox>(R.id.cb_agree_invite)
        waitFor("the invitation row") { activity.findViewById<View>(R.id.fl_agree_invite).visibility == View.VISIBLE }
        assertFalse(agree.isChecked)

        // allowing them: the server now answers "not refused", which is what was asked
        agree.performClick()
        waitFor("the change") { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertTrue(agree.isChecked)
        assertTrue(synchronized(requests) { requests.any { it.contains("/api/w/wq/v1/pk/invite/cancel/accept") } })

        // a change the server rejects puts the box back
        answer("""{"err":0,"data":false}""", """{"err":500,"msg":"busy"}""")
        agree.performClick()
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "修改失败" }
        assertTrue(agree.isChecked)
    }

    @Test
    fun notificationsTurnedOffElsewhereOnlyUpdateTheBoxOnReturn() {
        JumpManager.startSettingsActivity("setting_system_settings")
        var started: Intent? = null
        waitFor("the settings screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, started).setup()
        val box = controller.get().findViewById<CheckBox>(R.id.cb_notification)
        assertTrue(box.isChecked)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        controller.pause().stop().restart().start().resume()
        assertFalse(box.isChecked)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eyeCareSwitchReachesTheEyeCareTheAppStarted() {
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 200)
        val activity = openSystemSettings()
        val eyeCare = activity.findViewById<CheckBox>(R.id.cb_eye_protect)
        assertTrue(eyeCare.isChecked)
        // off: the night dimming stops and the open screens get the phone's brightness back
        eyeCare.performClick()
        assertFalse(PreferenceUtil.getBoolean("eye_night_brightness", true))
        assertEquals(200 / 255f, activity.window.attributes.screenBrightness)
    }

    @Test
    fun minorsRowOpensTheGuideWhenThePhoneHasNoParentalControlScreen() {
        val activity = openSystemSettings()
        activity.findViewById<View>(R.id.fl_minors).performClick()
        assertEquals(MinorsGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
