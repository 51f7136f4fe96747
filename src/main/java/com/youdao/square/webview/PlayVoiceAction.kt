/*
 * Plays a voice clip for the web page in answer to a bridge message, and reports the prepared,
 * paused and finished events back through the callback's webview. Playback is skipped with no
 * report when the network is down, the app is in the background, the URL is blank, or the webview
 * or activity is stopping.
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.NetWorkUtils
import com.youdao.ydplayerview.audio.AudioPoolManager

class PlayVoiceAction(private val url: String?, private val webview: SquareWebview, private val msg: Message, private val callback: SquareHandlerCallback) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (!NetWorkUtils.isNetworkAvailable(activity)) {
            return
        }
        if (SquareUtils.isBackground()) {
            return
        }
        if (url.isNullOrBlank()) {
            return
        }
        if (!webview.mIsStoping && !activity.isFinishing) {
            // The proxy URL is used only when the proxy server already has this URL cached.
            // Otherwise the original URL is streamed.
            val proxyUrl = WebviewUtils.getProxyUrl(url)
            val optBoolean = YDKMsgUtils.optBoolean(msg, "bool", false)
            AudioPoolManager.play(
                if (FunctionManager.getInstance()
                        .getProxyServer().isCached(url)
                ) proxyUrl else url,
                optBoolean,
                optBoolean,
                activity.lifecycle,
                VoicePreparedListener(callback, url),
                VoicePauseListener(callback, url),
                VoicePlayEndListener(callback, url)
            )
        }
    }
}
