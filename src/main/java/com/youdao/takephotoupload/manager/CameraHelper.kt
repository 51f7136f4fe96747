/*
 * Wraps the legacy android.hardware.Camera API so that a SurfaceView shows a live preview and can
 * take JPEG photos, switch between front and back cameras, and toggle a torch. The constructor
 * registers a surface callback: the camera opens when the surface is created and is released when
 * the surface is destroyed. openCamera sets the display orientation first, and initParameters then
 * uses that orientation to pick the JPEG rotation and the preview and picture sizes. mParameters
 * holds the configuration applied to the camera and is updated again by flashLight.
 */
package com.youdao.takephotoupload.manager

import android.app.Activity
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast
import kotlin.math.abs

class CameraHelper(private val mActivity: Activity, private val mSurfaceView: SurfaceView) {
    val TAG = this.javaClass.simpleName
    private var mCamera: Camera? = null
    /**
     * Assigned only in initParameters, so flashLight, isSupportFocus and isSupportFlash need a
     * camera to have been opened first.
     */
    private lateinit var mParameters: Camera.Parameters
    private var flashIsOpen = false
    private var autoFocusManager: AutoFocusManager? = null

    /**
     * 当前旋转的角度
     */
    private var mDisplayOrientation = 0

    /**
     * 当前摄像头方向
     */
    private var mCameraFacing = 0

    /**
     * 当前拍照宽、高
     */
    private var picWidth = 720
    /**
     * Portrait target of 720x1280; getBestSize matches it against landscape sizes such as
     * 1280x720.
     */
    private var picHeight = 1280

