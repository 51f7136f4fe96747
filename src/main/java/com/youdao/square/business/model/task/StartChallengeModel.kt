package com.youdao.square.business.model.task

/**
 * 开始挑战
 */
data class StartChallengeModel(
        val id: String,
        val progress: Int,
        val display:Boolean
)
