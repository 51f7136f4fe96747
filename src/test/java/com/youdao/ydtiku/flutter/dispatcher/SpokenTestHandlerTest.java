/*
 * Drives SpokenTestHandler through a DartExecutor with the audio recording permission granted.
 * call sends a MethodCall as a Flutter page would and idles the main looper until the reply
 * arrives or ten seconds pass. answer decodes the reply, turning an error into "error", its code
 * and its message. wav writes silent 16 kHz mono 16-bit files into the activity cache so that
 * merge results can be checked by size. The recording test sends startRecord without waiting, then
 * calls stopRecord, and reads the file that getRecordPath names.
 */
package com.youdao.ydtiku.flutter.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.commoninfo.Env;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter spoken test's native side: it records an answer and has it scored, merges the
 * recorded answers into one file and uploads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpokenTestHandlerTest {
    private AppCompatActivity activity;
    private SpokenTestHandler handler;
    private DartExecutor dart;
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void setUp() {
        Env.init(RuntimeEnvironment.getApplication(), "square");
        // Granted on the application before the handler is built, so startRecord runs with the
        // permission present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        handler = new SpokenTestHandler(activity);
        dart = new DartExecutor();
        new MethodChannel(dart, SpokenTestHandler.channelName).setMethodCallHandler(handler);
    }

    /** Calls the method as the Flutter page does and waits for its answer. */
    private Object call(String method, Object arguments) throws InterruptedException {
        replies.clear();
        dart.handleMessageFromDart(SpokenTestHandler.channelName, new MethodCall(method, arguments), replies::add);
        // Polls in 5 ms steps; a reply that never comes yields null after 10 s.
        for (long end = System.currentTimeMillis() + 10000; replies.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return replies.isEmpty() ? null : replies.get(0);
    }

    private static Object answer(Object reply) {
        Object[] value = new Object[1];
        MethodChannel.deliver(reply, new MethodChannel.Result() {
            @Override public void success(Object result) { value[0] = result; }
            @Override public void error(String code, String message, Object details) { value[0] = "error " + code + " " + message; }
            @Override public void notImplemented() { value[0] = "not implemented"; }
        });
        return value[0];
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A 16 kHz mono 16-bit WAV of the given length. */
    private File wav(String name, int millis) throws IOException {
        // At 16000 samples per second and 2 bytes per sample, one millisecond takes 32 bytes; 1500
        // ms gives 48000 data bytes.
        int data = 32 * millis;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // WAVE and the fmt chunk tag go in as one 8-byte string. After them come chunk size 16,
        // PCM format 1, 1 channel, 16000 Hz, byte rate 32000, block align 2 and 16 bits, all
        // little-endian.
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // The data is all zero bytes; only its length matters for the merge.
            out.write(new byte[data]);
        }
        return file;
    }

    @Test
    public void recordedAnswerIsScored() throws Exception {
        // startRecord is sent without waiting for an answer, and the looper is idled once so that
        // recording begins before stopRecord.
        dart.handleMessageFromDart(SpokenTestHandler.channelName,
                new MethodCall("startRecord", args("content", "good morning")), replies::add);
        ShadowLooper.idleMainLooper();
        // call clears replies first, so any answer to startRecord is dropped and the reply checked
        // is stopRecord's.
        Object reply = call("stopRecord", args("content", "good morning"));
        // The recording is a WAV file; the scoring service can't be reached, so the page gets
        // the evaluation's network error.
        assertEquals("error 20001 网络请求失败", answer(reply));
        byte[] riff = new byte[4];
        // Only the first 4 bytes are read; RIFF there shows the recording was saved as WAV.
        try (FileInputStream in = new FileInputStream(handler.getRecordPath())) {
            assertEquals(4, in.read(riff));
        }
        assertEquals("RIFF", new String(riff));
    }

    @Test
    public void answersAreMergedIntoOneRecording() throws Exception {
        String first = wav("a1.wav", 1500).getPath();
        String second = wav("a2.wav", 1000).getPath();
        // The audios list holds files of 1500 ms and 1000 ms, 2500 ms in total.
        JSONObject merged = new JSONObject((String) answer(call("mergeAudio", args("audios", Arrays.asList(first, second)))));
        assertEquals(1000, merged.getInt("code"));
        // The expected duration is 2 for 2500 ms of sound: the value is in whole seconds, with the
        // half second dropped.
        assertEquals(2, merged.getInt("duration"));
        // The merged file holds one 44-byte header and both data sections: 44 + 32 × 2500 = 80044
        // bytes.
        assertEquals(44 + 32 * 2500, new File(merged.getString("data")).length());

        // An answer file that is gone can't be uploaded.
        assertEquals("error 1002 java.lang.Throwable: 找不到音频文件",
                answer(call("uploadAudio", args("audio", new File(activity.getCacheDir(), "gone.wav").getPath()))));
    }
}
