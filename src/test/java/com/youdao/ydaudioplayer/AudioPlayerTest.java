package com.youdao.ydaudioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The background audio player: playing a URL starts the player service and the notification,
 * headset/media buttons pause and resume it, and release stops the service.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player != null) {
            player.release();
        }
    }

    private void mediaButton(Application app, int keyCode) {
        long now = SystemClock.uptimeMillis();
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(app, AudioPlayer.MediaButtonReceiver.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsInTheBackgroundAndFollowsTheMediaButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayer player = AudioPlayer.getInstance(activity, true);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MediaPlayerService.class.getName(), service.getComponent().getClassName());

        player.setMediaPlayListener((url, total) -> events.add("play " + url));
        player.setTitle("lesson", "course");
        player.playAudioUrl("http://localhost/a.mp3", (url, state) -> events.add("stop " + state));
        assertFalse("preparing is asynchronous", player.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals("http://localhost/a.mp3", player.getUrlPlaying());
        assertNotNull("the player notification is up",
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1));

        mediaButton(app, KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(player.isPaused());
        assertFalse(player.isPlaying());
        mediaButton(app, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(player.isPlaying());
        // A play key while playing changes nothing; stop ends the track and forgets its URL.
        mediaButton(app, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.isPlaying());
        mediaButton(app, KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(player.isPlaying());
        assertTrue(player.isPlayerCompleted());
        assertEquals("", player.getUrlPlaying());
        assertEquals("http://localhost/a.mp3", player.getLastPlayUrl());
        assertEquals(List.of("play http://localhost/a.mp3", "stop " + AudioPlayer.STATE_PAUSE,
                "play http://localhost/a.mp3", "stop " + AudioPlayer.STATE_TERMINATE), events);

        player.release();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MediaPlayerService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(null, AudioPlayer.getInstance());
    }

    @Test
    public void playAfterPauseResumesInPlace() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayer player = AudioPlayer.getInstance(activity);
        player.playAudioUrl("http://localhost/a.mp3", null);
        shadowOf(Looper.getMainLooper()).idle();
        player.pause();
        player.play();
        assertTrue(player.isPlaying());
        assertFalse(player.isPaused());
    }

    @Test
    public void speedRejectsNonPositiveValuesAndSurvivesRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayer player = AudioPlayer.getInstance(activity);
        player.setSpeed(1.5f);
        player.setSpeed(0f);
        player.setSpeed(-2f);
        assertEquals(1.5f, player.getSpeed(), 0f);
        player.release();
        assertEquals(1.5f, AudioPlayer.getInstance(activity).getSpeed(), 0f);
        AudioPlayer.getInstance().clearSpeed();
        assertEquals(1f, AudioPlayer.getInstance().getSpeed(), 0f);
    }
}
