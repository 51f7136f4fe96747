/*
 * Serializable, so it can be put into an Intent or Bundle, and voteId and options stay null until
 * set.
 */
package com.youdao.ydchatroom.model.answercard

import java.io.Serializable

/**
 * 投票答题卡；type 0 单选，其他 多选；isClose 为关闭消息
 */
class SampleAnswerCard : Serializable {
    var voteId: String? = null
    var type: Int = 0
    var options: List<String>? = null
    var isClose: Boolean = false
}
