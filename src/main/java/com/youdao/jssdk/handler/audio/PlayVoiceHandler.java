/*
 * Reads the play position and localId from the message and asks the host callback to play that
 * audio. The callback's boolean picks an ok or an error JSON reply.
 */
package com.youdao.jssdk.handler.audio;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

/**
 * 开始播放语音接口
 */
public class PlayVoiceHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		// When the page omits currentTime, the callback receives 0.0.
		float currentTime = YDKMsgUtils.optFloat(message, "currentTime", 0.0f);
		String localId = YDKMsgUtils.optString(message, "localId", "");
		if (mYdkManager.getHandlerCallback().playVoice(message, localId, currentTime)) {
			mYdkManager.response(message, JsonUtils.makeOkJsonObject());
		} else {
			mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
		}
	}
}
