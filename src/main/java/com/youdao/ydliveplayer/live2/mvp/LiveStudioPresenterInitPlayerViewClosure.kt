/*
 * Reacts to each media info update from the player by warning about mobile data use and closing
 * the first-load statistics. For replay content that is not downloaded, on a mobile network
 * without wifi, it estimates the remaining download size once and passes it to the view. For live
 * content on mobile data, it posts a 4G notice after 600 ms. It then signals buffer end, ends
 * YDLiveManager.firstLoadStatistics, marks success and asks heartBeatSender to send the log.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.content.Context
import com.youdao.tools.NetWorkUtils
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.manager.YDLiveManager
import java.text.DecimalFormat
import tv.danmaku.ijk.media.player.IjkMediaMeta

class LiveStudioPresenterInitPlayerViewClosure(private val context: Context?, private val presenter: LiveStudioPresenter)
    : YDLivePlayerView.MediaInfoListener {
    override fun onMediaInfoUpdate(mediaMeta: IjkMediaMeta?) {
        val isWifiConnected = NetWorkUtils.isConnectWifi(context)
        val isNetworkConnected = NetWorkUtils.isNetworkAvailable(context)
        if (!presenter.hasNoticeNet
                && !presenter.model.isLive
                && !presenter.model.mediaSource.hasDownLoaded
                && null != mediaMeta
                && isNetworkConnected
                && !isWifiConnected) {
            val source = presenter.model.mediaSource.source
            var dowload4GSize = 0f
            // For m3u8, size is scaled by the unplayed fraction: size 50000, duration 100000 and
            // lastPosition 40000 give 50000/100000*60000/1000 = 30.
            if (source != null && source.endsWith("m3u8")) {
                dowload4GSize =
                        (presenter.model.mediaSource.size.toFloat() / presenter.model.mediaSource.duration
                                * (presenter.model.mediaSource.duration - presenter.model.mediaSource.lastPosition)) / 1000
            } else {
                val last = ((presenter.playerView!!.duration - presenter.model.mediaSource.lastPosition) / 1000).toInt()
                // Otherwise, remaining whole seconds times bitrate/8/1000: 60 s at 800000 gives
                // 6000, which the next division turns into 6, shown as "6M".
                dowload4GSize = last * mediaMeta.mBitrate / 8 / 1000f
            }
            // Both branches are divided by 1000 once more before formatting with at most one
            // decimal.
            dowload4GSize /= 1000
            val format = DecimalFormat("#.#")
            presenter.view.get()?.onMobileDataUsage(format.format(dowload4GSize.toDouble()) + "M")
            presenter.hasNoticeNet = true
        }
        
        if (presenter.model.isLive && isNetworkConnected && !isWifiConnected && !presenter.hasNoticeNetLive) {
            presenter.handler?.postDelayed({
                presenter.hasNoticeNetLive = true
                presenter.view.get()?.onNetChangeTo4G()
            }, 600)
        }
        presenter.view.get()?.onMediaBufferEnd()
        
        /**
         * first load, success or time out
         */
        YDLiveManager.firstLoadStatistics.end()
        // success is 0 when the first load took longer than the model's firstLoadTime, otherwise
        // 1.
        YDLiveManager.firstLoadStatistics.success =
                if (YDLiveManager.firstLoadStatistics.duration > presenter.model.validateInfo.firstLoadTime) 0 else 1
        presenter.heartBeatSender?.sendFirstLoadLog()
    }
    
}
