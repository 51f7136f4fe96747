/*
 * Shares a ShareModel to Yixin through one SDK handle per process, registered with the configured
 * app id; the message is always a link with title and description. Only a missing app or a refused
 * send is reported here, as a failed ShareResult event; other outcomes arrive through
 * handleIntent.
 */
package com.youdao.sharesdk.platform.yixin;

import android.content.Context;
import android.content.Intent;

import com.youdao.YDAccountShareConfig;
import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.ydaccount.utils.EventBusPostUtil;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.IYXAPICallbackEventHandler;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;

/**
 * Shares to Yixin chats and its timeline; Yixin answers through the app's Yixin callback screen.
 */
public class YiXinClient implements ShareClient {
    private static YiXinClient client;
    private final IYXAPI mYXAPI;

    private YiXinClient(Context context) {
        // The application context keeps this process-long instance from holding an activity.
        mYXAPI = YXAPIFactory.createYXAPI(context.getApplicationContext(), YDAccountShareConfig.getInstance().getYxAppId());
        mYXAPI.registerApp();
    }

    public static synchronized YiXinClient getInstance(Context context) {
        if (client == null) {
            client = new YiXinClient(context);
        }
        return client;
    }

    public boolean handleIntent(Intent intent, IYXAPICallbackEventHandler handler) {
        return mYXAPI.handleIntent(intent, handler);
    }

    @Override
    public void share(ShareModel shareModel) {
        // Any platform but YIXIN_TIMELINE means a chat share.
        PlatformType platform = shareModel.platformType == PlatformType.YIXIN_TIMELINE
                ? PlatformType.YIXIN_TIMELINE : PlatformType.YIXIN;
        SendMessageToYX.Req req = new SendMessageToYX.Req();
        // The time in milliseconds tags the request as its transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.title = shareModel.shareTitle;
        req.description = shareModel.shareContent;
        req.url = shareModel.shareUrl;
        req.scene = platform == PlatformType.YIXIN_TIMELINE
                ? SendMessageToYX.Req.YXSceneTimeline : SendMessageToYX.Req.YXSceneSession;
        // The install check runs first, so sendRequest is skipped when Yixin is absent; both cases
        // post the same failure.
        if (!mYXAPI.isYXAppInstalled() || !mYXAPI.sendRequest(req)) {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, platform));
        }
    }
}
