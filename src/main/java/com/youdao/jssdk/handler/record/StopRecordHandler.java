/*
 * Asks the host callback to stop recording; true is answered with the OK object and false with the
 * error object, so the page always gets one reply.
 */
package com.youdao.jssdk.handler.record;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

public class StopRecordHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        if (mYdkManager.getHandlerCallback().stopRecord()) {
            mYdkManager.response(data, JsonUtils.makeOkJsonObject());
        } else {
            mYdkManager.response(data, JsonUtils.makeErrorJsonObject());
        }
    }
}
