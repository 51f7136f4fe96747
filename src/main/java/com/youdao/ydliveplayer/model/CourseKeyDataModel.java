/*
 * Pairs a key-content text with a list of CourseKeyNew entries. Both stay null until their setters
 * run, and getEmphasisList returns the stored list itself, so edits made through it change this
 * model.
 */
package com.youdao.ydliveplayer.model;

import java.util.ArrayList;

public class CourseKeyDataModel {

    private String emphasisContent;
    private ArrayList<CourseKeyNew> emphasisList;

    public String getEmphasisContent() {
        return emphasisContent;
    }

    public void setEmphasisContent(String emphasisContent) {
        this.emphasisContent = emphasisContent;
    }

    public ArrayList<CourseKeyNew> getEmphasisList() {
        return emphasisList;
    }

    public void setEmphasisList(ArrayList<CourseKeyNew> emphasisList) {
        this.emphasisList = emphasisList;
    }
}
