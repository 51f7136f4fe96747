package com.netease.avsdk.util;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.util.List;

/**
 * The one device camera the engine records from. The preview goes to the view's SurfaceTexture
 * and every NV21 preview frame to the image callback. Open and preview return 0 on success and a
 * negative code otherwise.
 */
public class CameraInterface {
    private static final String TAG = "CameraInterface";

    public static final int ERROR_OPEN = -1;
    public static final int ERROR_NOT_OPEN = -2;
    public static final int ERROR_PREVIEW = -3;

    public interface ImageCallBack {
        void onHandle(byte[] data, int width, int height, int bIsPreview);
    }

    private static CameraInterface sInstance;

    private Camera mCamera;
    private ImageCallBack mImageCallBack;
    public int mPreviewWith;
    public int mPreviewHeight;

    private CameraInterface() {
    }

    public static synchronized CameraInterface getInstance() {
        if (sInstance == null) {
            sInstance = new CameraInterface();
        }
        return sInstance;
    }

    /**
     * cameraId 1 is the front camera and 0 the back one, when the device has both.
     */
    public synchronized int doOpenCamera(int cameraId) {
        if (mCamera != null) {
            return 0;
        }
        int wanted = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                id = i;
                break;
            }
        }
        if (id < 0) {
            Log.e(TAG, "no camera facing " + wanted);
            return ERROR_OPEN;
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera " + id + " failed", e);
            mCamera = null;
        }
        return mCamera != null ? 0 : ERROR_OPEN;
    }

    public synchronized void SetImageCallBack(ImageCallBack callBack) {
        mImageCallBack = callBack;
    }

    /**
     * Picks the largest preview size of the given width/height ratio (any size when none has
     * it), then starts the preview into texture.
     */
    public synchronized int doStartPreview(SurfaceTexture texture, float ratio) {
        if (mCamera == null) {
            return ERROR_NOT_OPEN;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = pickSize(parameters.getSupportedPreviewSizes(), ratio);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
            mPreviewWith = previewSize.width;
            mPreviewHeight = previewSize.height;
            mCamera.setPreviewTexture(texture);
            mCamera.addCallbackBuffer(new byte[mPreviewWith * mPreviewHeight * 3 / 2]);
            mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    ImageCallBack callBack = mImageCallBack;
                    if (callBack != null) {
                        callBack.onHandle(data, mPreviewWith, mPreviewHeight, 1);
                    }
                    camera.addCallbackBuffer(data);
                }
            });
            mCamera.startPreview();
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "start preview failed", e);
            return ERROR_PREVIEW;
        }
    }

    /**
     * True when a camera was open and is now closed.
     */
    public synchronized boolean doStopCamera() {
        if (mCamera == null) {
            return false;
        }
        mCamera.setPreviewCallbackWithBuffer(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        return true;
    }

    private static Camera.Size pickSize(List<Camera.Size> sizes, float ratio) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            boolean matches = Math.abs((float) size.width / size.height - ratio) < 0.01f;
            if (matches && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : (sizes.isEmpty() ? null : sizes.get(0));
    }
}
