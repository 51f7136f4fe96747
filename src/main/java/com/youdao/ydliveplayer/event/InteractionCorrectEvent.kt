package com.youdao.ydliveplayer.event

/**
 *
 * @comment 交互题返回结果
 * @param correctNum 回答正确人数
 * @param totalNum 参与总人数
 * @param showProportion 是否显示百分比
 * @param hasAnalysis 是否包含解析
 */
class InteractionCorrectEvent(
    val correctNum: Int,
    val totalNum: Int,
    val showProportion: Boolean,
    val hasAnalysis: Boolean
)
