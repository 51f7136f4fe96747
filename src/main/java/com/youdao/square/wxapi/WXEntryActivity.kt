/*
 * Receives the WeChat SDK's callback after a share and finishes at once. handleIntent in onCreate
 * routes the result to onResp. A successful send broadcasts a local event and completes the share
 * task on the server. A sticky string event can turn off the success toast for that call.
 */
package com.youdao.square.wxapi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.youdao.sharesdk.platform.weixin.WeiXinClient
import com.youdao.square.base.ext.launch
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.ui.Toaster

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var mShowToast = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK dispatches the incoming intent to onReq or onResp of this handler.
        WeiXinClient.getInstance(this).handleIntent(intent, this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 分享成功是否显示分享成功的吐司
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(event: String) {
        // Because the subscription is sticky, an event posted before this activity existed is
        // still delivered when it registers. That clears the flag read by onResp.
        if (event == "event_not_show_share_toast") {
            mShowToast = false
        }
    }

    override fun onReq(baseReq: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp?) {
        when (baseResp) {
            is SendMessageToWX.Resp -> {
                // errCode 0 is the SDK's success code. Any other code only shows a failure toast.
                if (baseResp.errCode == 0) {
                    EventBus.getDefault().post("event_share_success_local")
                    // Waits 100 ms before reporting the finished share task, and passes along
                    // whether a success toast should appear.
                    launch {
                        delay(100)
                        BusinessHttpManager.completeShareTask(mShowToast)
                    }
                } else {
                    Toaster.show("分享失败")
                }
            }
        }
        // Runs for every response type, including ones that are not share responses, so this
        // activity never stays on screen.
        finish()
    }

    /**
     * An empty subscriber that lets EventBus register this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
    }
}
