/*
 * Medal entry, all fields nullable: lit stars, promotion total, loss permission, acquisition time,
 * lit state.
 */
package com.youdao.square.chess.model

data class MedalItemModel(
    val id: Long?,
    val title: String?,
    val img: String?,
    val star: Int?,//点亮的星数量
    val promotionTotal: Int?,
    val permitLose: Boolean?,
    val timestamp: Long?,//获取的时间
    val isActive: Boolean? //是否亮起
)
