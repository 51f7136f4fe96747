package com.youdao.square.wxapi

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.GridView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.sharesdk.model.PlatformModel
import com.youdao.sharesdk.model.PlatformType
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import com.youdao.square.common.component.Interface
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A share to WeChat: the share panel's WeChat item sends the link to WeChat (registered with the
 * app id the app's start configures); WeChat's answer, as the WeChat SDK hands it to the app's
 * entry (IWXAPIEventHandler): a share that went through completes the share task on the app's
 * server; any other answer is a failed share.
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
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        activity.onResp(SendMessageToWX.Resp().apply { errCode = code })
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun sharePanelsWeChatItemSendsTheLinkToWeChat() {
        WXAPIFactory.setWXAppInstalled(true)
        try {
            val page = Robolectric.buildActivity(Activity::class.java).setup().get()
            Interface.shareInterface.shareUrl(page, "https://share.example/game", "对局", "来下棋")
            val panel = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as GridView
            val wechat = (0 until panel.count).first { (panel.adapter.getItem(it) as PlatformModel).tag == PlatformType.WECHAT }
            val sent = WXAPIFactory.getSentRequests().size
            panel.performItemClick(null, wechat, 0)
            val end = System.currentTimeMillis() + 10_000
            while (WXAPIFactory.getSentRequests().size == sent && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(sent + 1, WXAPIFactory.getSentRequests().size)
            val request = WXAPIFactory.getSentRequests().last() as SendMessageToWX.Req
            assertEquals(SendMessageToWX.Req.WXSceneSession, request.scene)
            assertEquals("https://share.example/game", (request.message.mediaObject as WXWebpageObject).webpageUrl)
        } finally {
            WXAPIFactory.setWXAppInstalled(false)
        }
    }

    @Test
    fun sharedMessageCompletesTheShareTaskAndAFailedOneIsTold() {
        TestSquareApplication.routes["/v1/user/task/complete"] = """{"err":0,"data":"ok"}"""
        EventBus.getDefault().register(this)
        try {
            share(BaseResp.ErrCode.ERR_OK)
            val end = System.currentTimeMillis() + 10_000
            while ("event_share_success" !in events && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(listOf("event_share_success_local", "event_share_success", "event_update_daily_task_status"), events.take(3))
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
            assertTrue(TestSquareApplication.askedPaths().any { it.endsWith("/v1/user/task/complete") })

            share(BaseResp.ErrCode.ERR_USER_CANCEL)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
