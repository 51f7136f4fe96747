package com.youdao.square.go.model

/**
 * 知识库分类数据
 */
data class KnowledgeCategoryModel(
    val phase: PracticePhaseItemModel,
    val list: List<KnowledgeCategoryItemModel>
)
