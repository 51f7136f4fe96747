/*
 * Plain holder of one share request from the page. Each field is copied in and out through its
 * accessors with no checks, so a missing value stays null or false.
 */
package com.youdao.jssdk.model;

/**
 * What the page asks to share: title, text, link and picture, the kind of share and the target.
 */
public class ShareInfo {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    private String type;
    private String shareType;
    /**
     * Both flags default to false when the page leaves them out, since nothing here sets them
     * otherwise.
     */
    private boolean needPreview;
    private boolean silence;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public boolean isNeedPreview() {
        return needPreview;
    }

    public void setNeedPreview(boolean needPreview) {
        this.needPreview = needPreview;
    }

    public boolean isSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }
}
