/*
 * Turns a ShareModel into a Bundle of share parameters and launches QQCallbackActivity with it,
 * tagged with the QQ platform tag. Before building the bundle, share picks one image file path,
 * preferring a live bitmap, then a given image URL, then the bundled share_logo drawable, and
 * writes that path back into the model. The single instance holds only a weak context reference,
 * which getInstance refreshes.
 */
package com.youdao.sharesdk.platform.qq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.model.ShareType;
import com.youdao.sharesdk.util.Util;
import com.youdao.ydccountshare.login.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class QQClient implements ShareClient {

    private static QQClient client;
    private WeakReference<Context> mContextRef = null;
    private int mExtarFlag = 2;

    private QQClient(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    /**
     * Creates the shared instance once; every later call with a non-null context swaps in that
     * context, so share starts activities from the most recent caller, while a null argument keeps
     * the previous one.
     */
    public static QQClient getInstance(Context context) {
        if (client == null) {
            client = new QQClient(context);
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


    @Override
    public void share(ShareModel shareModel) {
        // shareModel must be non-null, since its fields are read here without a check.
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", shareModel.shareUrl); //这条分享消息被好友点击后的跳转URL。

        bundle.putString("title", shareModel.shareTitle);
        bundle.putString("summary", shareModel.shareContent);

        // 处理Bitmap => File
        if (shareModel.bitmap != null && !shareModel.bitmap.isRecycled()) {
            shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
        } else if (!TextUtils.isEmpty(shareModel.shareImageUrl)) {
            // The URL is first loaded into a bitmap and then re-saved as a temp PNG, so the bundle
            // gets the saved file's path rather than the original URL.
            shareModel.bitmap = Util.getBitmap(mContextRef.get(), shareModel.shareImageUrl);
            shareModel.shareImageUrl = Util.savePngAtTemp(shareModel.bitmap, "share_temp");
        } else {
            File iconFile = Util.drawableToFile(mContextRef.get(), R.drawable.share_logo, "share_temp");
            // If the logo cannot be written to a file, the image key below is put with a null
            // value.
            shareModel.shareImageUrl = iconFile != null ? iconFile.getAbsolutePath() : null;
        }

        //纯图片分享使用本地图片路径
        int qqShareType = getShareType(shareModel.shareType);
        // Only IMAGE shares (type 5) put the path under imageLocalUrl; all others use imageUrl.
        if (qqShareType == 5) {
            bundle.putString("imageLocalUrl", shareModel.shareImageUrl);
        } else {
            bundle.putString("imageUrl", shareModel.shareImageUrl);
        }

        if (qqShareType == 5) {
            bundle.putString("imageLocalUrl", shareModel.shareImageUrl);
        } else {
            bundle.putString("imageUrl", shareModel.shareImageUrl);
        }

        if (shareModel.mediaUrl != null) {
            bundle.putString("audio_url", shareModel.mediaUrl);
        }

        bundle.putInt("req_type", qqShareType);
        bundle.putString("appName", shareModel.appName);

        //在单独的Activity中发起分享并处理回调
        Intent intent = new Intent(mContextRef.get(), QQCallbackActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("tencent_share", PlatformType.QQ.getTag());
        mContextRef.get().startActivity(intent);
    }

    /**
     * Maps IMAGE to 5, MUSIC to 2 and every other type to 1; a null shareType throws
     * NullPointerException from the switch.
     */
    private int getShareType(ShareType shareType) {
        switch (shareType) {
            case IMAGE:
                return 5;
            case MUSIC:
                return 2;
            default:
                return 1;
        }
    }

}
