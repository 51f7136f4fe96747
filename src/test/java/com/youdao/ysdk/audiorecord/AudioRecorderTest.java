/*
 * Drives AudioRecorder against Robolectric's shadow AudioRecord, whose microphone source
 * microphone() sets per test and tearDown clears. The first test records a steady tone until the
 * 500 ms limit. It checks the info code sent to the listener, the duration, the peak level
 * (expected as 0 on a second read) and the WAV header and length. The second test expects
 * IllegalStateException for stop before start, for a second start and for codec 2. It also checks
 * that a file stopped by hand has a data length that matches both its header field and the
 * reported duration.
 */
package com.youdao.ysdk.audiorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Recording a spoken answer as the publish screen does it: the microphone's samples go into a WAV
 * file until the maximum time, or until stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    /**
     * The first test's path names an "audio" subfolder that does not exist yet, so it expects the
     * recorder to create that folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A microphone that hears a steady tone of the given level. */
    private static void microphone(final short level, final long delayMs) {
        // This source serves every read the shadow AudioRecord makes, with sizes and offsets
        // counted in bytes.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // A delay slows each read, so a recording stopped by hand covers a bounded number
                // of reads. An interrupt ends that read with 0 bytes.
                if (delayMs > 0) {
                    try {
                        Thread.sleep(delayMs);
                    } catch (InterruptedException e) {
                        return 0;
                    }
                }
                // Writes little-endian 16-bit samples that alternate between +level and -level, so
                // the peak is level either way. For 1200 (0x04B0) the bytes are B0 04, then 50 FB
                // for -1200. An odd last byte is left unwritten.
                for (int i = 0; i + 1 < sizeInBytes; i += 2) {
                    short sample = (short) ((i / 2) % 2 == 0 ? level : -level);
                    audioData[offsetInBytes + i] = (byte) sample;
                    audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
                }
                // The whole request is reported as read, including an odd trailing byte.
                return sizeInBytes;
            }
        });
    }

    @After
    public void tearDown() {
        // Clearing the source after each test keeps one test's microphone from serving the next.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordsUntilTheMaximumTime() throws Exception {
        microphone((short) 1200, 0);
        File file = new File(folder.getRoot(), "audio/answer.ydat");
        // The listener may run on the recorder's thread, so the code is kept in an AtomicInteger
        // and the latch makes the test thread wait for it.
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicInteger info = new AtomicInteger();
        AudioRecorder.Builder builder = new AudioRecorder.Builder(file.getPath());
        // The file size asserted below allows 16000 data bytes. That is 0.5 s × 16000 samples/s ×
        // 2 bytes, which implies one 16-bit channel.
        builder.setMaxTime(500);
        builder.setSampleRateInHz(16000);
        builder.setOnInfoListener(new AudioRecord.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                info.set(what);
                done.countDown();
            }
        });
        AudioRecorder recorder = builder.create();
        recorder.start();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(AudioRecord.INFO_MAX_DURATION_REACHED, info.get());
        assertEquals(500, recorder.getDuration());
        // The first call is expected to return the tone's level and the second 0, so reading the
        // peak resets it.
        assertEquals(1200, recorder.getMaxAmplitude());
        assertEquals(0, recorder.getMaxAmplitude());
        assertEquals(44 + 16000, file.length());
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[44];
            wav.readFully(head);
            assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
            assertEquals("WAVE", new String(head, 8, 4, "US-ASCII"));
            // WAV keeps the sample rate at bytes 24–27 and the data length at bytes 40–43,
            // little-endian. Only three bytes are joined, because both values fit in them.
            assertEquals(16000, (head[24] & 0xff) | (head[25] & 0xff) << 8 | (head[26] & 0xff) << 16);
            assertEquals(16000, (head[40] & 0xff) | (head[41] & 0xff) << 8 | (head[42] & 0xff) << 16);
        }
        // stop() after the limit has ended the recording is expected not to throw.
        recorder.stop();
    }

    @Test
    public void stopEndsTheFileAndMisuseIsRefused() throws Exception {
        // No microphone is set yet, and the builder keeps its defaults, which the duration check
        // below takes to be 44100 Hz.
        File file = new File(folder.getRoot(), "stopped.ydat");
        AudioRecorder.Builder builder = new AudioRecorder.Builder(file.getPath());
        AudioRecorder recorder = builder.create();
        try {
            recorder.stop();
            fail("stop before start");
        } catch (IllegalStateException expected) {
            // not recording yet
        }
        microphone((short) 300, 5);
        recorder.start();
        try {
            recorder.start();
            fail("second start");
        } catch (IllegalStateException expected) {
            // already recording
        }
        // About 100 ms of reads that take 5 ms each.
        Thread.sleep(100);
        recorder.stop();
        long data = file.length() - 44;
        assertTrue(data > 0);
        // At 44100 samples/s × 2 bytes, for example 8820 data bytes give 8820 × 1000 / 88200 = 100
        // ms. Integer division drops any part of a millisecond.
        assertEquals(data * 1000 / (44100 * 2), recorder.getDuration());
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            wav.seek(40);
            // RandomAccessFile.readInt reads big-endian, so the bytes are reversed to get the
            // header's little-endian data length.
            assertEquals(data, Integer.reverseBytes(wav.readInt()));
        }
        // The same builder is reused with only the codec changed, and start() on the new recorder
        // is expected to refuse it.
        builder.setAudioCodec(2);
        try {
            builder.create().start();
            fail("unknown codec");
        } catch (IllegalStateException expected) {
            // only WAV is written
        }
    }
}
