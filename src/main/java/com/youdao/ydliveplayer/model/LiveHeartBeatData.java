/*
 * Holds exception log entries. The constructor starts an empty list, so getExLogs returns a usable
 * list unless setExLogs has replaced it with null.
 */
package com.youdao.ydliveplayer.model;

import java.util.ArrayList;

public class LiveHeartBeatData {

    public LiveHeartBeatData() {
        exLogs = new ArrayList<>();
    }

    private ArrayList<LiveExceptionModel> exLogs;

    public ArrayList<LiveExceptionModel> getExLogs() {
        return exLogs;
    }

    public void setExLogs(ArrayList<LiveExceptionModel> exLogs) {
        this.exLogs = exLogs;
    }


}
