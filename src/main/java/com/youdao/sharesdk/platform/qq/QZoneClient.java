/*
 * Builds QZone share parameters from a ShareModel and launches QQCallbackActivity with them,
 * marking the intent with either the QZONE or the QZONE_PUBLISH platform tag. share splits on
 * platformType: QZONE_PUBLISH goes through publishImageToQZone with at most one image path, while
 * any other type gets a bundle with link, title, summary, an image list, optional audio_url,
 * req_type and cflag. Both paths can write temp PNGs through Util, and the shared instance keeps
 * only a weak context reference that each getInstance call with a non-null context replaces.
 */
package com.youdao.sharesdk.platform.qq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.util.Util;
import com.youdao.ydccountshare.login.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class QZoneClient implements ShareClient {
    private static QZoneClient client;
    private WeakReference<Context> mContextRef = null;

    private QZoneClient(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    public static QZoneClient getInstance(Context context) {
        if (client == null) {
            client = new QZoneClient(context);
        }
        client.setContext(context);
        return client;
    }


    private void setContext(Context context) {
        if (context == null) {
            return;
        }
        this.mContextRef = new WeakReference<>(context);
    }

    /**
     * QZone的分享方法
     */
    public void shareToQZone(Bundle params) {
        // Does nothing when the held context has been collected, so the share is dropped without
        // any error.
        if (mContextRef.get() != null) {
            Intent intent = new Intent(mContextRef.get(), QQCallbackActivity.class);
            intent.putExtras(params);
            intent.putExtra("tencent_share", PlatformType.QZONE.getTag());
            mContextRef.get().startActivity(intent);
        }
    }

    /**
     * QZone说说分享-分享图片
     *
     * @param imageUrl 本地图片路径列表
     */
    public void publishImageToQZone(String title, ArrayList<String> imageUrl) {
        final Bundle params = new Bundle();
        // req_type 3 is the same value getShareType returns for QZONE_PUBLISH.
        params.putInt("req_type", 3);
        params.putString("summary", title);
        params.putStringArrayList("imageUrl", imageUrl);
        params.putString("targetUrl", "https://baidu.com");
        publishToQZone(params);
    }


    /**
     * QZone说说分享-分享视频
     *
     * @param videoUrl 本地视频路径列表
     */
    public void publishVideoToQZone(String title, ArrayList<String> videoUrl) {
        final Bundle params = new Bundle();
        // Uses req_type 4 and the videoPath key for the list, and sets no targetUrl, unlike the
        // image variant.
        params.putInt("req_type", 4);
        params.putString("summary", title);
        params.putStringArrayList("videoPath", videoUrl);
        publishToQZone(params);
    }


    /**
     * QZone说说分享,供内部调用
     */
    private void publishToQZone(Bundle params) {

        if (mContextRef.get() != null) {
            Intent intent = new Intent(mContextRef.get(), QQCallbackActivity.class);
            intent.putExtras(params);
            // The QZONE_PUBLISH tag is what separates these intents from the QZONE ones sent by
            // shareToQZone.
            intent.putExtra("tencent_share", PlatformType.QZONE_PUBLISH.getTag());
            mContextRef.get().startActivity(intent);
        }
    }


    @Override
    public void share(ShareModel shareModel) {
        //发布说说
        if (shareModel.platformType == PlatformType.QZONE_PUBLISH) {

            // On this path a non-empty shareImageUrl wins over a bitmap, the reverse of QQClient:
            // the URL is loaded into a bitmap and re-saved as a temp PNG, and both results are
            // written back into the model.
            if (!TextUtils.isEmpty(shareModel.shareImageUrl)) {
                ArrayList<String> images = new ArrayList<>();
                shareModel.bitmap = Util.getBitmap(mContextRef.get(), shareModel.shareImageUrl);
                shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
                images.add(shareModel.shareImageUrl);
                publishImageToQZone(shareModel.shareContent, images);
            } else {
                if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
                    ArrayList<String> images = new ArrayList<>();
                    shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
                    images.add(shareModel.shareImageUrl);
                    publishImageToQZone(shareModel.shareContent, images);
                } else {
                    // With neither an image URL nor a usable bitmap, the imageUrl list is put as
                    // null.
                    publishImageToQZone(shareModel.shareContent, null);
                }
            }

            // Returning here keeps the ordinary share bundle below from being built and sent as
            // well.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", shareModel.shareUrl); //这条分享消息被好友点击后的跳转URL。
        bundle.putString("title", shareModel.shareTitle);
        bundle.putString("summary", shareModel.shareContent);


        ArrayList<String> oldImages = new ArrayList<>();
        // Here a non-empty shareImageUrl is passed through as is; otherwise the bitmap and logo
        // fallbacks are used.
        if (!TextUtils.isEmpty(shareModel.shareImageUrl)) {
            oldImages.add(shareModel.shareImageUrl);
            bundle.putStringArrayList("imageUrl", oldImages);
        } else {
            if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
                // Unlike the publish path, the saved temp path is not written back into
                // shareModel.shareImageUrl.
                oldImages.add(Util.savePngAtTemp(shareModel.bitmap, "share_temp"));
                bundle.putStringArrayList("imageUrl", oldImages);
            } else {
                File iconFile = Util.drawableToFile(mContextRef.get(), R.drawable.share_logo, "share_temp");
                // If the logo file cannot be made, the imageUrl key is left out of the bundle
                // entirely.
                if (iconFile != null) {
                    oldImages.add(iconFile.getAbsolutePath());
                    bundle.putStringArrayList("imageUrl", oldImages);
                }
            }
        }

        if (shareModel.mediaUrl != null) {
            bundle.putString("audio_url", shareModel.mediaUrl);
        }

        // QZONE_PUBLISH models never reach this line, so only the shareType switch matters here:
        // WEBPAGE, IMAGE and IMAGE_TEXT give 1, while MUSIC or any other type gives 0.
        bundle.putInt("req_type", getShareType(shareModel));
        bundle.putInt("cflag", 1);

        shareToQZone(bundle);
    }

    /**
     * A null shareType on a non-publish model throws NullPointerException from the switch.
     */
    private int getShareType(ShareModel shareModel) {
        if (PlatformType.QZONE_PUBLISH == shareModel.platformType) {
            return 3;
        } else {
            switch (shareModel.shareType) {
                case WEBPAGE:
                case IMAGE:
                case IMAGE_TEXT:
                    return 1;
                default:
                    return 0;
            }
        }
    }


}
