package com.youdao.square.go.model

/**
 * 某一类型知识库详情
 */
data class KnowledgeDetailModel(
    val total: Int,
    val currentPage: Int,
    val totalPage: Int,
    val desc: String,
    val list: List<KnowledgeDetailItemModel>
)
