package com.youdao.jssdk.model;

import java.util.ArrayList;

/**
 * Images the page wants previewed (urls, the one shown first), and the answer fields of an image
 * call.
 */
public class ImageInfo {
    private String current;
    private ArrayList<String> urls;
    private String localId;
    private int code;
    private String errMsg;

    public String getCurrent() {
        return current;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
