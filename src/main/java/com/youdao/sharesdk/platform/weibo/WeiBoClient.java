package com.youdao.sharesdk.platform.weibo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.youdao.YDAccountShareConfig;
import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.ydaccount.login.WeiBoLogin;
import com.youdao.ydaccount.utils.EventBusPostUtil;

import java.lang.ref.WeakReference;

/**
 * Shares to Weibo: the app is registered with Weibo (the share config's Weibo key), the user
 * authorises it from the sharing screen, then the message goes to Weibo, which answers that
 * screen. A failed or cancelled authorisation is posted as the share's result.
 */
public class WeiBoClient implements ShareClient {

    private static WeiBoClient client;
    private final IWBAPI mWBAPI;
    private WeakReference<Context> mContextRef = null;

    private WeiBoClient(Context context) {
        Context appContext = context.getApplicationContext();
        mWBAPI = WBAPIFactory.createWBAPI(appContext);
        mWBAPI.registerApp(appContext, new AuthInfo(appContext,
                YDAccountShareConfig.getInstance().getWeiboAppKey(),
                YDAccountShareConfig.getInstance().getWeiboRedirectUrl(),
                YDAccountShareConfig.getInstance().getWeiboScope()));
        WeiBoLogin.waitForWeiboSDKValid();
    }

    public static synchronized WeiBoClient getInstance(Context context) {
        if (client == null) {
            client = new WeiBoClient(context);
        }
        client.mContextRef = new WeakReference<>(context);
        return client;
    }

    @Override
    public void share(final ShareModel shareModel) {
        Context context = mContextRef.get();
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        mWBAPI.authorize(activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                WeiboMultiMessage message = new WeiboMultiMessage();
                TextObject text = new TextObject();
                text.text = TextUtils.isEmpty(shareModel.shareUrl)
                        ? shareModel.shareTitle : shareModel.shareTitle + " " + shareModel.shareUrl;
                message.textObject = text;
                if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
                    ImageObject image = new ImageObject();
                    image.setImageData(shareModel.bitmap);
                    message.imageObject = image;
                }
                mWBAPI.shareMessage(activity, message, false);
            }

            @Override
            public void onError(UiError error) {
                EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.SINA));
            }

            @Override
            public void onCancel() {
                EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_CANCEL, PlatformType.SINA));
            }
        });
    }
}
