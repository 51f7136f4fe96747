/*
 * Deserializes the message data into an AjaxInfo with the manager's Gson and hands both to the
 * host callback; no reply is sent here.
 */
package com.youdao.jssdk.handler.network;

import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.model.AjaxInfo;

public class AjaxHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        AjaxInfo ajaxInfo = mYdkManager.gson().fromJson(data.data, AjaxInfo.class);
        mYdkManager.getHandlerCallback().handleAjaxRequest(data, ajaxInfo);
    }
}
