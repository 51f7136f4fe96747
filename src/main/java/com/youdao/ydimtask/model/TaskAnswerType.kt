/*
 * Lists two answer types, each bound to a fixed string; the enum is Serializable.
 */
package com.youdao.ydimtask.model

import java.io.Serializable

enum class TaskAnswerType(val s: String) : Serializable {
    WORD("word_translation"),
    SENTENCE("translation")
}
