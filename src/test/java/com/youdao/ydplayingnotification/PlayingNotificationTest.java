/*
 * A Robolectric test that builds a PlayingNotification on the application context, with a callback
 * that records play and pause, and reads the posted notification from the NotificationManager
 * shadow. It checks the single action's title and the ongoing flag in each playing state. It sends
 * "play" and "pause" broadcasts to reach the callback, fires the destroy notifier twice and checks
 * that later broadcasts no longer arrive, and ends with forceCancel.
 */
package com.youdao.ydplayingnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "now playing" notification: one button that follows the playing state, its broadcasts back to
 * the player, and the receiver released through the destroy notifier.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingNotificationTest {
    private Context context;
    private NotificationManager manager;
    /**
     * Callback names in the order the player was reached.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = context.getSystemService(NotificationManager.class);
        // The host creates the channel the notification is posted on.
        manager.createNotificationChannel(new NotificationChannel("playing_notification", "playing",
                NotificationManager.IMPORTANCE_LOW));
    }

    private Notification posted() {
        // The notification posted under id 56, or null when nothing is posted under it.
        return shadowOf(manager).getNotification(56);
    }

    @Test
    public void buttonFollowsStateAndReachesThePlayerUntilDestroyed() {
        OnDestroyNotifier notifier = new OnDestroyNotifier();
        PlayingNotification notification = new PlayingNotification(context, Activity.class,
                new NotificationElements("lesson", "course", android.R.drawable.ic_media_play), notifier,
                new PlayingNotificationCallback() {
                    @Override
                    public void onPlay() {
                        calls.add("play");
                    }

                    @Override
                    public void onPause() {
                        calls.add("pause");
                    }
                });
        // Setting the state before show() only stores it.
        notification.setPlayingState(PlayingNotification.PLAYING);
        assertNull("nothing is posted before show()", posted());
        notification.show();
        Notification shown = posted();
        assertEquals(1, shown.actions.length);
        assertEquals("pause", shown.actions[0].title.toString());
        // While playing, the notification carries FLAG_ONGOING_EVENT, so the user cannot swipe it
        // away.
        assertEquals(Notification.FLAG_ONGOING_EVENT, shown.flags & Notification.FLAG_ONGOING_EVENT);

        // A change while shown is posted at once; repeated shows keep a single button.
        notification.setPlayingState(PlayingNotification.PAUSED);
        notification.show();
        shown = posted();
        assertEquals(1, shown.actions.length);
        assertEquals("play", shown.actions[0].title.toString());
        // When paused, the ongoing flag is cleared.
        assertEquals(0, shown.flags & Notification.FLAG_ONGOING_EVENT);

        context.sendBroadcast(new Intent("play"));
        context.sendBroadcast(new Intent("pause"));
        // Broadcasts are queued; idling delivers them to the registered receiver in sending order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("play", "pause"), calls);

        // After destroy the receiver is gone; a second destroy is absorbed.
        notifier._notify();
        notifier._notify();
        context.sendBroadcast(new Intent("play"));
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 2: the post-destroy "play" reached nobody.
        assertEquals(2, calls.size());

        // forceCancel needs only a context and removes the posted notification.
        PlayingNotification.forceCancel(context);
        assertNull(posted());
    }
}
