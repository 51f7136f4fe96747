/*
 * Declares the sharing operations the host supplies: share a link, share a bitmap with text and a
 * url, share a bitmap to one platform id, or share a preview image described by ShareInfo.
 */
package com.youdao.ydtiku.interfaces;

import android.app.Activity;
import android.graphics.Bitmap;

import com.youdao.jssdk.model.ShareInfo;

import java.util.Map;

/**
 * 公用分享类
 */
public interface CommonShareInterface {

    /**
     * 分享链接
     */
    void shareUrl(Activity activity, String subject, String text, String url);

    void shareImage(Activity activity, Bitmap bitmap, String title, String text, String url, String encode, Map<String, String> extraMap);

    void shareImageWithPlatform(Activity activity, Bitmap bitmap, String title, String text, String url, int platform);

    void sharePreviewImage(Activity activity, ShareInfo shareInfo, Map<String, String> extraMap);


}
