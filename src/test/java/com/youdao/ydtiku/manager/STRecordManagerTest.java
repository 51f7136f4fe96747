package com.youdao.ydtiku.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrato.listener.OnRecordListener;
import com.youdao.commoninfo.Env;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The scored recording of the reading pages and the oral practice: while it runs its length is
 * the limit the pages count down to; once stopped it is the time recorded, and the score (here the
 * evaluation's network error, marked with errId) reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class STRecordManagerTest {

    @Test
    public void scoredRecordingEndsWithTheEvaluationsAnswer() {
        Env.init(RuntimeEnvironment.getApplication(), "square");
        final List<String> events = new ArrayList<>();
        STRecordManager manager = STRecordManager.getInstance(RuntimeEnvironment.getApplication());
        manager.startRecord("good morning", "sent.eval", new OnRecordListener() {
            @Override public void onRecordStart() { events.add("start"); }
            @Override public void onRecording(int value, int volume) { }
            @Override public void onRecordEnd(String result) { events.add(result); }
        }, null);
        assertEquals(120, manager.getRecordLength());
        manager.stopRecord();
        manager.stopRecord();
        ShadowLooper.idleMainLooper();

        assertEquals(2, events.size());
        assertEquals("start", events.get(0));
        assertTrue(events.get(1), events.get(1).contains("\"errId\":20001"));
        manager.clearRecordLength();
        assertEquals(0, manager.getRecordLength());
    }
}
