/*
 * Runs an Android camera capture pipeline that filters each frame, then renders it, hands it to a
 * frame listener and, on request, turns it into a rotated Bitmap. When a VideoCallback is
 * supplied, byte-buffer frames are posted to a dedicated effect HandlerThread and the camera
 * thread blocks on frameLock until that frame is processed. Without a callback, texture frames are
 * filtered directly on the capturer's thread. Both paths lazily create the VideoEffect, replaying
 * the stored filter and beauty settings, then apply frame decimation and the pendingDrops skip
 * count before any output. Call startCapture after construction and release when done.
 */
package com.netease.transcoding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.netease.transcoding.record.VideoCallback;
import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.capture.CameraVideoCapturer;
import com.netease.vcloud.video.capture.CaptureConfig;
import com.netease.vcloud.video.capture.CapturerObserver;
import com.netease.vcloud.video.capture.VideoCapturerFactory;
import com.netease.vcloud.video.capture.VideoDecimator;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.netease.vcloud.video.render.NeteaseView;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CameraCapture {

    /**
     * Log tag shared by every log call in this class.
     */
    private final String tag = "VideoManager";

    //美颜滤镜
    VideoEffect effect;
    /**
     * Stored separately so the value can be replayed onto a VideoEffect that is created lazily on
     * the first frame.
     */
    private VideoEffect.FilterType filterType = VideoEffect.FilterType.none;

    //美颜level
    private float filterLevel;
    private int beautyLevel;

    //渲染view
    public NeteaseView renderView;

    //视频帧回调
    VideoCallback videoCallback;

    public VideoDecimator frameDecimator;

    //后台线程
    private BackgroundThread backgroundThread;
    /**
     * Sleeps in sleepInterval-millisecond steps until running is cleared; stopBackgroundThread
     * clears the flag and waits up to three seconds for the thread to finish.
     */
    final class BackgroundThread extends Thread {
        boolean running;
        private int sleepInterval;

        @Override
        public final void run() {
            while (running) {
                SystemClock.sleep(sleepInterval);
            }
        }
    }

    private int frameRate;
    int outputWidth;
    int outputHeight;
    public int textureWidth;
    public int textureHeight;
    public CameraVideoCapturer cameraCapturer;
    private Handler effectHandler;
    Context context;
    /**
     * Column-major 4x4 matrix that maps texture coordinate (s, t) to (s, 1 - t), a vertical flip;
     * each frame overwrites it with the SurfaceTexture transform before it is used for drawing.
     */
    float[] textureMatrix = new float[] {
            1,0,0,0,
            0,-1,0,0,
            0,0,1,0,
            0,1,0,1 };
    /**
     * Number of upcoming filtered frames to discard without snapshot, render or listener output;
     * each discarded frame decrements it by one.
     */
    volatile int pendingDrops = 0;
    private final int defaultBufferNum = 4;
    // 回调缓冲区数量，可设置为1~5
    private int bufferNum = 3;
    private boolean frontCamera;
    /**
     * Set to request a single snapshot; captureSnapshot clears it when it builds the Bitmap.
     */
    public volatile boolean snapshotPending;
    private TextureReader offscreenRenderer;
    public RecordEventListener listener;
    public AudioFrameCallback frameListener;
    /**
     * Guards the hand-off between the camera thread and the effect thread in the byte-buffer path.
     */
    final Object frameLock = new Object();

    CameraCapture(Context c, boolean front, VideoCallback callback, int buffer) {
        AbstractLog.init(LogUtil.instance());
        frontCamera = front;
        context = c;
        frameDecimator = new VideoDecimator();
        videoCallback = callback;
        // Out-of-range buffer counts are ignored rather than rejected.
        if (buffer > 0 && buffer < 6){
            this.bufferNum = buffer;
        }
        // The effect thread exists only in callback mode; without it postToEffectThread returns
        // false and byte-buffer frames are never waited on.
        if(callback != null){
            HandlerThread effectThread = new HandlerThread("OtherEffectThread");
            effectThread.start();
            effectHandler = new Handler(effectThread.getLooper());
        }
        cameraCapturer = (CameraVideoCapturer) VideoCapturerFactory.createCameraCapturer(
                frontCamera,
                new CameraVideoCapturer.CameraEventsHandler() {
                    @Override
                    public void onCameraError(String s) {
                        if (listener != null) {
                            listener.onError(s);
                        }
                    }
                    @Override
                    public void onCameraOpening(int i) {
                    }
                    @Override
                    public void onFirstFrameAvailable() {
                        LogUtil.instance().i(tag, "VideoCapturer onFirstFrameAvailable");
                        if (listener != null) {
                            listener.onFirstFrame();
                        }
                    }
                    @Override
                    public void onCameraFreezed(String s) {
                    }
                    @Override
                    public void onCameraClosed() {
                    }
                }, videoCallback ==null? true : false);
        // The callback buffer count is set only when frames are delivered through the
        // VideoCallback.
        if(videoCallback != null) {
            cameraCapturer.setCallbackBufferNum(bufferNum);
        }
        cameraCapturer.setSupportedSizeRatio(true);

        cameraCapturer.initialize(context, new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean b) {
                LogUtil.instance().i(tag, "VideoCapturer onCapturerStarted : " + b);
            }

            @Override
            public void onCapturerStopped() {
                LogUtil.instance().i(tag, "VideoCapturer onCapturerStopped : " );
            }

            @Override
            public void onByteBufferFrameCaptured(final int format, final byte[] data, final CaptureConfig config,final int orientation, final int rotation,
                    final boolean flipHorizontal, final long timeStamp) {
                if(videoCallback != null){
                    // 在滤镜线程处理该帧，处理完成前阻塞当前线程
                    synchronized (frameLock) {
                        // Single-element array so the anonymous Runnable can set the completion
                        // flag that this thread polls.
                        final boolean[] done = new boolean[1];
                        boolean posted = postToEffectThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                textureWidth = config.width;
                                textureHeight = config.height;
                                if (effect == null) {
                                    effect = VideoEffectFactory.getVCloudEffect();
                                    effect.init(context, true, false);
                                    setFilterLevel(filterLevel);
                                    setBeautyLevel(beautyLevel);
                                    setFilterType(filterType);
                                    LogUtil.instance().i(tag, "initEffect useFilter: " + true);
                                }
                                SurfaceTexture st = cameraCapturer.getCameraTexture();
                                try {
                                    st.updateTexImage();
                                    st.getTransformMatrix(textureMatrix);
                                } catch (Exception e) {
                                    // 更新纹理失败时忽略
                                }
                                // The texture is updated before the drop check, so a dropped
                                // frame's image is still consumed and its transform matrix is
                                // still recorded.
                                frameDecimator.updateIncomingFrame();
                                if (frameDecimator.dropFrame()) {
                                    synchronized (frameLock) {
                                        frameLock.notify();
                                    }
                                    return;
                                }
                                int textureId = videoCallback.onVideoCapture(data, format,
                                        config.width, config.height, orientation);
                                // Blocks until GL work on the returned texture finishes before it
                                // is read back or drawn.
                                GLES20.glFinish();
                                if (pendingDrops > 0) {
                                    pendingDrops--;
                                    synchronized (frameLock) {
                                        frameLock.notify();
                                    }
                                    return;
                                }
                                captureSnapshot(textureId, outputWidth, outputHeight, orientation, rotation,
                                        flipHorizontal);
                                if (renderView != null) {
                                    renderView.draw(textureId, textureMatrix, textureWidth, textureHeight);
                                }
                                if (frameListener != null) {
                                    frameListener.onAudioFrame(textureId, st.getTimestamp(), textureMatrix);
                                }
                                } finally {
                                    // Runs on every exit path, including the early returns, so the
                                    // waiting camera thread is always released once the task has
                                    // run.
                                    synchronized (frameLock) {
                                        done[0] = true;
                                        frameLock.notify();
                                    }
                                }
                            }
                        });
                        boolean interrupted = false;
                        // Loops to tolerate spurious wakeups and the earlier notify calls that
                        // arrive before done is set; if posting failed there is nothing to wait
                        // for.
                        while (posted && !done[0]) {
                            try {
                                frameLock.wait();
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                        }
                        // The interrupt is swallowed during the wait so the frame completes, then
                        // restored for the caller.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }

            @Override
            public void onTextureFrameCaptured(int oesTextureId, SurfaceTexture currentTexture, int width, int height,
                                               int orientation, int rotation, boolean flipHorizontal, long timestampNs) {
                // Runs on the capturer's own thread with no effect-thread hand-off, so the effect
                // is created and used here.
                textureWidth = width;
                textureHeight = height;
                if (effect == null) {
                    effect = VideoEffectFactory.getVCloudEffect();
                    effect.init(context, true, false);
                    setFilterLevel(filterLevel);
                    setBeautyLevel(beautyLevel);
                    setFilterType(filterType);
                    LogUtil.instance().i(tag, "initEffect useFilter: " + true);
                }
                frameDecimator.updateIncomingFrame();
                // updateTexImage runs even for frames the decimator drops, so the SurfaceTexture
                // keeps consuming camera frames.
                currentTexture.updateTexImage();
                currentTexture.getTransformMatrix(textureMatrix);
                if (frameDecimator.dropFrame()) {
                    return;
                }
                // Output is sized to the requested capture format, and the same size is used for
                // rendering below, unlike the byte-buffer path, which draws at the camera texture
                // size.
                final int textureId = effect.filterTexture(oesTextureId, outputWidth, outputHeight);
                GLES20.glFinish();
                if (pendingDrops > 0) {
                    pendingDrops--;
                    return;
                }
                captureSnapshot(textureId, outputWidth, outputHeight, orientation, rotation, flipHorizontal);
                if (renderView != null) {
                    renderView.draw(textureId, textureMatrix, outputWidth, outputHeight);
                }
                if (frameListener != null) {
                    frameListener.onAudioFrame(textureId, currentTexture.getTimestamp(), textureMatrix);
                }

            }

            @Override
            public void onOutputFormatRequest(int i, int i1, int i2) {
            }
        }, null);
        LogUtil.instance().i(tag, "init VideoManager  frontCamera: " + frontCamera);
    }

    // 有截图请求时，把纹理读回内存并生成旋转后的Bitmap回调出去
    private void captureSnapshot(int textureId, int width, int height, int orientation, int rotation,
            boolean flipHorizontal) {
        // The reader is created on the first frame even without a snapshot request, so its GL
        // resources exist on the thread that draws frames.
        if (offscreenRenderer == null) {
            offscreenRenderer = new TextureReader();
            offscreenRenderer.init(width, height);
        }
        if (snapshotPending && offscreenRenderer != null) {
            int rotationInDegree = 0;
            // Rotation 90 takes the orientation value instead; 270 becomes 90 on models whose name
            // contains Nexus 6, otherwise stays 270; any other value, such as 0 or 180, is used as
            // is.
            if (rotation == 90) {
                rotationInDegree = orientation;
            } else if (rotation == 270) {
                // Nexus 6 机型特殊处理
                rotationInDegree = Build.MODEL.contains("Nexus 6") ? 90 : rotation;
            } else {
                rotationInDegree = rotation;
            }
            TextureReader reader = offscreenRenderer;
            // A format change resizes the offscreen target so the read-back matches the current
            // frame size.
            if (reader.width != width || reader.height != height) {
                reader.release();
                reader.init(width, height);
            }
            if (reader.pixels == null) {
                // Four bytes per RGBA pixel, for example 1280 x 720 x 4 = 3,686,400 bytes.
                reader.pixels = new byte[width * height * 4];
            }
            // Draws the filtered texture as a full four-vertex triangle strip into the reader's
            // framebuffer, then reads that framebuffer back into pixels.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, reader.framebuffer);
            GLES20.glViewport(0, 0, width, height);
            GLES20.glUseProgram(reader.locations.get("program").intValue());
            ((Buffer) reader.vertexBuffer).position(0);
            int positionHandle = reader.locations.get("position").intValue();
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, reader.vertexBuffer);
            GLES20.glEnableVertexAttribArray(positionHandle);
            ((Buffer) reader.textureCoordBuffer).position(0);
            int textureCoordHandle = reader.locations.get("inputTextureCoordinate").intValue();
            GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0,
                    reader.textureCoordBuffer);
            GLES20.glEnableVertexAttribArray(textureCoordHandle);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(reader.locations.get("inputImageTexture").intValue(), 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(textureCoordHandle);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, reader.framebuffer);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                    ((Buffer) ByteBuffer.wrap(reader.pixels)).position(0));
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            byte[] buf = reader.pixels;
            try {
                // Cleared before the Bitmap is built, so a failure below is logged and not retried
                // on the next frame.
                snapshotPending = false;
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(buf));
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationInDegree);
                // preScale applies the mirror before the rotation: a vertical flip in portrait and
                // a horizontal flip in landscape.
                if (flipHorizontal) {
                    boolean isPortrait =
                            context.getResources().getConfiguration()
                                    .orientation != Configuration.ORIENTATION_LANDSCAPE;
                    if (isPortrait) {
                        matrix.preScale(1.0f, -1.0f);
                    } else {
                        matrix.preScale(-1.0f, 1.0f);
                    }
                }
                Bitmap rotated =
                        Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                                true);
                // Copied to a local so a concurrent release that nulls listener cannot cause a
                // null dereference between the check and the call.
                RecordEventListener l = listener;
                if (l != null) {
                    l.onBitmap(rotated);
                }
            } catch (Exception e) {
                LogUtil.instance().e(tag, "error", e);
            }
        }
    }

    private void initRenderView(){
        if (renderView != null) {
            renderView.init(outputWidth, outputHeight);
        }
    }

    private void releaseEffect() {
        if (effect != null) {
            LogUtil.instance().i(tag, "mEffect.unInit()");
            effect.unInit();
            effect = null;
        }
    }

    /**
     * Records the output size and frame rate, retargets the decimator and reinitializes the render
     * view at the new size.
     */
    private void applyCaptureFormat(int width, int height, int fps) {
        outputWidth = width;
        outputHeight = height;
        frameRate = fps;
        frameDecimator.setTargetFrameRate(fps);
        initRenderView();
    }

    private void stopEffectThread() {
        if (effectHandler != null) {
            effectHandler.getLooper().quit();
            effectHandler = null;
        }
    }

    private void releaseOffscreenRenderer() {
        if (offscreenRenderer != null) {
            offscreenRenderer.release();
            offscreenRenderer = null;
        }
    }

    private void disposeCapturer() {
        if (cameraCapturer != null) {
            cameraCapturer.dispose();
            cameraCapturer = null;
        }
    }

    private void stopBackgroundThread() {
        if (backgroundThread != null) {
            try {
                backgroundThread.running = false;
                // Waits at most three seconds; the reference is dropped even if the thread has not
                // ended.
                backgroundThread.join(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                LogUtil.instance().e(tag, "stopBackgroundThread failed after 3s ", e);
            }
            backgroundThread = null;
            LogUtil.instance().i(tag, "stopBackgroundThread");
        }
    }


    /**
     * Disposes the capturer first, before freeing the effect and the renderers that its frame
     * callbacks use, and quits the effect thread last.
     */
    public final void release() {
        LogUtil.instance().i(tag, "VideoManager release");
        disposeCapturer();
        releaseEffect();
        stopBackgroundThread();
        videoCallback = null;
        renderView = null;
        frameDecimator = null;
        listener = null;
        frameListener = null;
        releaseOffscreenRenderer();
        stopEffectThread();
    }

    /**
     * Synchronized with the other setters; the stored value is reapplied when the effect is
     * created on the first frame.
     */
    public final synchronized void setFilterLevel(float level) {
        filterLevel = level;
        if (effect != null) {
            effect.setFilterLevel(level);
        }
    }

    public final synchronized void setBeautyLevel(int level) {
        beautyLevel = level;
        if (effect != null) {
            effect.setBeautyLevel(level);
        }
    }

    /**
     * Local format state is applied before the capturer starts, so the first frames already use
     * the new output size and frame rate.
     */
    final void startCapture(int width, int height, int fps) {
        if(cameraCapturer != null){
            applyCaptureFormat(width, height, fps);
            cameraCapturer.startCapture(width, height, fps);
        }
    }

    public final synchronized void setFilterType(VideoEffect.FilterType type) {
        // A null type is not stored but is still passed to an existing effect.
        if (type != null) {
            filterType = type;
        }
        if (effect != null) {
            effect.setFilterType(type);
        }
    }

    final void setRenderView(NeteaseView neteaseView) {
        LogUtil.instance().i(tag, "setRenderView ");
        this.renderView = neteaseView;
        // The view must be non-null here, since setUseTexture is called on it directly.
        neteaseView.setUseTexture();
    }

    public final boolean postToEffectThread(Runnable runnable) {
        // Posts at the current uptime with this object as token, so the task runs as soon as the
        // effect looper is free; returns false when there is no handler or the post is refused.
        return effectHandler != null
                && effectHandler.postAtTime(runnable, this, 0 + SystemClock.uptimeMillis());
    }

    final void changeCaptureFormat(int width, int height, int fps) {
        if(cameraCapturer != null){
            LogUtil.instance().w(tag, "changeCaptureFormat width: "+width + " height: " +height + " framerate: " + fps);
            // Here the capturer is changed first and local state second, the reverse of
            // startCapture.
            cameraCapturer.changeCaptureFormat(width,height,fps);
            applyCaptureFormat(width,height,fps);
        }
    }
}
