/*
 * Exercises the buyVip, huaweiPay and showVipDialog handlers of a SquareWebview through
 * PageBridge. buyVip needs WeChat installed; it then posts createWxOrder to the mock server and,
 * on success, sends a PayReq through WXAPIFactory. The page's answer waits for a pay result posted
 * on the EventBus. huaweiPay is refused by a device check unless not_judge_device is set, and past
 * that check it fails without reaching the server. showVipDialog answers 1000 for the membership
 * button and 1002 for the close icon.
 */
package com.youdao.square.webview

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.huawei.hms.iap.Iap
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.square.ShopTestEnv
import com.youdao.square.vip.dialog.VipDialogFragment
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.PreferenceUtil
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowToast

/**
 * The VIP page's payment APIs: buyVip (WeChat Pay), huaweiPay (Huawei in-app purchase) and
 * showVipDialog, called as the page calls them.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentApiTest {
    private lateinit var activity: FragmentActivity
    private lateinit var webview: SquareWebview
    private lateinit var page: PageBridge

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        // Iap is reset so no purchase state from another test affects huaweiPay.
        Iap.reset()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        webview = SquareWebview(activity)
        page = PageBridge(webview)
        page.config("buyVip", "huaweiPay", "showVipDialog")
    }

    @After
    fun tearDown() {
        // The WeChat installed flag is cleared, so a later test that expects WeChat to be missing
        // starts with it off.
        WXAPIFactory.setWXAppInstalled(false)
        ShopTestEnv.tearDown()
    }

    @Test
    fun buyVipPlacesTheOrderAndTheWeChatPayResultAnswersThePage() {
        // on screen (inside the frame of its loading and error states) the webview hears the app's events
        activity.setContentView((webview.parent as View?) ?: webview)
        // WeChat counts as installed through both the package manager and WXAPIFactory. The
        // withoutWeChat test sets neither and gets a toast instead of an order.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        WXAPIFactory.setWXAppInstalled(true)
        // This order answer carries the pay parameters. Its packagee field ends up as
        // PayReq.packageValue, as the checks below show.
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":0,"data":{"orderId":"o1","price":3000,"discountAmount":0,
            "partnerId":"p1","wxPayOrderParams":{"appId":"wxapp","partnerId":"p1","prepayId":"wx42","packagee":"Sign=WXPay",
            "nonceStr":"n1","timestamp":"1700000000","sign":"s1"}}}"""))
        // Requests sent earlier are counted, so the wait below ends only on the PayReq this call
        // sends.
        val sent = WXAPIFactory.getSentRequests().size

        page.call("buyVip", "v1", """{"productId":12}""")
        ShopTestEnv.waitUntil { WXAPIFactory.getSentRequests().size > sent }

        val order = ShopTestEnv.server.takeRequest()
        assertEquals("/order/order/createWxOrder", order.path)
        val body = JsonParser.parseString(order.body.readUtf8()).asJsonObject
        // The page's numeric productId 12 reaches the server as the string "12", together with
        // payType "100".
        assertEquals("12", body.get("productId").asString)
        assertEquals("100", body.get("payType").asString)
        val pay = WXAPIFactory.getSentRequests().last() as PayReq
        assertEquals("wx42", pay.prepayId)
        assertEquals("p1", pay.partnerId)
        assertEquals("Sign=WXPay", pay.packageValue)

        // the page waits until WeChat comes back to the app with the result, here a cancelled payment
        assertTrue(page.fetch().none { it.has("responseId") })
        // The pay_failed event is what turns into the deferred answer, with code 1002.
        EventBus.getDefault().post("pay_failed")
        assertEquals(1002, page.answer("v1").get("code").asInt)
    }

    @Test
    fun aRefusedOrderAnswersThePageWithoutWeChatPay() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        WXAPIFactory.setWXAppInstalled(true)
        // An err of 500 makes the order fail, so no PayReq is built.
        ShopTestEnv.server.enqueue(MockResponse().setBody("""{"err":500,"msg":"busy"}"""))
        val sent = WXAPIFactory.getSentRequests().size
        val answers = mutableListOf<JsonObject>()

        page.call("buyVip", "v1", """{"productId":12}""")
        // Answers are kept across polls, because each fetch may return only the messages queued
        // since the previous one.
        ShopTestEnv.waitUntil { answers.addAll(page.fetch().filter { it.has("responseId") }); answers.isNotEmpty() }
        assertEquals(1002, answers.single().getAsJsonObject("data").get("code").asInt)
        // An unchanged count shows that nothing was sent to WeChat.
        assertEquals(sent, WXAPIFactory.getSentRequests().size)
    }

    @Test
    fun withoutWeChatNoOrderIsPlaced() {
        page.call("buyVip", "v1", """{"productId":12}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast())
        // A 200 ms poll of the server returns null, which shows no order request was made.
        assertNull(ShopTestEnv.server.takeRequest(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun huaweiPayStaysUnpaidWithoutAHuaweiAccount() {
        // not a Huawei phone: refused at once
        page.call("huaweiPay", "h1", """{"productId":"square.vip.month","productPrice":"30","productName":"月卡"}""")
        // The device check answers at once, so answer() can read it without waiting.
        assertEquals(1002, page.answer("h1").get("code").asInt)
        assertEquals("不支持华为支付", ShadowToast.getTextOfLatestToast())

        // past the device check, no Huawei account is signed in here, so nothing is paid
        PreferenceUtil.putBoolean("not_judge_device", true)
        page.call("huaweiPay", "h2", """{"productId":"square.vip.month","productPrice":"30","productName":"月卡"}""")
        val answer = page.answer("h2")
        assertEquals(1002, answer.get("code").asInt)
        // Even with the device check skipped, the page gets code 1002 with this error message, and
        // no request reaches the server.
        assertEquals("验签失败", answer.get("errorMsg").asString)
        assertNull(ShopTestEnv.server.takeRequest(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun theVipDialogAnswersWhetherTheUserWantsMembership() {
        page.call("showVipDialog", "d1", """{"title":"成为SVIP","pageName":"对局"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by the same tag VipDialogFragmentTest uses.
        var dialog = activity.supportFragmentManager.findFragmentByTag("会员弹窗") as VipDialogFragment
        dialog.dialog!!.findViewById<View>(com.youdao.square.vip.R.id.btn_for_membership).performClick()
        assertEquals(1000, page.answer("d1").get("code").asInt)

        // An empty data object still shows the dialog. Closing it with the close icon answers
        // 1002.
        page.call("showVipDialog", "d2", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        dialog = activity.supportFragmentManager.findFragmentByTag("会员弹窗") as VipDialogFragment
        dialog.dialog!!.findViewById<View>(com.youdao.square.vip.R.id.iv_close).performClick()
        assertEquals(1002, page.answer("d2").get("code").asInt)
    }
}
