/*
 * Holds one page of knowledge items, the membership flag and paging counts.
 */
package com.youdao.square.go.model

data class KnowledgeModel(
    val list: List<KnowledgeItemModel>,
    val isMember: Boolean,
    val total: Int,
    val currentPage: Int,
    val totalPage: Int
) {

}
