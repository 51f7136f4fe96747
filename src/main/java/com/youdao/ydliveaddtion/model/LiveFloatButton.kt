/*
 * Immutable record pairing an isShow flag with a LiveButtonType value.
 */
package com.youdao.ydliveaddtion.model

data class LiveFloatButton(
    val isShow: Boolean,
    val type: LiveButtonType
)
