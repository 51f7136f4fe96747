/*
 * Wraps one MediaRecordController and exposes camera preview, recording, background music and
 * camera controls by reading and writing that controller's fields (camera, recorder, musicPlayer,
 * videoPara, callbacks) directly. A typical sequence is construct with a MediaRecordPara, start a
 * preview, startRecord, stopRecord, stop or destroy the preview, then unInit. Each method that
 * touches the controller first null-checks it and the sub-object it needs, then returns a default
 * (0, -1 or false) or does nothing. Recording depends on a preview already running, because
 * startRecord takes its size and rate from the stored videoPara and attaches the recorder to the
 * camera as its frame listener.
 */
package com.netease.transcoding.record;

import android.content.Context;
import android.content.res.Configuration;

import com.netease.transcoding.AppKeyVerifier;
import com.netease.transcoding.CameraCapture;
import com.netease.transcoding.CameraController;
import com.netease.transcoding.CameraSwitchListener;
import com.netease.transcoding.ConnectionReceiver;
import com.netease.transcoding.MediaRecordController;
import com.netease.transcoding.MusicPlayer;
import com.netease.transcoding.RecordEngine;
import com.netease.transcoding.VideoParaFactory;
import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.capture.CameraVideoCapturer;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.File;
import java.io.FileDescriptor;

/**
 * 录屏相关功能接口
 */

public class MediaRecord {
    private final String TAG = "MediaRecord";
    /**
     * Holds all capture, record and music state; it is set once in the public constructor and set
     * to null by unInit, after which every method falls into its null branch.
     */
    private MediaRecordController mMediaRecordImpl;

    /**
     * 录屏视频清晰度设定
     */
    public enum VideoQuality {
        MEDIUM,
        HIGH,
        SUPER,
        SUPER_HIGH
    }

    /**
     * Holds the values handed to the MediaRecordController constructor; the outer constructor also
     * reads context directly to set up the log file.
     */
    public static class MediaRecordPara {
        private String appKey;
        private Context context;
        private MessageHandler messageHandler;

        public String getAppKey() {
            return this.appKey;
        }

        public Context getContext() {
            return this.context;
        }

        public MessageHandler getMessageHandler() {
            return this.messageHandler;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(MessageHandler messageHandler) {
            this.messageHandler = messageHandler;
        }
    }

    /**
     * The width and height are taken as landscape values: startRecord swaps them when the device
     * is not in landscape orientation.
     */
    public static class VideoPara {
        private int bitrate;
        private int fps;
        private int height;
        private int width;

        public int getBitrate() {
            return this.bitrate;
        }

        public int getFps() {
            return this.fps;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            return " width: " + this.width + " height: " + this.height + " fps: " + this.fps + " bitrate: " + this.bitrate;
        }
    }

    /**
     * Kept private so that an instance can only be built from a MediaRecordPara, which guarantees
     * that mMediaRecordImpl is non-null until unInit.
     */
    private MediaRecord() {
    }

    public MediaRecord(MediaRecordPara para) {
        // The controller is built before logging starts, so anything it logs during construction
        // comes before the log file is set up at INFO level.
        this.mMediaRecordImpl = new MediaRecordController(para);
        LogUtil.instance().initLogFile(para.context, LogUtil.LogLevel.INFO);
        LogUtil.instance().i("MediaRecord", "new MediaRecord()", true);
    }

    /**
     * 切换采集视频格式，不支持录屏过程中调用该方法
     *
     * @param videoQuality 视频清晰度
     * @param scale_16x9 是否使用16：9采集
     */
    public void changeCaptureFormat(VideoQuality videoQuality, boolean scale_16x9) {
        LogUtil.instance().i("MediaRecord", "changeCaptureFormat: " + videoQuality + "  scale_16x9: " + scale_16x9, true);
        // Only the preset path uses this guard: a non-null recorder means recording is in
        // progress, and the call returns without touching the current format.
        if (this.mMediaRecordImpl != null) {
            if (this.mMediaRecordImpl.recorder != null) {
                LogUtil.instance().w("MediaRecordImpl", "changeVideoPreview failed because is startRecord");
                return;
            }
            // Without a camera, nothing is stored, so a later startVideoPreview still picks its
            // own quality.
            if (this.mMediaRecordImpl.camera != null) {
                this.mMediaRecordImpl.videoPara = VideoParaFactory.create(videoQuality, scale_16x9);
                this.mMediaRecordImpl.changeVideoPreview(this.mMediaRecordImpl.videoPara);
            }
        }
    }

