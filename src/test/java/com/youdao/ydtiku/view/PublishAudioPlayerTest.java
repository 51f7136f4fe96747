package com.youdao.ydtiku.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydpublish.view.IAudioPlayerActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The courseware reply's voice player, which shares the app's one audio player with every other
 * player view.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishAudioPlayerTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player != null) {
            player.release();
        }
    }

    private PublishAudioPlayer player(Activity activity, String name, File clip) {
        PublishAudioPlayer view = new PublishAudioPlayer(activity);
        view.setAudioPlayerActionListener(new IAudioPlayerActionListener() {
            @Override
            public void onAudioPlay() {
                events.add(name + " play");
            }

            @Override
            public void onAudioStop() {
                events.add(name + " stop");
            }
        });
        view.setAudio(clip.getPath(), false);
        return view;
    }

    @Test
    public void tappedViewGetsThePlayEventAfterAnotherViewSetItsAudio() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayer.getInstance(activity);
        File clip = File.createTempFile("reply", ".aac");
        PublishAudioPlayer first = player(activity, "first", clip);
        player(activity, "second", clip);

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first play"), events);
    }
}
