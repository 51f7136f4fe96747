package com.youdao.ydliveplayer.live2.comp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.ydplayerview.YDPlayerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The new live room's TV casting panel: a failed cast counts down to leaving, and a cast that
 * connects in the meantime is not left.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTVCompTest {

    @Test
    public void castThatConnectsDuringTheRetryCountdownIsNotLeft() {
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoTVComp tv = new VideoTVComp(room);
        int[] timeOuts = {0};
        tv.setTvBtnListener(new YDPlayerView.LeboBtnAction() {
            @Override
            public void onOutClick(View view) {
            }

            @Override
            public void onTryAgainClick(View view, int currentPlayPos) {
            }

            @Override
            public void onTimeOut() {
                timeOuts[0]++;
            }
        });

        tv.setLeboState(6);  // casting applied for
        tv.setLeboState(10); // it failed: 3 s to retry, then the cast is left
        tv.setLeboState(7);  // the TV connects after all
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(0, timeOuts[0]);
    }
}
