/*
 * Serializes the message data to a JSON string and passes it to the host callback's rLog. The
 * callback's boolean picks an ok or an error reply.
 */
package com.youdao.jssdk.handler.base;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

/**
 * 记录打点日志
 */
public class RLogHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		// With no data the callback receives an empty JSON object string.
		String logs = "{}";
		if (message.data != null) {
			logs = mYdkManager.gson().toJson(message.data);
		}

		if (mYdkManager.getHandlerCallback().rLog(logs)) {
			mYdkManager.response(message, JsonUtils.makeOkJsonObject());
		} else {
			mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
		}
	}
}
