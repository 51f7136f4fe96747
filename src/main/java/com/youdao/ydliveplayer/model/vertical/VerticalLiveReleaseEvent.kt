/*
 * Carries a single non-null Int named auth, compared by value as a data class.
 */
package com.youdao.ydliveplayer.model.vertical

data class VerticalLiveReleaseEvent(
    val auth: Int
)
