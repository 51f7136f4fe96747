package com.netease.vcloud.video.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;
import com.netease.vcloud.video.render.texture.EglCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Captures the device camera (android.hardware.Camera) on its own thread. The preview goes into
 * an external texture owned by a GL context of that thread; in texture mode each frame is handed
 * on as that texture, otherwise as NV21 buffers from a pool of callback buffers. Zoom, exposure,
 * focus and flash calls act on the open camera and do nothing (or return 0) without one.
 */
public class CameraVideoCapturer {
    private static final String TAG = "CameraVideoCapturer";

    public interface CameraEventsHandler {
        void onCameraError(String error);

        void onCameraOpening(int cameraId);

        void onFirstFrameAvailable();

        void onCameraFreezed(String error);

        void onCameraClosed();
    }

    public interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String error);
    }

    public interface AreaFocusCallback {
        void onAreaFocus(boolean success);
    }

    /** {@link #setFlash} results. */
    public static final int FLASH_OK = 0;
    public static final int FLASH_NO_CAMERA = 1;
    public static final int FLASH_NOT_SUPPORTED = 2;

    private final CameraEventsHandler eventsHandler;
    private final boolean textureMode;
    private volatile boolean frontCamera;
    private int bufferNum = 3;
    private boolean supportedSizeRatio;

    private Context context;
    private CapturerObserver observer;
    private Handler cameraHandler;
    private HandlerThread ownThread;

    private final Object cameraLock = new Object();
    private Camera camera;
    private Camera.CameraInfo cameraInfo;
    private int captureWidth;
    private int captureHeight;
    private int captureFps;
    private boolean firstFrameReported;

    private EglCore eglCore;
    private EGLSurface eglSurface;
    private int oesTexture;
    private SurfaceTexture surfaceTexture;
    private AreaFocusCallback areaFocusCallback;

    public CameraVideoCapturer(boolean frontCamera, CameraEventsHandler eventsHandler, boolean textureMode) {
        this.frontCamera = frontCamera;
        this.eventsHandler = eventsHandler;
        this.textureMode = textureMode;
    }

    /**
     * Number of NV21 buffers cycled through the camera in byte-buffer mode.
     */
    public void setCallbackBufferNum(int bufferNum) {
        if (bufferNum > 0) {
            this.bufferNum = bufferNum;
        }
    }

    /**
     * With true the preview size is picked among sizes of the requested aspect ratio first.
     */
    public void setSupportedSizeRatio(boolean supportedSizeRatio) {
        this.supportedSizeRatio = supportedSizeRatio;
    }

    /**
     * A null handler gives the capturer a thread of its own.
     */
    public void initialize(Context context, CapturerObserver observer, Handler handler) {
        this.context = context;
        this.observer = observer;
        if (handler == null) {
            ownThread = new HandlerThread("CameraCaptureThread");
            ownThread.start();
            handler = new Handler(ownThread.getLooper());
        }
        cameraHandler = handler;
    }

    public SurfaceTexture getCameraTexture() {
        return surfaceTexture;
    }

    public void startCapture(final int width, final int height, final int fps) {
        captureWidth = width;
        captureHeight = height;
        captureFps = fps;
        if (cameraHandler == null) {
            return;
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean started = openCamera();
                if (observer != null) {
                    observer.onCapturerStarted(started);
                }
            }
        });
    }

    public void changeCaptureFormat(final int width, final int height, final int fps) {
        captureWidth = width;
        captureHeight = height;
        captureFps = fps;
        if (cameraHandler == null) {
            return;
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (cameraLock) {
                    if (camera == null) {
                        return;
                    }
                }
                closeCamera();
                openCamera();
                if (observer != null) {
                    observer.onOutputFormatRequest(width, height, fps);
                }
            }
        });
    }

    /**
     * Waits up to 4 s for the camera thread to close the camera.
     */
    public void stopCapture() throws InterruptedException {
        if (cameraHandler == null) {
            return;
        }
        final CountDownLatch closed = new CountDownLatch(1);
        boolean posted = cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                closeCamera();
                closed.countDown();
            }
        });
        if (posted) {
            closed.await(4, TimeUnit.SECONDS);
        }
        if (observer != null) {
            observer.onCapturerStopped();
        }
    }

    public void dispose() {
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (cameraHandler != null) {
            final CountDownLatch released = new CountDownLatch(1);
            if (cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    releaseTexture();
                    released.countDown();
                }
            })) {
                try {
                    released.await(2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (ownThread != null) {
            ownThread.quitSafely();
            ownThread = null;
        }
        cameraHandler = null;
        observer = null;
        context = null;
    }

    public void switchCamera(final CameraSwitchHandler switchHandler) {
        if (Camera.getNumberOfCameras() < 2) {
            if (switchHandler != null) {
                switchHandler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        if (cameraHandler == null) {
            if (switchHandler != null) {
                switchHandler.onCameraSwitchError("Camera is not initialized.");
            }
            return;
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                closeCamera();
                frontCamera = !frontCamera;
                boolean opened = openCamera();
                if (switchHandler != null) {
                    if (opened) {
                        switchHandler.onCameraSwitchDone(frontCamera);
                    } else {
                        switchHandler.onCameraSwitchError("Failed to open the other camera.");
                    }
                }
            }
        });
    }

    private boolean openCamera() {
        int cameraId = findCamera(frontCamera);
        if (cameraId < 0) {
            reportError("No " + (frontCamera ? "front" : "back") + " camera.");
            return false;
        }
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(cameraId);
        }
        Camera opened = null;
        try {
            ensureTexture();
            opened = Camera.open(cameraId);
            if (opened == null) {
                reportError("Camera " + cameraId + " could not be opened.");
                return false;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = opened.getParameters();
            Camera.Size size = chooseSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            int[] range = chooseFpsRange(parameters.getSupportedPreviewFpsRange());
            if (range != null) {
                parameters.setPreviewFpsRange(range[0], range[1]);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            opened.setParameters(parameters);
            final Camera.Size previewSize = opened.getParameters().getPreviewSize();
            final int frameWidth = previewSize != null ? previewSize.width : captureWidth;
            final int frameHeight = previewSize != null ? previewSize.height : captureHeight;
            opened.setPreviewTexture(surfaceTexture);
            firstFrameReported = false;
            if (textureMode) {
                surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture texture) {
                        onTextureFrame(texture, frameWidth, frameHeight);
                    }
                }, cameraHandler);
            } else {
                int bufferSize = frameWidth * frameHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                for (int i = 0; i < bufferNum; i++) {
                    opened.addCallbackBuffer(new byte[bufferSize]);
                }
                final CaptureConfig config = new CaptureConfig(frameWidth, frameHeight, ImageFormat.NV21);
                opened.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera cam) {
                        onBufferFrame(data, cam, config);
                    }
                });
            }
            opened.setErrorCallback(new Camera.ErrorCallback() {
                @Override
                public void onError(int error, Camera cam) {
                    reportError(error == Camera.CAMERA_ERROR_SERVER_DIED
                            ? "Camera server died!" : "Camera error: " + error);
                }
            });
            opened.startPreview();
            synchronized (cameraLock) {
                camera = opened;
                cameraInfo = info;
            }
            AbstractLog.i(TAG, "camera " + cameraId + " opened " + frameWidth + "x" + frameHeight);
            return true;
        } catch (Exception e) {
            reportError("Camera open failed: " + e.getMessage());
            if (opened != null) {
                synchronized (cameraLock) {
                    if (camera != opened) {
                        opened.release();
                    }
                }
            }
            closeCamera();
            return false;
        }
    }

    private void closeCamera() {
        Camera closing;
        synchronized (cameraLock) {
            closing = camera;
            camera = null;
        }
        if (closing != null) {
            closing.setPreviewCallbackWithBuffer(null);
            closing.stopPreview();
            closing.release();
            if (eventsHandler != null) {
                eventsHandler.onCameraClosed();
            }
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
        }
    }

    private void onTextureFrame(SurfaceTexture texture, int width, int height) {
        Camera.CameraInfo info;
        synchronized (cameraLock) {
            if (camera == null) {
                return;
            }
            info = cameraInfo;
        }
        reportFirstFrame();
        if (observer != null) {
            observer.onTextureFrameCaptured(oesTexture, texture, width, height, info.orientation,
                    frameRotation(info), frontCamera, texture.getTimestamp());
        }
    }

    private void onBufferFrame(byte[] data, Camera cam, CaptureConfig config) {
        Camera.CameraInfo info;
        synchronized (cameraLock) {
            if (camera != cam) {
                return;
            }
            info = cameraInfo;
        }
        reportFirstFrame();
        if (observer != null) {
            observer.onByteBufferFrameCaptured(config.format, data, config, info.orientation,
                    frameRotation(info), frontCamera, SystemClock.elapsedRealtimeNanos());
        }
        cam.addCallbackBuffer(data);
    }

    private void reportFirstFrame() {
        if (!firstFrameReported) {
            firstFrameReported = true;
            if (eventsHandler != null) {
                eventsHandler.onFirstFrameAvailable();
            }
        }
    }

    private void reportError(String error) {
        AbstractLog.e(TAG, error);
        if (eventsHandler != null) {
            eventsHandler.onCameraError(error);
        }
    }

    /**
     * The turn a frame needs to stand upright on the current display.
     */
    private int frameRotation(Camera.CameraInfo info) {
        int degrees = 0;
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                switch (windowManager.getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:
                        degrees = 180;
                        break;
                    case Surface.ROTATION_270:
                        degrees = 270;
                        break;
                    default:
                        break;
                }
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            degrees = 360 - degrees;
        }
        return (info.orientation + degrees) % 360;
    }

    private void ensureTexture() {
        if (surfaceTexture != null) {
            return;
        }
        eglCore = new EglCore(null, 0);
        eglSurface = eglCore.createOffscreenSurface(1, 1);
        eglCore.makeCurrent(eglSurface);
        oesTexture = GLHelper.createOESTexture();
        surfaceTexture = new SurfaceTexture(oesTexture);
    }

    private void releaseTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (eglCore != null) {
            if (eglSurface != null) {
                eglCore.releaseSurface(eglSurface);
                eglSurface = null;
            }
            eglCore.release();
            eglCore = null;
        }
    }

    private static int findCamera(boolean front) {
        int wanted = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The supported size closest in area to the requested one, among those of the requested
     * aspect ratio (either orientation) when setSupportedSizeRatio asked for that and any exist.
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        List<Camera.Size> candidates = sizes;
        if (supportedSizeRatio && captureWidth > 0 && captureHeight > 0) {
            List<Camera.Size> sameRatio = new ArrayList<>();
            for (Camera.Size size : sizes) {
                if ((long) size.width * captureHeight == (long) size.height * captureWidth
                        || (long) size.width * captureWidth == (long) size.height * captureHeight) {
                    sameRatio.add(size);
                }
            }
            if (!sameRatio.isEmpty()) {
                candidates = sameRatio;
            }
        }
        Camera.Size best = null;
        long wantedArea = (long) captureWidth * captureHeight;
        for (Camera.Size size : candidates) {
            if (best == null || Math.abs((long) size.width * size.height - wantedArea)
                    < Math.abs((long) best.width * best.height - wantedArea)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * The supported range whose top is closest to the requested rate (ranges are in fps * 1000).
     */
    private int[] chooseFpsRange(List<int[]> ranges) {
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }
        int wanted = captureFps * 1000;
        int[] best = null;
        for (int[] range : ranges) {
            if (best == null || Math.abs(range[1] - wanted) < Math.abs(best[1] - wanted)) {
                best = range;
            }
        }
        return best;
    }

    private Camera.Parameters parameters() {
        synchronized (cameraLock) {
            return camera == null ? null : camera.getParameters();
        }
    }

    private void apply(Camera.Parameters parameters) {
        synchronized (cameraLock) {
            if (camera != null) {
                camera.setParameters(parameters);
            }
        }
    }

    public int getMaxZoom() {
        Camera.Parameters parameters = parameters();
        return parameters != null && parameters.isZoomSupported() ? parameters.getMaxZoom() : 0;
    }

    public int getCurrentZoom() {
        Camera.Parameters parameters = parameters();
        return parameters != null && parameters.isZoomSupported() ? parameters.getZoom() : 0;
    }

    /**
     * Clamped to 0..getMaxZoom().
     */
    public void setZoom(int zoom) {
        Camera.Parameters parameters = parameters();
        if (parameters != null && parameters.isZoomSupported()) {
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            apply(parameters);
        }
    }

    public int getExposureCompensation() {
        Camera.Parameters parameters = parameters();
        return parameters != null ? parameters.getExposureCompensation() : 0;
    }

    public int getMaxExposureCompensation() {
        Camera.Parameters parameters = parameters();
        return parameters != null ? parameters.getMaxExposureCompensation() : 0;
    }

    public int getMinExposureCompensation() {
        Camera.Parameters parameters = parameters();
        return parameters != null ? parameters.getMinExposureCompensation() : 0;
    }

    /**
     * Clamped to the camera's min..max.
     */
    public void setExposureCompensation(int compensation) {
        Camera.Parameters parameters = parameters();
        if (parameters != null) {
            parameters.setExposureCompensation(Math.max(parameters.getMinExposureCompensation(),
                    Math.min(compensation, parameters.getMaxExposureCompensation())));
            apply(parameters);
        }
    }

    public void setFocusAreaCallback(AreaFocusCallback callback) {
        areaFocusCallback = callback;
    }

    /**
     * Continuous video focus when on and supported, a single auto focus mode otherwise.
     */
    public void setAutoFocus(boolean autoFocus) {
        Camera.Parameters parameters = parameters();
        if (parameters == null) {
            return;
        }
        List<String> modes = parameters.getSupportedFocusModes();
        String mode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Camera.Parameters.FOCUS_MODE_AUTO;
        if (modes != null && modes.contains(mode)) {
            parameters.setFocusMode(mode);
            apply(parameters);
        }
    }

    /**
     * FLASH_OK, FLASH_NO_CAMERA, or FLASH_NOT_SUPPORTED when the camera has no torch mode.
     */
    public int setFlash(boolean enable) {
        Camera.Parameters parameters = parameters();
        if (parameters == null) {
            return FLASH_NO_CAMERA;
        }
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes == null || !modes.contains(mode)) {
            return FLASH_NOT_SUPPORTED;
        }
        parameters.setFlashMode(mode);
        apply(parameters);
        return FLASH_OK;
    }

    /**
     * One auto focus run over the current focus areas; the result goes to the area focus callback.
     */
    public void setFocus() {
        synchronized (cameraLock) {
            if (camera == null) {
                return;
            }
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cam) {
                    AreaFocusCallback callback = areaFocusCallback;
                    if (callback != null) {
                        callback.onAreaFocus(success);
                    }
                }
            });
        }
    }

    /**
     * Focuses on a square of areaPixels (in the camera's -1000..1000 area space) centred at x, y,
     * given as fractions 0..1 of the preview, then runs setFocus.
     */
    public void setFocusArea(float x, float y, int areaPixels) {
        Camera.Parameters parameters = parameters();
        if (parameters == null || parameters.getMaxNumFocusAreas() <= 0) {
            return;
        }
        int half = Math.max(1, areaPixels / 2);
        int centerX = (int) (x * 2000) - 1000;
        int centerY = (int) (y * 2000) - 1000;
        int left = Math.max(-1000, Math.min(1000 - 2 * half, centerX - half));
        int top = Math.max(-1000, Math.min(1000 - 2 * half, centerY - half));
        List<Camera.Area> areas = new ArrayList<>();
        areas.add(new Camera.Area(new Rect(left, top, left + 2 * half, top + 2 * half), 1000));
        parameters.setFocusAreas(areas);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        apply(parameters);
        setFocus();
    }
}
