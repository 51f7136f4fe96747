/*
 * Holds one live-session question with its pattern code, content and answers, and classifies it by
 * comparing the pattern string with the cname values of LiveQuestionPattern. Sorting orders
 * questions by key, and the nested content serializes with it.
 */
package com.youdao.ydliveplayer.model

import java.io.Serializable

/**
 * 直播页面中展示的问题类
 */
data class QuestionModel(
    var key: Int,
    var questionId: Long,
    var pattern: String?,
    var content: ContentBean?,
    var rightAnswer: String?,
    var userAnswerResult: List<String>?,
    var userScore: Int?
) : Comparable<QuestionModel>, Serializable {

    /**
     * Scans LiveQuestionPattern in declaration order and returns the desc of the first entry whose
     * cname equals pattern; a null or unmatched pattern falls through to the fallback label.
     */
    fun getTag(): String {
        for (p in LiveQuestionPattern.values()) {
            if (p.cname == pattern) {
                return p.desc
            }
        }
        return "未知题型"
    }

    val isMultiQuestion: Boolean
        get() = pattern == LiveQuestionPattern.PASSAGE_MATCH.cname || pattern == LiveQuestionPattern.PASSAGE_SORT.cname ||
                pattern == LiveQuestionPattern.PASSAGE_COMPLETION.cname ||
                pattern == LiveQuestionPattern.PASSAGE_CHOICE.cname || pattern == LiveQuestionPattern.READING.cname

    /**
     * A subset of isMultiQuestion, since PASSAGE_COMPLETION and READING count as multi-question
     * but not grid.
     */
    val needGridAnswers: Boolean
        get() = pattern == LiveQuestionPattern.PASSAGE_MATCH.cname || pattern == LiveQuestionPattern.PASSAGE_SORT.cname ||
                pattern == LiveQuestionPattern.PASSAGE_CHOICE.cname

    val isChoiceQuestion: Boolean
        get() = pattern == LiveQuestionPattern.SINGLE_CHOICE.cname || pattern == LiveQuestionPattern.MULTIPLE_CHOICE.cname

    val isContentQuestion: Boolean
        get() = pattern == LiveQuestionPattern.ESSAY.cname || pattern == LiveQuestionPattern.TRANSLATION_IN_TEXT.cname

    val isSingleChoice: Boolean
        get() = pattern == LiveQuestionPattern.SINGLE_CHOICE.cname

    override fun compareTo(other: QuestionModel): Int {
        // Questions are ordered by key ascending. Equal keys compare as 0.
        return key.compareTo(other.key)
    }

    data class ContentBean(
        var description: String?,
        var choices: List<String>?,
        var preSort: String?
    ) : Serializable

    companion object {
        /**
         * Any pattern except the literal "0" and "1", empty included, returns true, so this can
         * disagree with the instance isContentQuestion property.
         */
        fun isContentQuestion(pattern: String): Boolean {
            //不等于选择题类型即为内容题型
            return pattern != "0" && pattern != "1"
        }
    }
}
