/*
 * Opens TaskActivity for team T1 while the local server answers the history page and the ranking
 * list. The history page's expandable list is found by walking the view tree, and its one group
 * and one child are checked. A click on the child must start TaskAnswerActivity with the question,
 * quiz and history extras. The ranking page is then selected in the view pager, and the test waits
 * until its RecyclerView holds three rows. The private helpers at the end do the depth-first view
 * search that both pages rely on.
 */
package com.youdao.ydimtask.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.YDSwipeRefreshRecyclerView.SwipeRefreshExpandableListView;
import com.youdao.ydimtask.ImServer;
import com.youdao.ydimtask.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;

/**
 * The task center of a team: its history and ranking pages load from the task server, and a task of
 * the history opens the answer screen for it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    /**
     * One date group holding one quiz with one user result; its accuracy of 80 feeds the child
     * row's status text.
     */
    private static final String HISTORY = "{\"total\":1,\"list\":[{\"date\":\"2024-05-01\",\"quizResults\":[{\"quizId\":\"Z1\","
            + "\"simpleUserResults\":[{\"questionId\":\"Q1\",\"resultState\":\"DONE\",\"rightNumber\":3,\"accuracy\":\"80\","
            + "\"questionPattern\":{\"cname\":\"句子翻译\",\"desc\":\"translation\"}}]}]}]}";
    /**
     * The user's own rank plus two topList entries: a head row plus 2 gives the 3 rows expected on
     * the ranking page.
     */
    private static final String RANKING = "{\"userRank\":{\"rankNumber\":4,\"score\":7,\"user\":{\"name\":\"me\",\"image\":\"\"}},"
            + "\"topList\":[{\"rankNumber\":1,\"score\":9,\"user\":{\"name\":\"ann\",\"image\":\"\"}},"
            + "{\"rankNumber\":2,\"score\":8,\"user\":{\"name\":\"bob\",\"image\":\"\"}}]}";

    @Test
    public void showsHistoryAndRankingAndOpensATask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> {
            String path = request.getPath();
            // startsWith matches the first page of 20 even if more query parameters follow page=1.
            if (path.startsWith("/task/team/T1/history/tasks?pageSize=20&page=1")) {
                return ImServer.ok(HISTORY);
            } else if (path.equals("/task/team/T1/topList")) {
                return ImServer.ok(RANKING);
            }
            return new MockResponse().setResponseCode(404);
        });
        // The team id goes in as the EXTRA_ID extra.
        Intent intent = new Intent(app, TaskActivity.class).putExtra("EXTRA_ID", "T1");
        ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class, intent).setup();
        TaskActivity activity = controller.get();
        SwipeRefreshExpandableListView history = findHistory(activity);
        // The adapter stays null until the history answer is bound, so it is checked for null
        // before its group count is read.
        ImServer.waitFor(() -> history.getScrollView().getExpandableListAdapter() != null
                && history.getScrollView().getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListView list = history.getScrollView();
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // Passing null as convertView builds a fresh row, so its text and click listener can be
        // checked directly.
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("准确率80%", ((TextView) child.findViewById(R.id.status)).getText().toString());

        // The click's started intent is read back from the shadow application, not run.
        child.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskAnswerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Q1", started.getStringExtra("id"));
        assertEquals("Z1", started.getStringExtra("quizId"));
        // The result's date group is passed under FROM_HISTORY, and the status extra is true for
        // this result.
        assertEquals("2024-05-01", started.getStringExtra(TaskAnswerActivity.FROM_HISTORY));
        assertTrue(started.getBooleanExtra("status", false));

        // the ranking page: the user's own rank as the head row, then the top list
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // findRanking returns null until a RecyclerView with an adapter exists, which is why the
        // wait checks for null before reading the count.
        ImServer.waitFor(() -> findRanking(activity) != null && findRanking(activity).getAdapter().getItemCount() == 3);
        assertEquals(3, findRanking(activity).getAdapter().getItemCount());
    }

    /**
     * The first SwipeRefreshExpandableListView under the decor view, in depth-first order.
     */
    private static SwipeRefreshExpandableListView findHistory(TaskActivity activity) {
        return find(activity.getWindow().getDecorView(), SwipeRefreshExpandableListView.class);
    }

    /**
     * Takes the first RecyclerView in depth-first order and returns it only if it has an adapter;
     * if that first one has none, this gives null rather than searching on.
     */
    private static RecyclerView findRanking(TaskActivity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        return list != null && list.getAdapter() != null ? list : null;
    }

    /**
     * Depth-first pre-order: the view itself is tested first, then each child in index order; the
     * first match is returned, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
