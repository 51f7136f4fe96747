package com.youdao.ydchatroom.model

/**
 * 题目关闭
 */
class QuestionCloseModel(var testId: String?)
