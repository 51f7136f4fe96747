package com.youdao.ydaccount.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts account and share results on the default event bus, where the waiting screens pick them up.
 */
public class EventBusPostUtil {

    public static void eventPost(Object event) {
        EventBus.getDefault().post(event);
    }
}
