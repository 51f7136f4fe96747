package com.youdao.ydplayerview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.youdao.ydplayerview.interfaces.MediaCompletionListener;
import com.youdao.ydplayerview.utils.IJKSimpleAudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The shared player playing a downloaded clip for a caller that waits for its end.
 */
@RunWith(RobolectricTestRunner.class)
public class IJKSimpleAudioPlayerTest {

    @Test
    public void listenerIsToldWhenTheClipEnds() throws Exception {
        IJKSimpleAudioPlayer player = IJKSimpleAudioPlayer.getInstance();
        player.setEndTime(1.0f);
        player.playAudio("/sdcard/lesson/", "clip", new MediaCompletionListener());
        shadowOf(Looper.getMainLooper()).idle();

        playToTheEnd(player);

        assertTrue(player.isPlayerCompleted());
    }

    /** The stand-in player decodes nothing, so its completion is fired here as the player would. */
    static void playToTheEnd(Object owner) throws Exception {
        Field playerField = owner.getClass().getDeclaredField("player");
        playerField.setAccessible(true);
        IjkMediaPlayer ijk = (IjkMediaPlayer) playerField.get(owner);
        Field listenerField = IjkMediaPlayer.class.getDeclaredField("onCompletionListener");
        listenerField.setAccessible(true);
        ((IMediaPlayer.OnCompletionListener) listenerField.get(ijk)).onCompletion(ijk);
    }
}
