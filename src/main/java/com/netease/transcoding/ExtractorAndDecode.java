/*
 * Opens the input file, picks its first video track, and sets up a hardware decoder whose output
 * goes to a FrameQueue surface. It then builds the EncodeAndMuxer output side on the calling
 * thread's EGL context. init runs the steps in order: path checks, metadata read, extractor setup,
 * track and decoder selection, a full scan of sample timestamps, then encoder, muxer and GL setup.
 * The timestamp lists are stored last-first, so index 0 refers to the end of the video. release
 * tears everything down, including the output side, and resets the flags, and it is also the
 * cleanup path when setup throws.
 */
package com.netease.transcoding;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.text.TextUtils;

import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.render.texture.EglCore;
import com.netease.vcloud.video.render.texture.FullFrameRect;
import com.netease.vcloud.video.render.texture.Texture2dProgram;
import com.netease.vcloud.video.render.texture.WindowSurface;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 解复用&解码
 */
public class ExtractorAndDecode {
    private final String tag = "ExtractorAndDecode";
    /** 视频解复用器 */
    public MediaExtractor extractor;
    /** 视频解码器 */
    public MediaCodec codec;
    public EncodeAndMuxer encodeAndMuxer;
    public FrameQueue decodeSurface;
    /** 解码格式信息 */
    public MediaFormat format;
    /** 每个关键帧间隔内的帧数 */
    public List<Integer> frameCounts;
    /** 视频所有帧的时间戳 */
    public List<Long> sampleTimes;
    /** 视频所有关键帧的时间戳 */
    public List<Long> keyFrameTimes;
    /**
     * Set by init from MediaMetadata. Its width, height and rotation size both the decode surface
     * and the encoder, and init may overwrite its fps.
     */
    private MediaMetadata.MetaData metadata;
    /**
     * Both flags start false and are reset to false by release.
     */
    public boolean inputEOF = false;
    public boolean outputEOF = false;
    public TranscodingNative.NativeCallBack callback;

    /**
     * 样本信息
     */
    public final class DecodedFrame {
        // 样本数据对应的时间戳
        public long timeUs;
        public int textureId;
        public float[] matrix;

        public DecodedFrame() {
        }

        /**
         * The byte argument is ignored; this builds the same object as the no-argument
         * constructor.
         */
        public DecodedFrame(byte unused) {
            this();
        }
    }

    public boolean frameDecoded = false;

    /**
     * 选择视频通道
     *
     * @return 成功或失败
     */
    private boolean selectVideoTrack() {
        // Any exception from extractor or codec setup is logged and triggers release(), which
        // nulls the extractor, codec and output side, and then false is returned.
        try {
            int trackCount = extractor.getTrackCount();
            // 取消选择当前的通道
            for (int i = 0; i < trackCount; ++i) {
                extractor.unselectTrack(i);
            }
            // 选择视频通道
            for (int i = 0; i < trackCount; ++i) {
                // The format field is overwritten for each track checked. After the loop it holds
                // the chosen video track's format, or the last track's format if no track is
                // video.
                format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only the first track whose MIME starts with "video/" is used; the break after
                // configure stops the scan.
                if (mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    LogUtil.instance().i(tag, "Extractor selected track " + i + " (" + mime + "): " + format);
                    // On API 21 and up, MediaCodecList is asked for a decoder that supports the
                    // whole format. A null or empty name falls through to creation by MIME type.
                    if (SdkVersion.isAtLeastSdk(21)) {
                        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                        String codecName = list.findDecoderForFormat(format);
                        if (!TextUtils.isEmpty(codecName)) {
                            codec = MediaCodec.createByCodecName(codecName);
                            LogUtil.instance().i(tag, "create codec by name: " + codecName);
                        }
                    }
                    if (codec == null) {
                        codec = MediaCodec.createDecoderByType(mime);
                        LogUtil.instance().i(tag, "create codec by type: "+ mime);
                    }

                    if (codec != null) {
                        // 解码的动态数据渲染到Surface
                        decodeSurface = new FrameQueue();
                        int width = metadata.width;
                        int height = metadata.height;
                        // Sizes the decode surface in displayed orientation: a 1920x1080 stream
                        // with rotation 90 gets a 1080x1920 surface.
                        if (metadata.rotation == 90 || metadata.rotation == 270) {
                            width = metadata.height;
                            height = metadata.width;
                        }
                        decodeSurface.init(width, height);
                        // Decoded frames go to the FrameQueue surface, not to ByteBuffers; there
                        // is no crypto and the flags are 0, which means decode.
                        codec.configure(format, decodeSurface.surface, null, 0);
                        LogUtil.instance().i(tag, "configure codec:" + format.toString());
                        break;
                    }
                }
            }
            // The codec is started only if one was created; with no video track the method returns
            // false.
            if (codec != null) {
                codec.start();
                return true;
            }
        } catch (Exception e) {
            LogUtil.instance().e(tag, "init ExtractorAndDecode exception, " + e.getMessage());
            release();
        }
        return false;
    }

