/*
 * Robolectric tests that call each video screen's static start helper from a plain caller
 * activity, take the intent the caller started, and build the screen from that intent. They then
 * read back the url its YDPlayerView holds and what the screen's views show. The list test also
 * steps with playNext to and past the end of a two-video list.
 */
package com.youdao.ydplayerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.youdao.ydplayerview.activities.SimpleListVideoActivity;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The simple video screens as their start helpers open them: one video with its title, or a list
 * of videos played one after the other in landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleVideoActivityTest {
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        // The caller only captures the intents the start helpers send; no screen runs until it is
        // built from that intent.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void simplePlayerPlaysTheVideoUnderItsTitle() {
        SimpleVideoActivity.startSimplePlayerActivity(caller, "http://127.0.0.1/v/lesson1.mp4", "Lesson 1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Building from the captured intent is what hands the url and title to the screen.
        SimpleVideoActivity screen = Robolectric.buildActivity(SimpleVideoActivity.class, intent).setup().get();

        YDPlayerView player = screen.findViewById(R.id.player_view);
        assertEquals("http://127.0.0.1/v/lesson1.mp4", player.getVideoUrl());
        assertEquals("Lesson 1", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void listPlayerGoesThroughTheVideosAndStopsAtTheLast() {
        SimpleListVideoActivity.Companion.startAutoRotatePlayerActivity(caller,
                new ArrayList<>(Arrays.asList("http://127.0.0.1/v/a.mp4", "http://127.0.0.1/v/b.mp4")), false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SimpleListVideoActivity screen = Robolectric.buildActivity(SimpleListVideoActivity.class, intent).setup().get();

        YDPlayerView player = screen.findViewById(R.id.player_view);
        // The first url in the list is played first.
        assertEquals("http://127.0.0.1/v/a.mp4", player.getVideoUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        // No lesson name is passed, so the label is empty.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_lesson_name)).getText().toString());

        screen.playNext();
        assertEquals("http://127.0.0.1/v/b.mp4", player.getVideoUrl());
        // At the last video, playNext keeps b and does not wrap back to a.
        screen.playNext();
        assertEquals("http://127.0.0.1/v/b.mp4", player.getVideoUrl());
    }
}
