/*
 * Builds a MediaSource from a validated vertical-live payload, sets up the shared vertical chat
 * room manager, and then passes the finished source to registered listeners. Listeners must be
 * added with addCallback before parseValidateData runs, because a listener added later is not told
 * about a source that was already built. release drops every listener.
 */
package com.youdao.ydliveplayer.model

import com.youdao.commoninfo.Env
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveplayer.model.vertical.VerticalValidateInfo
import java.util.concurrent.CopyOnWriteArraySet

/**
 * @Description: 竖屏直播页面 model，包含竖屏直播间的数据
 *
 */
class LiveStudioVerticalModel(
    val data: VerticalValidateInfo
) {

    /**
     * A copy-on-write set ignores duplicate registrations and lets listeners add or remove
     * themselves while parseValidateData iterates over the set.
     */
    private val mCallbacks = CopyOnWriteArraySet<Callback>()
    val liveId: String = data.liveId
    var mediaSource: MediaSource = MediaSource()

    fun parseValidateData() {
        // For liveId 123, the session id is "live.123", or "xc.live.123" when the agent name is
        // zhidao.
        mediaSource.run {
            // 会话 id 前缀按 agent 区分
            sodaInfo = MediaSource.SodaInfo(
                true,
                data.userId,
                (if (Env.agent().name == "zhidao") "xc.live." else "live.") + data.liveId
            )
            auth = data.auth
            // The playback source and leboSource both take the same screen RTMP pull address.
            source = data.pullAddressScreenRtmp
            leboSource = data.pullAddressScreenRtmp
        }

        // 聊天室相关信息
        YDVerticalChatRoomManager.getInstance().setVisitorNick(data.userNickName)
        YDVerticalChatRoomManager.getInstance().setIsSoda(true)
        YDVerticalChatRoomManager.getInstance().setRoomId(data.chatRoomId)

        mCallbacks.forEach { it.onMediaSourceReady(mediaSource) }
    }


    fun addCallback(callback: Callback) {
        mCallbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        mCallbacks.remove(callback)
    }

    fun release() {
        mCallbacks.clear()
    }

    interface Callback {
        fun onMediaSourceReady(source: MediaSource)
        fun onLiveDataError(requestId: Int, error: String)
    }

    companion object {
        const val TAG = "LiveStudioVerticalModel"
    }

}
