/*
 * Feeds WXPayEntryActivity pay responses with a chosen command type and error code, then checks
 * the toast and the String event each one produces. Responses are anonymous BaseResp subclasses
 * that override only getType, because the type is what separates a payment answer from other
 * answers. Events are collected from the default EventBus between register and the unregister in
 * finally.
 */
package com.youdao.square.wxapi

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.youdao.square.app.AppStateRule
import com.youdao.square.app.TestSquareApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * WeChat's pay answer as the WeChat SDK hands it to the app's pay entry (IWXAPIEventHandler): it is
 * told to the pay screens over the event bus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestSquareApplication::class, instrumentedPackages = ["com.youdao.square.app"])
class WXPayEntryActivityTest {

    @get:Rule
    val appState = AppStateRule()

    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: String) {
        events += event
    }

    /**
     * errCode is assigned after construction through apply; the subclass overrides nothing but
     * getType.
     */
    private fun resp(type: Int, code: Int) = object : BaseResp() {
        override fun getType() = type
    }.apply { errCode = code }

    private fun pay(resp: BaseResp): WXPayEntryActivity {
        // Each answer gets a fresh activity, and each activity must finish right after onResp.
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        activity.onResp(resp)
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun payAnswersAreToldToThePayScreens() {
        EventBus.getDefault().register(this)
        try {
            pay(resp(ConstantsAPI.COMMAND_PAY_BY_WX, BaseResp.ErrCode.ERR_OK))
            // Success, user cancel and a general error each produce their own toast text.
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
            pay(resp(ConstantsAPI.COMMAND_PAY_BY_WX, BaseResp.ErrCode.ERR_USER_CANCEL))
            assertEquals("用户已取消，支付失败", ShadowToast.getTextOfLatestToast())
            pay(resp(ConstantsAPI.COMMAND_PAY_BY_WX, BaseResp.ErrCode.ERR_COMM))
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
            // an answer to another command is no payment
            pay(resp(ConstantsAPI.COMMAND_SENDAUTH, BaseResp.ErrCode.ERR_OK))
            // There is exactly one event per answer, in order. The auth answer with ERR_OK still
            // yields pay_failed because its type is not COMMAND_PAY_BY_WX.
            assertEquals(listOf("pay_success", "pay_failed", "pay_failed", "pay_failed"), events)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
