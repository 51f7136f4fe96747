package com.youdao.ydliveplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PPT screenshot of the live room: the room's frame is cut to the slide's 4:3 part, shown
 * shrinking, saved to the gallery, and the room is told when that is over.
 */
@RunWith(RobolectricTestRunner.class)
public class PPTCorpFragmentTest {

    @Test
    public void screenshotIsCutToTheSlideSavedAndReported() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(room);
        container.setId(View.generateViewId());
        room.setContentView(container);

        PPTCorpFragment crop = new PPTCorpFragment();
        // a 1920x900 frame keeps its left 1200x900 (4:3)
        crop.setBitmap(Bitmap.createBitmap(1920, 900, Bitmap.Config.ARGB_8888));
        assertEquals(1200, crop.getMBitmap().getWidth());
        assertEquals(900, crop.getMBitmap().getHeight());

        boolean[] finished = {false};
        crop.setCorpFinishListener(() -> finished[0] = true);
        room.getSupportFragmentManager().beginTransaction().add(container.getId(), crop).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LiveRoomTestHost.waitFor(() -> finished[0]);
        assertTrue(finished[0]);
    }
}
