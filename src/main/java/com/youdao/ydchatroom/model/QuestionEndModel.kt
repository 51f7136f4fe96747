package com.youdao.ydchatroom.model

/**
 * 题目结束
 */
class QuestionEndModel(var testId: String?)
