// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): a message shared to Weibo.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
