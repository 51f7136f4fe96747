package com.youdao.ydliveplayer.model.course;

import java.io.Serializable;

/**
 * The video file of a lesson: where to download it, its size in bytes and its length.
 */
public class VideoModel implements Serializable {
    private String downloadUrl;
    private long size;
    private long duration;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
