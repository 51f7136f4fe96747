package com.youdao.course.emphasis.model;

import java.util.List;

/**
 * A lesson of a key course with the moments collected in it.
 */
public class KeyCourseLessonInfo {

    private List<KeyCourseLessonItem> collectList;

    public List<KeyCourseLessonItem> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<KeyCourseLessonItem> collectList) {
        this.collectList = collectList;
    }
}
