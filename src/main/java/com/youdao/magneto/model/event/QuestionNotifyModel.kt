/*
 * Holds a mutable question id paired with a mutable add flag.
 */
package com.youdao.magneto.model.event

class QuestionNotifyModel(var questionId: String, var add: Boolean)
