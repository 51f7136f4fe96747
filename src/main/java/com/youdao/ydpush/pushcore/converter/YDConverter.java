/*
 * Each transmit method wraps what a vendor channel delivered in an Intent with one of the four
 * actions and sends it as a broadcast limited to the app's own package. Notifications, clicks and
 * pass-through messages carry a YDPushMsg under EXTRA_MSG, and command results carry a
 * YDPushCommand under EXTRA_COMMAND. Both payloads are Serializable, which lets them ride in the
 * Intent as extras.
 */
package com.youdao.ydpush.pushcore.converter;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Turns what a vendor push channel delivers into the app's own push broadcast, sent inside the
 * app's package; the app's push receiver takes the YDPushMsg from EXTRA_MSG.
 */
public class YDConverter {

    /**
     * Receivers tell the four kinds apart only by these action strings, so a receiver filtering on
     * an old string stops getting that kind once it changes.
     */
    public static final String ACTION_NOTIFICATION_CLICK = "com.youdao.ydpush.action.NOTIFICATION_CLICK";
    public static final String ACTION_NOTIFICATION = "com.youdao.ydpush.action.NOTIFICATION";
    public static final String ACTION_MESSAGE = "com.youdao.ydpush.action.MESSAGE";
    public static final String ACTION_COMMAND_RESULT = "com.youdao.ydpush.action.COMMAND_RESULT";
    public static final String EXTRA_MSG = "ydpush_msg";
    public static final String EXTRA_COMMAND = "ydpush_command";

    public static void transmitNotificationClick(Context context, int notifyId, String title, String msg,
                                                 String description, Map<String, String> extra) {
        Intent intent = new Intent(ACTION_NOTIFICATION_CLICK);
        // setPackage limits delivery to receivers inside this app, so other apps never get the
        // message.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG, new YDPushMsg(notifyId, title, msg, description, extra));
        context.sendBroadcast(intent);
    }

    public static void transmitNotification(Context context, int notifyId, String title, String msg,
                                            String description, Map<String, String> extra) {
        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG, new YDPushMsg(notifyId, title, msg, description, extra));
        context.sendBroadcast(intent);
    }

    public static void transmitMessage(Context context, String msg, String description, Map<String, String> extra) {
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        // A pass-through message has no notification, so notification id 0 and a null title are
        // filled in.
        intent.putExtra(EXTRA_MSG, new YDPushMsg(0, null, msg, description, extra));
        context.sendBroadcast(intent);
    }

    public static void transmitCommandResult(Context context, int commandId, int code, String token, String arg,
                                             String reason) {
        Intent intent = new Intent(ACTION_COMMAND_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, new YDPushCommand(commandId, code, token, arg, reason));
        context.sendBroadcast(intent);
    }
}
