package com.youdao.ydliveplayer.model;

import java.io.Serializable;

/**
 * 课程重点: the key point itself (emphasisInfo) and whether the user has collected it.
 */
public class CourseKeyNew implements Serializable {
    private boolean isCollected;
    private EmphasisInfo emphasisInfo;

    public boolean isIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public EmphasisInfo getEmphasisInfo() {
        return emphasisInfo;
    }

    public void setEmphasisInfo(EmphasisInfo emphasisInfo) {
        this.emphasisInfo = emphasisInfo;
    }

    /**
     * id of the key point, its text, its place in the video (ms) and the length shown beside it.
     */
    public static class EmphasisInfo implements Serializable {
        private int id;
        private String content;
        private long time;
        private String duration;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
