/*
 * Carries a single nullable url string, compared by value as a data class.
 */
package com.youdao.ydliveplayer.model.vertical

data class VerticalLiveFlowEvent(
    val url: String?
)
