/*
 * Pairs a question id with its zip details, which may be null.
 */
package com.youdao.aicourse

data class QuestionZipInfo (
    val questionId: Long,//题目的id
    val zipInfo: ZipInfo?,//资源文件详情
)
