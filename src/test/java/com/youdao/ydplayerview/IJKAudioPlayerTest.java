package com.youdao.ydplayerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.youdao.ydplayerview.interfaces.MediaCompletionListener;
import com.youdao.ydplayerview.utils.IJKAudioPlayer;
import com.youdao.ydplayerview.utils.IJKSimpleAudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A downloaded clip played from its start time, as the audio player view asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class IJKAudioPlayerTest {

    @Test
    public void clipWithASeekPlaysFromItsStartTime() {
        IJKAudioPlayer player = new IJKAudioPlayer();
        player.setStartTime(0.05f);
        player.setEndTime(1.0f);
        player.playAudio("/sdcard/lesson/", "clip", true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("playing once prepared", player.isPlaying());
        assertEquals(5000, player.getCurrentProgress());
    }

    @Test
    public void listenerIsToldWhenTheClipEnds() throws Exception {
        IJKSimpleAudioPlayer.getInstance().setPlayerCompleted(false);
        IJKAudioPlayer player = new IJKAudioPlayer();
        player.setEndTime(1.0f);
        player.playAudio("/sdcard/lesson/", "clip", new MediaCompletionListener());
        shadowOf(Looper.getMainLooper()).idle();

        IJKSimpleAudioPlayerTest.playToTheEnd(player);

        assertTrue(IJKSimpleAudioPlayer.getInstance().isPlayerCompleted());
    }
}
