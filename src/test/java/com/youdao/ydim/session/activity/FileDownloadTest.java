package com.youdao.ydim.session.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;

import com.youdao.ydim.R;
import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydimtask.ImServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;

/**
 * Downloading a file of a team chat: the download is queued into the downloads folder under the
 * file's name and counted on the task server; a name leading out of the folder is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {

    private static ActivityController<FileDownloadActivity> open(Activity caller, String name, String url) throws Exception {
        CustomizeFileAttachment file = new CustomizeFileAttachment(new JSONObject()
                .put("id", 12).put("name", name).put("ext", "txt").put("size", 9).put("url", url).put("editor", "Ms Li"));
        FileDownloadActivity.start(caller, file, "T12");
        return Robolectric.buildActivity(FileDownloadActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    /**
     * Stops the queued download: the downloader (Aria) lives for the whole run, and a task left in
     * its queue would keep one of its places from the tests that follow.
     */
    @After
    public void tearDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.waitFor(() -> {
            Aria.download(app).stopAllTask();
            return Aria.download(app).getTaskList().stream().noneMatch(task -> task.getState() >= 3 && task.getState() <= 6);
        });
    }

    @Test
    public void queuesAndCountsTheDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> request.getPath().startsWith("/files/")
                ? new MockResponse().setBody("chapter 1") : ImServer.ok("null"));
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityController<FileDownloadActivity> controller = open(caller, "lesson12.txt", ImServer.url("/files/lesson12.txt"));
        FileDownloadActivity screen = controller.get();
        screen.findViewById(R.id.download_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_group).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.download_btn).getVisibility());
        ImServer.waitFor(() -> ImServer.requests().stream().anyMatch(r -> r.getPath().equals("/task/team/file/count?fileId=12")));
        assertTrue(ImServer.requests().stream().anyMatch(r -> r.getPath().equals("/task/team/file/count?fileId=12")));
        DownloadEntity task = Aria.download(screen).getFirstDownloadEntity(ImServer.url("/files/lesson12.txt"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lesson12.txt");
        assertEquals(saved.getPath(), task.getFilePath());

        FileDownloadActivity outside = open(caller, "../escape.txt", ImServer.url("/files/escape.txt")).get();
        outside.findViewById(R.id.download_btn).performClick();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, outside.findViewById(R.id.progress_group).getVisibility());
    }
}
