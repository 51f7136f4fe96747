/*
 * Describes a question by id and type string, with single-choice content that may be null; the
 * companion holds questionType string constants.
 */
package com.youdao.square.course.player.model

data class XiangQiQuestionInfo(
    val questionId: String,
    /**
     * 问题类型
     * */
    val questionType: String,
    /**
     * 问题内容，可能为空
     * */
    val content: SingleChoiceQuestion?
) {
    companion object {
        const val XIANGQI_CHOICE = "XIANGQI_CHOICE"
        const val XIANGQI_GUBU = "XIANGQI_GUBU"
        const val XIANGQI_SHAFA = "XIANGQI_SHAFA"
    }
}
