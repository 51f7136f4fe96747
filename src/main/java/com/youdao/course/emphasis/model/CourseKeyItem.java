/*
 * Mutable bean holding a course's id, display name and overdue flag, with plain getters and
 * setters and no other logic; the flag's getter is named isIsOverdue.
 */
package com.youdao.course.emphasis.model;

public class CourseKeyItem {
    private String courseId;
    private String courseName;
    private boolean isOverdue;


    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(boolean isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
