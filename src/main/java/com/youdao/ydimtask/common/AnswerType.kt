/*
 * Two answer states: still answering, or correct.
 */
package com.youdao.ydimtask.common

enum class AnswerType {
    Answering,
    Correct
}
