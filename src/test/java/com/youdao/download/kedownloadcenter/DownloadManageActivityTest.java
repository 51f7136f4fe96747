/*
 * Runs the manage screen end to end with two saved lessons. Each has an empty .vi and .yd file on
 * disk and a local uri to an .mp4 that is never created. The test clicks delete with nothing
 * selected, then selects all, confirms, and takes the DeleteService intent from the activity's
 * shadow. It runs that service itself under Robolectric and polls until the screen is finishing.
 * Finally it checks that the files and database records are gone and that the done toast was
 * shown.
 */
package com.youdao.download.kedownloadcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;

import com.youdao.download.kedownloadcenter.activity.DownloadManageActivity;
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.utils.IntentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Managing downloads: nothing selected only warns; select-all and a confirmed delete hand the lessons
 * to DeleteService, which removes their files (plain, encrypted and decrypted copies) and records and
 * then closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManageActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // No request is made in this test, so the base URL only needs a value.
        new DownloadTestHost(app, "http://localhost/");
    }

    /**
     * Creates both sibling files for the id, points the resource at the .mp4 path and saves the
     * record, so the lookups below start out non-null.
     */
    private BanXueDownload saved(String id, File dir) throws Exception {
        BanXueDownload download = DownloadCenterActivityTest.lesson(id, "c1", true);
        BanXueDownload.Resource resource = new BanXueDownload.Resource(id, "http://media/" + id + ".mp4", -1,
                BanXueDownloadManager.MEDIA_TYPE_TEXT);
        new File(dir, id + ".vi").createNewFile();
        new File(dir, id + ".yd").createNewFile();
        resource.setLocalUri(new File(dir, id + ".mp4").getAbsolutePath());
        download.addResouce(resource);
        DownloadDBUtils.saveBanXueDownload(app, download);
        return download;
    }

    @Test
    public void deletesTheSelectedLessonsThroughDeleteService() throws Exception {
        File dir = app.getExternalFilesDir(".Courses");
        dir.mkdirs();
        ArrayList<BanXueDownload> lessons = new ArrayList<>(List.of(saved("21", dir), saved("22", dir)));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.startDownloadManageActivity(caller, lessons);
        ActivityController<DownloadManageActivity> controller = Robolectric.buildActivity(DownloadManageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        DownloadManageActivity activity = controller.get();

        // With nothing checked, delete only raises the warning toast.
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("您还没有勾选课程哦", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ct_select_all).performClick();
        assertTrue(((CheckedTextView) activity.findViewById(R.id.ct_select_all)).isChecked());
        activity.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen only starts the service; Robolectric records the intent instead of running
        // it, so the test runs it below.
        Intent intent = shadowOf(activity).getNextStartedService();
        @SuppressWarnings("unchecked")
        ArrayList<BanXueDownload> toDelete = (ArrayList<BanXueDownload>) intent.getSerializableExtra("download_banxue_data");
        // Both lessons travel in one intent under the download_banxue_data extra.
        assertEquals(2, toDelete.size());

        // The service deletes on its own worker thread.
        Robolectric.buildService(DeleteService.class, intent).create().startCommand(0, 1);
        // Polls at most 50 rounds of 100 ms until the screen is finishing, idling the main looper
        // each round so what the service posts back gets delivered.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One file of each lesson is checked: the .vi of 21 and the .yd of 22.
        assertFalse(new File(dir, "21.vi").exists());
        assertFalse(new File(dir, "22.yd").exists());
        assertNull(DownloadDBUtils.getBanXueDownloadById(app, "21"));
        assertNull(DownloadDBUtils.getBanXueDownloadById(app, "22"));
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertTrue("delete_finish closes the screen", activity.isFinishing());
    }
}
