/*
 * Asks the host callback to start recording and replies to the page with the OK object when it
 * returns true, otherwise with the error object.
 */
package com.youdao.jssdk.handler.record;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

public class StartRecordHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        if (mYdkManager.getHandlerCallback().startRecord()) {
            mYdkManager.response(data, JsonUtils.makeOkJsonObject());
        } else {
            mYdkManager.response(data, JsonUtils.makeErrorJsonObject());
        }
    }
}
