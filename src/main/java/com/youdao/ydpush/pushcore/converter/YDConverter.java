package com.youdao.ydpush.pushcore.converter;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Turns what a vendor push channel delivers into the app's own push broadcast, sent inside the
 * app's package; the app's push receiver takes the YDPushMsg from EXTRA_MSG.
 */
public class YDConverter {

    public static final String ACTION_NOTIFICATION_CLICK = "com.youdao.ydpush.action.NOTIFICATION_CLICK";
    public static final String EXTRA_MSG = "ydpush_msg";

    public static void transmitNotificationClick(Context context, int notifyId, String title, String msg,
                                                 String description, Map<String, String> extra) {
        Intent intent = new Intent(ACTION_NOTIFICATION_CLICK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG, new YDPushMsg(notifyId, title, msg, description, extra));
        context.sendBroadcast(intent);
    }
}
