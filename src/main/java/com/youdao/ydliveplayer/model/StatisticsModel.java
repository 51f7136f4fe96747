/*
 * Times one named action in wall-clock milliseconds. start records the begin time, end stores the
 * elapsed time, and toString renders the record as JSON-style text. The success field is never
 * written by this class.
 */
package com.youdao.ydliveplayer.model;

public class StatisticsModel {
    public static final String ACTION_TYPE_CHAT_ROOM_CONNECT = "chatRoomConnect";
    public static final String ACTION_TYPE_VIDEO_FIRST_LOAD = "firstLoad";
    public String action;
    public long aTime;
    public int success;
    public long duration;

    public StatisticsModel(String action) {
        this.action = action;
    }

    /**
     * reset runs first and zeroes aTime, so the following check always passes. Each start
     * therefore overwrites the previous begin time and clears the duration.
     */
    public void start() {
        reset();
        if (aTime == 0) {
            aTime = System.currentTimeMillis();
        }
    }

    /**
     * Computes the duration only while it is still 0, so a second end keeps the first value. For
     * example, start at 1000 and end at 1500 gives 500, and a later end at 2000 still leaves 500
     * until start or reset clears it.
     */
    public void end() {
        if (duration == 0) {
            duration = System.currentTimeMillis() - aTime;
        }
    }

    public void reset() {
        aTime = 0;
        duration = 0;
    }

    @Override
    public String toString() {
        // Puts action in quotes and the numbers bare, for example {"action":"firstLoad",
        // "aTime":1000, "success":0, "duration":500}.
        return "{" +
                "\"action\":\"" + action + "\"" +
                ", \"aTime\":" + aTime +
                ", \"success\":" + success +
                ", \"duration\":" + duration +
                '}';
    }


}
