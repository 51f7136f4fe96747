package com.youdao.ydliveplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.IjkVideoView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The floating mini-player a live room opens over other apps: the room's video view moves into a
 * small overlay window; closing it or tapping it takes the window away, a tap also brings the room
 * back to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class YDFloatWindowHelperTest {
    private AppCompatActivity room;
    private FrameLayout videoParent;
    private IjkVideoView video;

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        videoParent = new FrameLayout(room);
        video = new IjkVideoView(room);
        videoParent.addView(video);
        room.setContentView(videoParent);
    }

    private List<View> overlays() {
        WindowManager windowManager = (WindowManager) room.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    @Test
    public void miniPlayerTakesTheVideoIntoAnOverlayAndATapBringsTheRoomBack() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        int before = overlays().size();
        YDFloatWindowHelper helper = new YDFloatWindowHelper(room, video);
        helper.setLiveData("c1", "l1", "live1");
        helper.showFlowWindow();

        assertTrue(helper.hasStartFlow());
        assertEquals(before + 1, overlays().size());
        View window = overlays().get(overlays().size() - 1);
        assertSame(window.findViewById(R.id.flow_player_container), video.getParent());
        assertTrue(LiveRoomTestHost.LOGS.contains("LiveFloatWindowShow"));

        // a tap right as the window appears is ignored; a later one returns to the room
        window.performClick();
        assertTrue(helper.hasStartFlow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1100);
        window.performClick();
        assertFalse(helper.hasStartFlow());
        assertEquals(before, overlays().size());
        assertNull(video.getParent());
        Intent back = shadowOf(room).getNextStartedActivity();
        assertEquals(room.getClass().getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void withoutOverlayPermissionItAsksForItAndTheCloseButtonEndsTheWindow() {
        ShadowSettings.setCanDrawOverlays(false);
        YDFloatWindowHelper helper = new YDFloatWindowHelper(room, video);
        int before = overlays().size();
        helper.showFlowWindow();
        assertFalse(helper.hasStartFlow());
        assertEquals(before, overlays().size());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(room).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        helper.showFlowWindow();
        View window = overlays().get(overlays().size() - 1);
        window.findViewById(R.id.btn_close_flow_window).performClick();
        assertFalse(helper.hasStartFlow());
        assertEquals(before, overlays().size());
        assertTrue(LiveRoomTestHost.LOGS.contains("LiveFloatWindowClose"));
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void theMiniPlayerOpensAgainAfterItWasClosed() {
        ShadowSettings.setCanDrawOverlays(true);
        int before = overlays().size();
        YDFloatWindowHelper helper = new YDFloatWindowHelper(room, video);
        helper.showFlowWindow();
        overlays().get(overlays().size() - 1).findViewById(R.id.btn_close_flow_window).performClick();
        assertEquals(before, overlays().size());

        helper.showFlowWindow();
        assertTrue(helper.hasStartFlow());
        assertEquals(before + 1, overlays().size());
        View window = overlays().get(overlays().size() - 1);
        assertSame(window.findViewById(R.id.flow_player_container), video.getParent());
    }
}
