package com.youdao.downloadprovider.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * The notification of a download: the app says what its icon is and what opens on a tap while it
 * runs and when it is done.
 */
public abstract class DownloadNotification {
    private static final String CHANNEL_ID = "download";

    protected abstract Intent getProgressIntent(Context context);

    protected abstract Intent getCompletedIntent(Context context, Uri downloadedUri);

    protected abstract int getNotificationIcon();

    /**
     * Shows or updates the notification of download id: its progress, or done when downloadedUri is
     * given.
     */
    public void notify(Context context, long id, String title, long current, long total, Uri downloadedUri) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        Intent intent = downloadedUri != null ? getCompletedIntent(context, downloadedUri) : getProgressIntent(context);
        builder.setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentIntent(PendingIntent.getActivity(context, (int) id, intent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(downloadedUri != null);
        if (downloadedUri == null) {
            builder.setProgress(total > 0 ? 100 : 0, total > 0 ? (int) (current * 100 / total) : 0, total <= 0);
        }
        manager.notify((int) id, builder.build());
    }
}
