/*
 * Mutable holder for a contest id and a base URL string, read and written through plain accessors;
 * both start null.
 */
package com.youdao.ydliveaddtion.model;

public class KillGameModel {

    private String contestId;
    private String baseUrl;

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getContestId() {
        return contestId;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
