package com.youdao.ydchatroom.model

/**
 * 获得的学贝数
 */
class XueBeiModel(var score: Int)
