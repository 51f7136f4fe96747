/*
 * Holds one question entry with its id, cover and earned stars.
 */
package com.youdao.square.xiangqi.model

data class XiangQiCheckmateDetailItemModel(val id: Int,
                                           val cover: String,
                                           val stars: Int)
