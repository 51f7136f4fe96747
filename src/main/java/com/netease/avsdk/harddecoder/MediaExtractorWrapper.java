/*
 * Demuxes a media source with MediaExtractor, wraps a hardware decoder around each video track and
 * the first audio track, and runs a worker loop that feeds samples in, drains decoded output and
 * paces playback against the clock. prepare() builds the decoders and sets READY. start() launches
 * this object's run() on a new thread, pause() and start() toggle it, and stop() sets NONE, waits
 * for the worker to leave and then releases everything. Decoded audio goes to an AudioTrack and
 * the audio listener, while video goes to the Surface given to prepare() or to the video listener.
 * mState is shared with the worker under mStateSync, and mCurrentPts is written by the output
 * listeners and read by the pacing step.
 */
package com.netease.avsdk.harddecoder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/*
 * Demuxes a media source and feeds its audio and video tracks to hardware decoders.
 */
public class MediaExtractorWrapper extends Handler implements Runnable {

    /**
     * NONE means not prepared or stopped, READY means prepared with no worker, RUNNING means the
     * worker loops, and in PAUSED and ENDED the worker waits on mStateSync until stop() or start()
     * changes the state.
     */
    public static final int STATE_NONE = 0x000;
    public static final int STATE_READY = 0x001;
    public static final int STATE_RUNNING = 0x002;
    public static final int STATE_PAUSED = 0x003;
    public static final int STATE_ENDED = 0x004;

    /**
     * Called on the worker thread after a non-empty video buffer is released for rendering, with
     * its pts converted from microseconds to nanoseconds.
     */
    public interface SurfaceRenderListener {
        void surfaceRender(long pts);
    }

    /**
     * Receives a copy of each non-empty decoded audio buffer and its pts in microseconds.
     */
    public interface AudioSampleListener {
        void onAudioSample(byte[] sample, int size, long pts);
    }

    /**
     * Width and height are the values read from the track format in prepare(), not swapped for
     * rotation.
     */
    public interface VideoSampleListener {
        void onVideoSample(byte[] videoData, int width, int height, long pts);
    }

    /**
     * Called on the worker thread once the extractor has no samples left and every track's decoder
     * has put out its end of stream.
     */
    public interface RenderFinishListener {
        void onRenderFinish();
    }

    /**
     * Bounds the extractor track index: a source track at index 4 or above makes addTracks throw,
     * which fails prepare().
     */
    private final int MAX_TRACK_SIZE = 4;

    private MediaExtractor mExtractor;
    /**
     * Indexed by extractor track index, so run() can map getSampleTrackIndex straight to a
     * decoder; slots of unused tracks stay null.
     */
    private MediaCodecWrapper[] mTracks = new MediaCodecWrapper[MAX_TRACK_SIZE];
    private AudioTrack mAudioTrack;
    /**
     * Stays -1 until the first audio track is accepted; later audio tracks are refused.
     * mVideoIndex ends up at the last video track found.
     */
    private int mAudioIndex = -1;
    private int mVideoIndex = -1;
    private int mState = STATE_NONE;

    /**
     * mRenderSync serves the video render handshake and mStateSync guards mState and the worker's
     * waits.
     */
    private Object mRenderSync = new Object();
    private Object mStateSync = new Object();
    /**
     * Latch set by notifyVideoTrack and cleared by waitVideoTrack, so one notify releases exactly
     * one wait.
     */
    private boolean mVideoTrackNotified = false;
    /**
     * mStartTime and mPauseTime are System.nanoTime in microseconds; mCurrentPts is the last audio
     * pts, or video pts when there is no audio.
     */
    private long mStartTime = 0;
    private long mPauseTime = 0;
    private long mCurrentPts = 0;
    /**
     * True paces the worker by the clock; false makes it block after each rendered video frame
     * until notifyVideoTrack. prepare() sets it from isSyncPlay.
     */
    private boolean mRenderMode = true;

    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private int mVideoRotate = 0;

    private SurfaceRenderListener mSurfaceRender = null;
    private AudioSampleListener mAudioSample = null;
    private VideoSampleListener mVideoSample = null;
    private RenderFinishListener mRenderFinish = null;

    public int getVideoRotate() {
        return mVideoRotate;
    }

    /**
     * Rotation 90 or 270 swaps the stored dimensions, e.g. a 1920x1080 track rotated 90 reports
     * width 1080 and height 1920; getVideoHeight mirrors this.
     */
    public int getVideoWidth() {
        if (mVideoRotate == 90 || mVideoRotate == 270) {
            return mVideoHeight;
        } else {
            return mVideoWidth;
        }
    }

