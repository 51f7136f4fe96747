package com.youdao.aicourse

/**
 * 下载zip资源需要的信息
 *
 */
data class ZipInfo(
    val resourceUrls: List<String>,
    val zipSHA256: String,
    val zipSize: Long,
    val zipTime: Long,
    val zipUrl: String
)
