/*
 * Shows VipDialogFragment through its static show on a bare FragmentActivity, then checks the
 * dialog window's texts, visible parts and buttons. shown() idles the main looper before it looks
 * the fragment up by tag, because showing and dismissing are committed through the looper; a null
 * result means the dialog is gone. The first test uses the form of show that takes a trailing
 * callback. The second passes true and a cancel listener, which hides the close icon and shows an
 * exit button instead.
 */
package com.youdao.square.vip.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ShopTestEnv
import com.youdao.square.vip.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The VIP upsell dialog as the screens that need a membership show it.
 */
@RunWith(RobolectricTestRunner::class)
class VipDialogFragmentTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    private fun shown(): VipDialogFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("会员弹窗") as VipDialogFragment?
    }

    @Test
    fun theDialogSellsMembershipAndHandsTheButtonToTheCaller() {
        var learnMore = 0
        // The arguments are the title, subtitle and page name. The trailing lambda runs when the
        // membership button is pressed, and counting its calls proves it runs exactly once.
        VipDialogFragment.show(activity.supportFragmentManager, "成为SVIP", "成为会员，免费学习全部珍珑棋局内容", "珍珑棋局") {
            learnMore++
        }
        val dialog = shown()!!
        val view = dialog.dialog!!.window!!.decorView
        assertEquals("成为SVIP", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("成为会员，免费学习全部珍珑棋局内容", view.findViewById<TextView>(R.id.tv_sub_title).text.toString())
        // the Go benefits are shown while Go is the current game
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.go_vip_benefits).visibility)
        // Without the exit flag the exit button stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_exit).visibility)

        view.findViewById<View>(R.id.btn_for_membership).performClick()
        assertEquals(1, learnMore)
        // After handing the click to the caller, the dialog dismisses itself, so the tag lookup
        // finds nothing.
        assertNull(shown())
    }

    @Test
    fun theExitButtonLeavesTheScreenBehindTheDialog() {
        var cancelled = false
        // The true flag selects the exit variant, and the cancel listener is what reports the
        // exit.
        VipDialogFragment.show(activity.supportFragmentManager, "成为SVIP", "成为会员可使用以下权益", "残局", true,
            dialogCancelListener = { cancelled = true })
        val view = shown()!!.dialog!!.window!!.decorView
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_close).visibility)

        view.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(cancelled)
        // Exit does two things: it reports a cancel and finishes the activity behind the dialog.
        assertTrue(activity.isFinishing)
        assertNull(shown())
    }
}