    /**
     * 读取每一帧的时间戳
     */
    private void readSampleTimes() {
        // 每个关键帧间隔内的帧数
        frameCounts = new LinkedList<Integer>();
        // 所有视频帧的时间戳
        sampleTimes = new LinkedList<Long>();
        // 所有视频关键帧的时间戳
        keyFrameTimes = new LinkedList<Long>();
        // 定位到第一帧
        extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // Counts the samples since the most recent key frame.
        int count = 0;
        do {
            // A negative time means no sample is available; it is skipped and the scan continues
            // with advance.
            long time = extractor.getSampleTime();
            if (time >= 0) {
                sampleTimes.add(time);
                // Tests the sync bit alone, so a sync sample carrying other flags too is still
                // counted as a key frame.
                if ((extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                    keyFrameTimes.add(time);
                    // The first key frame only resets the count. Samples before it belong to no
                    // group and are dropped; for example, samples x K gives count 1 at x, then 0
                    // at K.
                    if (keyFrameTimes.size() <= 1) {
                        count = 0;
                    } else {
                        // Each later key frame closes the previous group. For samples K a b K c,
                        // the count reaches 3 before the second K; 3 is stored and counting
                        // restarts.
                        frameCounts.add(count);
                        count = 0;
                    }
                }
                count++;
            }
        } while (extractor.advance());
        // Stores the last group, which gives [3, 2] for the example above. With no key frames,
        // this holds one entry with the total sample count; with no samples, it holds [0].
        frameCounts.add(count);
        // All three lists are reversed together, so the last group, sample and key frame come
        // first; [3, 2] becomes [2, 3].
        Collections.reverse(frameCounts);
        Collections.reverse(sampleTimes);
        Collections.reverse(keyFrameTimes);
    }

    /**
     * 释放解码&解复用
     */
    public final void release() {
        LogUtil.instance().i(tag, "release ExtractorAndDecode");
        if (codec != null) {
            // MediaCodec.getName needs API 18, so older devices log without the name.
            if (SdkVersion.isAtLeastSdk(18)) {
                LogUtil.instance().i(tag, "release codec:" + codec.getName());
            } else {
                LogUtil.instance().i(tag, "release codec");
            }
            // The codec is stopped before it is released.
            codec.stop();
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        if (decodeSurface != null) {
            decodeSurface.release();
            decodeSurface = null;
        }
        // Also drains and releases the encoder and GL objects through EncodeAndMuxer.stop.
        if (encodeAndMuxer != null) {
            encodeAndMuxer.stop();
            encodeAndMuxer = null;
        }
        // Clears the callback and the three flags back to their initial state.
        callback = null;
        frameDecoded = false;
        inputEOF = false;
        outputEOF = false;
    }

    /**
     * 初始化ExtractorAndDecode
     *
     * @param back    回调
     * @param inPath  输入路径
     * @param outPath 输出路径
     * @return 成功或失败
     */
    public final boolean init(String inPath, String outPath, TranscodingNative.NativeCallBack back) {
        LogUtil.instance().i(tag, "init: " + inPath + " outFilePath: " + outPath);
        // These checks return false before any field is touched, so there is nothing to release.
        if (TextUtils.isEmpty(inPath)) {
            LogUtil.instance().e(tag, "init ExtractorAndDecode error, file is empty!");
            return false;
        }
        File file = new File(inPath);
        if (!file.exists()) {
            LogUtil.instance().e(tag, "init ExtractorAndDecode error, file is not exists!");
            return false;
        }
        if (!file.canRead()) {
            LogUtil.instance().e(tag, "init ExtractorAndDecode error, file is unable to read!");
            return false;
        }
        if (TextUtils.isEmpty(outPath)) {
            LogUtil.instance().e(tag, "init ExtractorAndDecode error, outPath is empty!");
            return false;
        }
        try {
            // The callback is stored first, so the release() in the catch block clears it on any
            // later failure.
            this.callback = back;
            // 获取多媒体信息
            metadata = new MediaMetadata().getMediaInfo(inPath);
            LogUtil.instance().i(tag, metadata.toString());
            extractor = new MediaExtractor();
            extractor.setDataSource(inPath);
            boolean selected = selectVideoTrack();
            // The timestamp scan runs only after a video track and decoder were set up.
            if (selected) {
                readSampleTimes();
            }
            encodeAndMuxer = new EncodeAndMuxer(outPath);
            int width = metadata.width;
            int height = metadata.height;
            // Uses the same rotation swap as the decode surface, so the encoder gets the displayed
            // width and height.
            if (metadata.rotation == 90 || metadata.rotation == 270) {
                width = metadata.height;
                height = metadata.width;
            }
            // With no frame rate in the metadata, it is estimated from the sample count over
            // duration/1000. For example, 300 samples over 10000 gives 30, plus 1 makes 31. The
            // truncation followed by +1 keeps the result at 1 or more.
            if (metadata.fps == 0) {
                float duration = metadata.duration / 1000.0f;
                metadata.fps = (int) (sampleTimes.size() / duration) + 1;
            }
            // 设置编码视频相关参数
            encodeAndMuxer.videoWidth = width;
            encodeAndMuxer.videoHeight = height;
            encodeAndMuxer.frameRate = metadata.fps;
            encodeAndMuxer.bitrate = metadata.bitrate;
            // 启动编码&封装
            EncodeAndMuxer output = encodeAndMuxer;
            LogUtil.instance().i("EncodeAndMuxer", "start");
            // The EGL context current on this thread, or EGL_NO_CONTEXT if none, becomes the share
            // context of the new EglCore.
            EGLContext context = EGL14.eglGetCurrentContext();
            try {
                // An IOException is wrapped so that the outer catch logs it, releases, and returns
                // false.
                output.muxer = new MuxerWrapper(output.outputPath, output.started);
                output.encoder = new VideoEncoder(output.videoWidth, output.videoHeight,
                        output.frameRate, output.bitrate, output.muxer);
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
            output.eglCore = new EglCore(context, 1);
            output.windowSurface = new WindowSurface(output.eglCore, output.encoder.inputSurface, true);
            // The encoder's window surface must be current before the drawing program is built,
            // because GL program creation needs a current context.
            output.windowSurface.makeCurrent();
            output.fullFrameRect = new FullFrameRect(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            // Returns whether a video track was selected; the encoder is set up either way. Any
            // exception, including the wrapped IOException, is logged and yields false after releasing.
            return selected;
        } catch (Exception e) {
            LogUtil.instance().e(tag, "init ExtractorAndDecode exception, " + e.getMessage());
            release();
            return false;
        }
    }
}
