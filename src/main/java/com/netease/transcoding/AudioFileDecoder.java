package com.netease.transcoding;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.netease.transcoding.util.LogUtil;

import java.io.FileDescriptor;

/**
 * Decoder for the first audio track of a music file. MusicPlayer drives it sample by sample
 * through its extractor and codec and reads the decoded PCM from outputBytes, or from
 * convertedBytes once stereo was folded to mono.
 */
final class AudioFileDecoder {
    private static final String TAG = "AudioFileDecoder";
    MediaExtractor extractor;
    MediaCodec codec;
    boolean inputDone;
    boolean outputDone;
    boolean hasOutput;
    byte[] outputBytes;
    byte[] convertedBytes;
    private int channelCount = 1;

    boolean open(String path) {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(path);
            return openCodec();
        } catch (Exception e) {
            LogUtil.instance().e(TAG, "open " + path + " failed", e);
            release();
            return false;
        }
    }

    boolean open(FileDescriptor fd, long offset, long length) {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(fd, offset, length);
            return openCodec();
        } catch (Exception e) {
            LogUtil.instance().e(TAG, "open descriptor failed", e);
            release();
            return false;
        }
    }

    private boolean openCodec() throws Exception {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                }
                codec = MediaCodec.createDecoderByType(mime);
                codec.configure(format, null, null, 0);
                codec.start();
                inputDone = false;
                outputDone = false;
                hasOutput = false;
                LogUtil.instance().i(TAG, "open track " + i + ": " + format);
                return true;
            }
        }
        LogUtil.instance().e(TAG, "no audio track");
        release();
        return false;
    }

    int getChannelCount() {
        return channelCount;
    }

    /**
     * Moves to the sync sample at or before timeUs and drops what the codec still holds.
     */
    void seekTo(long timeUs) {
        if (extractor == null || codec == null) {
            return;
        }
        extractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        codec.flush();
        inputDone = false;
        outputDone = false;
        hasOutput = false;
    }

    void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                LogUtil.instance().w(TAG, "codec stop failed", e);
            }
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }

    /**
     * Folds interleaved 16-bit little-endian stereo into mono by averaging each left and right
     * pair; other channel counts come back as they are.
     */
    static byte[] convertChannels(int channels, byte[] input) {
        if (channels != 2) {
            return input;
        }
        byte[] mono = new byte[input.length / 2];
        for (int in = 0, out = 0; in + 3 < input.length; in += 4, out += 2) {
            int left = (short) ((input[in] & 0xff) | (input[in + 1] << 8));
            int right = (short) ((input[in + 2] & 0xff) | (input[in + 3] << 8));
            int mixed = (left + right) / 2;
            mono[out] = (byte) mixed;
            mono[out + 1] = (byte) (mixed >> 8);
        }
        return mono;
    }
}
