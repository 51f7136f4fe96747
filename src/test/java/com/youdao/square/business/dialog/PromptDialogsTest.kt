/*
 * Checks the two prompt dialogs. GoodGuideDialog.needShowGoodGuideDialog decides from a stored
 * pause length and the last time shown, which showing the dialog records. Its two answer buttons
 * each close it through the callback passed to newInstance: one starts the store page and the
 * other asks the host to start feedback. BusinessUtils.checkNotification reads whether
 * notifications are enabled and shows NotificationDialog only when they are off. That dialog's
 * positive button opens the app's notification settings. Started activities are read from the
 * application's shadow in the order they were started.
 */
package com.youdao.square.business.dialog

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.interfaces.BaseDialog
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.business.tools.BusinessUtils
import com.youdao.tools.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The two prompts: the good-review prompt (its show timing kept in the preferences, its three
 * answers) and the notification prompt that BusinessUtils.checkNotification puts up on the friend
 * messages page when notifications are off.
 */
@RunWith(RobolectricTestRunner::class)
class PromptDialogsTest {
    private lateinit var host: BusinessTestHost
    private lateinit var home: FragmentActivity

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        // A bare FragmentActivity is enough to host both prompts; the test checks the prompts, not
        // the home's own screen.
        home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = host.stop()

    /**
     * Each call removes the activity start it returns, so a later call sees only later starts.
     */
    private fun nextStarted(): Intent? = shadowOf(host.app).nextStartedActivity

    @Test
    fun goodReviewPromptKeepsItsPause() {
        assertTrue(GoodGuideDialog.needShowGoodGuideDialog())
        var closed = 0
        // The lambda counts closings; each answer button is expected to raise the count by one.
        val dialog = GoodGuideDialog.newInstance { closed++ }
        dialog.showAllowingStateLoss(home.supportFragmentManager, "好评")
        host.waitFor("shown") { dialog.isAdded }
        // Shown now: not again within the pause (720 hours unless the server set another).
        assertFalse(GoodGuideDialog.needShowGoodGuideDialog())
        // With a pause of 0 the showing just recorded is already past it, so the prompt is due
        // again.
        PreferenceUtil.putInt(GoodGuideDialog.SHOW_GOOD_GUIDE_CACHE_TIME, 0)
        assertTrue(GoodGuideDialog.needShowGoodGuideDialog())
        // With a pause of 1 the showing recorded moments ago still falls inside it.
        PreferenceUtil.putInt(GoodGuideDialog.SHOW_GOOD_GUIDE_CACHE_TIME, 1)
        assertFalse(GoodGuideDialog.needShowGoodGuideDialog())

        // "打个好评" opens this app's store page and closes the prompt.
        dialog.mBinding.tvGoogComment.performClick()
        host.waitFor("closed") { closed == 1 }
        // The store page is a market URI built from the app's own package name.
        assertEquals("market://details?id=${home.packageName}", nextStarted()?.dataString)

        // "我要吐槽" opens the feedback page.
        val again = GoodGuideDialog.newInstance { closed++ }
        again.showAllowingStateLoss(home.supportFragmentManager, "好评")
        host.waitFor("shown again") { again.isAdded }
        again.mBinding.tvFeedback.performClick()
        host.waitFor("closed again") { closed == 2 }
        // The feedback answer starts no activity directly; it goes through the host, which records
        // the call by name.
        assertEquals(listOf("startFeedbackActivity()"), host.calls)
    }

    @Test
    fun notificationPromptOnlyWhenNotificationsAreOff() {
        val manager = home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(true)
        BusinessUtils.checkNotification(home, "消息列表")
        // The condition is already true, so this gives queued main-thread work one pass before the
        // absence of the prompt is checked.
        host.waitFor("idle") { true }
        assertTrue(BaseDialog.getRunningDialogList().none { it is NotificationDialog })

        shadowOf(manager).setNotificationsEnabled(false)
        BusinessUtils.checkNotification(home, "消息列表")
        host.waitFor("prompt") { BaseDialog.getRunningDialogList().any { it is NotificationDialog } }
        // single() also requires that exactly one notification prompt is running.
        val prompt = BaseDialog.getRunningDialogList().filterIsInstance<NotificationDialog>().single()
        prompt.mBinding.btnDialogPositive.performClick()
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        // The settings intent names the app through the standard package extra, so the system
        // opens this app's page.
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        host.waitFor("closed") { BaseDialog.getRunningDialogList().none { it is NotificationDialog } }
    }
}
