/*
 * Immutable wrapper holding exactly one non-null Script value.
 */
package com.youdao.ydtiku.model

data class Data (
    val script: Script
)
