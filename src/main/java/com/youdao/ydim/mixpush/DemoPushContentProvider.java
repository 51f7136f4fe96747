package com.youdao.ydim.mixpush;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.uikit.api.model.CustomPushContentProvider;

/**
 * Push text of sent messages: the text the sender set on the message, else the SDK's own.
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        return message.getPushContent();
    }
}
