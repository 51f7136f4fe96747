/*
 * Runs when the player reports media metadata. On a mobile connection it estimates the total
 * download size and passes it to the view once. It then signals the end of buffering to the view
 * on every call.
 */
package com.youdao.aicourse.mvp

import android.content.Context

import com.youdao.aicourse.AICoursePlayerView
import com.youdao.tools.NetWorkUtils

import java.text.DecimalFormat

import tv.danmaku.ijk.media.player.IjkMediaMeta

class AIStudioPresenterInitPlayerViewClosure(private val context: Context?, private val presenter: AIStudioPresenter) : AICoursePlayerView.MediaInfoListener {
    override fun onMediaInfoUpdate(mediaMeta: IjkMediaMeta?) {
        val connectWifi = NetWorkUtils.isConnectWifi(context)
        val networkConnected = NetWorkUtils.isNetworkAvailable(context)

        // hasNoticeNet lives on the presenter, so the notice is shown once per presenter; on Wi-Fi
        // or with no network it stays false and a later update can still trigger it.
        if (!presenter.hasNoticeNet && mediaMeta != null) {
            if (networkConnected && !connectWifi) { //移动网络状态
                // Converts milliseconds to whole seconds, multiplies by the bitrate in bits per
                // second, divides by 8 for bytes, then by 1000 twice for megabytes; 600000 ms at
                // 2000000 bps gives 600 × 2000000 / 8 / 1000000 = 150.
                val totalSize = ((presenter.playerView!!.duration / 1000).toInt()
                        * mediaMeta.mBitrate / 8 / 1000.0f / 1000)
                val tempview = presenter.view.get()
                tempview?.onMobileDataUsage(DecimalFormat("#.#").format(totalSize) + "M")
                presenter.hasNoticeNet = true
            }
        }

        // This runs even when metadata is null or the notice was already shown.
        presenter.view.get()?.onMediaBufferEnd()
    }
}
