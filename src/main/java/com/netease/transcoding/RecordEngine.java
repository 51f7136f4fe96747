/*
 * Connects processed camera frames to a CameraController encoder that writes to a file path. The
 * constructor creates the directories along the path. Each frame delivered to onAudioFrame either
 * starts recording, in state 2, with a config built from the public width, height, fps and
 * bitrate, or, in state 1, posts the texture id and timestamp to the encoder's handler. Callers
 * assign encoder and the size fields before frames arrive.
 */
package com.netease.transcoding;

import android.opengl.EGL14;

import com.netease.transcoding.record.AudioCallback;
import com.netease.transcoding.util.LogUtil;

import java.io.File;

/**
 * 对外录制接口
 */
public final class RecordEngine implements AudioFrameCallback {

    private final String tag = "RecordImpl";

    // 回调
    private CameraController.CameraStateListener encoderCallback;
    /**
     * width, height, fps and bitrate are read only when recording starts, so they must be set
     * before that frame.
     */
    public AudioCallback audioCallback;

    // 输出视频的宽、高、帧率、码率
    public int width;
    public int height;
    public int fps;
    public int bitrate;

    /**
     * Assigned by callers; every method here checks it for null first.
     */
    public CameraController encoder;

    private String outputPath;

    public RecordEngine(String path, AudioCallback audioCallback){
        outputPath = path;
        createDirectories(null, outputPath);
        this.audioCallback = audioCallback;
    }


    /**
     * Recursively creates one directory per segment that is followed by a slash. For example,
     * "out/v/x.mp4" creates "out", then "out/v", and stops because "x.mp4" has no slash after it.
     * Returns false when there is no slash or mkdir fails; results from deeper levels are ignored.
     */
    private boolean createDirectories(File parentDirectory, String path){
        int indexOfFirstSlash = path.indexOf("/");
        if(indexOfFirstSlash == -1){
            return false;
        }
        // The leading slash is dropped and the first slash is searched for again.
        if(indexOfFirstSlash == 0){
            //去掉开头的斜杠
            path = path.substring(1, path.length());
            indexOfFirstSlash = path.indexOf("/");
        }
        String directoryName = path.substring(0, indexOfFirstSlash);
        File directory = null;
        if(parentDirectory == null){
            directory = new File(directoryName);
        }else{
            directory = new File(parentDirectory.getPath() + "/" + directoryName);
        }
        if (!directory.exists()) {
            if (!directory.mkdir()) {
                return false;
            }
        }
        // Recurses only when text remains after the slash, so a trailing slash ends the walk.
        if(indexOfFirstSlash < path.length()-1){
            createDirectories(directory, path.substring(indexOfFirstSlash + 1, path.length()));
        }
        return true;
    }

    // 每个视频帧回调一次
    @Override
    public final void onAudioFrame(int textureExternalID, long timestampNanos, float[] transformMatrix) {

        // 编码器处于状态2时，传入配置开始录制
        if (encoder != null && encoder.isState(2)) {
            // eglGetCurrentContext returns the context current on this calling thread, and the
            // config carries it to the encoder together with this frame's timestamp.
            File outputFile = new File(outputPath);

            encoder.startRecording2(new CameraController.EncoderConfig(outputFile, width, height,
                            fps, bitrate, EGL14.eglGetCurrentContext(), timestampNanos, audioCallback));

            // Attached after the start; setEncoderCallback(null) can detach it later.
            encoder.listener = encoderCallback;
        }

        // 编码器处于状态1时，把帧交给编码线程处理
        if (encoder != null && encoder.isState(1)) {
            // handlerReady is read under threadLock twice: a not-ready handler skips the texture
            // message, and the second check returns before the frame message is sent.
            boolean ready;
            synchronized (encoder.threadLock) {
                ready = encoder.handlerReady;
            }
            // 消息3：更新纹理ID
            if (ready) {
                encoder.handler.sendMessage(encoder.handler.obtainMessage(3, textureExternalID, 0, null));
            }

            synchronized (encoder.threadLock) {
                if (!encoder.handlerReady) {
                    return;
                }
            }
            // A null matrix is replaced by a fresh 16-element array.
            float[] matrix = transformMatrix == null ? new float[16] : transformMatrix;
            // Zero timestamps are logged and skipped. The send below splits the 64-bit value, so
            // 4,294,967,297 ns becomes arg1 1 and arg2 1; it can be rebuilt as (arg1 << 32) |
            // (arg2 & 0xFFFFFFFFL).
            if (timestampNanos == 0L) {
                LogUtil.instance().w("TextureMovieEncoder", "HEY: got SurfaceTexture with timestamp of zero");
                return;
            }
            // 消息2：新帧可用，时间戳拆成高低32位传递
            encoder.handler.sendMessage(encoder.handler.obtainMessage(2, (int) (timestampNanos >> 32),
                    (int) timestampNanos, matrix));
        }

    }

    /**
     * A non-null callback is attached only when recording next starts, while null also clears it
     * on an existing encoder right away.
     */
    public final void setEncoderCallback(CameraController.CameraStateListener encoderCallback) {
        this.encoderCallback = encoderCallback;
        if(encoderCallback==null && encoder != null) {
            encoder.listener = null;
        }
    }

    /**
     * Does nothing until encoder is assigned.
     */
    public final void setMusicPlayer(MusicPlayer player) {
        LogUtil.instance().i(tag, "setMusicPlayer");
        if(encoder != null) {
            encoder.setMusicPlayer(player);
        }
    }

    /**
     * Likewise ignored while encoder is null.
     */
    public final void setMuted(boolean isMicMuted) {
        if(encoder != null) {
            encoder.setAudioMuted(isMicMuted);
        }
    }
}
