package com.youdao.course.emphasis.model;

import java.util.ArrayList;

/**
 * The key points of one course, lesson by lesson.
 */
public class LessonDetailInfo {
    private ArrayList<LessonKeyItem> lessonDetail;

    public ArrayList<LessonKeyItem> getLessonDetail() {
        return lessonDetail;
    }

    public void setLessonDetail(ArrayList<LessonKeyItem> lessonDetail) {
        this.lessonDetail = lessonDetail;
    }
}
