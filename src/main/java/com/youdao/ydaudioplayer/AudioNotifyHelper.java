/*
 * Drives the audio player's notification. It builds an expanded and a collapsed view whose five
 * buttons send broadcast actions, and hands both views to a NotificationUtil. That object's
 * callback turns each received action into an AudioPlayer command and then reports it to an
 * optional log listener. setState and both setTitle overloads go through show, which updates text
 * and play/pause visibility on the views and then reposts the notification. The stored isPlaying
 * flag lets the two-argument setTitle keep the current button state.
 */
package com.youdao.ydaudioplayer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

/**
 * 音频播放Notification的帮助类
 */
public class AudioNotifyHelper {


    /**
     * This must be an Activity: the callback casts it for AudioPlayer.getInstance, so any other
     * Context type fails with ClassCastException on the first button press.
     */
    private Context mContext;
    private RemoteViews remoteViews;
    private RemoteViews collapseRemoteViews;
    private NotificationUtil notificationUtil;
    /**
     * This is the last state passed to show; only the two-argument setTitle reads it back.
     */
    private boolean isPlaying = false;
    private AudioPlayer.AudioNotificationLogListener logListener;

    /**
     * Both views are built before NotificationUtil because its constructor takes them.
     * NotificationUtil registers its broadcast receiver while being constructed, so button presses
     * are handled from then on.
     */
    public AudioNotifyHelper(Context context) {
        this.mContext = context;
        remoteViews = initRemoteView();
        collapseRemoteViews = initCollapseRemoteView();
        notificationUtil = new NotificationUtil(mContext, 1, remoteViews, collapseRemoteViews, new NotificationUtil.NotificationCallback() {
            @Override
            public void callback(String action) {
                // BTN_1 is wired to progress_ahead and calls seekTen(false); BTN_2 is wired to
                // progress_back and calls seekTen(true).
                if (NotificationUtil.NOTIFY_BTN_1.equals(action)) {
                    AudioPlayer.getInstance((Activity) mContext).seekTen(false);
                } else if (NotificationUtil.NOTIFY_BTN_2.equals(action)) {
                    AudioPlayer.getInstance((Activity) mContext).seekTen(true);
                } else if (NotificationUtil.NOTIFY_BTN_3.equals(action)) {
                    AudioPlayer player = AudioPlayer.getInstance((Activity) mContext);
                    // A paused track is resumed, but once the player reports completion, play is
                    // called to start again.
                    if (!player.isPlayerCompleted()) {
                        player.resume();
                    } else {
                        player.play();
                    }
                } else if (NotificationUtil.NOTIFY_BTN_4.equals(action)) {
                    AudioPlayer.getInstance((Activity) mContext).pause();
                } else if (NotificationUtil.NOTIFY_BTN_5.equals(action)) {
                    // Close stops playback, then clear cancels the app's notifications and
                    // unregisters the receiver, so later presses reach no callback of this helper.
                    AudioPlayer.getInstance((Activity) mContext).stop();
                    notificationUtil.clear();
                }
                // The listener is told about every action after it has been handled, including
                // actions matching no branch.
                if (logListener != null) {
                    logListener.onClick(action);
                }
            }
        });
    }

    public void setLogListener(AudioPlayer.AudioNotificationLogListener logListener) {
        this.logListener = logListener;
    }

    /**
     * Null title and content make show skip both text updates, so only the buttons and the posted
     * notification change.
     */
    public void setState(boolean isPlaying) {
        show(null, null, isPlaying);
    }

    /**
     * The state is kept from the last show call, which is false until one has run.
     */
    public void setTitle(String title, String content) {
        show(title, content, isPlaying);
    }

    public void setTitle(String title, String content, boolean isPlaying) {
        show(title, content, isPlaying);
    }

