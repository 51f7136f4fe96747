/*
 * Serializes the host callback's current UserInfo with Gson and returns it to the page; a null
 * user info is answered with the error object instead.
 */
package com.youdao.jssdk.handler.user;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.model.UserInfo;

public class UserInfoHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        UserInfo userInfo = mYdkManager.getHandlerCallback().getUserInfo();
        if (userInfo != null) {
            mYdkManager.response(data, mYdkManager.gson().toJsonTree(userInfo).getAsJsonObject());
        } else {
            mYdkManager.response(data, JsonUtils.makeErrorJsonObject());
        }
    }
}
