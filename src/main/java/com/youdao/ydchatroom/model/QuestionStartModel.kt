package com.youdao.ydchatroom.model

/**
 * 题目开始
 */
class QuestionStartModel
