/*
 * Answers which of the requested method names the manager can handle. Each name becomes a boolean
 * property on the ok object, which is sent back as a single reply.
 */
package com.youdao.jssdk.handler.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

/**
 * 判断当前客户端版本是否支持指定JS接口
 */
public class CheckJsApiHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		// A missing list yields an empty array, so the reply is just the ok object.
		JsonArray jsApiList = YDKMsgUtils.optJsonArray(message, "jsApiList", new JsonArray());
		JsonObject jsonObject = JsonUtils.makeOkJsonObject();
		String method;
		// Order does not matter, because each name sets its own property; a repeated name sets the
		// same key twice with the same value. For ["toast","foo"], where the manager contains only
		// toast, the reply adds toast:true and foo:false.
		for (int i = jsApiList.size() - 1; i >= 0; i--) {
			method = jsApiList.get(i).getAsString();
			if (mYdkManager.contains(method)) {
				jsonObject.addProperty(method, true);
			} else {
				jsonObject.addProperty(method, false);
			}
		}
		mYdkManager.response(message, jsonObject);
	}
}
