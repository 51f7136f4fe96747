/*
 * Opens SettingsActivity from an explicit intent, clicks a tab view by id to switch section, and
 * then follows one row of that section. The about-us test continues into FeedbackActivity, built
 * from the intent the row started. It submits blank text and checks both the toast and that the
 * screen stays open. The contact-us test reads the hotline dialog and checks that its positive
 * button starts a dial intent with a tel: URI. AppStateRule wraps each test.
 */
package com.youdao.square.fragment.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.youdao.square.R
import com.youdao.square.activity.FeedbackActivity
import com.youdao.square.activity.SettingsActivity
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.common.constant.IntentConsts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The settings' "about us" and "contact us" sections as their tabs open them: feedback (which
 * sends nothing without a text) and the service hotline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class AboutAndContactUsTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs work posted to the main looper, so clicks that post UI changes take effect before the
     * next lookup or assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks the given tab id, then idles so the section the tab shows is in place before its rows
     * are looked up by id.
     */
    private fun settings(tab: Int): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java))
            .setup().get()
        activity.findViewById<View>(tab).performClick()
        idle()
        return activity
    }

    @Test
    fun aboutUsOpensFeedbackWhichNeedsAText() {
        val settings = settings(R.id.tv_about_us)
        settings.findViewById<View>(R.id.fl_feedback).performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component!!.className)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        // Spaces only: the test expects whitespace-only text to count as no text.
        feedback.findViewById<EditText>(R.id.et_feedback_content).setText("   ")
        feedback.findViewById<View>(R.id.tv_feedback_submit).performClick()
        idle()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // The screen staying open shows the submit stopped at the text check.
        assertFalse(feedback.isFinishing)
    }

    @Test
    fun contactUsDialsTheHotline() {
        val settings = settings(R.id.tv_contact_us)
        settings.findViewById<View>(R.id.fl_customer_service_telephone).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog text and the tel: data checked below carry the same number, so both
        // assertions change together.
        assertEquals("客服热线：400-000-0000", dialog.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        dialog.findViewById<View>(R.id.btn_dialog_positive).performClick()
        val dial = shadowOf(settings).nextStartedActivity
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; no
        // direct call intent is expected.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.data.toString())
    }
}
