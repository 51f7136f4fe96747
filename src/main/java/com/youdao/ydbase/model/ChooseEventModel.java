/*
 * Mutable bean for the result of a tag choice: the chosen tags string, a success flag, a
 * second-level tag's id and name, and a source string. It has only a no-arg constructor plus a
 * getter and setter per field, so each field stays null or false until set.
 */
package com.youdao.ydbase.model;

public class ChooseEventModel {

    private String tags;
    private boolean isSuccess;
    private String secondTagId;
    private String secondTagName;
    private String fromWhere;

    public ChooseEventModel() {
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getSecondTagId() {
        return secondTagId;
    }

    public void setSecondTagId(String secondTagId) {
        this.secondTagId = secondTagId;
    }

    public String getSecondTagName() {
        return secondTagName;
    }

    public void setSecondTagName(String secondTagName) {
        this.secondTagName = secondTagName;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }
}
