/*
 * Holds the notice text, and msg stays null until it is assigned.
 */
package com.youdao.ydchatroom.model

/**
 * 红包被抢光的提示
 */
class RedPacketFullMarketModel {
    var msg: String? = null
}
