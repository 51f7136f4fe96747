/*
 * Mutable playback state for one video: source addresses, line and rate indices, progress,
 * optional session info and a header map.
 */
package com.youdao.ydliveplayer.model

import com.youdao.ydliveplayer.consts.LiveHttpConsts

class MediaSource {
    var hasLine = false
    var size: Long = 0
    var duration: Long = 0
    var isLive = false
    var auth: Int = 0
    var leboSource: String? = null
    var hasDownLoaded = false
    var currentRatioName = ""
    var lastPosition: Long = 0 // 直播间最后一次的位置

    var currentLineIndex = 0

    var currentRateIndex = 0

    var preLineIndex = 0

    var preRateIndex = 0

    //视频源
    var source: String? = null

    var sodaInfo: SodaInfo? = null

    val header = HashMap<String, String>()


    /**
     * Each new instance starts with a Referer header; header is a val, so callers add entries to
     * it rather than replace it.
     */
    init {
        header["Referer"] = LiveHttpConsts.REFERER_VALUE
    }


    /**
     * With the defaults, the session is not marked as soda and both ids are empty.
     */
    data class SodaInfo(
        var isSoda: Boolean = false,
        var sodaUserId: String = "",
        var sodaSessionId: String = ""
    )
}
