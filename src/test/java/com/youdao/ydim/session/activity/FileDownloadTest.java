package com.youdao.ydim.session.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Downloading a file of a team chat: the download is queued into the downloads folder under the
 * file's name and counted on the task server; a name leading out of the folder is refused; a
 * downloaded file opens in another app, which is let read it.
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

    @Test
    public void aDownloadedFileIsHandedToAnotherAppThroughAGrantedContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lesson13.txt");
        // one external storage, holding the public downloads folder, as on a device
        ShadowEnvironment.setExternalStorageDirectory(saved.getParentFile().getParentFile().toPath());
        // FileProvider keeps the folders of the first test that used it; this test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "chapter 2".getBytes());
        CustomizeFileAttachment file = new CustomizeFileAttachment(new JSONObject()
                .put("id", 13).put("name", "lesson13.txt").put("ext", "txt").put("size", 9).put("url", "http://127.0.0.1:1/lesson13.txt"));
        file.setStatus(CustomizeFileAttachment.FileStatusEnum.FINISH);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileDownloadActivity.start(caller, file, "T13");
        FileDownloadActivity screen = Robolectric.buildActivity(FileDownloadActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.icon).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertEquals("chapter 2", new String(in.readAllBytes()));
        }
    }
}
