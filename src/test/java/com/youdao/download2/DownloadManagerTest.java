package com.youdao.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Looper;
import android.os.Environment;

import com.arialyy.aria.core.download.DownloadEntity;
import com.youdao.download2.utils.DownloadUtils;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The generic file downloader: each started task gets the next download id, kept with its headers in
 * the task's extend field, by which it is found again; resuming reapplies
 * the stored headers without the id.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * The downloader (Aria) lives for the whole run; its server stays up with it, and the test stops
     * its tasks before it ends (see tearDown).
     */
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The files are served locally; the downloader checks for mounted, free storage first.
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("media");
                }
            });
            server.start();
        }
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Stops the queued downloads, so that none runs on after this test (again while any is busy: a
     * task still waiting starts when another stops).
     */
    @After
    public void tearDown() throws Exception {
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        manager.pauseAllTask();
        for (int i = 0; i < 30 && busy(manager); i++) {
            manager.pauseAllTask();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean busy(DownloadManager manager) {
        for (com.arialyy.aria.core.download.DownloadEntity entity : manager.getAllDownloadTask()) {
            int state = entity.getState();
            if (state == 3 || state == 4 || state == 5 || state == 6) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startedTasksAreFoundByTheirDownloadId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String a = server.url("/a.mp4").toString();
        DownloadManager manager = DownloadManager.getInstance(app);
        manager.setOldDownloadSize(5);
        // ids count on from the tasks the downloader already keeps (it keeps them for the whole run)
        int earlier = manager.getAllDownloadTask().size();
        File dir = app.getExternalFilesDir("dl");
        long first = manager.start(new DownloadTask.Builder(a)
                .localPath(new File(dir, "a.mp4").getAbsolutePath())
                .addHeader("Cookie", "k=v")
                .addHeader("bad:key", "dropped")
                .build());
        long second = manager.start(new DownloadTask.Builder(server.url("/b.mp4").toString())
                .localPath(new File(dir, "b.mp4").getAbsolutePath()).build());
        assertEquals(5 + earlier, first);
        assertEquals(6 + earlier, second);

        List<DownloadEntity> found = manager.filterTaskByDownloadId(first);
        assertEquals(1, found.size());
        DownloadEntity entity = found.get(0);
        assertEquals(a, entity.getKey());
        JSONObject extend = new JSONObject(entity.getStr());
        assertEquals(String.valueOf(first), extend.getString("downloadId"));
        assertEquals("k=v", extend.getString("Cookie"));
        assertFalse(extend.has("bad:key"));

        Map<String, String> resumeHeaders = DownloadUtils.jsonToHeader(entity.getStr());
        assertFalse(resumeHeaders.containsKey("downloadId"));
        assertEquals("k=v", resumeHeaders.get("Cookie"));
        assertEquals("http://media.example", resumeHeaders.get("Referer"));

        assertEquals(DownloadManager.STATUS_SUCCESSFUL, manager.mappingStatus(1));
        assertEquals(DownloadManager.STATUS_PAUSED, manager.mappingStatus(2));
        assertEquals(DownloadManager.STATUS_RUNNING, manager.mappingStatus(4));
        assertEquals(DownloadManager.STATUS_FAILED, manager.mappingStatus(null));

        assertEquals(1, manager.filterTaskByDownloadId(second).size());
    }

    @Test
    public void aTaskStartedAfterADeleteGetsAnIdOfItsOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the downloader deletes a task only for an app that holds these (the manifest asks for them)
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadManager manager = DownloadManager.getInstance(app);
        File dir = app.getExternalFilesDir("dl");
        long first = manager.start(new DownloadTask.Builder(server.url("/c.mp4").toString())
                .localPath(new File(dir, "c.mp4").getAbsolutePath()).build());
        long second = manager.start(new DownloadTask.Builder(server.url("/d.mp4").toString())
                .localPath(new File(dir, "d.mp4").getAbsolutePath()).build());
        manager.deleteByDownloadId(first);
        for (int i = 0; i < 50 && !manager.filterTaskByDownloadId(first).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        long third = manager.start(new DownloadTask.Builder(server.url("/e.mp4").toString())
                .localPath(new File(dir, "e.mp4").getAbsolutePath()).build());
        assertNotEquals(second, third);
        assertEquals(1, manager.filterTaskByDownloadId(second).size());
    }
}
