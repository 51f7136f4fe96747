/*
 * Pairs a HeartBeatModel value with an int issucc status. Until the setters run, value is null and
 * issucc is 0.
 */
package com.youdao.ydliveplayer.model;

public class HeartBeatWrapper {

    private HeartBeatModel value;
    private int issucc;


    public HeartBeatModel getValue() {
        return value;
    }

    public void setValue(HeartBeatModel value) {
        this.value = value;
    }

    public int getIssucc() {
        return issucc;
    }

    public void setIssucc(int issucc) {
        this.issucc = issucc;
    }

}
