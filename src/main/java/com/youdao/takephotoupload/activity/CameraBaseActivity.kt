/*
 * Runs a full-screen camera screen that captures or picks one photo, shows it for review or
 * cropping, and hands a final Bitmap to the subclass through cameraResult. The screen has two
 * states held in currentStatus: in the capture state the centre button takes a picture and the
 * left button opens the album; in the review state the centre button uploads and the left button
 * goes back to capture. The Type returned by the subclass picks the path after capture: a plain
 * preview, a crop view with optional Glide enhancement, a crop view with a scan overlay, or a
 * separate clip activity. When rotation is enabled, an orientation listener counter-rotates the
 * on-screen controls and stores the UI angle in latestOrientation, which later decides how the
 * cropped or enhanced image is turned back.
 */
package com.youdao.takephotoupload.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.OrientationEventListener
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.youdao.keuirepos.cropview.CropImageView
import com.youdao.keuirepos.cropview.callback.CropCallback
import com.youdao.photo.base.PicUtil
import com.youdao.square.base.utils.OnValidClickListener
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.takephotoupload.R
import com.youdao.takephotoupload.consts.Consts
import com.youdao.takephotoupload.consts.Type
import com.youdao.takephotoupload.manager.CameraHelper
import com.youdao.takephotoupload.util.BitmapUtils
import com.youdao.takephotoupload.util.PhotoUtils
import com.youdao.takephotoupload.view.ReferenceLine
import com.youdao.takephotoupload.view.ScanView
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Toaster
import java.io.File
import me.iwf.photopicker.PhotoPicker
import me.iwf.photopicker.entity.Photo

/**
 * 照片上传基类
 */
