/*
 * Reads localId from the message, using an empty string when it is absent, and asks the host
 * callback to pause that audio. The callback's boolean picks an ok or an error reply.
 */
package com.youdao.jssdk.handler.audio;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

/**
 * 暂停播放访音频接口
 */
public class PauseVoiceHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		String localId = YDKMsgUtils.optString(message, "localId", "");
		// The callback also gets the whole message, and its return value alone decides the reply.
		if (mYdkManager.getHandlerCallback().pauseVoice(message, localId)) {
			mYdkManager.response(message, JsonUtils.makeOkJsonObject());
		} else {
			mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
		}
	}
}
