package com.youdao.ydim.uikit.business.session.module;

/**
 * Hears the events of an IM screen (such as "event_interRoom" when a team chat opens); registered for
 * a screen's class name with IMProxy.
 */
public interface EventProxy {
    void onEvent(String event, Object data);
}