    public int getVideoHeight() {
        if (mVideoRotate == 90 || mVideoRotate == 270) {
            return mVideoWidth;
        } else {
            return mVideoHeight;
        }
    }

    public void setSurfaceRenderListener(SurfaceRenderListener listener) {
        mSurfaceRender = listener;
    }

    public void setAudioSampleListener(AudioSampleListener listener) {
        mAudioSample = listener;
    }

    public void setVideoSampleListener(VideoSampleListener listener) {
        mVideoSample = listener;
    }

    public void setRenderFinishListener(RenderFinishListener listener) {
        mRenderFinish = listener;
    }

    /**
     * Wakes a worker blocked in waitVideoTrack. A notify sent while nobody waits is kept for the
     * next wait.
     */
    public void notifyVideoTrack() {
        synchronized (mRenderSync) {
            mVideoTrackNotified = true;
            mRenderSync.notifyAll();
        }
    }

    /**
     * The loop guards against spurious wakeups. On interrupt it stops waiting and still clears the
     * latch.
     */
    public void waitVideoTrack() {
        synchronized (mRenderSync) {
            try {
                while (!mVideoTrackNotified) {
                    mRenderSync.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoTrackNotified = false;
        }
    }

    public void setRenderMode(boolean mode) {
        mRenderMode = mode;
    }

    public MediaExtractorWrapper() {
    }

    /**
     * Tracks that are neither audio nor video get no decoder and stay unselected. Any exception,
     * including a track index out of range, takes the failure path before mState becomes READY, so
     * start() then does nothing.
     */
    public void prepare(Context context, Uri sourceId, Surface surface, boolean isSyncPlay) {
        MediaCodec decoder = null;
        try {
            mExtractor = new MediaExtractor();
            mExtractor.setDataSource(context, sourceId, null);
            int numTracks = mExtractor.getTrackCount();

            // Starting with every track unselected means the extractor reads only tracks that
            // addTracks accepts.
            for (int i = 0; i < numTracks; ++i) {
                mExtractor.unselectTrack(i);
            }

            for (int i = 0; i < numTracks; ++i) {
                MediaFormat format = mExtractor.getTrackFormat(i);
                String mediaType = format.getString(MediaFormat.KEY_MIME);
                // Reset each round so that, on failure, decoder refers only to the codec of the
                // track being set up.
                decoder = null;
                boolean isVideo = false;

                if (mediaType.contains("video/")) {
                    isVideo = true;
                    decoder = MediaCodec.createDecoderByType(mediaType);
                    // A video decoder configured with the Surface renders there when its output
                    // buffer is released with render true.
                    decoder.configure(format, surface, null, 0);
                } else if (mediaType.contains("audio/")) {
                    isVideo = false;
                    decoder = MediaCodec.createDecoderByType(mediaType);
                    decoder.configure(format, null, null, 0);
                }

                if (decoder != null) {
                    MediaCodecWrapper mediaCodecWrapper;

                    if (isVideo) {
                        mediaCodecWrapper = new MediaCodecWrapper(decoder, format);
                        collectVideoMediadata(format);
                    } else {
                        mediaCodecWrapper = new MediaCodecWrapper(decoder, format);
                    }

                    // Only an accepted track is selected for reading; clearing decoder marks the
                    // codec as held by mTracks.
                    if (addTracks(i, mediaCodecWrapper, isVideo)) {
                        decoder = null;
                        mExtractor.selectTrack(i);
                    }
                }
            }

            setRenderMode(isSyncPlay);
            mState = STATE_READY;
        } catch (IOException e) {
            e.printStackTrace();
            releaseAfterFailedPrepare(decoder);
        } catch (Exception e) {
            e.printStackTrace();
            releaseAfterFailedPrepare(decoder);
        }
    }

    /**
     * Undoes a partial prepare(); mState is left as it was.
     */
    private void releaseAfterFailedPrepare(MediaCodec decoder) {
        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
        for (int index = 0; index < mTracks.length; ++index) {
            if (mTracks[index] != null) {
                mTracks[index].stopAndRelease();
                mTracks[index] = null;
            }
        }
        // After the tracks, as a track may hold this decoder already; a second release does nothing.
        if (decoder != null) {
            decoder.release();
        }
        mAudioIndex = -1;
        mVideoIndex = -1;
    }

    /**
     * A key missing from the format leaves the earlier value, which starts at 0.
     */
    public void collectVideoMediadata(MediaFormat format) {
        if (format.containsKey(MediaFormat.KEY_ROTATION)) {
            mVideoRotate = format.getInteger(MediaFormat.KEY_ROTATION);
        }

        if (format.containsKey(MediaFormat.KEY_WIDTH)) {
            mVideoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
        }

        if (format.containsKey(MediaFormat.KEY_HEIGHT)) {
            mVideoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
        }
    }

    /**
     * Throws for an index outside 0 to 3. Video is always accepted; audio is accepted only while
     * no audio track is set. The wrapper is stored before createAudioTrack because that method
     * reads it from mTracks.
     */
    public boolean addTracks(int index, MediaCodecWrapper wrapper, boolean isVideo) throws Exception {
        boolean isAudio = false;

        if (index < 0 || index >= MAX_TRACK_SIZE) {
            throw new Exception();
        }

        if (isVideo) {
            mVideoIndex = index;
            wrapper.setOutputFormatChangedListener(mVideoFormatChanged);
            wrapper.setOutputSampleListener(mVideoSampleListener);
        } else {
            if (mAudioIndex != -1) {
                return false;
            }

            isAudio = true;
            mAudioIndex = index;
            wrapper.setOutputFormatChangedListener(mAudioFormatChanged);
            wrapper.setOutputSampleListener(mAudioSampleListener);
        }

        mTracks[index] = wrapper;

        if (isAudio) {
            createAudioTrack();
        }

        return true;
    }

    private MediaCodecWrapper.OutputFormatChangedListener mAudioFormatChanged = new MediaCodecWrapper.OutputFormatChangedListener() {
        @Override
        public void outputFormatChanged(MediaCodecWrapper sender, MediaFormat newFormat) {
            // Audio format  changed, set AudioTrack attributes
            if (mAudioTrack != null) {
                // Only the sample rate is applied to the existing AudioTrack; its channel layout
                // stays as created.
                mAudioTrack.setPlaybackRate(newFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            }
        }
    };

    private MediaCodecWrapper.OutputFormatChangedListener mVideoFormatChanged = new MediaCodecWrapper.OutputFormatChangedListener() {
        @Override
        public void outputFormatChanged(MediaCodecWrapper sender, MediaFormat newFormat) {
            if (newFormat != null) {
                // Reads the decoder's output color format and logs it.
                String colorFormat = ((newFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT)) + "");
                Log.e("mVideoFormatChanged", colorFormat);
            }
        }
    };

    /**
     * Copies size bytes from the buffer's current position, then clears the buffer for the decoder
     * to reuse. In MODE_STREAM the AudioTrack write can block until the data is queued, which also
     * holds the worker back.
     */
    private MediaCodecWrapper.OutputSampleListener mAudioSampleListener = new MediaCodecWrapper.OutputSampleListener() {
        @Override
        public void outputSample(MediaCodecWrapper sender, MediaCodec.BufferInfo info, ByteBuffer buffer) {
            int size = info.size;
            byte[] sample = new byte[size];
            buffer.get(sample);
            ((Buffer) buffer).clear();
            if (size > 0) {
                // Audio output updates mCurrentPts, which drives pacing in run(). Without
                // audio, run() takes it from video output instead.
                mCurrentPts = info.presentationTimeUs;
                if (mAudioSample != null) {
                    mAudioSample.onAudioSample(sample, size, mCurrentPts);
                }
                if (mAudioTrack != null) {
                    mAudioTrack.write(sample, 0, size);
                }
            }
        }
    };

    private MediaCodecWrapper.OutputSampleListener mVideoSampleListener = new MediaCodecWrapper.OutputSampleListener() {
        @Override
        public void outputSample(MediaCodecWrapper sender, MediaCodec.BufferInfo info, ByteBuffer buffer) {
            int size = info.size;
            // With a Surface configured the data may be empty; the listener is only called for a
            // non-empty buffer.
            byte[] videoData = new byte[size];
            buffer.get(videoData);
            ((Buffer) buffer).clear();
            if (size > 0 && mVideoSample != null) {
                mVideoSample.onVideoSample(videoData, mVideoWidth, mVideoHeight, info.presentationTimeUs);
            }
        }
    };

    /**
     * Builds a 16-bit PCM stream track from the input format; a channel count other than 1 maps to
     * stereo.
     */
    private void createAudioTrack() {
        if (mAudioIndex > -1) {
            MediaCodecWrapper mediaCodecWrapper = mTracks[mAudioIndex];

            if (mediaCodecWrapper != null) {
                MediaFormat format = mediaCodecWrapper.getTrackFormat();

                if (format != null) {
                    int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO
                            : AudioFormat.CHANNEL_OUT_STEREO;
                    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                    // Four times the minimum, e.g. a minimum of 3528 bytes gives a 14112-byte
                    // buffer.
                    int minBufSize = 4 * AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                    mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                            channelConfig, audioFormat, minBufSize, AudioTrack.MODE_STREAM);
                }
            }
        }
    }

    /**
     * Returns the extractor's input format for the track, or null when there is no video track or
     * prepare failed; getAudioFormat works the same way.
     */
    public MediaFormat getVideoFormat() {
        if (mVideoIndex > -1) {
            MediaCodecWrapper mediaCodecWrapper = mTracks[mVideoIndex];
            if (mediaCodecWrapper != null) {
                return mediaCodecWrapper.getTrackFormat();
            }
        }
        return null;
    }

    public MediaFormat getAudioFormat() {
        if (mAudioIndex > -1) {
            MediaCodecWrapper mediaCodecWrapper = mTracks[mAudioIndex];
            if (mediaCodecWrapper != null) {
                return mediaCodecWrapper.getTrackFormat();
            }
        }
        return null;
    }

    /**
     * Each pass checks the state, feeds one extractor sample, drains one output sample and may
     * sleep for pacing. Once the extractor has no samples left, each pass sends the next track's
     * decoder the end of stream and drains it, and the end is reported when every decoder has put
     * out its end.
     */
    @Override
    public void run() {
        boolean isRunning;
        boolean render;
        boolean isEnded = false;
        int trackIndex = -1;
        int state;
        MediaCodecWrapper track = null;
        // Per track index: whether its decoder was sent the end of stream, and whether it has put
        // that end out again.
        boolean[] endQueued = new boolean[MAX_TRACK_SIZE];
        boolean[] drained = new boolean[MAX_TRACK_SIZE];

        // A do-while: continue jumps to the isRunning check, which is still true, so the state is
        // read again.
        do {
            synchronized (mStateSync) {
                state = mState;
                isRunning = state != STATE_NONE;

                if (isRunning) {
                    if (state == STATE_PAUSED || state == STATE_ENDED) {
                        try {
                            // On interrupt the wait ends and one pass runs even while paused or
                            // ended.
                            mStateSync.wait();
                            // Re-check the state after being woken up.
                            continue;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Wakes stop(), which waits on mStateSync after setting NONE, before the
                    // worker exits.
                    mStateSync.notifyAll();
                    return;
                }
            }

            // With no samples left the extractor reports flags of -1, whose bits include the
            // end-of-stream bit.
            isEnded = (mExtractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM;

            if (isEnded) {
                // The decoders still hold the last samples: the next one not yet drained, after
                // the last track served, is drained in this pass.
                track = null;
                // Round robin from the track after the last one served, e.g. trackIndex 1 with
                // tracks 0 and 1 not yet drained checks 2, 3 and then picks 0; the first pass
                // starts at (-1 + 1) % 4 = 0.
                for (int i = 1; i <= mTracks.length && track == null; ++i) {
                    int index = (trackIndex + i) % mTracks.length;
                    if (mTracks[index] != null && !drained[index]) {
                        trackIndex = index;
                        track = mTracks[index];
                    }
                }
            }

            if (isEnded && track == null) {
                // Set under mStateSync unless stop() has already set NONE. The next pass then
                // waits until stop() or start() changes it.
                synchronized (mStateSync) {
                    if (mState != STATE_NONE) {
                        mState = STATE_ENDED;
                    }
                }

                if (mRenderFinish != null) {
                    mRenderFinish.onRenderFinish();
                }
            }

            if (!isEnded) {
                // The extractor advances only when the decoder took the sample; otherwise the same
                // sample is tried again in a later pass. Free input buffers are collected only by
                // update() inside peekSample and popSample, so the first pass writes nothing.
                trackIndex = mExtractor.getSampleTrackIndex();
                track = mTracks[trackIndex];
                if (track != null) {
                    long pts = mExtractor.getSampleTime();
                    int flags = mExtractor.getSampleFlags();
                    // Samples are always queued as plain, not secure, input.
                    boolean isSecured = false;

                    if (track.writeSample(mExtractor, isSecured, pts, flags)) {
                        mExtractor.advance();
                    }
                }
            } else if (track != null && !endQueued[trackIndex]) {
                // With no sample left, writeSample queues an empty buffer flagged end of stream.
                endQueued[trackIndex] = track.writeSample(mExtractor, false, 0, 0);
            }

            if (track != null) {
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // peekSample leaves info empty, size and flags 0, when no output is ready, so the
                // pts and render steps below are skipped for that pass.
                boolean ready = track.peekSample(info);

                if (ready || !isEnded) {
                    long pts = info.presentationTimeUs;
                    render = true;
                    // The listener sees the buffer before it is released; for video, release with
                    // render true sends the frame to the Surface.
                    track.popSample(render);
                    // Video pts drives pacing only when the source has no audio track.
                    if (trackIndex == mVideoIndex && mAudioIndex == -1 && info.size > 0) {
                        mCurrentPts = pts;
                    }
                    if (trackIndex == mVideoIndex && mSurfaceRender != null && info.size > 0) {
                        mSurfaceRender.surfaceRender(pts * 1000);
                        if (!mRenderMode) {
                            // In non-sync mode the worker blocks here until a consumer calls
                            // notifyVideoTrack.
                            waitVideoTrack();
                        }
                    }
                }
                // Set only when the peeked buffer carried the end flag; that buffer was popped
                // above, so the decoder can be freed and drained keeps it from being picked again.
                if (isEnded && (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // The decoder has put out all it held.
                    drained[trackIndex] = true;
                    track.stopAndRelease();
                }
            }

            if (mRenderMode) {
                // Elapsed playback time, counted from start() without paused time. If the last
                // audio pts, or video pts when there is no audio, is more than
                // 20 ms ahead, the thread sleeps for the gap, e.g. pts 500000 at elapsed 450000
                // gives futureUs 50000, so it sleeps 50 ms.
                long nowUs = (System.nanoTime() / 1000L) - mStartTime;
                long futureUs = mCurrentPts - nowUs;
                long aheadUs = 20 * 1000;
                if (futureUs > aheadUs) {
                    try {
                        Thread.sleep(futureUs / 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } while (isRunning);
    }

    /**
     * Called by stop() while it holds mStateSync and after the worker has left; each slot is
     * cleared before its decoder is freed.
     */
    public void release() {
        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }

        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }

        for (int index = 0; index < mTracks.length; ++index) {
            MediaCodecWrapper track = mTracks[index];
            mTracks[index] = null;
            if (track != null) {
                track.stopAndRelease();
            }
        }

        mRenderSync = null;
        mStateSync = null;
        mSurfaceRender = null;
        mAudioSample = null;
        mRenderFinish = null;
    }

    /**
     * Only READY launches a new worker thread, and PAUSED wakes the waiting one. mStartTime is set
     * on first start and moved forward on resume, so time spent paused does not count as elapsed.
     */
    public void start() {
        synchronized (mStateSync) {
            if (mState == STATE_READY) {
                mState = STATE_RUNNING;
                // The AudioTrack is started before the worker writes its first decoded audio.
                if (mAudioTrack != null) {
                    mAudioTrack.play();
                }
                mStartTime = System.nanoTime() / 1000L;
                // The worker runs this object's run().
                new Thread(this).start();
            } else if (mState == STATE_PAUSED) {
                mState = STATE_RUNNING;
                mStartTime += System.nanoTime() / 1000L - mPauseTime;
                mStateSync.notifyAll();
            }
        }
    }

    public void stop() {
        synchronized (mStateSync) {
            if (mState != STATE_NONE) {
                // In READY no worker thread exists, so waiting would never be answered.
                boolean hasWorker = mState != STATE_READY;
                // A worker waiting in PAUSED or ENDED can only wake once stop() releases the lock
                // by waiting, and by then mState is already NONE.
                if (mState == STATE_PAUSED || mState == STATE_ENDED) {
                    mStateSync.notifyAll();
                }

                mState = STATE_NONE;
                try {
                    if (hasWorker) {
                        // A RUNNING worker sees NONE only at the start of its next pass, so this
                        // wait also covers any pacing sleep or waitVideoTrack still in progress.
                        mStateSync.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs even if the wait was interrupted.
                release();
            }
        }
    }

    public void pause() {
        // mPauseTime lets start() shift mStartTime, e.g. pausing at 10000000 us and resuming at
        // 12000000 us adds 2000000 us. Pausing from ENDED lets start() wake the worker, which
        // finds nothing left and reports the end again.
        if (mState == STATE_RUNNING || mState == STATE_ENDED) {
            mPauseTime = System.nanoTime() / 1000L;
            mState = STATE_PAUSED;
        }
    }

    public void fetchVideoFrame(long ptsUs, byte[] frameData) {
    }
}
