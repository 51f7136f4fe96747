/*
 * Covers developer mode in two tests. The first is unlocking it from the about-us page of
 * SettingsActivity. The second is the DevModeActivity options list writing server addresses to
 * PreferenceUtil. Both tests rely on a few helpers. later moves SystemClock on by a second so the
 * next tap is not ignored as a repeat, and find searches a view tree depth-first for the first
 * view of a type that passes a test. Inside the list test, row forces the RecyclerView through
 * measure and layout, so a holder exists for the wanted position.
 */
package com.youdao.square.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.square.R
import com.youdao.square.activity.dev.InputPwdDialog
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.common.constant.IntentConsts
import com.youdao.tools.PreferenceUtil
import java.time.Duration
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/**
 * Developer mode: opened from "about us" (eight taps on the version, then the password), where the
 * environment switch and a typed base URL point the app's servers elsewhere (here: the local server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class DevModeTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * This runs only what is already due on the main looper; it does not move the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Past the click guard of the previous tap. */
    private fun later() {
        // Each call moves uptime forward 1 s. A tap made right after the previous one would
        // otherwise fall inside the guard and be dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        idle()
    }

    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean): T? {
        // The root is checked before its children, so the first match in pre-order wins. When
        // nothing matches, the result is null.
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        // The let returns from find as soon as one child's subtree yields a match, so later
        // siblings are not searched.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    @Test
    fun eightTapsOnTheVersionAndThePasswordOpenDeveloperMode() {
        // The extra opens the settings page on the about-us item, where the version text lives.
        val settings = Robolectric.buildActivity(
            SettingsActivity::class.java,
            Intent(app, SettingsActivity::class.java).putExtra(IntentConsts.SETTING_SELECT_ITEM, "setting_about_us")
        ).setup().get()
        idle()
        // the taps count within 15 s of uptime, so the clock starts well past the first 15 s
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        val version = settings.findViewById<TextView>(R.id.tv_version_code)
        fun tapEightTimes(): InputPwdDialog {
            // Seven taps with no clock change between them stay inside the 15 s window but do not
            // yet open the password dialog.
            repeat(7) { version.performClick() }
            idle()
            assertTrue(BaseDialog.getRunningDialogList().none { it is InputPwdDialog })
            version.performClick()
            idle()
            // single() fails if the eighth tap opened no password dialog or more than one.
            return BaseDialog.getRunningDialogList().filterIsInstance<InputPwdDialog>().single()
        }

        val first = tapEightTimes()
        // The first code typed is rejected: a toast is shown and no activity is started.
        first.mBinding.etPhoneNumber.setText("1001")
        first.mBinding.btnEnterRoom.performClick()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(CustomDialog.getTopActivity()).nextStartedActivity)
        // closing it asks for eight fresh taps
        first.mBinding.ivClose.performClick()
        idle()

        // After the dialog is closed, the earlier taps no longer count; a second full round of
        // eight is needed.
        val second = tapEightTimes()
        // This second code is accepted, and DevModeActivity is started.
        second.mBinding.etPhoneNumber.setText("10010")
        second.mBinding.btnEnterRoom.performClick()
        idle()
        // started from the dialog library's top activity
        val opened = shadowOf(CustomDialog.getTopActivity()).nextStartedActivity
        assertEquals(DevModeActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun environmentSwitchAndTypedBaseUrlPointTheServersElsewhere() {
        val dev = Robolectric.buildActivity(DevModeActivity::class.java).setup().get()
        idle()
        val list = dev.findViewById<RecyclerView>(R.id.rv_dev_options_list)

        // scrollToPosition alone lays nothing out here. The explicit measure and layout at 1080 by
        // 4000 px bind the row, so findViewHolderForAdapterPosition returns a holder instead of
        // null.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        // the preset "测试1" writes every service's test address
        find(row(0), RadioButton::class.java) { it.text.toString() == "测试1" }!!.performClick()
        idle()
        // Besides the addresses, the preset's own name is stored under "dev_mode_square_url".
        assertEquals("测试1", PreferenceUtil.getString("dev_mode_square_url", ""))
        assertEquals("https://hub-m1.example/", PreferenceUtil.getString("square_common_server_url", ""))
        assertEquals("https://kings-api-s1.example/", PreferenceUtil.getString("square_chess_base_url", ""))

        // a typed address for the common server: only http(s) addresses are taken
        val local = TestSquareApplication.server.url("/").toString()
        fun type(address: String) {
            // later runs first, so this tap on the set-URL text is not dropped as a repeat of the
            // previous tap.
            later()
            val setUrl = find(row(4), TextView::class.java) { it.id == R.id.tv_set_url }!!
            setUrl.performClick()
            idle()
            // The edit dialog is the newest DialogFragment on the page, so last() picks it out.
            val edit = dev.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            edit.requireView().findViewById<EditText>(R.id.et_group_name).setText(address)
            edit.requireView().findViewById<View>(R.id.tv_save).performClick()
            idle()
        }
        type("ftp://127.0.0.1/")
        assertEquals(dev.getString(R.string.url_warn), ShadowToast.getTextOfLatestToast())
        // The rejected address leaves the preset's common server address in place.
        assertEquals("https://hub-m1.example/", PreferenceUtil.getString("square_common_server_url", ""))
        type(local)
        assertEquals(local, PreferenceUtil.getString("square_common_server_url", ""))
    }
}
