/*
 * Muxes the compressed samples of a video file and an audio file into one MPEG-4 file without
 * decoding them, on its own thread. The constructor opens both extractors and creates the muxer.
 * transcode() starts the thread, and run() picks one track from each input and adds it to the
 * muxer. It then interleaves: each video sample is written, followed by the audio samples up to
 * that video time. Progress goes to the callback after each video sample, and onEncodeEnd comes
 * after all three media objects are released, even when copying fails.
 */
package com.netease.avsdk;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.netease.avsdk.hardencoder.RenderCallback;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AeTransCode extends Thread {
    //视频读取器
    private MediaExtractor mMediaExtractorVideo;
    //音频读取器
    private MediaExtractor mMediaExtractorAudio;
    //封装器
    private MediaMuxer mMediaMuxer;

    private String TAG = "AeTransCode";
    /**
     * Receives the percent updates and the end notice, both on the worker thread.
     */
    private RenderCallback mRenderCallback = null;
    private boolean mbOneTrack = false;
    private int mWidth = 0;
    private int mHeight = 0;
    private long mDuration = 0;
    private boolean mTranscode = false;
    private boolean mPlaying = false;
    private String mInVideoFile = null;
    private String mInAudioFile = null;
    private String mOutFile = null;
    private Context mContext = null;

    public AeTransCode(String inAVideoFile, String inAudioFile, String outFile, RenderCallback callback) throws IOException {
        mInVideoFile = inAVideoFile;
        mInAudioFile = inAudioFile;
        mOutFile = outFile;

        mMediaExtractorVideo = new MediaExtractor();
        mMediaExtractorAudio = new MediaExtractor();

        // If either source or the output file cannot be opened, both extractors are released and
        // the exception is rethrown, so a failed construction leaves no extractor open; the muxer
        // is made only after both sources open.
        try {
            mMediaExtractorVideo.setDataSource(inAVideoFile);
            mMediaExtractorAudio.setDataSource(inAudioFile);

            mMediaMuxer = new MediaMuxer(outFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            mMediaExtractorVideo.release();
            mMediaExtractorAudio.release();
            throw e;
        }

        mRenderCallback = callback;
    }

    /**
     * Starts run() on a new thread; a Thread can be started only once, so a second call throws
     * IllegalThreadStateException.
     */
    void transcode() {
        this.start();
    }

    public void run() {
        int trackCounts = mMediaExtractorVideo.getTrackCount();
        int trackCountsAudio = mMediaExtractorAudio.getTrackCount();
        Log.d(TAG, "trackCount:" + trackCounts + trackCountsAudio);

        int bufferSize = 1024000;

        int videoTrack = -1;
        int audioTrack = -1;

        long timestampMinVideo = 0;
        long timestampMinAudio = 0;

        MediaCodec.BufferInfo bufferInfoVideo = new MediaCodec.BufferInfo();
        MediaCodec.BufferInfo bufferInfoAudio = new MediaCodec.BufferInfo();

        // The first video track of the video input and track 0 of the audio input are read; an input
        // with no track of the expected kind there gets no muxer track.
        int videoIndex = 0;
        // The loop stops one short of the last track, so the last track is taken unchecked and the
        // mime test below decides; e.g. tracks [audio, video] end at index 1, and a single-track
        // file uses index 0.
        while (videoIndex < trackCounts - 1
                && !mMediaExtractorVideo.getTrackFormat(videoIndex).getString(MediaFormat.KEY_MIME).startsWith("video/")) {
            videoIndex++;
        }
        MediaFormat mediaformatvideo = mMediaExtractorVideo.getTrackFormat(videoIndex);

        String mime = mediaformatvideo.getString(MediaFormat.KEY_MIME);

        if (mime.startsWith("video/")) {
            // Track duration in microseconds, used below as the denominator of the progress
            // percent.
            timestampMinVideo = mediaformatvideo.getLong(MediaFormat.KEY_DURATION);
            videoTrack = mMediaMuxer.addTrack(mediaformatvideo);
        }

        MediaFormat mediaformataudio = mMediaExtractorAudio.getTrackFormat(0);

        mime = mediaformataudio.getString(MediaFormat.KEY_MIME);

        if (mime.startsWith("audio/")) {
            audioTrack = mMediaMuxer.addTrack(mediaformataudio);
            timestampMinAudio= mediaformatvideo.getLong(MediaFormat.KEY_DURATION);
            timestampMinVideo = (timestampMinAudio < timestampMinVideo) ? timestampMinAudio : timestampMinVideo;
        }

        // All addTrack calls must come before start, since the muxer accepts no new tracks once
        // started.
        mMediaMuxer.start();

        // readSampleData needs each sample to fit its buffer: up to 1,024,000 bytes for video and
        // 512,000 for audio.
        ByteBuffer byteBufferVideo = ByteBuffer.allocate(bufferSize);
        ByteBuffer byteBufferAudio = ByteBuffer.allocate(bufferSize / 2);

        // Only selected tracks are read, so selection must come before the first readSampleData.
        mMediaExtractorVideo.selectTrack(videoIndex);
        mMediaExtractorAudio.selectTrack(0);

        int percent =0;

        try {
        while (true) {
            int readSampleCountVideo = mMediaExtractorVideo.readSampleData(byteBufferVideo, 0);

            Log.d(TAG, "audio:readSampleCount:" + readSampleCountVideo);
            // A negative count means the video track has no more samples; copying ends here, so
            // audio later than the last video sample is never read.
            if (readSampleCountVideo < 0) {
                break;
            }
            //记录当前帧的偏移位置
            bufferInfoVideo.offset = 0;
            bufferInfoVideo.size = readSampleCountVideo;
            // A sample is marked as a key frame only when the source marks it as a sync sample.
            bufferInfoVideo.flags = ((mMediaExtractorVideo.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0)
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            bufferInfoVideo.presentationTimeUs = mMediaExtractorVideo.getSampleTime();
            mMediaMuxer.writeSampleData(videoTrack, byteBufferVideo, bufferInfoVideo);
            // Resets position and limit so the next read starts at 0 with the full capacity.
            byteBufferVideo.clear();
            //选择下一段视频
            mMediaExtractorVideo.advance();

            // The multiply is done in long arithmetic before dividing; e.g. a sample at 5,000,000
            // us of a 10,000,000 us track gives 50.
            percent = (int)((bufferInfoVideo.presentationTimeUs*100)/timestampMinVideo);

            mRenderCallback.onUpdate(percent);

            // Writes audio up to and including the first sample at or past the current video time;
            // e.g. with video at 33,333 us and audio at 0, 23,219 and 46,439 us, all three are
            // written, then control returns to video.
            while (true) {
                int readSampleCount = mMediaExtractorAudio.readSampleData(byteBufferAudio, 0);
                Log.d(TAG, "audio:readSampleCount:" + readSampleCountVideo);
                if (readSampleCount < 0) {
                    break;
                }
                //记录当前帧的偏移位置
                bufferInfoAudio.offset = 0;
                bufferInfoAudio.size = readSampleCount;
                // Each audio sample is flagged as a key frame.
                bufferInfoAudio.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                bufferInfoAudio.presentationTimeUs = mMediaExtractorAudio.getSampleTime();
                mMediaMuxer.writeSampleData(audioTrack, byteBufferAudio, bufferInfoAudio);
                byteBufferAudio.clear();
                //选择下一段音频
                mMediaExtractorAudio.advance();

                if( bufferInfoAudio.presentationTimeUs >= bufferInfoVideo.presentationTimeUs ) {
                    break;
                }
            }
        }
        // Reached only when the loop ends normally; the finally block still releases everything
        // and signals the end after an exception.
        mMediaMuxer.stop();
        } finally {
            mMediaMuxer.release();
            mMediaExtractorVideo.release();
            mMediaExtractorAudio.release();

            mRenderCallback.onEncodeEnd();
        }
    }
}
