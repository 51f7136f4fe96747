/*
 * Answers the page with the current connectivity: it fills a NetworkTypeInfo from the app context,
 * converts it to a JSON object with Gson and replies.
 */
package com.youdao.jssdk.handler.network;

import com.youdao.jssdk.common.util.YDKUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.model.NetworkTypeInfo;

public class NetworkTypeHandler extends BaseJsHandler {
    @Override
    public void handle(Message data) {
        NetworkTypeInfo networkTypeInfo = new NetworkTypeInfo();
        networkTypeInfo.setOnLine(YDKUtils.isNetworkAvailable(mYdkManager.getContext()));
        networkTypeInfo.setNetworkType(YDKUtils.network(mYdkManager.getContext()));
        // There is no error branch, so every request gets this one reply.
        mYdkManager.response(data, mYdkManager.gson().toJsonTree(networkTypeInfo).getAsJsonObject());
    }
}
