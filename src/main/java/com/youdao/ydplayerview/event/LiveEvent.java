package com.youdao.ydplayerview.event;

/**
 * Player event posted on the event bus; type 1 is the drop from the self-developed stream to the
 * ordinary lines.
 */
public class LiveEvent {
    public int type;

    public LiveEvent(int type) {
        this.type = type;
    }
}
