/*
 * Hands the page's login message to the host callback unchanged, and sends no reply here.
 */
package com.youdao.jssdk.handler.user;

import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

public class LoginHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        mYdkManager.getHandlerCallback().login(data);
    }
}
