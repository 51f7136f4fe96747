/*
 * Holds a quiz message; msgType and minutes default to 0 and url to empty, so a missing msgType
 * reads as start.
 */
package com.youdao.ydchatroom.model

/**
 * 互动答题消息；msgType 0 开始，1 收卷，其他 关闭
 */
class InteractionQuizModel {
    var msgType: Int = 0
    var url: String = ""
    var interactId: String? = null
    var questionId: String? = null
    var minutes: Int = 0
}
