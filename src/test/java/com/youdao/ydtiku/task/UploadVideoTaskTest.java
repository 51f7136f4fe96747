package com.youdao.ydtiku.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.youdao.ydphotoupload.UploadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A short video the transcoder can't handle is uploaded as recorded, if it is an mp4; the upload
 * service (a stand-in that refuses) answers with a failure that reaches the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoTaskTest {
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private final UploadUtils.OnVideoUploadListener listener = new UploadUtils.OnVideoUploadListener() {
        @Override public void onSuccess(String vid) { events.add("success " + vid); }
        @Override public void onFail() { events.add("fail"); }
        @Override public void onCanceled() { events.add("canceled"); }
        @Override public void onProgress(int i, int i1) { events.add("progress " + i + "/" + i1); }
    };

    @Test
    public void untranscodableClipFallsBackToTheRecordedMp4() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UploadVideoTask task = new UploadVideoTask();

        // not an mp4, or nothing at all: the upload fails at once
        task.unSupportFormat(activity, "key", "acc", "tok", new String[]{"/clips/a.mov"}, 720, 1280, 60000, listener);
        task.unSupportFormat(activity, "key", "acc", "tok", new String[0], 720, 1280, 60000, listener);
        assertEquals(List.of("fail", "fail"), events);

        // an mp4: progress jumps past transcoding, the upload is set up and its refusal reported
        events.clear();
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        assertTrue(clip.createNewFile());
        task.unSupportFormat(activity, "key", "acc", "tok", new String[]{clip.getPath()}, 720, 1280, 60000, listener);
        for (long end = System.currentTimeMillis() + 10000; events.size() < 2 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // the init callback's failure reaches the screen once, through the handler it posts to
        assertEquals(List.of("progress 60/100", "fail"), events);
    }

    @Test
    public void landscapeClipWithNoHeightStillReachesItsOutcome() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a width with a height of 0: the job goes on (here to the failure of a missing clip)
        new UploadVideoTask(activity, "key", "acc", "tok", new String[]{"/clips/a.mov"}, 720, 0, 60000, listener);
        for (long end = System.currentTimeMillis() + 10000; !events.contains("fail") && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(events.toString(), events.contains("fail"));
    }
}
