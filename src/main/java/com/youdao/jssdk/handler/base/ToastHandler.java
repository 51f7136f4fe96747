/*
 * Reads toast text, position and duration from the message and asks the host callback to show it.
 * The callback's boolean picks an ok or an error reply.
 */
package com.youdao.jssdk.handler.base;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

/**
 * 显示Toast接口
 */
public class ToastHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		// Missing fields fall back to an empty text, position "bottom" and duration 3.
		String msg = YDKMsgUtils.optString(message, "msg", "");
		String position = YDKMsgUtils.optString(message, "position", "bottom");
		int duration = YDKMsgUtils.optInt(message, "duration", 3);
		if (mYdkManager.getHandlerCallback().toast(msg, position, duration)) {
			mYdkManager.response(message, JsonUtils.makeOkJsonObject());
		} else {
			mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
		}
	}
}
