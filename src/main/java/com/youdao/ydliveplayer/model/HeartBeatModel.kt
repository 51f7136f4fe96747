package com.youdao.ydliveplayer.model

/**
 * The live server's answer to a heartbeat: the next interval in seconds (t), the sign of the
 * session that owns the seat, and the live id it belongs to.
 */
class HeartBeatModel {
    var t: Int = 0
    var sign: String? = null
    var liveId: String? = null
}
