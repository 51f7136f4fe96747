// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): the text of a message shared to Weibo.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
