/*
 * Lists the share targets, each with a string tag. The QQ clients put these tags in their launch
 * intent, and QQCallbackActivity compares them to choose the call.
 */
package com.youdao.sharesdk.model;

public enum PlatformType {
    YIXIN("yixin"),
    YIXIN_TIMELINE("yixin_timeline"),
    QQ("QQ"),
    QZONE("QZone"),
    QZONE_PUBLISH("QZone_publish"),
    WECHAT("Weixin"),
    WECHAT_TIMELINE("Moments"),
    SINA("Weibo"),
    OTHER("other"),
    Team("Team"),
    LinkCopy("LinkCopy");


    private String tag;

    PlatformType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Enum constants are single shared instances, so this changes the tag for every user in the
     * process.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
