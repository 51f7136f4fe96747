/*
 * Switches background music for a web page. Closing changes the bgm status to RESUME with false
 * and stops all pooled audio. Opening changes it to PAUSE with true and plays the given url
 * through the js handler callback.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.ydplayerview.audio.AudioPoolManager

/**
 * 设置背景音乐
 */
class SquareExtraApiSetBGMusicClosure internal constructor() : BaseJsHandler() {

    override fun handle(msg: Message?) {
        // close defaults to true, so a message without it switches the music off.
        val close = YDKMsgUtils.optBoolean(msg, "close", true)
        if (close) {
            /* 关闭背景音乐 */
            FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
            AudioPoolManager.stopAll()
            return
        }
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)

        /**
         * 播放文件或者网络音频
         */
        val url = YDKMsgUtils.optString(msg, "url", "")
        // Sets loop on the same message that playVoice receives, so playback repeats; nothing is
        // added when msg or its data is null.
        msg?.data?.addProperty("loop", true)
        mYdkManager.handlerCallback.playVoice(msg, url, 0.0f)
    }

}
