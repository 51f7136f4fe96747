/*
 * Mutable bean pairing a seek time with a record image URL, exposed through plain getters and
 * setters with no validation or other logic.
 */
package com.youdao.course.emphasis.model;

public class KeyCourseLessonItem {

    private long seekTime;
    private String recordImgUrl;

    public long getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(long seekTime) {
        this.seekTime = seekTime;
    }

    public String getRecordImgUrl() {
        return recordImgUrl;
    }

    public void setRecordImgUrl(String recordImgUrl) {
        this.recordImgUrl = recordImgUrl;
    }
}
