/*
 * Holds the amount received, and score stays 0 until it is set.
 */
package com.youdao.ydchatroom.model

/**
 * 领取红包的结果：得到的学贝
 */
class RedPacketReceiveModel {
    var score: Int = 0
}
