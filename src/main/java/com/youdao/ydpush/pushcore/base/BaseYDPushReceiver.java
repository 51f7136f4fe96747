package com.youdao.ydpush.pushcore.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youdao.ydpush.pushcore.common.YDLog;
import com.youdao.ydpush.pushcore.converter.YDConverter;
import com.youdao.ydpush.pushcore.converter.YDPushCommand;
import com.youdao.ydpush.pushcore.converter.YDPushMsg;

/**
 * The app's push receiver: takes the broadcasts YDConverter sends for every vendor channel and
 * hands on the pushed message, the notification click or the command result.
 */
public abstract class BaseYDPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        YDLog.i("push receiver got " + action);
        switch (action) {
            case YDConverter.ACTION_NOTIFICATION_CLICK:
                onReceiveNotificationClick(context, (YDPushMsg) intent.getSerializableExtra(YDConverter.EXTRA_MSG));
                break;
            case YDConverter.ACTION_NOTIFICATION:
                onReceiveNotification(context, (YDPushMsg) intent.getSerializableExtra(YDConverter.EXTRA_MSG));
                break;
            case YDConverter.ACTION_MESSAGE:
                onReceiveMessage(context, (YDPushMsg) intent.getSerializableExtra(YDConverter.EXTRA_MSG));
                break;
            case YDConverter.ACTION_COMMAND_RESULT:
                onCommandResult(context, (YDPushCommand) intent.getSerializableExtra(YDConverter.EXTRA_COMMAND));
                break;
            default:
                break;
        }
    }

    /** A notification the user tapped. */
    public abstract void onReceiveNotificationClick(Context context, YDPushMsg msg);

    /** A pass-through message, shown to no one. */
    public abstract void onReceiveMessage(Context context, YDPushMsg msg);

    /** The result of a register, alias or topic command. */
    public abstract void onCommandResult(Context context, YDPushCommand command);

    /** A notification that arrived on the device; nothing to do unless a receiver wants it. */
    public void onReceiveNotification(Context context, YDPushMsg msg) {
    }
}
