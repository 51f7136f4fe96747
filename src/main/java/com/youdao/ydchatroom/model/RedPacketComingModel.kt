/*
 * The fields are non-null Kotlin strings that start out empty rather than null.
 */
package com.youdao.ydchatroom.model

/**
 * 红包来了
 */
class RedPacketComingModel {
    var teacherAvatar: String = ""
    var teacherName: String = ""
    var pointsId: String = ""
}
