/*
 * Holds one delivered push message so it can travel as an Intent extra; every field is final and
 * set once by the constructor.
 */
package com.youdao.ydpush.pushcore.converter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One push message, whichever vendor channel delivered it.
 */
public class YDPushMsg implements Serializable {

    private final int notifyId;
    private final String title;
    private final String msg;
    private final String description;
    private final HashMap<String, String> extra;

    public YDPushMsg(int notifyId, String title, String msg, String description, Map<String, String> extra) {
        this.notifyId = notifyId;
        this.title = title;
        this.msg = msg;
        this.description = description;
        // The map is copied into a HashMap, which is Serializable, so any Map the caller passes
        // can ride in the Intent; later changes to the caller's map don't reach this copy, and
        // null stays null.
        this.extra = extra == null ? null : new HashMap<>(extra);
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the held copy itself, so changes made through it alter this message.
     */
    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "YDPushMsg{notifyId=" + notifyId + ", title='" + title + "', msg='" + msg
                + "', description='" + description + "', extra=" + extra + '}';
    }
}
