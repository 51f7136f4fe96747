/*
 * Shows one media-style notification for a player, with a play or pause button that follows the
 * current playing state, and passes button presses to a callback. The constructor builds the
 * notification builder and two MediaStyle variants, each bound to its own media session. It also
 * registers a receiver for the play and pause broadcasts, and the destroy notifier later releases
 * all of these. show() rebuilds the tap intent from the extras map and the button from
 * playingState, then posts the notification. The setters re-post only while isShowing is true, so
 * nothing appears until show() has been called once.
 */
package com.youdao.ydplayingnotification;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PlayingNotification {

    /**
     * Values for playingState; show() treats any value other than PAUSED or PLAYING, OTHER
     * included, as the no-button case.
     */
    public static final int OTHER = 0;
    public static final int PAUSED = 2;
    public static final int PLAYING = 3;
    public static final String wakeByNotificationIntentFlag = "WakeByNotification";
    /**
     * One fixed id is shared by show, cancel and forceCancel, so each post replaces the previous
     * notification and each cancel removes it.
     */
    private static final int notificationId = 56;
    private final String TAG = "mky";
    private final String action_play = "play";
    private final String action_pause = "pause";
    private boolean isShowing;
    private Context context;
    private Class<? extends Activity> playerActivityClass;
    /**
     * Extras copied into the tap intent on every show(); putting an existing key again replaces
     * its earlier value.
     */
    public HashMap<String, String> intents;
    public NotificationCompat.Builder myBuilder;
    private NotificationManagerCompat notificationManager;
    private androidx.media.app.NotificationCompat.MediaStyle style;
    private androidx.media.app.NotificationCompat.MediaStyle styleWithNoButton;
    private PlayingNotificationCallback callback;
    private OnDestroyNotifier destroyNotifier;
    /**
     * Starts at 0 (OTHER), so a notification shown before setPlayingState has no button.
     */
    private int playingState;
    private Bitmap bitmap;

    /**
     * @param context              context
     * @param activityClass        activity woken when the notification is tapped
     * @param notificationElements title text smallIcon
     * @param onDestroyNotifier    releases the receiver and the large icon when notified
     * @param callback             called when the play or pause button is pressed
     */
    public PlayingNotification(Context context, Class<? extends Activity> activityClass,
                               NotificationElements notificationElements,
                               OnDestroyNotifier onDestroyNotifier,
                               PlayingNotificationCallback callback) {
        this.context = context;
        this.playerActivityClass = activityClass;
        this.callback = callback;
        this.destroyNotifier = onDestroyNotifier;
        init(notificationElements);
    }

    /**
     * The action is the bare play or pause string, limited to this package so it reaches the
     * non-exported receiver; both share request code 0 but stay distinct PendingIntents because
     * their actions differ.
     */
    private PendingIntent buildPendingIntent(boolean isPlay) {
        Intent intent = new Intent(isPlay ? action_play : action_pause);
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;

    }


    /**
     * 初始化
     */
    private void init(NotificationElements elements) {
        myBuilder = new NotificationCompat.Builder(context, "playing_notification");
        myBuilder.setContentTitle(elements.title)
                .setContentText(elements.text)
                .setSmallIcon(elements.smallIcon);
        notificationManager = NotificationManagerCompat.from(context);
        final MediaSessionCompat mediaSession = new MediaSessionCompat(context, playerActivityClass.toString());
        // Compact view index 0 refers to the single action show() adds, which is why the stateless
        // case switches to styleWithNoButton instead.
        style = new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession
                        (mediaSession.getSessionToken())
                .setShowCancelButton(false)
                .setShowActionsInCompactView(0);
        final MediaSessionCompat mediaSessionNoButton = new MediaSessionCompat(context, playerActivityClass.toString());
        styleWithNoButton = new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession
                        (mediaSessionNoButton.getSessionToken())
                .setShowCancelButton(false);

        MyBroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter(action_play);
        intentFilter.addAction(action_pause);

        // From level 33 on, registration needs an explicit export flag. The PendingIntents here
        // are bound to this package, so the receiver is registered as not exported.
        if (Build.VERSION.SDK_INT >= 33) {  //Build.VERSION_CODES.TIRAMISU
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }


        // Runs once the owner signals destruction; unregisterReceiver throws if the receiver is
        // already unregistered, so the catch keeps a repeated onDestroy from crashing.
        destroyNotifier.setOnDestroyListener(new OnDestroyListener() {
            @Override
            public void onDestroy() {
                Log.d(TAG, "onDestroy: ");
                mediaSession.release();
                mediaSessionNoButton.release();
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                try {
                    context.unregisterReceiver(broadcastReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        intents = new HashMap<>();
    }

    /**
     * Clearing isShowing stops later setPlayingState or setNotificationElements calls from
     * re-posting the notification.
     */
    public void cancel() {
        notificationManager.cancel(notificationId);
        isShowing = false;
    }


    public void show() {

        // SINGLE_TOP with CLEAR_TOP brings an existing instance of the activity to the top and
        // delivers the intent to it, rather than stacking a new copy.
        Intent intentToWake = new Intent(context, playerActivityClass)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(wakeByNotificationIntentFlag, true);
        Set<Map.Entry<String, String>> set = intents.entrySet();
        for (Map.Entry<String, String> entry : set) {
            intentToWake.putExtra(entry.getKey(), entry.getValue());
        }
        intentToWake.putExtra(wakeByNotificationIntentFlag, wakeByNotificationIntentFlag);
        // FLAG_CANCEL_CURRENT replaces the earlier PendingIntent, so extras added since the last
        // show() reach the activity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentToWake, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        myBuilder.setContentIntent(contentIntent)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(style);
        // Without clearing, each call would append another button to the builder's action list.
        myBuilder.clearActions();
        // PLAYING gives a pause button and an ongoing notification the user cannot swipe away;
        // PAUSED gives a play button and allows dismissal; any other state shows no button but
        // stays ongoing.
        if (playingState == PLAYING) {
            myBuilder.addAction(R.drawable.media_pause, action_pause, buildPendingIntent(false));
            myBuilder.setOngoing(true);
        } else if (playingState == PAUSED) {
            myBuilder.addAction(R.drawable.media_play, action_play, buildPendingIntent(true));
            myBuilder.setOngoing(false);
        } else {
            myBuilder.setStyle(styleWithNoButton);
            myBuilder.setOngoing(true);
        }
        notificationManager.notify(notificationId, myBuilder.build());
        isShowing = true;
    }

    /**
     * A partial update: a smallIcon of 0 or a null text or title keeps the current value, so
     * passing only a new title changes just the title.
     */
    public void setNotificationElements(NotificationElements newElements) {
        if (newElements.smallIcon != 0) {
            myBuilder.setSmallIcon(newElements.smallIcon);
        }
        if (newElements.text != null) {
            myBuilder.setContentText(newElements.text);
        }
        if (newElements.title != null) {
            myBuilder.setContentTitle(newElements.title);
        }
        if (isShowing) {
            show();
        }
    }


    /**
     * The state is stored even when nothing is shown, and show() uses it on its next call.
     */
    public void setPlayingState(int state) {
        playingState = state;
        Log.d(TAG, "setPlayingState: " + state);
        if (isShowing) {
            show();
        }
    }


    public void addIntents(String key, String value) {
        intents.put(key, value);
    }

    /**
     * The filter admits only the play and pause actions, so anything that is not play is handled
     * as pause.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(action_play)) {
                callback.onPlay();
            } else {
                callback.onPause();
            }
        }
    }

    /**
     * Static, so it can cancel the notification by its fixed id without an instance.
     */
    public static void forceCancel(Context context) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    /**
     * These icons appear on the next show() call; the bitmap is kept in the field so the destroy
     * listener can recycle it.
     */
    public void setYoudaoCourseIcons(Context context) {
        myBuilder.setSmallIcon(R.drawable.logo_push_small_white);
        // The large icon is decoded only up to API 22; on newer levels only the small icon
        // changes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.large_icon);
            myBuilder.setLargeIcon(bitmap);
        }

    }

}
