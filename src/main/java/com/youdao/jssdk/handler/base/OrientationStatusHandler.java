/*
 * Reads the current screen orientation from the manager's context, stores it in an
 * OrientationStatusInfo, and replies with that object serialized to JSON by the manager's Gson.
 */
package com.youdao.jssdk.handler.base;

import com.youdao.jssdk.common.util.YDKUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.model.OrientationStatusInfo;

/**
 * 获取屏幕方向信息接口
 */

public class OrientationStatusHandler extends BaseJsHandler {
	
	@Override
	public void handle(Message message) {
		OrientationStatusInfo orientationStatusInfo = new OrientationStatusInfo();
        orientationStatusInfo.setOrientation(YDKUtils.orientation(mYdkManager.getContext()));
        // The reply is the model's JSON tree, not the ok object.
        mYdkManager.response(message, mYdkManager.gson().toJsonTree(orientationStatusInfo).getAsJsonObject());
    }

}
