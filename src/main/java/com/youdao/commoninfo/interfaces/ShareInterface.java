package com.youdao.commoninfo.interfaces;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Map;

/**
 * Sharing entry points provided by the host; platform values come from the ShareConst codes.
 */
public interface ShareInterface {
    /**
     * @param activity
     * @param bitmap          原图
     * @param pcContent       内容（仅限pc客户端分享使用）
     * @param weixinAndSinaUrl    微信新浪分享图片链接
     * @param QQImageUrl       QQ分享图片链接
     * @param YiXinUrl         易信分享图片连接
     * @param logMap           日志上报
     */
    void shareImage(Activity activity, Bitmap bitmap, String pcContent, String weixinAndSinaUrl, String QQImageUrl, String YiXinUrl, Map<String, String> logMap);

    /**
     * 特定平台分享
     * @param activity
     * @param bitmap
     * @param pcContent
     * @param shareContent
     * @param shareUrl
     * @param platform
     */
    void shareImageWithPlatform(Activity activity, Bitmap bitmap, String pcContent , String shareContent, String shareUrl, int platform);

    /**
     *
     * @param activity
     * @param shareText 分享内容 手机端展示 短信，系统分享能使用
     * @param pcText 分享内容 pc端展示 系统分享不能使用
     * @param shareUrl 分享url
     */
    void shareUrl(Activity activity, String shareText, String pcText, String shareUrl);
}
