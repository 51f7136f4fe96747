/*
 * Mutable bean for a course entry in an expandable list, holding course and live identifiers, a
 * name, flags for overdue, review and expanded state, and the course's lessons. getChildSize works
 * out how many rows sit below the course from the lesson list and each lesson's collect list.
 */
package com.youdao.course.emphasis.model;

import java.util.List;

public class KeyCourseItem {
    private String courseId;
    private String liveId;
    /**
     * Defaults to an empty string, so getGroupId returns "" rather than null until a setter call
     * replaces it.
     */
    private String groupId = "";
    private String courseName;
    private boolean isOverdue;
    private boolean isReview;
    private List<KeyCourseLessonInfo> lessonList;
    private boolean isExpanded;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(boolean overdue) {
        isOverdue = overdue;
    }

    public boolean getIsReview() {
        return isReview;
    }

    /**
     * The only writer of isReview, which is read back through getIsReview.
     */
    public void setIsisReview(boolean review) {
        isReview = review;
    }

    public List<KeyCourseLessonInfo> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<KeyCourseLessonInfo> lessonList) {
        this.lessonList = lessonList;
    }

    public boolean isExpanded() {

        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Counts each lesson plus every entry in that lesson's collect list; for example, two lessons
     * with 3 and 0 entries give 2 + 3 + 0 = 5. A null lesson list gives 0, and each lesson's
     * getCollectList must return a non-null list.
     */
    public int getChildSize() {
        if (lessonList != null) {
            int size = lessonList.size();

            for (int i = 0; i < lessonList.size(); i++) {
                size += lessonList.get(i).getCollectList().size();
            }
            return size;
        } else {
            return 0;
        }
    }
}
