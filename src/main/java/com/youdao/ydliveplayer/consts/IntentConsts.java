/*
 * Final string keys for AI lesson, course and lesson ids, and for answer-showing and
 * question-start values.
 */
package com.youdao.ydliveplayer.consts;

public class IntentConsts {
    public static final String AI_LESSON_ID = "ai_lesson_id";
    public static final String COURSE_ID = "course_id";
    public static final String LESSON_ID = "lesson_id";
    public static final String SHOW_ANSWER = "show_answer";
    public static final String QUESTION_START = "question_start";
}
