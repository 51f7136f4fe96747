package com.youdao.course.emphasis.model;

/**
 * One key point of a lesson, shown under its lesson row: the moment in the lesson (milliseconds)
 * and the text noted there.
 */
public class LessonKeyDetail extends LessonKeyData {
    private int id;
    private long time;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
