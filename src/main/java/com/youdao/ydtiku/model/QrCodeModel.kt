/*
 * Immutable holder for texts, links, image URLs and an integer code; every property is nullable,
 * so callers must handle absent values.
 */
package com.youdao.ydtiku.model

data class QrCodeModel(
    val appDescription1: String?,
    val appDescription2: String?,
    val buttonLink: String?,
    val buttonText: String?,
    val extraImageUrl: List<String>?,
    val guidanceCode: Int?,
    val imageUrl: String?,
    val link: String?,
    val progressBarStep2: String?,
    val qrCodeUrl: String?,
    val wapDescription1: String?,
    val wapDescription2: String?,
    val wechatDescription1: String?,
    val wechatDescription2: String?
)
