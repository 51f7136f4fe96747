/*
 * Posts one app notification built from two caller-supplied RemoteViews (expanded and collapsed)
 * and relays button broadcasts to a callback. The constructor registers a receiver for the five
 * action strings, gets the system NotificationManager and creates a builder on a fixed channel id.
 * show checks that notifications are enabled, then realShow rebuilds only on the first call or
 * when the play state changes, and posts under the given id. clear cancels the notifications and
 * unregisters the receiver, after which button actions no longer reach the callback.
 */
package com.youdao.ydaudioplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.youdao.keuirepos.dialog.KeDialogShort;

public class NotificationUtil {

    /**
     * Button broadcasts must carry one of these five actions to reach the callback; register adds
     * all five to its filter.
     */
    public static String NOTIFY_BTN_1 = "com.youdao.course.btn1";
    public static String NOTIFY_BTN_2 = "com.youdao.course.btn2";
    public static String NOTIFY_BTN_3 = "com.youdao.course.btn3";
    public static String NOTIFY_BTN_4 = "com.youdao.course.btn4";
    public static String NOTIFY_BTN_5 = "com.youdao.course.btn5";


    private Context mContext;
    /**
     * Passed to every notify call, so each post replaces the previous notification instead of
     * adding another.
     */
    private int NOTIFICATION_ID;
    /**
     * One builder is reused for every rebuild, and setCompatBuilder resets its fields each time.
     */
    private NotificationCompat.Builder cBuilder;
    private NotifyBroadCastReceiver notifyReceiver;
    private RemoteViews remoteViews, collapseRemoteViews;
    private NotificationManager nm;
    private NotificationCallback callback;
    private Notification notification;
    private String CHANNEL_ID = "youdao.course";
    /**
     * Last play state the notification was built with; realShow compares against it to decide
     * whether to rebuild.
     */
    private boolean isPlaying = false;
    KeDialogShort permissionDialog;

    public interface NotificationCallback {
        public void callback(String action);
    }


    /**
     * The receiver is registered here, before nm and cBuilder are set, and stays registered until
     * clear runs.
     */
    public NotificationUtil(Context context, int notifyId, RemoteViews rView, RemoteViews collapRemoteViews, NotificationCallback callback) {
        this.NOTIFICATION_ID = notifyId;
        this.callback = callback;
        mContext = context;
        remoteViews = rView;
        collapseRemoteViews = collapRemoteViews;
        register(true);
        nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        cBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
    }

    private void setCompatBuilder(int resId, String tickerText) {
        // Targets the runtime class of the context, so a tap reopens it when that class is an
        // activity; SINGLE_TOP with CLEAR_TOP reuses an existing instance on top.
        Intent notificationIntent = new Intent(mContext, mContext.getClass()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Channels exist only from API 26, so the channel is created on every rebuild there; low
        // importance with sound, lights and vibration off keeps updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "\u6709\u9053\u7cbe\u54c1\u8bfe", NotificationManager.IMPORTANCE_LOW);
            channel.setVibrationPattern(new long[]{100, 100, 200});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            nm.createNotificationChannel(channel);
        }
        cBuilder.setContentIntent(pi);
        cBuilder.setSmallIcon(resId);
        cBuilder.setTicker(tickerText);
        cBuilder.setWhen(System.currentTimeMillis());
        cBuilder.setContentTitle(null);
        cBuilder.setContentText(null);
        cBuilder.setWhen(System.currentTimeMillis());
        cBuilder.setSound(null);
        cBuilder.setAutoCancel(true);
        // realShow updates the field before calling this method, so this value already matches the
        // new state.
        cBuilder.setOngoing(isPlaying);
        //高优先级
        cBuilder.setPriority(Notification.PRIORITY_MAX);
        cBuilder.setDefaults(0);

    }

    private void realShow(boolean isPlaying) {
        // The notification is rebuilt only the first time or when the state argument differs from
        // the field; the field then records the new state.
        if (notification == null || isPlaying != this.isPlaying) {
            this.isPlaying = isPlaying;
            setCompatBuilder(R.drawable.share_logo, "\u6709\u9053\u7cbe\u54c1\u8bfe");
            cBuilder.setCustomBigContentView(remoteViews);
            cBuilder.setCustomContentView(collapseRemoteViews);
            cBuilder.setOngoing(isPlaying);
            notification = cBuilder.build();
            // The flags are assigned, not OR-ed, so FLAG_NO_CLEAR is the only flag and a clear-all
            // leaves the notification in place.
            notification.flags = Notification.FLAG_NO_CLEAR;
        }
        // Runs on every call even without a rebuild: show(true) twice builds once but posts twice.
        nm.notify(NOTIFICATION_ID, notification);
    }

    public void show(boolean isPlaying) {
        // If the user has turned notifications off, nothing is built or posted and the cached
        // notification stays as it was.
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            return;
        }
        realShow(isPlaying);
    }

    private void register(boolean isRegister) {
        // Any exception is logged and swallowed, for example when unregistering a receiver that is
        // not registered.
        try {
            if (isRegister) {
                if (notifyReceiver == null) {
                    notifyReceiver = new NotifyBroadCastReceiver();
                }
                IntentFilter itFilter = new IntentFilter();
                itFilter.addAction(NOTIFY_BTN_1);
                itFilter.addAction(NOTIFY_BTN_2);
                itFilter.addAction(NOTIFY_BTN_3);
                itFilter.addAction(NOTIFY_BTN_4);
                itFilter.addAction(NOTIFY_BTN_5);
                mContext.registerReceiver(notifyReceiver, itFilter);
            } else {
                mContext.unregisterReceiver(notifyReceiver);
            }
        } catch (Exception e) {
            Log.e("NotificationUtil", "register notificatio error " + e);
        }

    }

    private class NotifyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The callback gets the raw action, which the filter limits to the NOTIFY_BTN values.
            callback.callback(action);
        }

    }

    public void clear() {
        // cancelAll removes every notification this app posted, not only NOTIFICATION_ID.
        nm.cancelAll();
        register(false);
    }

    public void startNotificationSetting() {
        Intent intent = new Intent();
        // From API 26 this opens the app details page; below that, the notification settings
        // action with package and uid extras. NEW_TASK is added only in the first branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
        }
        mContext.startActivity(intent);
    }
}
