/*
 * Receives callbacks from the YiXin SDK. On creation and on each new intent, it passes the
 * launching intent to the shared YiXinClient, with itself as the handler. Requests just close the
 * screen. Share-message responses are turned into a ShareResult for the YIXIN platform, which is
 * posted on the event bus before the activity finishes.
 */
package com.youdao.ydaccountshare.yxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.sharesdk.platform.yixin.YiXinClient;
import com.youdao.ydaccount.utils.EventBusPostUtil;
import com.youdao.ydccountshare.login.R;

import im.yixin.sdk.api.BaseReq;
import im.yixin.sdk.api.BaseResp;
import im.yixin.sdk.api.IYXAPICallbackEventHandler;
import im.yixin.sdk.api.SendMessageToYX;

public class BaseYXEntryActivity extends Activity implements IYXAPICallbackEventHandler {

    /**
     * Holds the activity itself so onNewIntent can pass it to YiXinClient.getInstance.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        YiXinClient.getInstance(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first so that getIntent on the next line returns it rather than
        // the intent that first started the activity.
        setIntent(intent);
        YiXinClient.getInstance(mContext).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only share-message responses are handled; any other response type leaves the activity
        // open.
        if (resp instanceof SendMessageToYX.Resp) {
            // Code 0 posts a success result and -2 a cancel result; -4 and every other code post a
            // fail result.
            switch (resp.errCode) {
                case 0:
                    toast(R.string.errcode_success);
                    // share success.
                    EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_SUCCESS, PlatformType.YIXIN));
                    break;
                case -2:
                    toast(R.string.errcode_cancel);
                    EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_CANCEL, PlatformType.YIXIN));
                    break;
                case -4:
                    toast(R.string.errcode_deny);
                    EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.YIXIN));
                    break;
                default:
                    toast(R.string.errcode_unknown);
                    EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.YIXIN));
                    break;
            }
        }
    }

    /**
     * Only calls finish, so each branch in onResp closes the activity after posting its result.
     */
    private void toast(int rid) {
        finish();
    }
}
