/*
 * Event object carrying the player's mute state as a mutable flag.
 */
package com.youdao.ydliveplayer.event

/**
 * 播放器静音状态事件
 */
class PlayerMuteEvent {
    var isMute : Boolean
    constructor(isMute: Boolean) {
        this.isMute = isMute
    }
}
