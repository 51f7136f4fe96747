package com.youdao.ydim.uikit.api.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Gives the push text of a message that is sent; null keeps the SDK's own text.
 */
public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);
}
