package com.youdao.ydliveplayer.model;

/**
 * The lesson shown in the live info panel: title, subtitle and time text.
 */
public class LessonInfo {
    private String title;
    private String subTitle;
    private String timeStr;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
