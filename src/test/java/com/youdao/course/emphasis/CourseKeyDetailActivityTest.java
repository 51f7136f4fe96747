/*
 * A Robolectric test that opens the key-point detail screen the way its start() does and checks it
 * against one canned lesson from the live server. The intent start() sends from a stub activity is
 * caught and used to build the screen, and the list is laid out by hand before rows are read.
 * Tapping a key point's star sends a cancel request and removes its row; tapping the last one also
 * removes its lesson header.
 */
package com.youdao.course.emphasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A course's key points as its row in the list opens them: the lessons come from the live server,
 * the first one opens on arrival, and taking back a key point removes it, and its lesson with the
 * last one.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseKeyDetailActivityTest {
    /**
     * One lesson, l1 in group 7 on live v1, with key points 11 at 65000 ms and 12 at 125000 ms;
     * these ids form the cancel query checked below.
     */
    private static final String DETAIL = "{\"code\":0,\"data\":{\"lessonDetail\":[{\"groupId\":7,\"lessonId\":\"l1\","
            + "\"liveId\":\"v1\",\"lessonName\":\"Lesson 1\",\"detail\":[{\"id\":11,\"time\":65000,\"content\":\"Ladder\"},"
            + "{\"id\":12,\"time\":125000,\"content\":\"Net\"}]}]}}";

    @Before
    public void setUp() throws Exception {
        EmphasisTestServer.init(RuntimeEnvironment.getApplication());
        // Only the detail request for c2 gets the lesson; every other call, a cancel included,
        // gets a plain success.
        LiveServer.answer(request -> request.getPath().contains("/emphasis/lessonDetail?courseId=c2")
                ? LiveServer.json(DETAIL) : LiveServer.json("{\"code\":0,\"data\":\"ok\"}"));
    }

    /**
     * Re-measured and laid out at 720x1280 on each call, so the holder at the position reflects
     * the adapter's latest contents.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void keyPointsLoadAndAreTakenBack() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only sends an intent; building the screen from it means the extras are exactly
        // those start() sets.
        CourseKeyDetailActivity.Companion.start(caller, "c2", "Chess endings", false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CourseKeyDetailActivity screen = Robolectric.buildActivity(CourseKeyDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_course_key_detail);

        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The layout and the looper idle run before counting, so the first lesson's opening by
        // itself is reflected in the count.
        row(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the first lesson opened by itself: its two key points under it
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Lesson 1", text(row(list, 0), R.id.tv_key_course_section));
        // 65000 ms shows as 01:05.
        assertEquals("01:05", text(row(list, 1), R.id.tv_begin_time));
        assertEquals("Ladder", text(row(list, 1), R.id.tv_key_title));

        // Takes back point 11.
        row(list, 1).findViewById(R.id.iv_key_star).performClick();
        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The cancel carries course, lesson, live, group and point ids, all from DETAIL.
        assertTrue(LiveServer.paths().toString(), LiveServer.paths().stream().anyMatch(p ->
                p.contains("/emphasis/cancel?courseId=c2&lessonId=l1&liveId=v1&groupId=7&emphasisId=11")));
        // Point 12 moves up into position 1.
        assertEquals("Net", text(row(list, 1), R.id.tv_key_title));

        // the last key point of a lesson takes the lesson with it
        row(list, 1).findViewById(R.id.iv_key_star).performClick();
        // Header and last point both gone.
        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
