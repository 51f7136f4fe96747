package com.youdao.ydplayerview;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.youdao.ydplayerview.widget.YDAudioPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The audio bar before its screen has given it a track.
 */
@RunWith(RobolectricTestRunner.class)
public class YDAudioPlayerViewTest {

    @Test
    public void playTappedBeforeATrackIsSetDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YDAudioPlayerView view = new YDAudioPlayerView(activity);
        activity.setContentView(view);

        view.findViewById(R.id.iv_play).performClick();
        view.startPlayAudio();

        assertFalse(view.getPlayer().isPlaying());
    }
}
