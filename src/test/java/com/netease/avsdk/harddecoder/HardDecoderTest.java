/*
 * Tests MediaCodecWrapper and MediaExtractorWrapper on Robolectric's ShadowMediaCodec, where
 * registered "decoders" copy input to output. The first test drives one sample through write, peek
 * and pop to the listener, then checks the oversize error and repeated release. The second feeds
 * tracks in the order prepare would and checks which tracks are kept, the rotation-adjusted size,
 * and that release clears the formats.
 */
package com.netease.avsdk.harddecoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * The hard decoder wrappers over Robolectric's codec and extractor: a "decoder" that copies its
 * input stands in for the device codec.
 */
@RunWith(RobolectricTestRunner.class)
public class HardDecoderTest {
    /**
     * These are made-up MIME types, so only the decoders registered by addCopyDecoder answer them.
     */
    private static final String VIDEO = "video/test-raw";
    private static final String AUDIO = "audio/test-raw";

    private static void addCopyDecoder(String mime) {
        // CodecConfig(64, 64, ...) sets 64-byte input and output buffers, and the lambda copies
        // each input buffer to output unchanged.
        ShadowMediaCodec.addDecoder(mime, new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
    }

    @Test
    public void decoderWrapperPassesDecodedSamplesToItsListener() throws Throwable {
        addCopyDecoder(AUDIO);
        MediaFormat format = MediaFormat.createAudioFormat(AUDIO, 44100, 1);
        MediaCodec decoder = MediaCodec.createDecoderByType(AUDIO);
        decoder.configure(format, null, null, 0);
        MediaCodecWrapper wrapper = new MediaCodecWrapper(decoder, format);
        List<byte[]> decoded = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        wrapper.setOutputSampleListener((sender, info, buffer) -> {
            byte[] bytes = new byte[info.size];
            buffer.get(bytes);
            decoded.add(bytes);
            times.add(info.presentationTimeUs);
        });

        byte[] sample = {1, 2, 3, 4};
        // Free input buffers are only known after the wrapper has polled the codec once.
        assertFalse(wrapper.writeSample(ByteBuffer.wrap(sample), null, 1000, 0));
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        assertFalse(wrapper.peekSample(info));
        assertFalse(wrapper.writeSample(ByteBuffer.allocate(0), null, 1000, 0));
        // The same four-byte sample is now accepted. It comes out of the copy decoder with size 4
        // and time 1000, and popSample(true) hands it to the listener.
        assertTrue(wrapper.writeSample(ByteBuffer.wrap(sample), null, 1000, 0));
        assertTrue(wrapper.peekSample(info));
        assertEquals(4, info.size);
        wrapper.popSample(true);
        assertArrayEquals(sample, decoded.get(0));
        assertEquals(Long.valueOf(1000), times.get(0));

        // 100 bytes is larger than the 64-byte input buffer, and the error message is expected to
        // contain Insufficient capacity.
        try {
            wrapper.writeSample(ByteBuffer.allocate(100), null, 2000, 0);
            fail("a sample larger than the codec buffer is refused");
        } catch (Throwable expected) {
            assertTrue(expected.getMessage().contains("Insufficient capacity"));
        }
        // A second stopAndRelease is tolerated, and afterwards the wrapper's track format is null.
        wrapper.stopAndRelease();
        wrapper.stopAndRelease();
        assertNull(wrapper.getTrackFormat());
    }

    /**
     * Builds a configured decoder for the format's KEY_MIME. A decoder for that MIME must already
     * be registered.
     */
    private static MediaCodecWrapper copyDecoder(MediaFormat format) throws Exception {
        MediaCodec decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        decoder.configure(format, null, null, 0);
        return new MediaCodecWrapper(decoder, format);
    }

    /**
     * The track set-up that prepare runs for each extractor track (Robolectric's extractor can't
     * select several tracks, so the tracks are handed in as prepare does).
     */
    @Test
    public void extractorWrapperTakesTheVideoAndTheFirstAudioTrack() throws Exception {
        addCopyDecoder(VIDEO);
        addCopyDecoder(AUDIO);
        MediaFormat video = MediaFormat.createVideoFormat(VIDEO, 1920, 1080);
        video.setInteger(MediaFormat.KEY_ROTATION, 90);
        MediaFormat firstAudio = MediaFormat.createAudioFormat(AUDIO, 44100, 2);
        MediaFormat secondAudio = MediaFormat.createAudioFormat(AUDIO, 22050, 1);

        MediaExtractorWrapper wrapper = new MediaExtractorWrapper();
        MediaCodecWrapper videoTrack = copyDecoder(video);
        // addTracks returns true for the video track and for the first audio track. The second
        // audio track is refused with false.
        assertTrue(wrapper.addTracks(0, videoTrack, true));
        wrapper.collectVideoMediadata(video);
        assertTrue(wrapper.addTracks(1, copyDecoder(firstAudio), false));
        assertFalse(wrapper.addTracks(2, copyDecoder(secondAudio), false));
        try {
            // Indices 0 to 3 fit; index 4 makes addTracks throw.
            wrapper.addTracks(4, copyDecoder(secondAudio), false);
            fail("only four track slots");
        } catch (Exception expected) {
            // prepare gives up on such a file
        }

        // A video turned 90 degrees is shown with width and height swapped.
        assertEquals(90, wrapper.getVideoRotate());
        // 1920x1080 rotated by 90 degrees reads back as width 1080 and height 1920.
        assertEquals(1080, wrapper.getVideoWidth());
        assertEquals(1920, wrapper.getVideoHeight());
        assertEquals(VIDEO, wrapper.getVideoFormat().getString(MediaFormat.KEY_MIME));
        assertEquals(44100, wrapper.getAudioFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE));
        // release clears the wrapper's formats and releases the track wrappers it holds, so
        // videoTrack's format is null too.
        wrapper.release();
        assertNull(wrapper.getVideoFormat());
        assertNull(videoTrack.getTrackFormat());
    }
}
