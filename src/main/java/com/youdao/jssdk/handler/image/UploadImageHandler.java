/*
 * Reads localId and isShowProgressTips from the page's message and passes them, with the message
 * itself, to the host callback's uploadImage; no reply is sent from this handler.
 */
package com.youdao.jssdk.handler.image;

import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

public class UploadImageHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        String localId = YDKMsgUtils.optString(data, "localId", "");
        int isShowProgressTips = YDKMsgUtils.optInt(data, "isShowProgressTips", 0);
        mYdkManager.getHandlerCallback().uploadImage(data, localId, isShowProgressTips);
    }
}
