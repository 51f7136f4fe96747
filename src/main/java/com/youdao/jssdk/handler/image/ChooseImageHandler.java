/*
 * Passes the page's chooseImage message unchanged to the host callback, and sends no reply from
 * here.
 */
package com.youdao.jssdk.handler.image;

import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

public class ChooseImageHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        mYdkManager.getHandlerCallback().chooseImage(data);
    }
}
