package com.netease.avsdk.harddecoder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

/* This class wraps android.media.MediaCodec decoders to make them simpler to
 * use. A MediaCodecWrapper is for a single track (i.e., it handles
 * either audio or video, not both).
 */
public class MediaCodecWrapper {

    /**
     * Called from popSample only when rendering, before the buffer goes back to the decoder, so
     * the data must be copied out during the call.
     */
    public interface OutputSampleListener {
        public void outputSample(MediaCodecWrapper sender, MediaCodec.BufferInfo info,
                                 ByteBuffer buffer);
    }

    /**
     * Called from update() when the decoder reports a new output format, with the decoder's
     * current output format.
     */
    public interface OutputFormatChangedListener {
        void outputFormatChanged(MediaCodecWrapper sender, MediaFormat format);
    }

    private OutputFormatChangedListener mOutputFormatChangedListener = null;

    /* CryptoInfo instance shared by all wrappers for secure samples. */
    static MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    private MediaCodec mDecoder;
    private MediaFormat mFormat;
    private OutputSampleListener mOutputSampleListener;
    private ByteBuffer[] mInputBuffers;
    private ByteBuffer[] mOutputBuffers;
    private Queue<Integer> mAvailableInputBuffers;
    private Queue<Integer> mAvailableOutputBuffers;
    private MediaCodec.BufferInfo[] mOutputBufferInfo;

    /**
     * The decoder must already be configured, since it is started here. Both index queues start
     * empty and are filled only by update().
     */
    public MediaCodecWrapper(MediaCodec decoder, MediaFormat format) {
        mFormat = format;
        mDecoder = decoder;
        mDecoder.start();

        // The buffer arrays are read after start() because MediaCodec hands them out only once
        // started.
        mInputBuffers = decoder.getInputBuffers();
        mOutputBuffers = decoder.getOutputBuffers();
        // One BufferInfo slot per output buffer index, filled by update() as buffers complete.
        mOutputBufferInfo = new MediaCodec.BufferInfo[mOutputBuffers.length];

        mAvailableInputBuffers = new ArrayDeque<Integer>(mOutputBuffers.length);
        mAvailableOutputBuffers = new ArrayDeque<Integer>(mInputBuffers.length);
    }

    public MediaFormat getTrackFormat() {
        return mFormat;
    }

    /**
     * The decoder reference is cleared, so a second call leaves the decoder alone.
     */
    public void stopAndRelease() {
        if (mDecoder != null) {
            mDecoder.stop();
            mDecoder.release();
            mDecoder = null;
        }
        mFormat = null;
    }

    public void setOutputSampleListener(OutputSampleListener outputSampleListener) {
        mOutputSampleListener = outputSampleListener;
    }

    public void setOutputFormatChangedListener(OutputFormatChangedListener outputFormatChangedListener) {
        mOutputFormatChangedListener = outputFormatChangedListener;
    }

    /* Writes the data for one sample to the decoder. Returns false if the sample is
     * empty or there is no input buffer available, or true otherwise. */
    public boolean writeSample(ByteBuffer sample,
                               MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int sampleFlags) throws MediaCodec.CryptoException, WriteException {
        boolean result = false;
        // Size is taken before put(), because put() consumes the sample and leaves remaining() at
        // 0.
        int size = sample.remaining();

        if (size > 0) {
            if (!mAvailableInputBuffers.isEmpty()) {
                // Indices come only from update(), so this returns false until peekSample or
                // popSample has run at least once.
                int index = mAvailableInputBuffers.remove();
                ByteBuffer buffer = mInputBuffers[index];
                if (size > buffer.capacity()) {
                    mAvailableInputBuffers.add(index);
                    throw new WriteException(String.format(
                            "Insufficient capacity in MediaCodec buffer: tried to write %d, buffer capacity is %d.",
                            sample.remaining(), buffer.capacity()));
                }
                // Resets position to 0 so the data lands at the offset 0 queued below.
                buffer.clear();
                buffer.put(sample);

                if (cryptoInfo == null) {
                    mDecoder.queueInputBuffer(index, 0 /* offset */, size, presentationTimeUs,
                            sampleFlags);
                } else {
                    // On the secure path the byte count comes from cryptoInfo, not from size.
                    mDecoder.queueSecureInputBuffer(index, 0 /* offset */, cryptoInfo,
                            presentationTimeUs, sampleFlags);
                }

                result = true;
            }
        }
        return result;
    }

