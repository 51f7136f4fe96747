/*
 * Holds a voice clip's state for the page: a local id and three float values, duration, current
 * time and rate. The setters take any value, with no unit or range checks.
 */
package com.youdao.jssdk.model;

public class VoiceInfo {
    private String localId;
    private float duration;
    private float currentTime;
    private float rate;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(float currentTime) {
        this.currentTime = currentTime;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
