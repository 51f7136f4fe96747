/*
 * Nullable pattern details attached to a QuestionModel: cname, a complexPattern flag and desc.
 */
package com.youdao.ydimtask.model.questions

data class Pattern(
        val cname: String?,
        val complexPattern: Boolean?,
        val desc: String?
)
