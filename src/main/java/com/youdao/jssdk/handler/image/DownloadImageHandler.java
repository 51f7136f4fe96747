/*
 * Reads serverId and isShowProgressTips from the page's message and passes them, with the message
 * itself, to the host callback's downloadImage; this handler sends no reply itself.
 */
package com.youdao.jssdk.handler.image;

import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

public class DownloadImageHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        String serverId = YDKMsgUtils.optString(data, "serverId", "");
        int isShowProgressTips = YDKMsgUtils.optInt(data, "isShowProgressTips", 0);
        mYdkManager.getHandlerCallback().downloadImage(data, serverId, isShowProgressTips);
    }
}
