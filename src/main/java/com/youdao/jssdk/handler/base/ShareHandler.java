/*
 * Parses the message data into a ShareInfo with the manager's Gson and passes it, along with the
 * message, to the host callback.
 */
package com.youdao.jssdk.handler.base;

import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.model.ShareInfo;

/**
 * 调用客户端内置分享功能
 */
public class ShareHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		ShareInfo shareInfo = mYdkManager.gson().fromJson(message.data, ShareInfo.class);
		// No reply is sent here; the callback gets the message, so any answer to the page comes
		// from there.
		mYdkManager.getHandlerCallback().share(message, shareInfo);
	}
}
