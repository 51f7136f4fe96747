/*
 * Holds one practice phase: its id, name and level range as text.
 */
package com.youdao.square.go.model

data class PracticePhaseItemModel(
    val id: String,
    val name: String,
    val levelRange: String
) {
}