    /**
     * 切换视频采集参数
     *
     * @param para 视频参数
     */
    public void changeCaptureFormatEx(VideoPara para) {
        LogUtil.instance().i("MediaRecord", "changeCaptureFormatEx: " + para, true);
        // Unlike changeCaptureFormat, this variant does not check for an active recorder and does
        // not itself assign videoPara; it passes the caller's values straight to
        // changeVideoPreview.
        if (this.mMediaRecordImpl != null) {
            this.mMediaRecordImpl.changeVideoPreview(para);
        }
    }

    /**
     * 销毁视频采集，若要再次使用视频采集必须再次调用startVideoPreview()方法
     */
    public void destroyVideoPreview() {
        LogUtil.instance().i("MediaRecord", "destroyVideoPreview", true);
        // The raw-frame callback is cleared before the camera is released, and camera is then set
        // to null, so every camera getter below returns 0 until a preview is started again.
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            this.mMediaRecordImpl.videoCallback = null;
            this.mMediaRecordImpl.camera.release();
            this.mMediaRecordImpl.camera = null;
        }
    }

    /**
     * 获取视频采集帧率
     *
     * @return 视频采集帧率
     */

    public float getCameraFps() {
        // Returns 0.0 when there is no camera or no frame decimator, so a caller cannot tell "no
        // capture" apart from a true zero input rate.
        float f = 0.0f;
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.frameDecimator != null) {
                f = camera.frameDecimator.getInputFrameRate();
            }
        }
        return f;
    }

    /**
     * 获取实际视频采集分辨率的高
     *
     * @return 实际视频采集分辨率的高
     */
    public int getCameraHeight() {
        // The height is the camera texture height, not the requested videoPara height; with no
        // camera it reads as 0.
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return 0;
        }
        return this.mMediaRecordImpl.camera.textureHeight;
    }

    /**
     * Returns 0 when either the camera or its capturer is missing; otherwise the capturer's
     * reported maximum zoom, the upper bound for setCameraZoomPara.
     */
    public int getCameraMaxZoomValue() {
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return 0;
        }
        CameraCapture camera = this.mMediaRecordImpl.camera;
        if (camera.cameraCapturer == null) {
            return 0;
        }
        return camera.cameraCapturer.getMaxZoom();
    }

    /**
     * 获取实际视频采集分辨率的宽
     *
     * @return 实际视频采集分辨率的宽
     */

    public int getCameraWidth() {
        // The width is the camera texture width and can differ from the videoPara width that
        // startRecord hands to the encoder.
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return 0;
        }
        return this.mMediaRecordImpl.camera.textureWidth;
    }

    /**
     * Same 0 fallback as getCameraMaxZoomValue, so a 0 result can also mean that no capturer
     * exists.
     */
    public int getCameraZoomValue() {
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return 0;
        }
        CameraCapture camera = this.mMediaRecordImpl.camera;
        if (camera.cameraCapturer == null) {
            return 0;
        }
        return camera.cameraCapturer.getCurrentZoom();
    }

    /**
     * Reads the rate after decimation, while getCameraFps reads the input rate from the same
     * frameDecimator; comparing the two shows how many frames are being dropped.
     */
    public float getDecimatedFps() {
        float f = 0.0f;
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.frameDecimator != null) {
                f = camera.frameDecimator.getDecimatedFrameRate();
            }
        }
        return f;
    }

    /**
     * 获取曝光补偿
     *
     * @return 当前曝光补偿值
     */
    public int getExposureCompensation() {
        // The three exposure getters share one pattern: 0 when camera or capturer is null,
        // otherwise the capturer's value, so 0 is ambiguous when nothing is open.
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return 0;
        }
        CameraCapture camera = this.mMediaRecordImpl.camera;
        if (camera.cameraCapturer == null) {
            return 0;
        }
        return camera.cameraCapturer.getExposureCompensation();
    }

    /**
     * 获取支持的最大曝光补偿
     *
     * @return 当前支持的最大曝光补偿
     */
    public int getMaxExposureCompensation() {
        // Together with getMinExposureCompensation this gives the range that
        // setExposureCompensation values should fall within.
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return 0;
        }
        CameraCapture camera = this.mMediaRecordImpl.camera;
        if (camera.cameraCapturer == null) {
            return 0;
        }
        return camera.cameraCapturer.getMaxExposureCompensation();
    }

    /**
     * 获取最小曝光补偿
     *
     * @return 当前支持的最小曝光补偿
     */

    public int getMinExposureCompensation() {
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return 0;
        }
        CameraCapture camera = this.mMediaRecordImpl.camera;
        if (camera.cameraCapturer == null) {
            return 0;
        }
        return camera.cameraCapturer.getMinExposureCompensation();
    }

    /**
     * 获取当前播放音乐时间
     *
     * @return 当前播放音乐时间
     */
    public int getMusicCurrentPosition() {
        // Returns -1 only when no MusicPlayer exists; unlike getMusicDuration it does not check
        // whether playback is running.
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.musicPlayer == null) {
            return -1;
        }
        return this.mMediaRecordImpl.musicPlayer.getCurrentPosition();
    }

    /**
     * 获取当前音乐总时长
     *
     * @return 当前音乐总时长
     */
    public int getMusicDuration() {
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.musicPlayer == null) {
            return -1;
        }
        MusicPlayer musicPlayer = this.mMediaRecordImpl.musicPlayer;
        // Duration is reported only while playing: a paused or stopped player gives -1 even though
        // a track is loaded.
        if (musicPlayer.player == null || !musicPlayer.player.isPlaying()) {
            return -1;
        }
        return musicPlayer.player.getDuration();
    }

    
    /**
     * 获取SDK渲染帧率
      */
    public float getRenderFps() {
        float f = 0.0f;
        // The rate comes from the render view, not the capturer, so it reflects drawing speed; it
        // is 0.0 without a camera or render view.
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.renderView != null) {
                f = camera.renderView.getRenderFps();
            }
        }
        return f;
    }
    
    /**
     * 获取录屏SDK版本号
     *
     * @return SDK版本号
     */
    public String getSDKVersion() {
        return "v2.5.7";
    }

    /**
     * 音乐时间定位
     *
     * @param msec 定位时间(毫秒）
     */
    public void musicSeekTo(int msec) {
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.musicPlayer != null) {
            MusicPlayer musicPlayer = this.mMediaRecordImpl.musicPlayer;
            // Seeking is done only while playing; a paused player ignores the request and the
            // listener is not told.
            if (musicPlayer.player != null && musicPlayer.player.isPlaying()) {
                try {
                    musicPlayer.player.seekTo(msec);
                    if (musicPlayer.listener != null) {
                        // the listener takes microseconds
                        musicPlayer.listener.onSeek(msec * 1000);
                    }
                } catch (Exception e) {
                    // seek failures are ignored
                }
            }
        }
    }

    /**
     * 暂停播放音乐
     *
     * @return true:or false
     */

    public boolean pausePlayMusic() {
        LogUtil.instance().i("MediaRecord", "pausePlayMusic", true);
        // The result says whether a MusicPlayer exists, not whether a pause happened: it is true
        // even if the player was already paused.
        boolean ret = false;
        if (this.mMediaRecordImpl != null) {
            if (this.mMediaRecordImpl.recorder != null) {
                // Any active recorder has setMuted(false) applied on every pause call, before the
                // player itself is touched.
                this.mMediaRecordImpl.recorder.setMuted(false);
            }
            if (this.mMediaRecordImpl.musicPlayer != null) {
                MusicPlayer musicPlayer = this.mMediaRecordImpl.musicPlayer;
                if (musicPlayer.player != null && musicPlayer.player.isPlaying()) {
                    musicPlayer.player.pause();
                }
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 使用GLES20线程操作并在指定Runnable中调用openglAPI
     *
     * @param runnable 待添加至GL线程任务队列任务
     * @return 添加结果
     */
    public boolean postOnGLThread(Runnable runnable) {
        // Returns false without a camera; otherwise the result is whatever postToEffectThread
        // reports for queuing the runnable.
        if (this.mMediaRecordImpl == null || this.mMediaRecordImpl.camera == null) {
            return false;
        }
        return this.mMediaRecordImpl.camera.postToEffectThread(runnable);
    }

    /**
     * 继续播放音乐
     *
     * @return true:or false
     */


    public boolean resumePlayMusic() {
        LogUtil.instance().i("MediaRecord", "resumePlayMusic", true);
        boolean ret = false;
        if (this.mMediaRecordImpl != null) {
            // The recorder's muted flag is set to the current ConnectionReceiver.isConnected
            // result, and only when recorder, receiver and context all exist.
            if (!(this.mMediaRecordImpl.recorder == null || this.mMediaRecordImpl.receiver == null || this.mMediaRecordImpl.context == null)) {
                this.mMediaRecordImpl.recorder.setMuted(ConnectionReceiver.isConnected(this.mMediaRecordImpl.context));
            }
            if (this.mMediaRecordImpl.musicPlayer != null) {
                MusicPlayer musicPlayer = this.mMediaRecordImpl.musicPlayer;
                // start is called only when the player is not already playing, so repeated resume
                // calls do not restart it; true is returned whenever a MusicPlayer exists.
                if (musicPlayer.player != null && !musicPlayer.player.isPlaying()) {
                    musicPlayer.player.start();
                }
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 设置自动聚焦成功与否的回调
     *
     * @param callback
     */
    public void setAreaFocusCallback(CameraVideoCapturer.AreaFocusCallback callback) {
        // The callback is attached to the current capturer only; a capturer that is created later
        // by a new preview does not get it from here.
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                camera.cameraCapturer.setFocusAreaCallback(callback);
            }
        }
    }

    /**
     * 设置音频采样数据回调
     *
     * @param audioCallback
     */

    public void setAudioRawDataCB(AudioCallback audioCallback) {
        // Only stored on the controller; startRecord passes this audioCallback into the new
        // RecordEngine, so it must be set before recording starts to reach that engine.
        if (this.mMediaRecordImpl != null) {
            this.mMediaRecordImpl.audioCallback = audioCallback;
        }
    }

    /**
     * Forwarded to the camera only when one exists; a value set before startVideoPreview is not
     * kept.
     */
    public void setBeautyLevel(int smoothLevel) {
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            this.mMediaRecordImpl.camera.setBeautyLevel(smoothLevel);
        }
    }

    /**
     * 设置自动对焦
     *
     * @param autoFocus true:or false
     */
    public void setCameraAutoFocus(boolean autoFocus) {
        LogUtil.instance().i("MediaRecord", "setCameraAutoFocus: " + autoFocus, true);
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                camera.cameraCapturer.setAutoFocus(autoFocus);
            }
        }
    }

    public void setCameraBufferNum(int bufferNum) {
        if (this.mMediaRecordImpl != null) {
            // The value is written to the controller's facing field.
            this.mMediaRecordImpl.facing = bufferNum;
        }
    }

    /**
     * 设置闪光灯
     *
     * @param enable
     */
    public void setCameraFlashPara(boolean enable) {
        LogUtil.instance().i("MediaRecord", "setCameraFlashPara: " + enable, true);
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                // A nonzero result is logged; only a result of 2 also reaches the camera listener
                // through onFlashError, which requires camera.listener to be non-null at that
                // point.
                int result = camera.cameraCapturer.setFlash(enable);
                if (result != 0) {
                    LogUtil.instance().e("VideoManager", "setFlash failed: " + result);
                    if (result == 2) {
                        camera.listener.onFlashError();
                    }
                }
            }
        }
    }

    /**
     * 视频采集对焦
     */
    public void setCameraFocus() {
        LogUtil.instance().i("MediaRecord", "setCameraFocus", true);
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                camera.cameraCapturer.setFocus();
            }
        }
    }

    /**
     * Exceptions from setFocusArea are caught and logged as warnings, so a bad point or area size
     * does not propagate to the caller.
     */
    public void setCameraFocus(float x, float y, int areaPixels) {
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                try {
                    camera.cameraCapturer.setFocusArea(x, y, areaPixels);
                } catch (Exception e) {
                    LogUtil.instance().w("VideoManager", "set areaFocus error", e);
                }
            }
        }
    }

    /**
     * 设置缩放
     * @param zoom
     */
    public void setCameraZoomPara(int zoom) {
        // No range check is done here; getCameraMaxZoomValue gives the capturer's upper bound.
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                camera.cameraCapturer.setZoom(zoom);
            }
        }
    }

    /**
     * 设置视频采集数据回调
     *
     * @param videoCallback
     */

    public void setCaptureRawDataCB(VideoCallback videoCallback) {
        // Stored on the controller; destroyVideoPreview clears it again, so it must be set anew
        // after each destroy.
        if (this.mMediaRecordImpl != null) {
            this.mMediaRecordImpl.videoCallback = videoCallback;
        }
    }

    /**
     * 设置曝光补偿
     *
     * @param compensation
     */
    public void setExposureCompensation(int compensation) {
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                camera.cameraCapturer.setExposureCompensation(compensation);
            }
        }
    }

    public void setFilterStrength(float strength) {
        // Strength is forwarded to the camera's setFilterLevel and, like the beauty level, is
        // dropped when no camera exists.
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            this.mMediaRecordImpl.camera.setFilterLevel(strength);
        }
    }

    /**
     * 视频采集滤镜切换
     *
     * @param filterType
     */

    public void setFilterType(VideoEffect.FilterType filterType) {
        LogUtil.instance().i("MediaRecord", "setFilterType: " + filterType, true);
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            this.mMediaRecordImpl.camera.setFilterType(filterType);
        }
    }

    /**
     * 设置当前播放音乐音量
     *
     * @param volume
     * @return
     */

    public boolean setMusicVolume(float volume) {
        LogUtil.instance().i("MediaRecord", "setMusicVolume", true);
        boolean ret = false;
        if (this.mMediaRecordImpl != null) {
            if (this.mMediaRecordImpl.musicPlayer != null) {
                MusicPlayer musicPlayer = this.mMediaRecordImpl.musicPlayer;
                // The volume is stored on the MusicPlayer even when paused, but applied to the
                // player at once only while playing, with the same value for left and right.
                musicPlayer.volume = volume;
                if (musicPlayer.player != null && musicPlayer.player.isPlaying()) {
                    musicPlayer.player.setVolume(volume, volume);
                }
                // True means a MusicPlayer exists, whether or not the new volume could be applied
                // straight away.
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Sets the camera's snapshotPending flag; it returns true only when no request was pending, so
     * a second call before the flag is cleared returns false.
     */
    public boolean startCapture() {
        LogUtil.instance().i("MediaRecord", "startCapture", true);
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (!camera.snapshotPending) {
                camera.snapshotPending = true;
                return true;
            }
        }
        return false;
    }

    /**
     * 播放背景音乐
     *
     * @param fileDescriptor
     * @param offset
     * @param length
     * @param loop           true:循环播放
     * @return
     */
    public boolean startPlayMusic(FileDescriptor fileDescriptor, long offset, long length, boolean loop) {
        LogUtil.instance().i("MediaRecord", "startPlayMusic : " + fileDescriptor + " loop: " + loop, true);
        boolean ret = false;
        if (this.mMediaRecordImpl != null) {
            // A new player is made only when none exists, so a second call while one is set
            // returns false without changing the music.
            if (this.mMediaRecordImpl.musicPlayer == null) {
                this.mMediaRecordImpl.musicPlayer = new MusicPlayer(fileDescriptor, offset, length, loop);
                // setMusicPlayer is called before startPlayer, so the new player is hooked into
                // the controller before playback begins.
                this.mMediaRecordImpl.setMusicPlayer();
                ret = this.mMediaRecordImpl.musicPlayer.startPlayer();
            }
            if (ret) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * 播放背景音乐
     *
     * @param path 音乐路径
     * @param loop true：循环播放
     * @return
     */
    public boolean startPlayMusic(String path, boolean loop) {
        LogUtil.instance().i("MediaRecord", "startPlayMusic : " + path + " loop: " + loop, true);
        boolean ret = false;
        if (this.mMediaRecordImpl != null) {
            // Same flow as the FileDescriptor overload, building the MusicPlayer from a path
            // instead.
            if (this.mMediaRecordImpl.musicPlayer == null) {
                this.mMediaRecordImpl.musicPlayer = new MusicPlayer(path, loop);
                this.mMediaRecordImpl.setMusicPlayer();
                ret = this.mMediaRecordImpl.musicPlayer.startPlayer();
            }
            if (ret) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * 开始录屏
     *
     * @param path 视频保存路径
     */


    public void startRecord(String path) {
        LogUtil.instance().i("MediaRecord", "startRecord: " + path, true);
        if (this.mMediaRecordImpl != null) {
            // The app key is verified on every start; a failure is reported through notifyError
            // with code -1 and no recorder is created.
            if (!AppKeyVerifier.SdkInitHelper.INSTANCE.verify(this.mMediaRecordImpl.appKey)) {
                LogUtil.instance().e("MediaRecordImpl", "startRecord MSG_INIT_RECORD_VERIFY_ERROR ");
                this.mMediaRecordImpl.notifyError(-1, "appkey illegal");
                return;
            }
            // If the controller is not marked opened, error code 1 is reported and the call
            // returns before any recorder exists.
            if (!this.mMediaRecordImpl.opened) {
                LogUtil.instance().e("MediaRecordImpl", "startRecord MSG_START_RECORD_ERROR ");
                this.mMediaRecordImpl.notifyError(1, "camera not opened");
                return;
            }
            // The RecordEngine gets the output path and the current audioCallback, so a callback
            // set after this point does not reach this engine.
            this.mMediaRecordImpl.recorder = new RecordEngine(path, this.mMediaRecordImpl.audioCallback);
            // With no stored videoPara, the recorder keeps its own default size, fps and bitrate.
            if (this.mMediaRecordImpl.videoPara != null) {
                int width = this.mMediaRecordImpl.videoPara.getWidth();
                int height = this.mMediaRecordImpl.videoPara.getHeight();
                // portrait recording swaps width and height
                if (this.mMediaRecordImpl.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    width = this.mMediaRecordImpl.videoPara.getHeight();
                    height = this.mMediaRecordImpl.videoPara.getWidth();
                }
                RecordEngine recorder = this.mMediaRecordImpl.recorder;
                int fps = this.mMediaRecordImpl.videoPara.getFps();
                int bitrate = this.mMediaRecordImpl.videoPara.getBitrate();
                recorder.width = width;
                recorder.height = height;
                recorder.fps = fps;
                recorder.bitrate = bitrate;
            }
            // camera is used without a null check, so a preview must be running; from here on the
            // camera feeds frames to the recorder.
            this.mMediaRecordImpl.camera.frameListener = this.mMediaRecordImpl.recorder;
            // The controller receives encoder events through this callback; stopRecord sets it
            // back to null.
            this.mMediaRecordImpl.recorder.setEncoderCallback(this.mMediaRecordImpl);
            RecordEngine recorder = this.mMediaRecordImpl.recorder;
            LogUtil.instance().i("RecordImpl", "start recording hasAudio: true");
            // A fresh CameraController is attached as the encoder on each start, and stopRecord
            // relies on it to shut the recording down.
            recorder.encoder = new CameraController();
            // Called again so that any music player already running is hooked into the new
            // recorder.
            this.mMediaRecordImpl.setMusicPlayer();
        }
    }

    public void startVideoPreview(NeteaseView videoView, boolean frontCamera, VideoQuality videoQuality, boolean scale_16x9) {
        LogUtil.instance().i("MediaRecord", "startVideoPreview  frontCamera : " + frontCamera + " VideoQuality: " + videoQuality + " scale_16x9: " + scale_16x9 + " videoView: " + videoView, true);
        if (this.mMediaRecordImpl != null) {
            // The preset is stored as videoPara before the preview starts, so startRecord later
            // uses the same size, fps and bitrate.
            this.mMediaRecordImpl.videoPara = VideoParaFactory.create(videoQuality, scale_16x9);
            this.mMediaRecordImpl.startPreview(videoView, frontCamera, this.mMediaRecordImpl.videoPara);
        } else {
            LogUtil.instance().e("MediaRecord", "startVideoPreview failed because uninitLsMediaCapture", true);
        }
    }

    public void startVideoPreviewEx(NeteaseView videoView, boolean frontCamera, VideoPara videoPara) {
        LogUtil.instance().i("MediaRecord", "startVideoPreviewEx  frontCamera : " + frontCamera + " VideoPara: " + videoPara + " videoView: " + videoView, true);
        if (this.mMediaRecordImpl != null) {
            // This variant passes the caller's VideoPara to startPreview but does not itself store
            // it as videoPara.
            this.mMediaRecordImpl.startPreview(videoView, frontCamera, videoPara);
        } else {
            LogUtil.instance().e("MediaRecord", "startVideoPreview failed because uninitLsMediaCapture", true);
        }
    }

    /**
     * 停止播放音乐
     *
     * @return
     */
    public boolean stopPlayMusic() {
        LogUtil.instance().i("MediaRecord", "stopPlayMusic", true);
        // Returns false when the controller is gone; otherwise the result of stopAll.
        return this.mMediaRecordImpl != null && this.mMediaRecordImpl.stopAll();
    }

    public void stopRecord() {
        LogUtil.instance().i("MediaRecord", "stopRecord", true);
        if (this.mMediaRecordImpl != null) {
            // stopAll runs first, before the encoder is shut down.
            this.mMediaRecordImpl.stopAll();
            if (this.mMediaRecordImpl.recorder != null) {
                RecordEngine recorder = this.mMediaRecordImpl.recorder;
                LogUtil.instance().i("RecordImpl", "call stop recording status: 1");
                // Shutdown messages are sent only when an encoder exists and updateStatus(1)
                // returns true; otherwise the code goes straight to clearing the callback and the
                // recorder.
                if (recorder.encoder != null && recorder.encoder.updateStatus(1)) {
                    LogUtil.instance().i("RecordImpl", "start stop recording");
                    CameraController encoder = recorder.encoder;
                    LogUtil.instance().i("TextureMovieEncoder", "send MSG_STOP_RECORDING");
                    // As the logs say, the stop-recording message goes out before the quit
                    // message, so the encoder handles the stop before it quits.
                    encoder.handler.sendMessage(encoder.handler.obtainMessage(1));
                    LogUtil.instance().i("TextureMovieEncoder", "send MSG_QUIT");
                    encoder.handler.sendMessage(encoder.handler.obtainMessage(5));
                    // The wait is bounded at 2000 ms on handlerLock; if stopped is still false
                    // after that, the stop is forced and the encoder's looper is shut down.
                    synchronized (encoder.handlerLock) {
                        try {
                            encoder.handlerLock.wait(2000L);
                            // force the encoder down if it did not stop in time
                            if (!encoder.stopped) {
                                LogUtil.instance().w("TextureMovieEncoder", "huawei not stop after 2s,so Forced to stop");
                                encoder.handleStopRecording(true);
                                encoder.handler.getLooper().quit();
                                // After a forced stop the output file is deleted if it exists, so
                                // a recording that timed out leaves no file at outputPath.
                                File file = new File(encoder.outputPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupted wait is only printed; encoder, callback and recorder
                            // are still cleared below.
                            e.printStackTrace();
                        }
                    }
                    recorder.encoder = null;
                }
                // The callback is cleared and recorder set to null in every case, which lets
                // changeCaptureFormat work again.
                recorder.setEncoderCallback(null);
                this.mMediaRecordImpl.recorder = null;
            }
        }
    }

    /**
     * The render view is uninitialised before capture stops; unlike destroyVideoPreview, the
     * camera object is kept, so its getters may still return values.
     */
    public void stopVideoPreview() {
        LogUtil.instance().i("MediaRecord", "stopVideoPreview", true);
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.renderView != null) {
                camera.renderView.unInit();
            }
            if (camera.cameraCapturer != null) {
                try {
                    // stopCapture can throw InterruptedException, which is printed and not passed
                    // on.
                    camera.cameraCapturer.stopCapture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 视频采集开启前后摄像头切换
      */
    public void switchCamera() {
        LogUtil.instance().i("MediaRecord", "switchCamera", true);
        // Does nothing without a camera or capturer.
        if (this.mMediaRecordImpl != null && this.mMediaRecordImpl.camera != null) {
            CameraCapture camera = this.mMediaRecordImpl.camera;
            if (camera.cameraCapturer != null) {
                LogUtil.instance().i("VideoManager", "switchCamera ");
                // CameraSwitchListener receives the result of the camera switch.
                camera.cameraCapturer.switchCamera(new CameraSwitchListener(camera));
            }
        }
    }

    /***
     * 释放录屏SDK（必须调用）
     */

    public void unInit() {
        LogUtil.instance().i("MediaRecord", "unInit ", true);
        if (this.mMediaRecordImpl != null) {
            // Order matters: stopAll runs while the camera still exists, then the camera is
            // released, and finally the controller is dropped. After this every method that uses
            // the controller does nothing or returns 0, -1 or false.
            this.mMediaRecordImpl.stopAll();
            if (this.mMediaRecordImpl.camera != null) {
                this.mMediaRecordImpl.camera.release();
                this.mMediaRecordImpl.camera = null;
            }
            this.mMediaRecordImpl.videoPara = null;
            this.mMediaRecordImpl.audioCallback = null;
            this.mMediaRecordImpl.context = null;
            // Once set to null the controller cannot be created again on this instance, so a new
            // MediaRecord is needed to capture again.
            this.mMediaRecordImpl = null;
        }
    }
}
