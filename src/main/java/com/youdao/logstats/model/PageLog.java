/*
 * Carries one page visit as a plain bean with a getter and setter per field, and flattens it to a
 * Parcel and back. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order: id, page name, start, end, duration, server text, then the params as a count followed by
 * key and value string pairs. CREATOR is the entry point Android uses to rebuild an instance from
 * that stream.
 */
package com.youdao.logstats.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * One visit of a page: name, start and end time, the server (as its JSON text) and extra params.
 * Handed to the log thread in a Bundle, so it is Parcelable.
 */
public class PageLog implements Parcelable {
    private int id;
    private String pageName;
    private long startTime;
    private long endTime;
    private long duration;
    private String logServer;
    private Map<String, String> extraParams;

    public PageLog() {
    }

    /**
     * Reads must follow writeToParcel field for field; adding, removing or reordering a field on
     * one side only shifts every later read onto the wrong bytes.
     */
    protected PageLog(Parcel in) {
        id = in.readInt();
        pageName = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        duration = in.readLong();
        logServer = in.readString();
        // A count of -1 marks a null map, so extraParams stays null here, while a count of 0 gives
        // an empty map; a map of two entries arrives as 2 followed by four strings.
        int size = in.readInt();
        if (size >= 0) {
            extraParams = new HashMap<>();
            for (int i = 0; i < size; i++) {
                extraParams.put(in.readString(), in.readString());
            }
        }
    }

    public static final Creator<PageLog> CREATOR = new Creator<PageLog>() {
        @Override
        public PageLog createFromParcel(Parcel in) {
            return new PageLog(in);
        }

        @Override
        public PageLog[] newArray(int size) {
            return new PageLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pageName);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(duration);
        dest.writeString(logServer);
        // Writes -1 rather than 0 so the reader can tell a missing map from an empty one.
        if (extraParams == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(extraParams.size());
            for (Map.Entry<String, String> e : extraParams.entrySet()) {
                dest.writeString(e.getKey());
                dest.writeString(e.getValue());
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLogServer() {
        return logServer;
    }

    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }
}
