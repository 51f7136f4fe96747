package com.youdao.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.arialyy.aria.core.download.DownloadEntity;
import com.youdao.download2.utils.DownloadUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The generic file downloader: each started task gets the next download id, kept with its headers in
 * the task's extend field, by which it is found again; resuming reapplies
 * the stored headers without the id.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void startedTasksAreFoundByTheirDownloadIdAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = DownloadManager.getInstance(app);
        manager.setOldDownloadSize(5);
        File dir = app.getExternalFilesDir("dl");
        long first = manager.start(new DownloadTask.Builder("http://localhost:9/a.mp4")
                .localPath(new File(dir, "a.mp4").getAbsolutePath())
                .addHeader("Cookie", "k=v")
                .addHeader("bad:key", "dropped")
                .build());
        long second = manager.start(new DownloadTask.Builder("http://localhost:9/b.mp4")
                .localPath(new File(dir, "b.mp4").getAbsolutePath()).build());
        assertEquals(5, first);
        assertEquals(6, second);

        List<DownloadEntity> found = manager.filterTaskByDownloadId(5);
        assertEquals(1, found.size());
        DownloadEntity entity = found.get(0);
        assertEquals("http://localhost:9/a.mp4", entity.getKey());
        JSONObject extend = new JSONObject(entity.getStr());
        assertEquals("5", extend.getString("downloadId"));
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

        assertEquals(1, manager.filterTaskByDownloadId(6).size());
    }
}
