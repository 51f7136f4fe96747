package com.youdao.download.kedownloadcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.youdao.download.kedownloadcenter.activity.DownloadCenterActivity;
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.model.DownloadScheduleInfo2;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The lesson download engine as the live screens call it: on Wi-Fi a lesson video is queued at
 * once, recorded in the local database with its task and local file, and the download center opens;
 * on mobile data it asks first and nothing happens when the user declines.
 */
@RunWith(RobolectricTestRunner.class)
public class BanXueDownloadManagerTest {
    private Application app;

    /**
     * The downloader (Aria) lives for the whole run; its server stays up with it, and the test stops
     * its tasks before it ends (see tearDown).
     */
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("video");
                }
            });
            server.start();
        }
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        app = RuntimeEnvironment.getApplication();
        new DownloadTestHost(app, server.url("/").toString());
    }

    private void network(int type) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private DownloadScheduleInfo2 lessonInfo(String id) {
        DownloadScheduleInfo2 info = new DownloadScheduleInfo2();
        info.setId(id);
        info.setTitle("Lesson " + id);
        BanXueDownload video = new BanXueDownload();
        video.setDownloadUrl(server.url("/video/" + id + ".mp4").toString());
        info.setVideo(video);
        return info;
    }

    /** Stops the queued downloads, so that none runs on after this test, and drops its lesson's record. */
    @After
    public void tearDown() throws Exception {
        com.youdao.download2.DownloadManager manager = com.youdao.download2.DownloadManager.getInstance(app);
        manager.pauseAllTask();
        for (int i = 0; i < 30 && busy(manager); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        DownloadDBUtils.delete(app, "32");
    }

    private static boolean busy(com.youdao.download2.DownloadManager manager) {
        for (com.arialyy.aria.core.download.DownloadEntity entity : manager.getAllDownloadTask()) {
            int state = entity.getState();
            if (state == 3 || state == 4 || state == 5 || state == 6) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void queuesTheLessonOnWifiAndAsksFirstOnMobileData() {
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        network(ConnectivityManager.TYPE_MOBILE);
        BanXueDownloadManager.getInstance().downloadCourse(live, lessonInfo("31"), "c9", "Course 9", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(DownloadDBUtils.getBanXueDownloadById(app, "31"));

        network(ConnectivityManager.TYPE_WIFI);
        BanXueDownloadManager.getInstance().downloadCourse(live, lessonInfo("32"), "c9", "Course 9", null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(live).getNextStartedActivity();
        assertEquals(DownloadCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("download_banxue_data", false));

        BanXueDownload record = DownloadDBUtils.getBanXueDownloadById(app, "32");
        assertEquals("c9", record.getCourseId());
        assertEquals("Course 9", record.getCourseTitle());
        assertTrue(record.isCourse());
        BanXueDownload.Resource resource = record.getResources().get(0);
        assertEquals(server.url("/video/32.mp4").toString(), resource.getUrl());
        assertEquals(BanXueDownloadManager.MEDIA_TYPE_VIDEO, resource.getMediaType());
        assertTrue("the task was created before the record was saved", resource.getDownloadId() >= 0);
        assertTrue(resource.getLocalUri(), resource.getLocalUri().endsWith(".vi"));
        assertTrue(resource.getLocalUri(), resource.getLocalUri().contains(".Courses"));
    }
}
