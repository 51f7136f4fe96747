package com.youdao.course.cast;

/**
 * Posted on the EventBus whenever a cast receiver connects or disconnects.
 */
public class LeboConnectionEvent {
    private final boolean connected;

    public LeboConnectionEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
