/*
 * Question content with a description and source and target language strings, each nullable.
 */
package com.youdao.ydimtask.model.questions

data class Content(
        val description: String?,
        val sourceLang: String?,
        val targetLang: String?
)
