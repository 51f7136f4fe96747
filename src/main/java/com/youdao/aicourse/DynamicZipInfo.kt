package com.youdao.aicourse

/**
 * Gson fills these by field name, so names must match the JSON keys.
 */
data class DynamicZipInfo (
    val bindId: Long,//动态 zip 与 Lesson 绑定的同步插入点 classTrech 的 id
    val bindType: Int,
    val dPlayTime: Double,//zip资源播放时长
)
