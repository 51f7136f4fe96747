package com.youdao.square.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.youdao.square.R
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.IntentConsts
import com.youdao.square.fragment.PrivacyAgreementDialog
import com.youdao.tools.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The app's start as a device runs it: the application, then the launcher (splash), which on a
 * first run shows the privacy agreement before anything else; and the board picker (the home the
 * splash opens while no board is chosen) shows its three boards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class AppStartTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherAsksForPrivacyFirstAndBoardPickerShows() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = splash.supportFragmentManager.findFragmentByTag("隐私弹窗") as DialogFragment
        assertTrue(privacy.dialog!!.isShowing)
        assertFalse(PreferenceUtil.getBoolean("privacy_agreed", false))

        // agreeing starts the parts that wait for it and logs the choice through the log tracker
        privacy.dialog!!.findViewById<View>(R.id.btn_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(privacy.isAdded)

        // the board picker, as the splash opens it when no board is chosen yet
        val picker = Intent(app, CommonHomeActivity::class.java)
            .putExtra(IntentConsts.SELECT_FROM_WHERE, Consts.FROM_NOT_SELECT)
        val common = Robolectric.buildActivity(CommonHomeActivity::class.java, picker).setup().get()
        listOf(R.id.iv_go, R.id.iv_chess, R.id.iv_xiangqi).forEach {
            assertTrue(common.findViewById<View>(it).isShown)
        }
    }

    @Test
    fun privacyAgreementRestoredWithTheSplashStillGoesOn() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // the splash is made again (a rotation) with the agreement on screen: the restored dialog
        // is the one shown, and agreeing on it goes on as on the first
        splash.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = splash.get().supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().first()
        assertTrue(privacy.dialog!!.isShowing)
        privacy.dialog!!.findViewById<View>(R.id.btn_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PreferenceUtil.getBoolean("privacy_agreed", false))
        assertTrue(splash.get().supportFragmentManager.fragments.none { it is PrivacyAgreementDialog })
    }
}