abstract class CameraBaseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request code for the single-photo album picker; onActivityResult matches it to read the
     * chosen image.
     */
    private val REQUEST_PICK = 101
    /**
     * Request code for ClipImageActivity; its result carries the clipped image as a byte array
     * under Consts.RESULT_BITMAP_BYTE_ARRAY.
     */
    private val REQUEST_CROP = 102

    protected lateinit var mCameraHelper: CameraHelper
    protected lateinit var cropImageViewItem: CropImageView
    /**
     * When it equals USER_APP_SMART, showCropView swaps the upload button icon after the
     * mode-based icon is chosen.
     */
    protected var userApp: String? = null
    protected lateinit var scanViewItem: ScanView

    protected lateinit var tvHintItem: TextView
    protected lateinit var surfaceViewItem: SurfaceView
    protected lateinit var rlCrop: LinearLayout

    /**
     * Uses the runtime class, so each subclass gets its own simple name.
     */
    val TAG: String = this.javaClass.simpleName
    /**
     * Value 0; compared with currentStatus to tell the capture state from STATUS_UPLOAD (1).
     */
    var STATUS_TAKE_PHOTO = 0
        private set

    companion object {
        const val USER_APP_SMART = "app_smart"
    }

    /**
     * Receives the final image of every path: the crop view's whole bitmap in enhance mode, the
     * preview bitmap in upload mode, the cropped and re-rotated bitmap in the crop modes, and the
     * decoded clip result for the avatar mode.
     */
    protected abstract fun cameraResult(bitmap: Bitmap)

    override fun getLayoutId(): Int {
        return R.layout.tpu_activity_camera
    }

    fun getImageView(): CropImageView = cropImageViewItem

    override fun onClick(v: View?) {
        // The left button and tv_retake share one action: tv_retake only forwards a click to
        // btn_left_bottom.
        when (v!!.id) {
            R.id.btn_left_bottom -> {
                // In the capture state this opens the album; in the review state it restarts the
                // camera, re-enables the orientation listener that takePicture turned off, and
                // returns to the capture layout.
                if (currentStatus == STATUS_TAKE_PHOTO) {
                    applyAlbumPermission()
                } else {
                    mCameraHelper.reInitCamera()
                    if (orientationEventListener != null) {
                        orientationEventListener!!.enable()
                    }
                    showTakePictureView()
                }
            }
            R.id.tv_retake -> {
                findViewById<ImageView>(R.id.btn_left_bottom)?.performClick()
            }
            R.id.btn_light -> {
                setLightOn(!flashIsOpen)
            }
            R.id.btn_back -> {
                finish()
            }
            R.id.btn_right_bottom -> {
                // Turns the image inside the crop view by 90 degrees with a 200 ms animation.
                findViewById<CropImageView>(R.id.cropImageView)?.rotateImage(CropImageView.RotateDegrees.ROTATE_90D, 200)
            }
            R.id.btn_cancel_upload -> {
                // Marks the running scan as cancelled and re-enables the crop view, which
                // showScanAnimator disabled so the frame could not move during the scan.
                mIsCancelUpload = true
                findViewById<CropImageView>(R.id.cropImageView).isEnabled = true
                showCropView()
            }
        }
    }

    /**
     * The subclass hooks are read into fields before showTakePictureView, because that call reads
     * mShowGuideLine and mHint, and mHint is lateinit and would throw if unset.
     */
    override fun initControls(savedInstanceState: Bundle?) {
        mContext = this
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The camera preview is drawn into the layout's SurfaceView; the helper is released in
        // onPause and restarted from the left button.
        mCameraHelper = CameraHelper(this as Activity, findViewById<SurfaceView>(R.id.surfaceView))
        // Free crop mode lets the user drag the frame to any aspect ratio.
        findViewById<CropImageView>(R.id.cropImageView).setCropMode(CropImageView.CropMode.FREE)
        findViewById<CropImageView>(R.id.cropImageView).setBackgroundColor(Color.BLACK)
        cropImageViewItem = findViewById<CropImageView>(R.id.cropImageView)
        scanViewItem = findViewById<ScanView>(R.id.scanView)
        tvHintItem = findViewById<TextView>(R.id.tv_hint)
        surfaceViewItem = findViewById<SurfaceView>(R.id.surfaceView)
        rlCrop = findViewById<LinearLayout>(R.id.rl_crop)
        mType = getType()
        mShowGuideLine = getShowGuideLine()
        mHint = getHint()
        mEnableRotate = getRotateEnable()

        showTakePictureView()
    }

    fun setPhoto(bitmap: Bitmap) {
        findViewById<ImageView>(R.id.iv_picture).setImageBitmap(bitmap)
    }

    override fun readIntent() { }

    override fun setListeners() {
        // The listener is only built here, and only when the subclass enables rotation; onResume
        // enables it, and setEnableRotate can only toggle it if it was built.
        if (mEnableRotate)
            orientationEventListener = CameraOrientationEventListenr()
        findViewById<ImageView>(R.id.btn_take_pic)?.setOnClickListener(object : OnValidClickListener() {
            override fun onValidClick(v: View) {
                // The same button captures in the capture state and uploads in the review state.
                if (currentStatus == STATUS_TAKE_PHOTO) {
                    takePicture()
                } else {
                    // No upload path starts without network; the user stays on the review screen.
                    if (!NetWorkUtils.isNetworkAvailable(mContext)) {
                        Toaster.showMsg(mContext, "网络异常, 上传失败")
                        return
                    }
                    when (mType) {
                        Type.TAKE_PHOTO_ENHANCE -> {
                            // Enhance mode passes the crop view's whole current bitmap, without
                            // applying the crop frame.
                            val bitmap = findViewById<CropImageView>(R.id.cropImageView)?.imageBitmap
                            bitmap?.let { cameraResult(it) }
                        }
                        Type.TAKE_PHOTO_UPLOAD ->{
                            // Upload mode reads back the rotated bitmap that setPicture put into
                            // iv_picture.
                            val drawable = findViewById<ImageView>(R.id.iv_picture).drawable as BitmapDrawable
                            val bitmap = drawable.bitmap
                            cameraResult(bitmap!!)
                        }
                        Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_THANOS -> cropImage()
                        Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR -> {
                            // The cancel flag is cleared before the scan starts, so an earlier
                            // cancel does not carry over to this upload.
                            mIsCancelUpload = false
                            showScanView()
                            showScanAnimator()
                            cropImage()
                        }
                        else -> Unit
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.btn_back)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_light)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_left_bottom)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_back)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_retake)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_right_bottom)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_cancel_upload)?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (orientationEventListener != null) {
            orientationEventListener!!.enable()
        }
    }

    override fun onPause() {
        super.onPause()
        if (orientationEventListener != null) {
            orientationEventListener!!.disable()
        }
        mCameraHelper.releaseCamera()
    }

    protected open fun getShowGuideLine(): Boolean = true

    protected open fun getHint(): String = ""

    private var flashIsOpen = false

    /**
     * Swaps the flash icon, switches the camera flash, and records the state so the next tap of
     * btn_light passes its negation.
     */
    fun setLightOn(flashIsOpen: Boolean) {
        if (flashIsOpen) {
            findViewById<ImageView>(R.id.btn_light)?.setImageDrawable(resources.getDrawable(R.drawable.ic_take_photo_upload_light_open))
        } else {
            findViewById<ImageView>(R.id.btn_light)?.setImageDrawable(resources.getDrawable(R.drawable.ic_take_photo_upload_light_close))
        }
        mCameraHelper.flashLight(flashIsOpen)
        this.flashIsOpen = flashIsOpen
    }

    /**
     * Stored preference "enhance", defaulting to true when it was never written.
     */
    private fun isEnhance(): Boolean {
        return PreferenceUtil.getBoolean("enhance", true)
    }

    private fun takePicture() {
        try {
            mCameraHelper.takePic(object : CameraHelper.TakeListener {
                override fun onTake(byteArray: ByteArray) {
                    // Turning the listener off freezes latestOrientation at the angle of capture,
                    // which cropImage and dealEnhanceBitmap later use to rotate the image.
                    if (orientationEventListener != null) {
                        orientationEventListener!!.disable()
                    }
                    when (mType) {
                        Type.TAKE_PHOTO_UPLOAD -> showUploadView(byteArray, true, false)
                        Type.TAKE_PHOTO_ENHANCE -> {
                            showCropView()
                            setCropImage(byteArray)
                            if (isEnhance()) {
                                enhanceBitmap(byteArray, false)
                            }
                        }
                        Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_AVATAR -> {
                            setPicture(byteArray)
                            // After 500 ms the bitmap shown in iv_picture is read back, encoded,
                            // and sent to ClipImageActivity; the clipped result returns through
                            // REQUEST_CROP.
                            mHandler?.postDelayed({
                                val drawable = findViewById<ImageView>(R.id.iv_picture).drawable as BitmapDrawable
                                val bitmap = drawable.bitmap
                                ClipImageActivity.startForResult(this@CameraBaseActivity, BitmapUtils.bitmapToByteArray(bitmap), REQUEST_CROP)
                            }, 500)
                        }
                        Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_THANOS -> {
                            showCropView()
                            setCropImage(byteArray)
                        }
                        Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR -> {
                            showCropView()
                            setCropImage(byteArray)
                        }
                        else -> Unit
                    }
                }
            })
        } catch (e: Exception) {
            // Shows a failure toast when takePic throws while starting the capture; the screen
            // stays in the capture state.
            Toaster.showMsg(this@CameraBaseActivity, getString(R.string.take_photo_fail))
        }
    }

    /**
     * Posted 3000 ms after an enhanced image is shown, and removed in onDestroy.
     */
    val closeEnhanceTips =  Runnable {
        findViewById<TextView>(R.id.tv_enhanced).visibility = View.GONE
    }

    /**
     * Glide accepts either the captured byte array or an album Uri as the source; the target
     * receives the hasEnhanced flag and this activity.
     */
    private fun enhanceBitmap(imageSrc: Any?, hasEnhanced: Boolean) {
        Glide.with(this as FragmentActivity).asBitmap().load(imageSrc).into(CameraBaseActivityEnhanceBitmapClosure(hasEnhanced, this))
    }

    /**
     * Turns the image back by the opposite of the UI angle at capture: for example
     * latestOrientation -90 (device turned to 90) maps to ROTATE_90D, and 90 maps to ROTATE_M90D;
     * at 0 there is no rotation.
     */
    fun dealEnhanceBitmap(bitmap: Bitmap) {
        val rotateDegrees = when {
            latestOrientation == 90f -> CropImageView.RotateDegrees.ROTATE_M90D
            latestOrientation == 180f -> CropImageView.RotateDegrees.ROTATE_M180D
            latestOrientation == (-90f) -> CropImageView.RotateDegrees.ROTATE_90D
            latestOrientation == (-180f) -> CropImageView.RotateDegrees.ROTATE_180D
            else -> null
        }

        findViewById<CropImageView>(R.id.cropImageView)?.setImageBitmap(bitmap)
        // After rotating the image, the controls are animated back to upright, and both tracking
        // fields are reset so later rotations start from 0.
        rotateDegrees?.let {
            findViewById<CropImageView>(R.id.cropImageView)?.rotateImage(rotateDegrees, 200)
            rotate(0f)
            lastStartOrientation = 0f
            lastOrientation = 0
        }
        findViewById<TextView>(R.id.tv_enhanced)?.visibility = View.VISIBLE
        // The safe-call means nothing is scheduled once onDestroy has cleared the handler.
        mHandler?.postDelayed(closeEnhanceTips, 3000)
    }

    /**
     * Crops with the frame currently set in the crop view, runs asynchronously, and reports
     * through the callback.
     */
    private fun cropImage() {
        findViewById<CropImageView>(R.id.cropImageView)
            .crop(null)
            .execute(object : CropCallback {
                override fun onSuccess(cropped: Bitmap) {
                    // Rotates by the negated UI angle, so with latestOrientation -90 the crop is
                    // turned by 90.
                    val rotateBitmap = BitmapUtils.rotate(cropped, -latestOrientation)
                    // The source is recycled only when rotate returned a new bitmap, so a returned
                    // identical instance is never recycled before cameraResult uses it.
                    if (rotateBitmap != cropped)
                        cropped.recycle()
                    cameraResult(rotateBitmap)
                }

                override fun onError(e: Throwable?) {
                    Toaster.showMsg(mContext, "裁剪失败")
                }
            })
    }

    /**
     * Resets every control to the capture layout and sets currentStatus, which the centre and left
     * buttons read on their next tap.
     */
    protected fun showTakePictureView() {
        if (mShowGuideLine)
            findViewById<ReferenceLine>(R.id.guideline)?.visibility = View.VISIBLE
        if (mHint.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_hint)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_hint)?.text = mHint
        }
        findViewById<ImageView>(R.id.btn_take_pic)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_cancel_upload)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_left_bottom)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_light)?.visibility = View.VISIBLE
        findViewById<SurfaceView>(R.id.surfaceView)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_retake)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_right_bottom)?.visibility = View.GONE

        findViewById<ImageView>(R.id.btn_left_bottom)?.setImageResource(R.drawable.ic_take_photo_album)
        findViewById<ImageView>(R.id.btn_take_pic)?.setImageResource(R.drawable.ic_take_photo_camera_btn)
        findViewById<ImageView>(R.id.iv_picture)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.rl_crop)?.visibility = View.GONE
        // tv_hint ends visible whatever the hint; with an empty mHint its text is left unchanged.
        findViewById<TextView>(R.id.tv_hint)?.visibility = View.VISIBLE

        currentStatus = STATUS_TAKE_PHOTO
    }

    /**
     * Used only in upload mode; save is true for camera captures, so only those are stored through
     * PhotoUtils, while album picks pass false.
     */
    private fun showUploadView(source: ByteArray?, save: Boolean, fromAlbum: Boolean = false) {
        findViewById<ReferenceLine>(R.id.guideline)?.visibility = View.GONE
        findViewById<TextView>(R.id.tv_hint)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_light)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.btn_left_bottom)?.setImageResource(R.drawable.ic_take_photo_retake)
        // OCR mode never shows the retake label.
        if (mType != Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR) {
            findViewById<TextView>(R.id.tv_retake)?.visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.btn_take_pic)?.setImageResource(R.drawable.ic_take_photo_upload)
        setPicture(source, fromAlbum)
        if (save && source != null) PhotoUtils.savePicture(this@CameraBaseActivity, source)

        // From here the centre button uploads and the left button retakes.
        currentStatus = STATUS_UPLOAD
    }

    /**
     * Start angle of the next control animation; the orientation listener sets it after each
     * rotate call, since rotate reads it as its starting point.
     */
    private var lastStartOrientation = 0f
    /**
     * Album images use FIT_CENTER to keep their aspect; camera captures use FIT_XY to fill the
     * view.
     */
    private fun setPicture(bytes: ByteArray?, fromAlbum:Boolean = false) {
        val view = findViewById<ImageView>(R.id.iv_picture)
        if (view != null) {
            if (fromAlbum) {
                view.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                view.scaleType = ImageView.ScaleType.FIT_XY
            }
            view.visibility = View.VISIBLE
            if (bytes != null) {
                // The decoded bitmap is always turned 90 degrees clockwise before display; bytes
                // that fail to decode are not handled here.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val matrix = Matrix()
                matrix.postRotate(90f)
                view.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
            }
        }
    }

    /**
     * Crop layout for enhance, Thanos and OCR modes; like showUploadView it moves to
     * STATUS_UPLOAD.
     */
    private fun showCropView() {
        findViewById<ScanView>(R.id.scanView)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_cancel_upload)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_take_pic)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_left_bottom)?.visibility = View.VISIBLE
        findViewById<ReferenceLine>(R.id.guideline)?.visibility = View.GONE
        findViewById<TextView>(R.id.tv_hint)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_light)?.visibility = View.INVISIBLE
        findViewById<SurfaceView>(R.id.surfaceView)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_left_bottom)?.setImageResource(R.drawable.ic_take_photo_retake)
        if (mType == Type.TAKE_PHOTO_ENHANCE) {
            // Enhance mode hides the crop frame and sets an overlay with zero alpha, so the image
            // looks uncropped.
            findViewById<CropImageView>(R.id.cropImageView).setHideFrame(true)
            findViewById<CropImageView>(R.id.cropImageView).setOverlayColor(0x00FFFFFF)
        }
        if (mType != Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR) {
            findViewById<TextView>(R.id.tv_retake)?.visibility = View.VISIBLE
        }
        if (mType == Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR
                || mType == Type.TAKE_PHOTO_ENHANCE) {
            findViewById<ImageView>(R.id.btn_take_pic)?.setImageResource(R.drawable.ic_take_photo_upload_ocr)
        } else {
            findViewById<ImageView>(R.id.btn_take_pic)?.setImageResource(R.drawable.ic_take_photo_upload)
        }
        // Checked last so it overrides the icon chosen for the mode.
        if (userApp == USER_APP_SMART) {
            findViewById<ImageView>(R.id.btn_take_pic)?.setImageResource(R.drawable.ic_take_photo_upload_smart)
        }
        findViewById<LinearLayout>(R.id.rl_crop)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_right_bottom)?.visibility = View.VISIBLE
        currentStatus = STATUS_UPLOAD
    }

    /**
     * Starts in the capture state; only showTakePictureView, showUploadView and showCropView
     * change it.
     */
    private var currentStatus = STATUS_TAKE_PHOTO
    /**
     * Value 1; marks the review state in which the centre button uploads.
     */
    val STATUS_UPLOAD = 1

    private fun applyAlbumPermission() {
        if (PermissionHelper.hasStoragePermissions(mContext)) {
            // The picker allows one photo, hides its own camera entry and GIFs, and allows
            // preview; the choice comes back with REQUEST_PICK.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(false)
                    .setShowGif(false)
                    .setPreviewEnabled(true)
                    .start(mContext as Activity, REQUEST_PICK)
        } else {
            // When permission is missing, the picker opens only after it is granted; being asked
            // or denied does nothing.
            PermissionHelper.requestStoragePermission(mContext, object : PermissionRequestListener {
                override fun onGranted(activity: Activity?, requestCode: Int) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setShowGif(false)
                            .setPreviewEnabled(true)
                            .start(mContext as Activity, REQUEST_PICK)
                }

                override fun onAsked(activity: Activity?, requestCode: Int) {
                }

                override fun onDenied(activity: Activity?, requestCode: Int) {
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than the two request codes are ignored here.
        if (requestCode == REQUEST_PICK) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker is limited to one photo, so only the first entry is used. If the
                // read fails, a message is shown and every mode except avatar stops here.
                val list = data.getSerializableExtra("SELECTED_PHOTOS") as ArrayList<Photo>
                val uri = list[0].uri
                var bytes: ByteArray? = null
                try {
                   // Any read error is swallowed and leaves bytes null, which the check below
                   // handles.
                   bytes = readBytes(this, uri)
                } catch (e: Exception) {
                }
                if (bytes == null && mType != Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_AVATAR) {
                    Toaster.showMsg(mContext, "图片读取失败")
                    return
                }
                when (mType) {
                    Type.TAKE_PHOTO_UPLOAD -> showUploadView(bytes, false, true)
                    Type.TAKE_PHOTO_ENHANCE -> {
                        showCropView()
                        setCropImage(bytes)
                        if (isEnhance()) {
                            // The enhanced check runs on the file path resolved from the Uri.
                            val realPath = File(getRealPath(uri)).absolutePath
                            val hasEnhanced = PicUtil.checkFileEnhance(realPath)
                            enhanceBitmap(uri, hasEnhanced)
                        }
                    }
                    // The avatar path sends the Uri itself, so it does not depend on the bytes
                    // read above.
                    Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_AVATAR -> ClipImageActivity.startForResult(this, uri, REQUEST_CROP)
                    Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_THANOS -> {
                        showCropView()
                        setCropImage(bytes)
                    }
                    Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR -> {
                        showCropView()
                        setCropImage(bytes)
                    }
                    else -> Unit
                }
            }
        } else if (requestCode == REQUEST_CROP) {
            var bytes: ByteArray? = null
            // A cancelled clip produces no result, but iv_picture is hidden in both cases.
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    bytes = it.getByteArrayExtra(Consts.RESULT_BITMAP_BYTE_ARRAY)
                }
                bytes?.let {
                    val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                    cameraResult(bitmap)
                }
            }
            findViewById<ImageView>(R.id.iv_picture)?.visibility = View.GONE
        }
    }

    /**
     * Read a byte array from URI.
     * @return the ByteArray, or null if the stream cannot be opened.
     */
    @Throws(Exception::class)
    private fun readBytes(context: Context, uri: Uri): ByteArray? =
            context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }

    /**
     * Returns the path of file Uris directly; for others it reads the DATA column of the first
     * row, and falls back to uri.path, then to an empty string, when the row, column or value is
     * missing.
     */
    private fun getRealPath(uri: Uri): String {
        if (uri.scheme == "file") return uri.path ?: ""
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0) cursor.getString(index)?.let { return it }
            }
        }
        return uri.path ?: ""
    }

    /**
     * Like setPicture, the decoded image is turned 90 degrees before it goes into the crop view.
     */
    private fun setCropImage(src: ByteArray?) {
        if (findViewById<CropImageView>(R.id.cropImageView) != null) {
            if (src != null) {
                val bitmap = BitmapFactory.decodeByteArray(src, 0, src.size)
                val matrix = Matrix()
                matrix.postRotate(90f)
                val resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                findViewById<CropImageView>(R.id.cropImageView)?.setImageBitmap(resultBitmap)
                if (mType == Type.TAKE_PHOTO_ENHANCE) {
                    // Enhance mode starts with the frame covering the whole image.
                    findViewById<CropImageView>(R.id.cropImageView)?.setInitialFrameScale(1f)
                } else {
                    //空出一点给扫描框
                    findViewById<CropImageView>(R.id.cropImageView)?.setInitialFrameScale(0.55f)
                }
            }
        }
    }

    /**
     * While scanning, only the cancel button is offered; showCropView restores the other controls.
     */
    private fun showScanView() {
        findViewById<TextView>(R.id.tv_retake)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_left_bottom)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_right_bottom)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_take_pic)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_cancel_upload)?.visibility = View.VISIBLE
    }

    private fun showScanAnimator() {
        // Clearing the gridding path before drawing means a previous scan's grid is not reused.
        scanViewItem.mGriddingPath = null
        // The scan overlay is placed over the crop frame's current rectangle so the animation
        // covers exactly the area being cropped.
        findViewById<ScanView>(R.id.scanView)?.setFrame(findViewById<CropImageView>(R.id.cropImageView).frameRect.left,
                findViewById<CropImageView>(R.id.cropImageView).frameRect.top, findViewById<CropImageView>(R.id.cropImageView).frameRect.right,
                findViewById<CropImageView>(R.id.cropImageView).frameRect.bottom)
        findViewById<ScanView>(R.id.scanView)?.visibility = View.VISIBLE
        findViewById<CropImageView>(R.id.cropImageView)?.isEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending enhance tip and clears the handler, so later postDelayed calls
        // through mHandler do nothing.
        mHandler?.removeCallbacks(closeEnhanceTips)
        mHandler = null
    }

    /**
     * Off by default; subclasses return true to get the orientation listener.
     */
    protected open fun getRotateEnable() = false

    private inner class CameraOrientationEventListenr : OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {

        /**
         * Sorts raw degrees into four buckets with dead zones: above 340 or below 20 is 0, 71..109
         * is 90, 161..199 is 180, 251..289 is 270, and other readings keep the current state.
         */
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return
            }
            val newOrientation: Int
            if (orientation > 340 || orientation < 20) {
                newOrientation = 0
            } else if (orientation in 71..109) {
                newOrientation = 90
            } else if (orientation in 161..199) {
                newOrientation = 180
            } else if (orientation in 251..289) {
                newOrientation = 270
            } else {
                return
            }
            // The controls turn against the device: 90 gives -90 and 270 gives 90. Start angles
            // are adjusted so each turn is 90 degrees; for example going from 180 (UI at -180) to
            // 270 first sets the start to 180, so the animation runs 180 to 90 instead of -180 to
            // 90.
            if (lastOrientation != newOrientation) {
                when (newOrientation) {
                    90 -> {
                        if (lastStartOrientation == 180f) {
                            lastStartOrientation = -180f
                        }
                        rotate(-90f)
                        lastStartOrientation = -90f
                    }
                    180 -> {
                        // Coming from 270 (UI at 90) it turns to 180; from any other state to
                        // -180, so the turn stays at 90 degrees from 90 or -90.
                        if (lastOrientation == 270) {
                            rotate(180f)
                            lastStartOrientation = 180f
                        } else {
                            rotate(-180f)
                            lastStartOrientation = -180f
                        }
                    }
                    270 -> {
                        if (lastStartOrientation == -180f) {
                            lastStartOrientation = 180f
                        }
                        rotate(90f)
                        lastStartOrientation = 90f
                    }
                    else -> {
                        rotate(0f)
                        lastStartOrientation = 0f
                    }
                }
                lastOrientation = newOrientation
            }
        }
    }

    /**
     * Target UI angle of the last rotate call, one of 0, 90, -90, 180 or -180.
     */
    private var latestOrientation = 0f
    /**
     * Last bucketed device orientation: 0, 90, 180 or 270.
     */
    private var lastOrientation: Int = 0
    // 旋转拍照界面上的按钮和提示文字
    private fun rotate(rotateOrientation: Float) {
        //从lastStartOrientation旋转到rotateOrientation
        latestOrientation = rotateOrientation
        val animator = ValueAnimator.ofFloat(lastStartOrientation, rotateOrientation)
        rotateTVHint(latestOrientation)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            findViewById<ImageView>(R.id.btn_light)?.rotation = animation.animatedValue as Float
            findViewById<ImageView>(R.id.btn_back)?.rotation = animation.animatedValue as Float
            findViewById<ImageView>(R.id.btn_left_bottom)?.rotation = animation.animatedValue as Float
            findViewById<TextView>(R.id.tv_hint)?.rotation = animation.animatedValue as Float
            findViewById<ImageView>(R.id.btn_right_bottom)?.rotation = animation.animatedValue as Float
            findViewById<ImageView>(R.id.btn_take_pic)?.rotation = animation.animatedValue as Float
            findViewById<TextView>(R.id.tv_retake)?.rotation = animation.animatedValue as Float
        }
        animator.start()
    }

    private fun rotateTVEnhance(rotation: Float) {
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getSize(point)
        val x = (0.37 * point.x).toFloat()
        val y = (0.41 * point.y).toFloat()
        if (rotation == 0f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationX", 0f)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationY", 0f)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == 90f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationX", x)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationY", y)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == -90f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationX", -x)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationY", y)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == -180f) {
            val yBottom = (0.35 * point.y).toFloat()
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationX", 0f)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationY", yBottom * 2)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == 180f) {
            val yBottom = (0.35 * point.y).toFloat()
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationX", 0f)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_enhanced),
                    "translationY", yBottom * 2)
            animator1.duration = 300
            animator1.start()
        }
    }

    /**
     * Moves the hint by fractions of the screen size: on a 1080 by 1920 screen x is 399.6 and y is
     * 614.4, so at 90 it shifts by (399.6, -614.4) and at 180 or -180 by (0, -1228.8).
     */
    private fun rotateTVHint(rotation: Float) {
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getSize(point)
        val x = (0.37 * point.x).toFloat()
        val y = (0.32 * point.y).toFloat()
        if (rotation == 0f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationX", 0f)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationY", 0f)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == 90f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationX", x)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationY", -y)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == -90f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationX", -x)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationY", -y)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == -180f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationX", 0f)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationY", -y * 2)
            animator1.duration = 300
            animator1.start()

        } else if (rotation == 180f) {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationX", 0f)
            animator.duration = 300
            animator.start()
            val animator1 = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_hint),
                    "translationY", -y * 2)
            animator1.duration = 300
            animator1.start()
        }
    }

    /**
     * Stores the flag and toggles an existing listener; when no listener was built in
     * setListeners, only the flag changes.
     */
    fun setEnableRotate(enable: Boolean) {
        mEnableRotate = enable
        if (enable) {
            orientationEventListener?.enable()
        } else {
            orientationEventListener?.disable()
        }
    }

    protected abstract fun getType(): Type

    /**
     * Set true by the cancel button and false when an OCR upload starts.
     */
    protected var mIsCancelUpload = false
    /**
     * Volatile so a write from one thread is seen by reads on another.
     */
    @Volatile
    protected var isUploading = false
    /**
     * Set from getType in initControls; reading it earlier throws.
     */
    private lateinit var mType: Type
    private var mEnableRotate = false
    private var orientationEventListener: OrientationEventListener? = null
    private lateinit var mContext: Context

    private lateinit var mHint: String

    private var mShowGuideLine: Boolean = true

    /**
     * Created with the thread that builds the activity; cleared in onDestroy.
     */
    private var mHandler: Handler? = Handler()
}
