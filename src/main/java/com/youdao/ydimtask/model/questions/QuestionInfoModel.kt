/*
 * Bundles a question with its list of judge results and a duration; the properties are var, and
 * duration alone is non-null, defaulting to 0.
 */
package com.youdao.ydimtask.model.questions

data class QuestionInfoModel(
        var question: QuestionModel?,
        var judgeResults: ArrayList<QuestionResultModel>?,
        var duration: Int = 0
)
