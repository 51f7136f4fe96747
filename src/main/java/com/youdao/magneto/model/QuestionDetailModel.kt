/*
 * Plain question record whose fields all default to empty strings, with a check for an absent
 * question.
 */
package com.youdao.magneto.model

import android.text.TextUtils

data class QuestionDetailModel(
        val question: String = "",
        val answer: String = "",
        val subject: String = "",
        val comment: String = "",
        val id: String = "",
        val analysis: String = "",
        val knowledge: String = ""
) {
    /**
     * True when id is null or empty per TextUtils, or is exactly "000000"; any other id, even
     * spaces only, counts as present.
     */
    fun emptyQuestion(): Boolean {
        return TextUtils.isEmpty(id) || id == "000000"
    }
}