    /* Writes the sample at the current extractor position. Returns false if there
     * is no input buffer available, or true otherwise. */
    public boolean writeSample(MediaExtractor extractor, boolean isSecure, long presentationTimeUs,
                               int sampleFlags) {
        boolean result = false;
        if (!mAvailableInputBuffers.isEmpty()) {
            int index = mAvailableInputBuffers.remove();
            ByteBuffer buffer = mInputBuffers[index];

            /* Supply the decoder with input. */
            int size = extractor.readSampleData(buffer, 0);
            // A size of 0 or less means the extractor has no sample here, so the end-of-stream
            // flag is added for the decoder.
            if (size <= 0) {
                size = 0;
                sampleFlags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            }

            if (!isSecure) {
                mDecoder.queueInputBuffer(index, 0 /* offset */, size, presentationTimeUs,
                        sampleFlags);
            } else {
                // Fills the static CryptoInfo that all wrappers share.
                extractor.getSampleCryptoInfo(cryptoInfo);

                mDecoder.queueSecureInputBuffer(index, 0 /* offset */, cryptoInfo, presentationTimeUs,
                        sampleFlags);
            }

            result = true;
        }
        return result;
    }

    /* Copies the BufferInfo of the next available sample into info without
     * removing it. Returns false if there is none. */
    public boolean peekSample(MediaCodec.BufferInfo info) {
        /* Start by checking for new frames. */
        update();

        boolean result = false;
        if (!mAvailableOutputBuffers.isEmpty()) {
            // The index stays queued, so the next popSample handles this same buffer.
            int index = mAvailableOutputBuffers.peek();
            MediaCodec.BufferInfo bufferInfo = mOutputBufferInfo[index];
            info.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs,
                    bufferInfo.flags);
            result = true;
        }
        return result;
    }

    /* Pops the next available output buffer from the decoder. When rendering,
     * delivers the sample to the outputSampleListener. */
    public void popSample(boolean render) {
        update();

        if (!mAvailableOutputBuffers.isEmpty()) {
            int index = mAvailableOutputBuffers.remove();
            if (render && mOutputSampleListener != null) {
                ByteBuffer buffer = mOutputBuffers[index];
                mOutputSampleListener.outputSample(this, mOutputBufferInfo[index], buffer);
            }
            // With render true, a decoder configured with a surface draws this frame to it.
            mDecoder.releaseOutputBuffer(index, render);
        }
    }

    /**
     * Polls with a zero timeout, so it never blocks. It takes every free input buffer and every
     * finished output buffer.
     */
    private void update() {
        /* fill input buffers */
        while (true) {
            int index = mDecoder.dequeueInputBuffer(0 /* timeoutUs */);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                break;
            }
            mAvailableInputBuffers.add(index);
        }

        /* empty all completed output buffers */
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        while (true) {
            int index = mDecoder.dequeueOutputBuffer(info, 0 /* timeoutUs */);
            if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                switch (index) {
                    // Earlier output indices refer to the old buffers, so pending ones are dropped
                    // and the info array is resized.
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                        mOutputBuffers = mDecoder.getOutputBuffers();
                        mOutputBufferInfo = new MediaCodec.BufferInfo[mOutputBuffers.length];
                        mAvailableOutputBuffers.clear();
                        break;
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        // Subsequent data will conform to new format.
                        if (mOutputFormatChangedListener != null) {
                            mOutputFormatChangedListener.outputFormatChanged(this, mDecoder.getOutputFormat());
                        }
                        break;
                    default:
                        if (index < 0) {
                            // Any negative status other than the two handled above is unexpected
                            // here.
                            throw new IllegalStateException(
                                    "Unknown status from dequeueOutputBuffer");
                        }
                        mOutputBufferInfo[index] = info;
                        mAvailableOutputBuffers.add(index);
                        // Each stored buffer keeps its own BufferInfo.
                        info = new MediaCodec.BufferInfo();
                        break;
                }
            } else {
                break;
            }
        }
    }

    @SuppressWarnings("serial")
    private class WriteException extends Throwable {
        private WriteException(String detailMessage) {
            super(detailMessage);
        }
    }
}