    public void show(String title, String content, boolean playing) {
        isPlaying = playing;
        // Null or empty text leaves the previous label in place. The title goes to both views,
        // while the subtitle is set only on the expanded one.
        if (!TextUtils.isEmpty(title)) {
            remoteViews.setTextViewText(R.id.notify_title, title);
            collapseRemoteViews.setTextViewText(R.id.notify_title, title);
        }
        if (!TextUtils.isEmpty(content)) {
            remoteViews.setTextViewText(R.id.notify_subTitle, content);
        }
        // In each view exactly one of play and pause is visible, so the user is offered either
        // BTN_3 or BTN_4, never both.
        if (playing) {
            remoteViews.setViewVisibility(R.id.btn_play, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_pause, View.VISIBLE);
            collapseRemoteViews.setViewVisibility(R.id.btn_play, View.GONE);
            collapseRemoteViews.setViewVisibility(R.id.btn_pause, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
            collapseRemoteViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
            collapseRemoteViews.setViewVisibility(R.id.btn_pause, View.GONE);
        }
        // Posting is skipped by NotificationUtil when notifications are disabled for the app,
        // though the views and isPlaying are still updated.
        notificationUtil.show(playing);
    }

    /**
     * Cancels all of the app's notifications and also unregisters the button receiver, the same as
     * the close button.
     */
    public void hide() {
        notificationUtil.clear();
    }

    /**
     * Wires the collapsed layout with the same five actions and request codes 100 to 500 as
     * initRemoteView. Because the intents are equal, each button resolves to the same broadcast
     * PendingIntent in both views.
     */
    private RemoteViews initCollapseRemoteView() {
        RemoteViews newRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification_collapsed);
        newRemoteView.setImageViewResource(R.id.notify_icon, R.drawable.notification_logo);
        Intent intent1 = new Intent();
        intent1.setAction(NotificationUtil.NOTIFY_BTN_1);
        // This is an implicit broadcast carrying only the action, which must match the
        // IntentFilter that NotificationUtil registers.
        PendingIntent pIntent1 = PendingIntent.getBroadcast(mContext, 100, intent1, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.progress_ahead, pIntent1);
        Intent intent2 = new Intent();
        intent2.setAction(NotificationUtil.NOTIFY_BTN_2);
        PendingIntent pIntent2 = PendingIntent.getBroadcast(mContext, 200, intent2, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.progress_back, pIntent2);
        Intent intent3 = new Intent();
        intent3.setAction(NotificationUtil.NOTIFY_BTN_3);
        PendingIntent pIntent3 = PendingIntent.getBroadcast(mContext, 300, intent3, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.btn_play, pIntent3);
        Intent intent4 = new Intent();
        intent4.setAction(NotificationUtil.NOTIFY_BTN_4);
        PendingIntent pIntent4 = PendingIntent.getBroadcast(mContext, 400, intent4, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.btn_pause, pIntent4);
        Intent intent5 = new Intent();
        intent5.setAction(NotificationUtil.NOTIFY_BTN_5);
        PendingIntent pIntent5 = PendingIntent.getBroadcast(mContext, 500, intent5, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.notify_close, pIntent5);
        return newRemoteView;
    }

    /**
     * Wires the expanded layout: icon plus five buttons mapped to BTN_1 to BTN_5 in the same order
     * as the collapsed layout.
     */
    private RemoteViews initRemoteView() {
        RemoteViews newRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification);
        newRemoteView.setImageViewResource(R.id.notify_icon, R.drawable.notification_logo);
        Intent intent1 = new Intent();
        intent1.setAction(NotificationUtil.NOTIFY_BTN_1);
        PendingIntent pIntent1 = PendingIntent.getBroadcast(mContext, 100, intent1, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.progress_ahead, pIntent1);
        Intent intent2 = new Intent();
        intent2.setAction(NotificationUtil.NOTIFY_BTN_2);
        PendingIntent pIntent2 = PendingIntent.getBroadcast(mContext, 200, intent2, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.progress_back, pIntent2);
        Intent intent3 = new Intent();
        intent3.setAction(NotificationUtil.NOTIFY_BTN_3);
        PendingIntent pIntent3 = PendingIntent.getBroadcast(mContext, 300, intent3, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.btn_play, pIntent3);
        Intent intent4 = new Intent();
        intent4.setAction(NotificationUtil.NOTIFY_BTN_4);
        PendingIntent pIntent4 = PendingIntent.getBroadcast(mContext, 400, intent4, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.btn_pause, pIntent4);
        Intent intent5 = new Intent();
        intent5.setAction(NotificationUtil.NOTIFY_BTN_5);
        PendingIntent pIntent5 = PendingIntent.getBroadcast(mContext, 500, intent5, PendingIntent.FLAG_IMMUTABLE);
        newRemoteView.setOnClickPendingIntent(R.id.notify_close, pIntent5);
        return newRemoteView;
    }

}
