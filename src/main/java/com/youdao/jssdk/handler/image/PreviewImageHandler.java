/*
 * Decodes the message's data payload into an ImageInfo with the manager's Gson, asks the host
 * callback to preview it, and answers the page with the OK object or the error object depending on
 * the boolean result.
 */
package com.youdao.jssdk.handler.image;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.model.ImageInfo;

public class PreviewImageHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        ImageInfo imageInfo = mYdkManager.gson().fromJson(data.data, ImageInfo.class);
        if (mYdkManager.getHandlerCallback().previewImage(imageInfo)) {
            mYdkManager.response(data, JsonUtils.makeOkJsonObject());
        } else {
            mYdkManager.response(data, JsonUtils.makeErrorJsonObject());
        }
    }
}
