/*
 * Groups eight read-only values, including a nested Result, into one data class compared by value.
 */
package com.youdao.ydtiku.model

data class STResultModel(
    val applicationId: String,
    val audioUrl: String,
    val dtLastResponse: String,
    val eof: Int,
    val recordId: String,
    val refText: String,
    val result: Result,
    val tokenId: String
)
