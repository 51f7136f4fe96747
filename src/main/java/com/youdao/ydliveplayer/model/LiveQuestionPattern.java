/*
 * Lists the question types, each with a cname string that the helpers match on and a Chinese
 * description in desc. The static string helpers compare a raw type string with the cname of one
 * or two constants and return false for null or empty input. isComplexPattern instead tests an
 * enum constant against the fixed COMPLEX_PATTERN list of seven types.
 */
package com.youdao.ydliveplayer.model;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 题型的枚举
 */
public enum LiveQuestionPattern {

    /**
     * The first constructor argument becomes cname, the string the helpers compare against, and
     * the second becomes desc.
     */
    SINGLE_CHOICE("single_choice","单选题"),
    MULTIPLE_CHOICE("multiple_choice","多选题"),
    LISTENING("listening", "听力题"),
    READING("reading", "阅读理解/多问文本"),
    PASSAGE_COMPLETION("passage_completion", "完型填空"),
    WORD_CHOICE("word_choice", "选词填空"),
    PASSAGE_CHOICE("passage_choice", "选段填空"),
    PASSAGE_MATCH("passage_match", "段落匹配"),
    PASSAGE_SORT("passage_sort", "段落排序"),

    WRITING("writing","写作题"),
    ESSAY("essay","文本题"),
    COMPLETION("completion", "填空题"),

    TRANSLATION("translation","翻译题"),
    TRANSLATION_IN_TEXT("translation_in_text","划线翻译"),
    TRUE_FALSE("true_false","判断题"),
    UNKNOWN("unknown","未知题型");

    /**
     * Public and not final, so an assignment changes the value for that constant everywhere in the
     * process.
     */
    public String desc;
    public String cname;
    LiveQuestionPattern(String cname ,String desc){
        this.desc = desc;
        this.cname = cname;
    }

    /**
     * Compares with equals, so matching is exact and case-sensitive. "single_choice" or
     * "multiple_choice" gives true, "Single_Choice" gives false, and null or "" gives false before
     * any comparison is made.
     */
    public static boolean isChoiceQuestion(String questionType){
        return TextUtils.isEmpty(questionType) ? false :
                (questionType.equals(SINGLE_CHOICE.cname) ||
                questionType.equals(MULTIPLE_CHOICE.cname));

    }

    public static boolean isPassageSort(String questionType){
        return TextUtils.isEmpty(questionType) ? false :
                (questionType.equals(PASSAGE_SORT.cname));
    }

    public static boolean isEssayQuestion(String questionType){
        return TextUtils.isEmpty(questionType) ? false :
                (questionType.equals(ESSAY.cname));
    }

    /**
     * Wrapped as unmodifiable, so add or remove on it throws UnsupportedOperationException.
     * WRITING, COMPLETION and the other types left out of it count as not complex.
     */
    public static final List<LiveQuestionPattern> COMPLEX_PATTERN = Collections.unmodifiableList(
            Arrays.asList(LISTENING, READING, PASSAGE_COMPLETION,
                    WORD_CHOICE, PASSAGE_CHOICE, PASSAGE_MATCH, PASSAGE_SORT));

    /**
     * Takes an enum constant, not a string. null gives false because the list holds no null.
     */
    public static boolean isComplexPattern(LiveQuestionPattern pattern){
        return COMPLEX_PATTERN.contains(pattern);
    }

}
