/*
 * Holds one key point of a lesson: the time a click seeks to, the key-frame image URL, how many
 * times it has been collected, and whether it is collected. All four values come in through the
 * constructor, and each can be replaced through its setter.
 */
package com.youdao.ydliveplayer.model;

public class CourseKey {
    private long seekTime;      //时间轴，点击时seek到的时间
    private String recordImgUrl;    //关键帧图片
    private long collectionTimes;   //收藏次数
    private boolean isCollected;    //是否收藏

    public CourseKey(long seekTime, String recordImgUrl, long collectionTimes, boolean isCollected) {
        this.seekTime = seekTime;
        this.recordImgUrl = recordImgUrl;
        this.collectionTimes = collectionTimes;
        this.isCollected = isCollected;
    }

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

    public long getCollectionTimes() {
        return collectionTimes;
    }

    public void setCollectionTimes(long collectionTimes) {
        this.collectionTimes = collectionTimes;
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Changes only the flag and leaves collectionTimes as it is, so a caller that toggles
     * collection must update the count itself.
     */
    public void setCollected(boolean collected) {
        isCollected = collected;
    }
}
