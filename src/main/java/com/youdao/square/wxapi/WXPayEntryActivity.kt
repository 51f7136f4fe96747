/*
 * Receives WeChat Pay results through the SDK and turns them into a toast plus a PAY_SUCCESS or
 * PAY_FAILED string posted on the default EventBus. onCreate, and onNewIntent when the activity is
 * reused, hand the intent to the API object. The API object calls back onResp, which finishes the
 * activity after reporting. Any screen that started the payment learns the outcome only by
 * subscribing to those two strings.
 */
package com.youdao.square.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.square.ui.Toaster
import com.youdao.tools.Logcat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so the null-safe calls only skip work if
     * onNewIntent came first.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Replaces the stored intent so that later getIntent calls see the new payment result.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Logcat.d(TAG, "req: $req")
    }

    override fun onResp(resp: BaseResp?) {
        Logcat.d(TAG, "onPayFinish, errCode = ${resp?.errCode}, resp = ${resp?.toString()}")
        // Only pay responses are mapped by error code. A pay response with any other code falls
        // through the when without a toast or event, and the activity still finishes.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    Toaster.show("支付成功")
                    EventBus.getDefault().post(PAY_SUCCESS)
                }
                // A general error and a user cancel both post PAY_FAILED. Only the toast text
                // differs.
                BaseResp.ErrCode.ERR_COMM -> {
                    Toaster.show("支付失败")
                    EventBus.getDefault().post(PAY_FAILED)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toaster.show("用户已取消，支付失败")
                    EventBus.getDefault().post(PAY_FAILED)
                }
            }
        } else {
            // A null response or one of another type is reported as a user cancel.
            Toaster.show("用户已取消，支付失败")
            EventBus.getDefault().post(PAY_FAILED)
        }
        finish()
    }

    /**
     * An empty subscriber that lets EventBus register this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {

    }

    companion object {
        /**
         * Event strings that subscribers compare against to learn the payment outcome.
         */
        const val PAY_SUCCESS = "pay_success"
        const val PAY_FAILED = "pay_failed"
        const val TAG = "WXPayEntryActivity"
    }
}
