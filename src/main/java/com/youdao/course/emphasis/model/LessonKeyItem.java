/*
 * Mutable bean for a lesson entry, holding group, lesson and live identifiers, a name, an expanded
 * flag and a list of LessonKeyDetail entries. Extending LessonKeyData lets it be held wherever
 * that base type is expected.
 */
package com.youdao.course.emphasis.model;

import java.util.ArrayList;

public class LessonKeyItem extends LessonKeyData {
    /**
     * This is an int, unlike the String groupId of KeyCourseItem, and it is 0 until set.
     */
    private int groupId;
    private String lessonId;
    private String liveId;
    private String lessonName;
    private boolean isExpanded;
    /**
     * Null until setDetail is called; getDetail returns the stored list reference itself.
     */
    private ArrayList<LessonKeyDetail> detail;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public ArrayList<LessonKeyDetail> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<LessonKeyDetail> detail) {
        this.detail = detail;
    }
}
