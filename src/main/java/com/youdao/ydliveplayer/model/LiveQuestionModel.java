package com.youdao.ydliveplayer.model;

import java.util.List;

/**
 * 课堂答题: the quiz's base info, its questions and the user's result.
 */
public class LiveQuestionModel {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Base {
    }

    /**
     * One question of the quiz: its text, its choices, the big question it belongs to and its
     * pattern (single or multiple choice).
     */
    public static class QuestionItem {
        private String description;
        private List<String> choices;
        private long bigQuestionId;
        private String pattern;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getChoices() {
            return choices;
        }

        public void setChoices(List<String> choices) {
            this.choices = choices;
        }

        public long getBigQuestionId() {
            return bigQuestionId;
        }

        public void setBigQuestionId(long bigQuestionId) {
            this.bigQuestionId = bigQuestionId;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }
    }

    /**
     * The user's result: the share of questions answered right, in percent.
     */
    public static class Result {
        private int correctRatio;

        public int getCorrectRatio() {
            return correctRatio;
        }

        public void setCorrectRatio(int correctRatio) {
            this.correctRatio = correctRatio;
        }
    }
}
