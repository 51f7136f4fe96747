package com.youdao.ydtiku.audioedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The audio editing service as the recorders reach it: MediaActionDispatcher starts it with an
 * intent, the service does the file work and posts an AudioMsg.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTaskServiceTest {
    private final List<AudioMsg> posted = new ArrayList<>();
    private Application app;
    private File dir;

    @Subscribe
    public void onAudioMsg(AudioMsg msg) {
        posted.add(msg);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dir = new File(app.getCacheDir(), "audioedit");
        dir.mkdirs();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** A 16-bit wav with this sample rate and channel count holding the given data bytes. */
    private File wav(String name, int sampleRate, int channels, byte[] data) throws IOException {
        File file = new File(dir, name);
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(data);
        }
        return file;
    }

    /** Runs the intent that the dispatcher started, as the service's worker thread would. */
    private void runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        MediaTaskService service = Robolectric.buildService(MediaTaskService.class, started).create().get();
        service.onHandleIntent(started);
    }

    @Test
    public void mergeJoinsTheRecordingsIntoOneWav() throws IOException {
        byte[] first = new byte[8000];
        byte[] second = new byte[4000];
        Arrays.fill(first, (byte) 1);
        Arrays.fill(second, (byte) 2);
        ArrayList<String> parts = new ArrayList<>();
        parts.add(wav("a.wav", 8000, 1, first).getPath());
        parts.add(wav("b.wav", 8000, 1, second).getPath());
        File output = new File(dir, "merged.wav");

        MediaActionDispatcher.INSTANCE.dispatchAudioMerge(app, parts, output.getPath());
        runStartedService();

        assertEquals(1, posted.size());
        AudioMsg msg = posted.get(0);
        assertEquals(MediaActionDispatcher.ACTION_MEDIA_MERGE, msg.getType());
        assertTrue(msg.getResult());
        // 12000 bytes of 8 kHz mono 16-bit sound last 750 ms.
        assertEquals(750L, msg.getDuration());
        byte[] merged = Files.readAllBytes(output.toPath());
        assertEquals(44 + 12000, merged.length);
        byte[] header = Arrays.copyOf(merged, 44);
        byte[] expected = Files.readAllBytes(wav("expected.wav", 8000, 1, new byte[12000]).toPath());
        assertArrayEquals(Arrays.copyOf(expected, 44), header);
        assertEquals(1, merged[44]);
        assertEquals(2, merged[44 + 8000]);
    }

    @Test
    public void aMuxThatFailsIsNotReportedAsDone() {
        // No audio to put under the video: the mux fails, and only that failure is posted.
        MediaActionDispatcher.INSTANCE.dispatchMediaMux(app, new File(dir, "take.mp4").getPath(), null,
                new File(dir, "out.mp4").getPath(), 44100, 2);
        runStartedService();

        assertEquals(1, posted.size());
        assertEquals(MediaActionDispatcher.ACTION_MEDIA_MUX, posted.get(0).getType());
        assertFalse(posted.get(0).getResult());
        assertEquals(-1, posted.get(0).getProgress());
    }

    /** The muxer as a device has it for a track that MPEG-4 cannot hold, such as Vorbis sound. */
    @Implements(MediaMuxer.class)
    public static class RefusingMuxer extends ShadowMediaMuxer {
        @Implementation
        protected static int nativeAddTrack(long nativeObject, String[] keys, Object[] values) {
            throw new IllegalStateException("Failed to add the track to the muxer");
        }
    }

    @Test
    @Config(shadows = RefusingMuxer.class)
    public void anExtractWhoseSoundTheMuxerRefusesIsReportedAsFailed() {
        String video = new File(dir, "take.webm").getPath();
        MediaFormat vorbis = MediaFormat.createAudioFormat("audio/vorbis", 44100, 2);
        vorbis.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), vorbis, new byte[16]);

        MediaActionDispatcher.INSTANCE.dispatchMediaExtract(app, video, new File(dir, "take.m4a").getPath());
        runStartedService();

        assertEquals(1, posted.size());
        assertEquals(MediaActionDispatcher.ACTION_MEDIA_EXTRACT, posted.get(0).getType());
        assertFalse(posted.get(0).getResult());
    }

    @Test
    public void anExtractCopiesSoundWhoseFormatStatesNoMaxInputSize() throws Exception {
        String video = new File(dir, "plain.mp4").getPath();
        byte[] sound = {1, 2, 3, 4, 5, 6, 7, 8};
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), sound);
        File audio = new File(dir, "plain.m4a");

        // On its own thread, as a buffer too small for any sample can keep Robolectric's
        // extractor from ever reaching the end.
        AudioMsg[] msg = new AudioMsg[1];
        Thread extract = new Thread(() -> msg[0] = VideoUtil.INSTANCE.extractVideo(video, audio.getPath()));
        extract.setDaemon(true);
        extract.start();
        extract.join(10000);

        assertTrue("the extract finished and succeeded", msg[0] != null && msg[0].getResult());
        assertArrayEquals(sound, Files.readAllBytes(audio.toPath()));
    }

    @Test
    public void anExtractFromAVideoWithoutSoundIsReportedAsFailed() {
        String video = new File(dir, "silent.mp4").getPath();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 360), new byte[16]);

        MediaActionDispatcher.INSTANCE.dispatchMediaExtract(app, video, new File(dir, "silent.m4a").getPath());
        runStartedService();

        assertEquals(MediaActionDispatcher.ACTION_MEDIA_EXTRACT, posted.get(0).getType());
        assertFalse(posted.get(0).getResult());
    }

    @Test
    public void deleteRemovesOnlyTheIntermediateFiles() throws IOException {
        File pcm = new File(dir, "take.pcm");
        File mp3 = new File(dir, "take.mp3");
        File wav = wav("take.wav", 8000, 1, new byte[10]);
        assertTrue(pcm.createNewFile());
        assertTrue(mp3.createNewFile());

        MediaActionDispatcher.INSTANCE.dispatchMediaDelete(app, dir.getPath());
        runStartedService();

        assertFalse(pcm.exists());
        assertFalse(mp3.exists());
        assertTrue(wav.exists());
        assertEquals(MediaActionDispatcher.ACTION_MEDIA_DELETE, posted.get(0).getType());

        // Deleting all files removes the folder itself.
        MediaActionDispatcher.INSTANCE.dispatchAllFilesDelete(app, dir.getPath());
        runStartedService();
        assertFalse(dir.exists());
    }
}
