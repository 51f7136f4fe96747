/*
 * Opens the list of one course's downloaded lessons with three permitted video records that share
 * one local uri, then plays, inspects and deletes rows. The router proxy in DownloadTestHost
 * appends each call to host.routes, so playing is checked by the recorded route instead of a real
 * player. Deleting is checked through the service intent the screen starts, which the test never
 * runs. Rows are reached by forcing a measure and layout of the RecyclerView before asking its
 * layout manager for a position.
 */
package com.youdao.download.kedownloadcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.download.kedownloadcenter.activity.DownloadListActivity;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.model.DownloadListModel;
import com.youdao.download.kedownloadcenter.utils.IntentManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A course's downloaded lessons: a permitted lesson plays its local (encrypted) copy offline, an
 * expired one can't be played, one without permit only says so, and a lesson can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListActivityTest {
    private Application app;
    /**
     * Kept because its routes list is where play clicks show up.
     */
    private DownloadTestHost host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new DownloadTestHost(app, "http://localhost/");
    }

    /**
     * Each lesson belongs to course c1 and has one video resource pointing at the given local uri,
     * plus permit set to true.
     */
    private BanXueDownload video(String id, String localUri) {
        BanXueDownload download = DownloadCenterActivityTest.lesson(id, "c1", true);
        download.setPermit(true);
        BanXueDownload.Resource resource = new BanXueDownload.Resource(id, "http://media/" + id + ".mp4", 1,
                BanXueDownloadManager.MEDIA_TYPE_VIDEO);
        resource.setLocalUri(localUri);
        download.addResouce(resource);
        return download;
    }

    /**
     * Measures and lays out the list at 1080 by 1920 first, because the layout manager only finds
     * views for laid-out positions. It returns null for a position that does not fit on screen.
     */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void playsPermittedLessonsOfflineAndDeletesOnConfirm() throws Exception {
        File dir = app.getExternalFilesDir(".Courses");
        dir.mkdirs();
        // The download was encrypted after it finished, so only the encrypted copy exists.
        new File(dir, "a.yd").createNewFile();
        // The record points at the .vi path, which does not exist. The play assertion below
        // expects the .yd path, so the screen has to move from the missing file to the encrypted
        // one that exists.
        String localUri = "file://" + new File(dir, "a.vi").getAbsolutePath();
        BanXueDownload playable = video("11", localUri);
        BanXueDownload expired = video("12", localUri);
        // Expired one second before now by the wall clock, while still permitted.
        expired.setExpireTime(System.currentTimeMillis() - 1000);
        BanXueDownload noPermit = video("13", localUri);
        // Not expired but without permit, to reach the no-permission branch.
        noPermit.setPermit(false);
        ArrayList<BanXueDownload> lessons = new ArrayList<>(List.of(playable, expired, noPermit));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.startDownloadListActivity(caller, lessons, "Course c1", "all");
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Lets the adapter receive its data before the item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.tv_btn_play).performClick();
        String played = "file://" + new File(dir, "a.yd").getAbsolutePath();
        // The router proxy records the method name and the arguments after the first, since
        // copyOfRange skips index 0. The entries match, in order, the .yd uri, the lesson title,
        // the course id, the lesson id and the lesson title again.
        assertEquals(List.of("startPlayerActivity[" + played + ", Lesson 11, c1, 11, Lesson 11]"), host.routes);

        View expiredRow = row(list, 1);
        // The expired row shows the expected sub-title text and hides its play button, so it
        // cannot be clicked.
        assertEquals("视频已过期", ((TextView) expiredRow.findViewById(R.id.sub_title)).getText().toString());
        assertEquals(View.GONE, expiredRow.findViewById(R.id.tv_btn_play).getVisibility());

        row(list, 2).findViewById(R.id.tv_btn_play).performClick();
        // A click on the unpermitted row only raises the no-permission toast; the route count
        // stays at the 1 from the first click.
        assertEquals(app.getString(R.string.download_no_permission_text), ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.routes.size());

        // Deletion asks first, and only the dialog's positive button leads to the service start.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the intent it returns, so a second call would not see it
        // again.
        Intent delete = shadowOf(activity).getNextStartedService();
        assertEquals(DeleteService.class.getName(), delete.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<BanXueDownload> toDelete = (ArrayList<BanXueDownload>) delete.getSerializableExtra("download_banxue_data");
        assertEquals("11", toDelete.get(0).getLessonId());
        // The row leaves the adapter right away, without the service having run.
        assertEquals(2, list.getAdapter().getItemCount());
        // The screen took the list it was opened with off the bus.
        assertNull(EventBus.getDefault().getStickyEvent(DownloadListModel.class));
    }
}
