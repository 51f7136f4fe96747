/*
 * Calls the manager's static start helpers from a plain Robolectric activity. It reads back the
 * intent each helper started from the activity's shadow, and checks the target class and the
 * extras stored under the manager's key constants.
 */
package com.youdao.ydliveplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.youdao.ydliveplayer.activity.YDLiveActivity;
import com.youdao.ydliveplayer.model.ValidateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start helpers the course pages call to open a live room or its buffer screen.
 */
@RunWith(RobolectricTestRunner.class)
public class YDLiveManagerTest {

    @Test
    public void startLiveRoomHandsTheRoomItsLessonAndValidation() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ValidateInfo info = new ValidateInfo();
        info.setLiveId("live1");
        // The seek time travels as a long extra and the validate info as a Serializable extra,
        // read back with getSerializableExtra.
        YDLiveManager.startLiveRoom(host, "c1", "l1", 5000L, info, YDLiveActivity.class);

        // getNextStartedActivity removes and returns the oldest recorded start, so each call sees
        // the next intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(YDLiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c1", started.getStringExtra(YDLiveManager.COURSE_ID));
        assertEquals("l1", started.getStringExtra(YDLiveManager.LESSON_ID));
        assertEquals(5000L, started.getLongExtra(YDLiveManager.SEEK_TIME, 0));
        assertEquals("live1", ((ValidateInfo) started.getSerializableExtra(YDLiveManager.DATA_VALIDATE)).getLiveId());
    }

    @Test
    public void bufferScreenGetsTheLiveIdOnlyWhenThereIsOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty live id leaves out the LIVE_ID extra entirely, while the record type 1 is still
        // passed.
        YDLiveManager.startLiveBufferActivity(host, "c1", "l1", "", 0L, 1, YDLiveActivity.class);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertFalse(started.hasExtra(YDLiveManager.LIVE_ID));
        assertEquals(1, started.getIntExtra(YDLiveManager.RECORD_TYPE, 0));

        // The overload without a record type still adds LIVE_ID when the id is not empty.
        YDLiveManager.startLiveBufferActivity(host, "c1", "l1", "live1", 0L, YDLiveActivity.class);
        assertEquals("live1", shadowOf(host).getNextStartedActivity().getStringExtra(YDLiveManager.LIVE_ID));
    }
}
