package com.youdao.square.model

/**
 * Every field is nullable, so callers must supply their own defaults.
 */
data class AppCommonConfig(
    val blackMode: Boolean?,// 是否开启黑色主题模式
    val qqGroup: String?,// qq 交流群
    val hidePieceCount: Boolean?// 是否隐藏当前盘面子数
)
