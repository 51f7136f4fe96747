/*
 * Encodes PCM into AAC-LC at 64 kbit/s and hands the frames to a MuxerWrapper that another encoder
 * may share. The constructor leaves the codec started. encode queues input and drain pulls output.
 * The first output format change adds this track and tries to start the muxer. release drains,
 * stops and frees the codec, then sends this encoder's stop request and release to the muxer.
 */
package com.netease.transcoding;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.netease.transcoding.util.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC encoder for 44.1 kHz mono 16-bit microphone PCM, writing its track into a shared
 * MuxerWrapper. encode and drain run on the audio thread.
 */
final class AudioEncoder {
    private static final String TAG = "AudioEncoder";
    private static final String MIME_TYPE = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    private static final long TIMEOUT_USEC = 10000L;

    private MediaCodec codec;
    private final MuxerWrapper muxer;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private int trackIndex = -1;
    /**
     * The first encoder whose track is added finds the muxer not yet started. Later frames poll
     * isStarted until the other track arrives, and frames before that are released unwritten.
     */
    private boolean muxerStarted;

    AudioEncoder(MuxerWrapper muxer) throws IOException {
        this.muxer = muxer;
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        // This is the largest input buffer asked for; encode trims longer chunks to the room the
        // buffer has.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    /**
     * Queues length bytes from data at presentationTimeUs; a null buffer queues the end of stream.
     * When the encoder has no free input buffer within 10 ms the data is dropped.
     */
    void encode(ByteBuffer data, int length, long presentationTimeUs) {
        int index = codec.dequeueInputBuffer(TIMEOUT_USEC);
        if (index < 0) {
            LogUtil.instance().w(TAG, "no input buffer, audio dropped: " + length);
            return;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        input.clear();
        // A length of 0 or less also queues end of stream, not only a null buffer.
        if (data == null || length <= 0) {
            codec.queueInputBuffer(index, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return;
        }
        // Copies the smallest of length, the bytes left in data and the room in the input buffer.
        // For example, length 20000 into 16384 bytes of room queues only 16384, and the rest is
        // not queued.
        int size = Math.min(length, Math.min(data.remaining(), input.remaining()));
        // The copy is read from a duplicate, so data's own position and limit stay as the caller
        // left them.
        ByteBuffer slice = data.duplicate();
        slice.limit(slice.position() + size);
        input.put(slice);
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, 0);
    }

    /**
     * Moves every finished AAC frame into the muxer without waiting.
     */
    void drain() {
        while (true) {
            // With a timeout of 0 this returns INFO_TRY_AGAIN_LATER at once when nothing is ready,
            // which ends the loop.
            int status = codec.dequeueOutputBuffer(bufferInfo, 0);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxerStarted = muxer.start();
            } else if (status >= 0) {
                ByteBuffer output = codec.getOutputBuffer(status);
                // Codec config data is not written as a sample; the muxer gets it from the output
                // format added as the track.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (!muxerStarted) {
                    muxerStarted = muxer.isStarted();
                }
                if (bufferInfo.size != 0 && muxerStarted && output != null) {
                    output.position(bufferInfo.offset);
                    output.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, output, bufferInfo);
                }
                // Every output buffer goes back to the codec, written or not; otherwise the codec
                // runs out of output buffers.
                codec.releaseOutputBuffer(status, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Stops the codec and gives the shared muxer this encoder's stop request.
     */
    void release() {
        LogUtil.instance().i(TAG, "release");
        if (codec != null) {
            try {
                drain();
                codec.stop();
            } catch (IllegalStateException e) {
                LogUtil.instance().e(TAG, "stop failed", e);
            }
            codec.release();
            codec = null;
        }
        // The muxer stops only once every expected encoder has called stop, and its release does
        // nothing until then.
        muxer.stop();
        muxer.release();
    }
}
