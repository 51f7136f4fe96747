/*
 * Mutable view state, where content starts null and isSelected starts false.
 */
package com.youdao.ydchatroom.model.answercard

/**
 * 投票答题卡的一个选项
 */
class SampleChoice {
    var content: String? = null
    var isSelected: Boolean = false
}
