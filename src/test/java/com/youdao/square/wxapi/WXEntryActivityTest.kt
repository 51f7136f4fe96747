/*
 * Builds WXEntryActivity, hands it a WeChat share response with a chosen error code, and checks
 * the events, toasts and server request that follow. The test instance is registered on the
 * default EventBus only for the test body and is unregistered in finally, so a failed assertion
 * does not leave it subscribed. Server calls are answered from TestSquareApplication's routes, so
 * the task-completion route is set before any share is answered.
 */
package com.youdao.square.wxapi

import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * WeChat's share answer as the WeChat SDK hands it to the app's entry (IWXAPIEventHandler): a
 * share that went through completes the share task on the app's server; any other answer is a
 * failed share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class WXEntryActivityTest {

    @get:Rule
    val appState = AppStateRule()

    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: String) {
        events += event
    }

    private fun share(code: Int): WXEntryActivity {
        // A fresh activity is built for each answer, and whatever the code, it must finish right
        // after onResp.
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        activity.onResp(SendMessageToWX.Resp().apply { errCode = code })
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun sharedMessageCompletesTheShareTaskAndAFailedOneIsTold() {
        // A reply with err 0 lets the completion request succeed, and the server-confirmed success
        // event depends on that.
        TestSquareApplication.routes["/v1/user/task/complete"] = """{"err":0,"data":"ok"}"""
        EventBus.getDefault().register(this)
        try {
            share(BaseResp.ErrCode.ERR_OK)
            // The completion call is asynchronous. The main looper is idled in 100 ms steps until
            // event_share_success arrives or 10 s pass; on timeout, the assertions below fail
            // instead.
            val end = System.currentTimeMillis() + 10_000
            while ("event_share_success" !in events && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // Only the first three events are compared, in this order: the local success, the
            // server-confirmed success, and the daily task status update.
            assertEquals(listOf("event_share_success_local", "event_share_success", "event_update_daily_task_status"), events.take(3))
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
            assertTrue(TestSquareApplication.askedPaths().any { it.endsWith("/v1/user/task/complete") })

            share(BaseResp.ErrCode.ERR_USER_CANCEL)
            shadowOf(Looper.getMainLooper()).idle()
            // A cancelled share counts as failed: once the looper has run, the latest toast is the
            // failure text.
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
