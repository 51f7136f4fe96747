package com.youdao.ydliveplayer.model.course;

import java.io.Serializable;

/**
 * A lesson's info from the course server: the lesson title, the course title and the lesson video.
 */
public class CourseInfoModel implements Serializable {
    private String title;
    private String courseTitle;
    private VideoModel video;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public VideoModel getVideo() {
        return video;
    }

    public void setVideo(VideoModel video) {
        this.video = video;
    }
}
