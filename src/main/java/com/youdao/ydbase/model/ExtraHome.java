/*
 * Plain mutable holder of four string values (a user tag, a recommendation, an API version and a
 * user level), with a getter and setter for each and no logic. The underscored api_version
 * accessors mirror the field name exactly.
 */
package com.youdao.ydbase.model;

public class ExtraHome {
    private String userTag;
    private String recommend;
    private String api_version;
    private String userLevel;

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }
}
