package com.youdao.square.go.model

/**
 * 知识库分类
 */
data class KnowledgeCategoryItemModel(
    val id: String,
    val name: String
)
