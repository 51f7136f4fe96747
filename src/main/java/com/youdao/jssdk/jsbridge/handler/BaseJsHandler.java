package com.youdao.jssdk.jsbridge.handler;

import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;

/**
 * Handles the page's calls of one API name; answers through the YDK manager it was registered
 * with.
 */
public abstract class BaseJsHandler {
    public YDKManager mYdkManager;

    public void setYdkManager(YDKManager ydkManager) {
        mYdkManager = ydkManager;
    }

    public abstract void handle(Message message);
}
