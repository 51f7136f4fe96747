/*
 * Holds the output side of a transcode: target path, video size, frame rate, bitrate, the muxer,
 * the video encoder, and the EGL core, window surface and drawing program that render into the
 * encoder's input surface. ExtractorAndDecode.init sets these fields and builds the objects. stop
 * drains the encoder, then releases the encoder and the GL objects and nulls the GL ones.
 */
package com.netease.transcoding;

import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.render.texture.EglCore;
import com.netease.vcloud.video.render.texture.FullFrameRect;
import com.netease.vcloud.video.render.texture.WindowSurface;

/**
 * 视频数据 编码&封装
 */
public class EncodeAndMuxer {
    private final String tag = "EncodeAndMuxer";
    String outputPath;
    /** 视频宽 */
    public int videoWidth;
    /** 视频高 */
    public int videoHeight;
    /** 视频帧率 */
    int frameRate;
    /** 视频码率 */
    int bitrate;
    /**
     * Stays false from construction and is passed to the MuxerWrapper constructor in
     * ExtractorAndDecode.init.
     */
    boolean started;
    /** 封装器 */
    MuxerWrapper muxer;
    /** 视频编码器 */
    public VideoEncoder encoder;
    EglCore eglCore;
    public WindowSurface windowSurface;
    /** 绘制纹理 */
    public FullFrameRect fullFrameRect;

    /**
     * @param outputPath 输出路径
     */
    public EncodeAndMuxer(String outputPath) {
        this.outputPath = outputPath;
        started = false;
    }

    /**
     * 结束编码&封装
     */
    public final void stop() {
        try {
            LogUtil.instance().i(tag, "stop");
            // A failure while draining is only printed, so the releases below still run.
            encoder.drainEncoder(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 释放编码器
        if (encoder != null) {
            encoder.release();
        }
        // 释放窗口环境
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        // 释放绘制程序
        if (fullFrameRect != null) {
            fullFrameRect.release(false);
            fullFrameRect = null;
        }
        // The GL core is released after the window surface and drawing program, which were created
        // on it.
        if (eglCore != null) { // 释放GL环境
            eglCore.release();
            eglCore = null;
        }
    }
}
