package com.youdao.ydliveaddtion.model

/**
 * describe：结束作答
 */
class PracticeEndModel(var icodeId: String?, var url: String?)
