/*
 * Groups a checkmate set's id, title and description with its list of questions.
 */
package com.youdao.square.xiangqi.model

data class XiangQiCheckmateDetailModel(val id: String,
                                       val title: String,
                                       val desc: String,
                                       val questions: List<XiangQiCheckmateDetailItemModel>)
