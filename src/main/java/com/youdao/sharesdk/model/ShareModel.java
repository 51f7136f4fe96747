/*
 * A mutable bag of share parameters that the platform clients read. The QQ clients also overwrite
 * it while building a request: shareImageUrl becomes a temp PNG path and bitmap becomes the
 * decoded image. Fields are public and never validated, so each client decides which ones it uses
 * and how it treats null or empty values.
 */
package com.youdao.sharesdk.model;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class ShareModel {
    public PlatformType platformType;
    /**
     * The no-arg constructor keeps WEBPAGE here, while the five-argument constructor replaces it
     * with whatever it is given, including null.
     */
    public ShareType shareType = ShareType.WEBPAGE;
    public String shareUrl;
    public String shareTitle;
    public String shareContent;
    public String mediaUrl;
    public String shareImageUrl;
    public String bigImage;
    public double coursePrice;
    public String courseId;
    public boolean isPackage;
    public String localImageUrl;
    public String appName;
    public Bitmap bitmap;
    public boolean needPreview;
    public Map<String, String> logMap = new HashMap<>();
    public String actionName;
    public boolean mpWithShareTicket;
    public String mpUserName;
    public String mpPath;
    public int mpType;

    public ShareModel() {
    }

    public ShareModel(String shareContent, String shareTitle, String shareUrl, ShareType shareType, String shareImageUrl) {
        this.shareContent = shareContent;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareType = shareType;
        this.shareImageUrl = shareImageUrl;
    }

    /**
     * Prints only the type, URLs, title and content; the bitmap, course, log and mini-program
     * fields are left out.
     */
    @Override
    public String toString() {
        return "ShareModel{" +
                "shareType=" + shareType +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", shareImageUrl='" + shareImageUrl + '\'' +
                ", localImageUrl='" + localImageUrl + '\'' +
                '}';
    }
}
