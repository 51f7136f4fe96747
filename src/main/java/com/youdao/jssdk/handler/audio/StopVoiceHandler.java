package com.youdao.jssdk.handler.audio;

import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;

/**
 * 停止播放语音接口
 */
public class StopVoiceHandler extends BaseJsHandler {

	@Override
	public void handle(Message message) {
		// Reads localId, empty when absent, and asks the host callback to stop that audio. A true
		// result answers with the ok object, false with the error object.
		String localId = YDKMsgUtils.optString(message, "localId", "");
		if (mYdkManager.getHandlerCallback().stopVoice(message, localId)) {
			mYdkManager.response(message, JsonUtils.makeOkJsonObject());
		} else {
			mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
		}
	}
}
