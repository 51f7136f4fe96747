package com.netease.avsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.MediaFormat;

import com.netease.avsdk.hardencoder.RenderCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The media engine: without its native libraries (YUV, NeFace, AeTimeline) no engine client can
 * be made, while the track copy of AeTransCode needs none and muxes a video and an audio file
 * into one MP4.
 */
@RunWith(RobolectricTestRunner.class)
public class AeTransCodeTest {

    @Test
    public void engineClientsNeedTheNativeLibraries() {
        try {
            new MediaBeautyClient();
            fail("the beauty engine is native");
        } catch (LinkageError expected) {
            // UnsatisfiedLinkError on first use of AeNativeMethod, NoClassDefFoundError after.
        }
        try {
            MediaAVEngineClient.createEngine(RuntimeEnvironment.getApplication());
            fail("the timeline engine is native");
        } catch (LinkageError expected) {
            assertEquals(false, MediaAVEngineClient.bIsEngineStart);
        }
    }

    @Test
    public void trackCopyMuxesVideoAndAudioWithProgress() throws Exception {
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        video.setLong(MediaFormat.KEY_DURATION, 1000000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/sdcard/v.mp4"), video, new byte[3000]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/sdcard/a.m4a"),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[500]);
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "merged.mp4");
        List<Integer> progress = new ArrayList<>();
        List<String> ends = new ArrayList<>();

        AeTransCode copy = new AeTransCode("/sdcard/v.mp4", "/sdcard/a.m4a", out.getPath(), new RenderCallback() {
            @Override
            public void onUpdate(int percent) {
                progress.add(percent);
            }

            @Override
            public void onEncodeEnd() {
                ends.add("end");
            }
        });
        copy.start();
        copy.join(5000);

        assertEquals(1, ends.size());
        assertTrue(!progress.isEmpty());
        assertTrue(out.length() >= 3500);
    }

    @Test
    public void trackCopyFindsTheVideoTrackBehindAnAudioTrack() throws Exception {
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        video.setLong(MediaFormat.KEY_DURATION, 1000000L);
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/sdcard/av.mp4"), audio, new byte[500]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/sdcard/av.mp4"), video, new byte[3000]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/sdcard/b.m4a"), audio, new byte[500]);
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "merged2.mp4");
        List<Integer> progress = new ArrayList<>();

        AeTransCode copy = new AeTransCode("/sdcard/av.mp4", "/sdcard/b.m4a", out.getPath(), new RenderCallback() {
            @Override
            public void onUpdate(int percent) {
                progress.add(percent);
            }

            @Override
            public void onEncodeEnd() {
            }
        });
        copy.start();
        copy.join(5000);

        assertTrue(!progress.isEmpty());
        assertTrue(out.length() >= 3500);
    }
}