    /**
     * 拍照
     */
    fun takePic(takeListener: TakeListener) {
        // The shutter callback is an empty lambda and no raw callback is given, so only the JPEG
        // bytes reach the listener; any exception thrown by the listener is caught and printed.
        mCamera?.takePicture({

        }, null, { data, camera ->
            try {
                takeListener.onTake(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 获取相机
     */
    fun getCamera(): Camera? = mCamera

    interface TakeListener {
        fun onTake(byteArray: ByteArray)
    }

    /**
     * surfaceView
     */
    private val mSurfaceHolder = mSurfaceView.holder

    init {
        addSurfaceCallback()
    }


    /**
     * 给surfaceView添加callBack
     */
    private fun addSurfaceCallback() {
        mSurfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                releaseCamera()
            }

            override fun surfaceCreated(holder: SurfaceHolder?) {
                // An existing camera is kept and only its preview is restarted, so the current
                // facing survives the surface being recreated.
                if (mCamera == null)
                    openCamera(mCameraFacing)
                startPreview()
            }
        })
    }

    /**
     * 打开相机  并且进行配置
     */
    private fun openCamera(cameraFacing: Int = 0): Boolean {
        // The facing constant is also used as the camera id passed to Camera.open and
        // Camera.getCameraInfo.
        if (supportCameraFacing(cameraFacing)) {
            try {
                mCamera = Camera.open(cameraFacing)
                // Must run before initParameters, because setRotation there reads the
                // mDisplayOrientation computed here.
                setCameraDisplayOrientation(mActivity)
                initParameters(mCamera!!)
            } catch (e: Exception) {
                e.printStackTrace()
                toast("打开相机失败!")
                return false
            }
            return true
        }
        return false
    }

    private fun initParameters(camera: Camera) {
        mParameters = camera.parameters
        // Front images are rotated the opposite way: a display orientation of 90 gives a JPEG
        // rotation of 270, while a back camera uses the value unchanged.
        mParameters.setRotation(if (mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - mDisplayOrientation) % 360 else mDisplayOrientation)
        //调整宽高
        val picWidth = picWidth
        val picHeight = picHeight
        //调整预览宽高
        val bestPreviewSize = getBestSize(
                picWidth,
                picHeight,
                mParameters.supportedPreviewSizes)
        // If no size qualifies, getBestSize returns null and the camera's default size stays in
        // effect.
        bestPreviewSize?.let {
            mParameters.setPreviewSize(
                    bestPreviewSize.width,
                    bestPreviewSize.height)
            Log.d(TAG, "bestPreviewSize: ${bestPreviewSize.width}  ${bestPreviewSize.height}")
        }
        //调整拍照宽高
        val bestPicSize = getBestSize(
                picWidth,
                picHeight,
                mParameters.supportedPictureSizes)
        bestPicSize?.let {
            mParameters.setPictureSize(
                    bestPicSize.width,
                    bestPicSize.height)
            Log.d(TAG, "bestPicSize: ${bestPicSize.width}  ${bestPicSize.height}")
        }
        if (isSupportFocus(Camera.Parameters.FOCUS_MODE_AUTO))
            mParameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        // Nothing reaches the hardware until the edited parameters are written back here.
        camera.parameters = mParameters
    }

    /**
     * 开始预览
     */
    fun startPreview() {
        mCamera?.apply {
            setPreviewDisplay(mSurfaceHolder)
            startPreview()
            // A new AutoFocusManager is created on every call; releaseCamera stops the previous
            // one.
            autoFocusManager = AutoFocusManager(mActivity, this).apply {
                start()
            }
        }
    }

    /**
     * 相机是否支持此聚焦模式
     */
    private fun isSupportFocus(focusMode: String): Boolean {
        val mSupportedFocusModes = mParameters.supportedFocusModes
        for (mode in mSupportedFocusModes) {
            if (mode == focusMode)
                return true
        }
        return false
    }

    /**
     * 相机是否支持闪光灯
     */
    private fun isSupportFlash(flashMode: String): Boolean {
        // The list is null on devices without a flash, which is reported as unsupported.
        val supportedFlashModes = mParameters.supportedFlashModes ?: return false
        for (supportFlash in supportedFlashModes) {
            if (supportFlash == flashMode) return true
        }
        return false
    }

    /**
     * 切换相机
     */
    fun exchangeCamera() {
        // If opening the other camera fails, mCamera stays null and the startPreview call below
        // does nothing.
        releaseCamera()
        mCameraFacing = if (mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        openCamera(mCameraFacing)
        startPreview()
    }

    /**
     * 闪光灯
     */
    fun flashLight(open: Boolean) {
        if (open) {
            if (isSupportFlash(Camera.Parameters.FLASH_MODE_TORCH)) {
                // When the torch is unsupported, only a toast is shown and flashIsOpen keeps its
                // old value, but the parameters are still written back below.
                mParameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                flashIsOpen = true
            } else {
                toast("设备不支持手电筒")
            }
        } else {
            // FLASH_MODE_OFF is set without checking whether the device supports it.
            mParameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
            flashIsOpen = false
        }
        mCamera?.parameters = mParameters
    }

    /**
     * 释放 Camera
     */
    fun releaseCamera() {
        // Auto-focus is stopped before the preview stops and the camera is released, and mCamera
        // is cleared so that surfaceCreated opens a fresh camera.
        if (mCamera != null) {
            if (autoFocusManager != null) {
                autoFocusManager?.stop()
                autoFocusManager = null
            }
            mCamera?.stopPreview()
            mCamera?.release()
            mCamera = null
        }
    }

    /**
     * 重新初始化相机
     */
    fun reInitCamera() {
        // Restarts the preview on the same camera with the same parameters; the auto-focus manager
        // is left as it is.
        mCamera?.let {
            it.stopPreview()
            it.startPreview()
        }
    }

    /**
     * 调整图片宽高
     */
    private fun getBestSize(targetWidth: Int, targetHeight: Int, sizeList: List<Camera.Size>): Camera.Size? {
        var bestSize: Camera.Size? = null
        var tempRatio: Double
        // The target ratio is height divided by width (1280/720 ≈ 1.778), while candidates use
        // width divided by height, so landscape sizes are compared against the portrait target.
        val targetRatio = targetHeight.toDouble() / targetWidth
        for (size in sizeList) {
            val width = size.width
            val height = size.height
        }
        // Try to find an size match aspect ratio and size
        var minDiff = targetRatio
        for (size in sizeList) {
            //完全匹配
            if (size.width == targetHeight && size.height == targetWidth) {
                bestSize = size
                break
            }
            // Sizes with either side below 500 are skipped; for example, 1920x1080 has a ratio of
            // 1.778 and a difference of 0, so it is kept.
            if (size.width < 500 || size.height < 500) continue
            tempRatio = size.width.toDouble() / size.height
            if (abs(tempRatio - targetRatio) < minDiff) {
                bestSize = size
                minDiff = abs(tempRatio - targetRatio)
            }
        }
        return bestSize
    }

    /**
     * 设置CameraId对应的相机预览角度
     *
     * @param activity 预览的页面
     */
    private fun setCameraDisplayOrientation(activity: Activity) {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(mCameraFacing, info)
        var degrees = 0
        when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> {
                degrees = 0
            }
            Surface.ROTATION_90 -> {
                degrees = 90
            }
            Surface.ROTATION_180 -> {
                degrees = 180
            }
            Surface.ROTATION_270 -> {
                degrees = 270
            }
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            // Front cameras are mirrored, so the sum is negated: with a sensor orientation of 270
            // and rotation 0, the result is 270 and the display orientation becomes 90.
            mDisplayOrientation = (360 - result) % 360 // compensate the mirror
        } else { // back-facing
            // Adding 360 before the modulo keeps the value non-negative: with a sensor orientation
            // of 90 and rotation 270, (90 - 270 + 360) % 360 = 180.
            mDisplayOrientation = (info.orientation - degrees + 360) % 360
        }
        mCamera?.setDisplayOrientation(mDisplayOrientation)
    }

    /**
     * 检查相机
     */
    private fun supportCameraFacing(cameraFacing: Int): Boolean {
        val info = Camera.CameraInfo()
        val mCameraNum = Camera.getNumberOfCameras()
        var i = 0
        // Returns true as soon as any camera has the requested facing, and false when the device
        // has no cameras.
        while (i < mCameraNum) {
            Camera.getCameraInfo(i, info)
            if (info.facing == cameraFacing)
                return true
            i++
        }
        return false
    }

    /**
     * toast
     */
    private fun toast(msg: String) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show()
    }
}
