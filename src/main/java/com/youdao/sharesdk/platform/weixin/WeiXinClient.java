/*
 * Makes one WeChat SDK handle per process, registered with the configured app id, and uses it to
 * turn a ShareModel into a send request. share picks chat or Moments from the platform type,
 * builds an image or web page message with an optional thumbnail, and sends it. A missing WeChat
 * app or a refused send posts a failed ShareResult at once; other outcomes arrive later through
 * handleIntent.
 */
package com.youdao.sharesdk.platform.weixin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youdao.YDAccountShareConfig;
import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.sharesdk.model.ShareType;
import com.youdao.sharesdk.util.Util;
import com.youdao.ydaccount.utils.EventBusPostUtil;

/**
 * Shares to WeChat chats and Moments, and holds the app's WeChat link that login and the WeChat
 * callback screen use. WeChat answers the share through the callback screen.
 */
public class WeiXinClient implements ShareClient {
    /**
     * Side in pixels of the square thumbnail; the share picture is scaled to 150×150 whatever its
     * shape.
     */
    private static final int THUMB_SIZE = 150;

    private static WeiXinClient client;
    private final IWXAPI mWXAPI;

    private WeiXinClient(Context context) {
        mWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), YDAccountShareConfig.getInstance().getWxAppId(), true);
        mWXAPI.registerApp(YDAccountShareConfig.getInstance().getWxAppId());
    }

    public static synchronized WeiXinClient getInstance(Context context) {
        if (client == null) {
            client = new WeiXinClient(context);
        }
        return client;
    }

    public IWXAPI getWXAPI() {
        return mWXAPI;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return mWXAPI.handleIntent(intent, handler);
    }

    @Override
    public void share(ShareModel shareModel) {
        // Every platform other than WECHAT_TIMELINE is treated as a chat share, so the failure
        // event and the scene below always agree.
        PlatformType platform = shareModel.platformType == PlatformType.WECHAT_TIMELINE
                ? PlatformType.WECHAT_TIMELINE : PlatformType.WECHAT;
        if (!mWXAPI.isWXAppInstalled()) {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, platform));
            return;
        }
        Bitmap bitmap = shareModel.bitmap;
        // An absent or recycled bitmap is replaced by one loaded from shareImageUrl, which may
        // block on the network; if that load fails too, bitmap stays null.
        if ((bitmap == null || bitmap.isRecycled()) && !TextUtils.isEmpty(shareModel.shareImageUrl)) {
            bitmap = Util.getBitmap(null, shareModel.shareImageUrl);
        }
        WXMediaMessage message;
        // Only an IMAGE share that has a picture sends the picture itself; anything else,
        // including IMAGE without a picture, falls back to a web page with title and description.
        if (shareModel.shareType == ShareType.IMAGE && bitmap != null) {
            message = new WXMediaMessage(new WXImageObject(bitmap));
        } else {
            message = new WXMediaMessage(new WXWebpageObject(shareModel.shareUrl));
            message.title = shareModel.shareTitle;
            message.description = shareModel.shareContent;
        }
        if (bitmap != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds serves as this request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = platform == PlatformType.WECHAT_TIMELINE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!mWXAPI.sendReq(req)) {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, platform));
        }
    }
}
