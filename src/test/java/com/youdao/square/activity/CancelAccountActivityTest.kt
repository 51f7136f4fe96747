/*
 * Opens CancelAccountActivity directly and checks two things. The cancellation notice must name
 * the service number. The cancel button then only shows a toast until the notice is accepted, and
 * after acceptance it shows a confirmation dialog. The second half uses a freshly built page, so
 * the button's guard against quick repeated taps does not swallow the tap.
 */
package com.youdao.square.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.youdao.square.R
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Account cancellation as the user center opens it: nothing is asked of the server before the
 * notice is accepted and the cancellation confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class)
class CancelAccountActivityTest {

    @get:Rule
    val appState = AppStateRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new activity and runs it through setup, so the second page shares no
     * click state with the first.
     */
    private fun open() = Robolectric.buildActivity(CancelAccountActivity::class.java, Intent(app, CancelAccountActivity::class.java))
        .setup().get()

    @Test
    fun cancellingNeedsTheNoticeAcceptedAndAConfirmation() {
        val page = open()
        // the notice tells the service number, which dials
        val desc = page.findViewById<TextView>(R.id.tv_cancel_account_desc)
        assertTrue(desc.text.contains("012\u201334567890"))

        page.findViewById<View>(R.id.btn_cancel_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先同意注销须知", ShadowToast.getTextOfLatestToast())
        // No dialog of any kind has been shown in this test yet, so a null here means the
        // confirmation was not opened.
        assertNull(ShadowDialog.getLatestDialog())

        // the page opened again (its button's double-tap guard fresh), the notice accepted
        val again = open()
        // The accept area must be tapped before the button; in the other order the toast path is
        // taken again.
        again.findViewById<View>(R.id.fl_cancel_account_accept).performClick()
        again.findViewById<View>(R.id.btn_cancel_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog()
        // The dialog's message text is compared in full, line break included.
        assertTrue(confirm.isShowing)
        assertEquals(
            "注销账户后，所有数据将被全部丢弃\n且不可恢复。是否确认注销？",
            confirm.findViewById<TextView>(R.id.tv_dialog_content).text.toString()
        )
    }
}
