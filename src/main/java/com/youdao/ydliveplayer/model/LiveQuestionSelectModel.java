/*
 * Marks whether the question with the given id is selected. Both fields are public and can change
 * after construction.
 */
package com.youdao.ydliveplayer.model;

public class LiveQuestionSelectModel {

    public long questionId;
    public boolean selected;

    public LiveQuestionSelectModel(long questionId, boolean selected){
        this.questionId = questionId;
        this.selected = selected;
    }
}
