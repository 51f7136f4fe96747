package com.youdao.course.emphasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.course.emphasis.common.CourseKeyListRecyclerView;
import com.youdao.course.emphasis.common.EmphasisConst;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;

import java.util.concurrent.TimeUnit;

/**
 * The key-point courses of the user: pages come from the live server, an expired course can be
 * deleted after confirming, a row opens the course's key points, and a failed load offers a reload.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseKeyListActivityTest {
    private static final String PAGE_0 = "{\"code\":0,\"data\":[{\"courseId\":\"c1\",\"courseName\":\"Go openings\","
            + "\"isOverdue\":true},{\"courseId\":\"c2\",\"courseName\":\"Chess endings\",\"isOverdue\":false}]}";
    private static final String EMPTY = "{\"code\":0,\"data\":[]}";

    private Application app;
    private volatile boolean serverDown;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EmphasisTestServer.init(app);
        LiveServer.answer(request -> {
            String path = request.getPath();
            if (serverDown) {
                return new MockResponse().setResponseCode(500);
            } else if (path.contains("/emphasis/myCourseList?pageNum=0")) {
                return LiveServer.json(PAGE_0);
            } else if (path.contains("/emphasis/deleteCourseEmphasis?courseId=c1")) {
                return LiveServer.json("{\"code\":0,\"data\":\"ok\"}");
            } else if (path.contains("/emphasis/deleteCourseEmphasis?courseId=c2")) {
                return LiveServer.json("{\"code\":0,\"data\":\"ok\"}").setBodyDelay(300, TimeUnit.MILLISECONDS);
            }
            return LiveServer.json(EMPTY);
        });
    }

    private static RecyclerView list(CourseKeyListActivity activity) {
        return ((CourseKeyListRecyclerView) activity.findViewById(R.id.rv_course_key_list)).getScrollView();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void coursesLoadOpenAndDelete() throws Exception {
        CourseKeyListActivity activity = Robolectric.buildActivity(CourseKeyListActivity.class).setup().get();
        RecyclerView list = list(activity);
        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(LiveServer.paths().get(0).contains("pageNum=0"));
        assertEquals("Go openings",
                ((TextView) row(list, 0).findViewById(R.id.tv_key_course_section)).getText().toString());

        // a row opens the course's key points
        row(list, 1).findViewById(R.id.layout_course_key_section).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseKeyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra(EmphasisConst.INSTANCE.getCOURSE_ID()));
        assertEquals("Chess endings", next.getStringExtra("course_name"));

        // deleting the expired course: confirm, the server deletes it, the row goes
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.youdao.keuirepos.R.id.ke_bt_positive).performClick();
        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(LiveServer.paths().toString(), LiveServer.paths().stream()
                .anyMatch(p -> p.contains("/emphasis/deleteCourseEmphasis?courseId=c1")));
        assertEquals("Chess endings",
                ((TextView) row(list, 0).findViewById(R.id.tv_key_course_section)).getText().toString());
    }

    @Test
    public void twoDeletesConfirmedBeforeTheAnswersRemoveBothCourses() throws Exception {
        CourseKeyListActivity activity = Robolectric.buildActivity(CourseKeyListActivity.class).setup().get();
        RecyclerView list = list(activity);
        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // both deletes are confirmed before either answer arrives; the first course's comes first
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.youdao.keuirepos.R.id.ke_bt_positive).performClick();
        row(list, 1).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.youdao.keuirepos.R.id.ke_bt_positive).performClick();
        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void failedLoadShowsReloadWhichAsksForTheSamePage() throws Exception {
        serverDown = true;
        CourseKeyListActivity activity = Robolectric.buildActivity(CourseKeyListActivity.class).setup().get();
        View noNetwork = activity.findViewById(R.id.rl_no_network);
        LiveRoomTestHost.waitFor(() -> noNetwork.getVisibility() == View.VISIBLE);

        serverDown = false;
        activity.findViewById(R.id.tv_reload).performClick();
        RecyclerView list = list(activity);
        LiveRoomTestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, noNetwork.getVisibility());
        assertTrue(LiveServer.paths().stream().allMatch(p -> p.contains("pageNum=0")));
    }
}
