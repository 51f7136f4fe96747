package com.youdao.ydchatroom.model;

import java.io.Serializable;

/**
 * One quality of a line: its name and type, the live stream url and the recording url (urlV2).
 */
public class VideoRatesModel implements Serializable {
    private String ratioName;
    private int ratioType;
    private String url;
    private String urlV2;

    public String getRatioName() {
        return ratioName;
    }

    public void setRatioName(String ratioName) {
        this.ratioName = ratioName;
    }

    public int getRatioType() {
        return ratioType;
    }

    public void setRatioType(int ratioType) {
        this.ratioType = ratioType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlV2() {
        return urlV2;
    }

    public void setUrlV2(String urlV2) {
        this.urlV2 = urlV2;
    }
}
