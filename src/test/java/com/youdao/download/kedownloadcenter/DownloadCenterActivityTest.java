package com.youdao.download.kedownloadcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.youdao.download.kedownloadcenter.activity.DownloadCenterActivity;
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.utils.IntentManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The download center opened the way the course list opens it: it lists the downloaded lessons from
 * the local database, asks the server which courses may still be watched and stores the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterActivityTest {
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        new DownloadTestHost(app, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // the lessons' database stays open for the whole run
        for (String id : new String[]{"1", "2", "3"}) {
            DownloadDBUtils.delete(app, id);
        }
        server.shutdown();
    }

    static BanXueDownload lesson(String id, String courseId, boolean video) {
        BanXueDownload download = new BanXueDownload();
        download.setLessonId(id);
        download.setCourseId(courseId);
        download.setCourseTitle("Course " + courseId);
        download.setLessonTitle("Lesson " + id);
        download.setCourse(video);
        download.setDownloadTime(Long.parseLong(id));
        return download;
    }

    private static void settle(ExpandableListView list) throws InterruptedException {
        for (int i = 0; i < 50 && list.getExpandableListAdapter().getGroupCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Set<String> lessonsShown(ExpandableListAdapter adapter) {
        Set<String> ids = new HashSet<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                ids.add(((BanXueDownload) adapter.getChild(g, c)).getLessonId());
            }
        }
        return ids;
    }

    @Test
    public void listsDownloadedLessonsAndStoresTheServersPermits() throws Exception {
        ArrayList<BanXueDownload> saved = new ArrayList<>();
        saved.add(lesson("1", "c1", true));
        saved.add(lesson("2", "c2", true));
        saved.add(lesson("3", "c3", false));
        DownloadDBUtils.saveBanXueDownloads(app, saved);
        server.enqueue(new MockResponse().setBody("{\"data\":[true,false,true]}"));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.startDownloadCenterActivity(caller, true);
        DownloadCenterActivity activity = Robolectric.buildActivity(DownloadCenterActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/user/course/permits?courseIds=c1,c2,c3", request.getPath());
        ExpandableListView list = activity.findViewById(R.id.size_ordered_list);
        settle(list);
        // The video tab shows the two videos, not the article.
        assertEquals(Set.of("1", "2"), lessonsShown(list.getExpandableListAdapter()));
        for (int i = 0; i < 50 && DownloadDBUtils.getBanXueDownloadById(app, "2").isPermit(); i++) {
            Thread.sleep(100);
        }
        assertTrue(DownloadDBUtils.getBanXueDownloadById(app, "1").isPermit());
        assertFalse(DownloadDBUtils.getBanXueDownloadById(app, "2").isPermit());

        // The article tab lists only the article.
        activity.findViewById(R.id.article).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ExpandableListView articles = shown.getView().findViewById(R.id.size_ordered_list);
        settle(articles);
        assertEquals(Set.of("3"), lessonsShown(articles.getExpandableListAdapter()));
        assertEquals(View.VISIBLE, shown.getView().findViewById(R.id.title_group).getVisibility());
    }
}
