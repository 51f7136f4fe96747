/*
 * Shows a rear-camera preview and lets the user photograph a Go board or pick one from the album,
 * then sends the image to a piece-counting endpoint and opens the result screen. Data moves from
 * the shutter (takePhoto) or album pick into dealPhoto, which compresses the picture with Luban
 * and hands it to closures. countPiece posts the Base64 image, and a success reaches dismissDialog
 * and then PieceResultActivity. Several values are shared across these steps: imageCapture tells
 * whether the camera is bound, mCount gates both capture buttons, and mCountJob marks that a
 * recognition is pending. mBoardSize carries the chosen 13 or 19 lines through to the result.
 */
package com.youdao.square.go.activity

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.forjrking.lubankt.Builder
import com.forjrking.lubankt.Luban
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youdao.commoninfo.Env
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.launch
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.R
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.databinding.ActivityTakePhotoCountBinding
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.vip.net.VipHttpManager
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Utils
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Portrait-only screen; isLandscape returns false and resources are rescaled in getRealResources
 * before layout.
 */
class TakePhotoCountActivity : BaseActivity<ActivityTakePhotoCountBinding>() {

    /**
     * Stays null until openCamera binds successfully, and is reset to null if binding throws; the
     * shutter click uses null to decide whether to ask for the camera again.
     */
    var imageCapture: ImageCapture? = null

    /**
     * Lazy, so the listener is created on the first onStart; it is enabled in onStart and disabled
     * in onStop, so it only runs while the screen is visible.
     */
    private val orientationEventListener by lazy {
        TakePhotoCountActivityOrientationListener(this)
    }

    override fun isLandscape(): Boolean {
        return false
    }

    /**
     * Pads scale against a design length of 1624 on the longer side, other devices against 750 on
     * the shorter side; pt() values in this file are in those design units.
     */
    override fun getRealResources(superResources: Resources): Resources {
        return if (Utils.isPad(Env.context())) {
            AdaptScreenUtils.adaptLonger(superResources, 1624)
        } else {
            AdaptScreenUtils.adaptShorter(superResources, 750)
        }
    }

    override fun ActivityTakePhotoCountBinding.initBinding(savedInstanceState: Bundle?) {
        initView(this)

        // The prompt appears only once across launches because the flag is stored in preferences;
        // later launches depend on onStart checking the grant and on the shutter asking again.
        if (!haveRequestedPermission) {
            requestPermission(Permission.CAMERA, "获取相机权限用于拍摄棋盘布局") {
                openCamera()
            }
            haveRequestedPermission = true
        }

        mBoardSize.observe(
            this@TakePhotoCountActivity,
            TakePhotoCountActivityObserverAdapterClosure(TakePhotoCountActivityInitBindingBoardSizeClosure(this))
        )

        // The VIP promotion background is shown only to non-members.
        vipBg.isVisible = !UserInfo.getInstance().isVip()


        ivLoading.loadImage(resId = R.drawable.ic_go_take_photo_loading)
        // Fetches the remaining daily uses from the server; until the answer arrives, mCount keeps
        // its start value of 1000.
        updateCount(this)
    }

    private fun initView(binding: ActivityTakePhotoCountBinding) {
        // Posted so it runs after layout, when clContent has a real height; before layout the
        // height would read 0 and always take the compact branch.
        binding.clContent.post {
            // On short screens (under 1387 design units) the close button is pinned to the parent
            // top and the VIP text and notice margins are changed, so the controls still fit.
            if (binding.clContent.height < pt(1387)) {
                val layoutParams = binding.ivClose.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.apply {
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
                binding.ivClose.layoutParams = layoutParams

                (binding.tvVipMsg.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = pt(234)
                }.also {
                    binding.tvVipMsg.layoutParams = it
                }

                (binding.tvTaskPhotoNotice.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = pt(0)
                }.also {
                    binding.tvTaskPhotoNotice.layoutParams = it
                }
            }
        }
    }

    private fun requestPermission(
        permission: String,
        msg: String,
        onSuccess: () -> Unit = TakePhotoCountActivityRequestPermissionClosure
    ) {
        XXPermissions.with(mContext).requestMessage(msg)
            .permission(permission)
            .onGranted(TakePhotoCountActivityRequestPermissionResultClosure(onSuccess))
            .request()
    }

    override fun ActivityTakePhotoCountBinding.setListeners() {
        ivTakePhoto.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "拍照")
            // A count of zero or less blocks capture and shows a dialog instead; the server value
            // replaces the start value in setCount.
            if (mCount <= 0) {
                SquareDialog().show(this@TakePhotoCountActivity)
                    .setMessage("今日剩余次数已用完")
                    .setNegativeButton(visible = false)
                    .setPositiveButton("知道啦")
                return@setOnValidClickListener
            }
            // A null imageCapture means the camera never bound (permission refused or bind
            // failure), so permission is requested again and the camera opens on grant.
            if (imageCapture != null) {
                takePhoto()
            } else {
                requestPermission(
                    Permission.CAMERA,
                    "获取相机权限用于拍摄棋盘布局",
                    TakePhotoCountActivitySetListenersOpenCameraClosure(this@TakePhotoCountActivity)
                )
            }
        }

        ivSelectAlbum.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "相册")
            if (mCount <= 0) {
                SquareDialog().show(this@TakePhotoCountActivity)
                    .setMessage("今日剩余次数已用完")
                    .setNegativeButton(visible = false)
                    .setPositiveButton("知道啦")
                return@setOnValidClickListener
            }

            // The album needs the image-read permission; the pick starts only after it is granted.
            requestPermission(
                "android.permission.READ_MEDIA_IMAGES",
                "获取储存权限用于选择棋盘图片",
                TakePhotoCountActivitySetListenersPickImageClosure(this@TakePhotoCountActivity)
            )
        }

        btnRefresh.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "拍照数子-识别失败")
            reset()
        }

        ivClose.setOnValidClickListener { finish() }

        tv13Way.setOnValidClickListener {
            mBoardSize.value = 13
        }

        tv19Way.setOnValidClickListener {
            mBoardSize.value = 19
        }

        // Giving the loading overlay any click listener makes it consume taps, so the buttons
        // under it do not react while recognition runs.
        bgLoading.setOnValidClickListener(TakePhotoCountActivitySetListenersIgnoreClickClosure)
    }

    /**
     * 打开相机
     */
    internal fun openCamera() {
        //获取ProcessCameraProvider实例
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mContext)
        //第二个参数指定一个在主线程执行Runnable的Executor
        cameraProviderFuture.addListener({
            //获取ProcessCameraProvider
            val cameraProvider = cameraProviderFuture.get()
            // 绑定预览
            //创建预览实例，通过Preview.Builder构造后调用build函数创建
            val preview = Preview.Builder().build()
            //设置SurfaceProvider给到Preview，由它内部传递Surface给到CameraX
            preview.setSurfaceProvider(mBinding.previewView.surfaceProvider)

            //通过ImageCapture.Builder创建ImageCapture实例
            imageCapture = ImageCapture.Builder()
                .build()

            //通过CameraSelector来设置相机
            val cameraSelector = CameraSelector.Builder()
                // 后置摄像头
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()
            // Binding a use case that is already bound to another lifecycle throws; unbindAll
            // clears any earlier binding first. On failure imageCapture is cleared, so the shutter
            // tries to open the camera again.
            try {
                //在重新绑定之前调用unbindAll()
                cameraProvider.unbindAll()
                //绑定UseCase实例到相机
                cameraProvider.bindToLifecycle(
                    this, //LifecycleOwner
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (exc: Exception) {
                exc.printStackTrace()
                imageCapture = null
            }
            //第二个参数指定一个在主线程执行Runnable的Executor
        }, ContextCompat.getMainExecutor(mContext))
    }

    /**
     * Captures into memory (OnImageCapturedCallback yields an ImageProxy, not a file), with
     * callbacks on the main thread; it does nothing if the camera is not bound.
     */
    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The captured frame is passed to a coroutine closure on this activity rather than
                // processed inside the camera callback.
                launch(block = TakePhotoCountActivityTakePhotoOnCaptureSuccessDealPhotoClosure(this@TakePhotoCountActivity, image))
            }

            override fun onError(exception: ImageCaptureException) {
                exception.printStackTrace()
                Toaster.show("拍摄失败，请重试")
            }
        })
    }

    /**
     * Accepts either a Bitmap (camera) or a Uri (album). The preview shows whichever it is, and
     * the loading overlay starts before compression. Any other type leaves builder null, so no
     * compression runs and no request is sent.
     */
    internal fun dealPhoto(image: Any) {
        mBinding.ivPreviewImg.apply {
            isVisible = true
            loadImage(uri = image as? Uri, bitmap = image as? Bitmap)
        }

        startShowDialog()

        val builder: Builder? = when (image) {
            is Bitmap -> Luban.with(this).load(image)
            is Uri -> Luban.with(this).load(image)
            else -> null
        }
        // Luban leaves images below the ignoreBy threshold of 500 uncompressed and writes the
        // others at quality 95; its result and error go to the two closures below.
        builder?.ignoreBy(500)
            ?.quality(95)
            ?.compressObserver {
                onSuccess = TakePhotoCountActivityDealPhotoCountPieceClosure(this@TakePhotoCountActivity)
                onError = TakePhotoCountActivityDealPhotoErrorClosure(this@TakePhotoCountActivity)
            }
            ?.launch()
    }

    /**
     * Reads the whole file into memory; NO_WRAP keeps line breaks out of the string, so it can sit
     * inside a JSON body.
     */
    internal fun toBase64(file:File):String{
        return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }

    /**
     * 识别数子
     */
    internal fun countPiece(image: String) {
        // Builds the request and then dispatches it in place: it checks the URL, skips duplicates
        // and picks the coroutine or callback path.
        val request = NetworkRequest<String>()
        request.scope = lifecycleScope
        request.url = GoHttpConsts.GO_PIECE_COUNT_URL
        request.method = NetworkRequest.Method.POST_JSON
        request.params(TakePhotoCountActivityCountPieceParamsClosure(image, this))
        request.onSuccess { result ->
            if (mCountJob != null) {
                LogUtils.action("recognition_result", "recognition_type" to "识别成功")

                dismissDialog(result)
                Toaster.show("识别成功")
            }
        }
        request.onFailure { code, msg ->
            when (code) {
                "100" -> {
                    launch(block = TakePhotoCountActivityCountPieceRetryClosure(this@TakePhotoCountActivity, image))
                }

                else -> {
                    LogUtils.action("recognition_result", "recognition_type" to "识别失败")
                    showErrorDialog(msg)
                    updateCount(mBinding)
                }
            }
        }

        // Throws if no URL was assigned; here the URL is set a few lines above.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 同一URL的请求正在进行时不再重复发起
        if (request.isSingle) {
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // scope was set to lifecycleScope above, so the request runs as a coroutine tied to the
        // activity lifecycle. The callback branch serves requests that have no scope.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = TakePhotoCountActivityCountPieceExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = TakePhotoCountActivityCountPieceCoroutineRequestClosure(request)
            )
        } else {
            // Only GET moves params into the query string; the POST forms send them in the body.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = TakePhotoCountActivityCountPieceResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)

                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)

                // An explicit json string takes priority; when it is empty, the params map is sent
                // as the JSON body.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }

                else -> {}
            }
        }
    }

    /**
     * Runs the crop closure on the IO dispatcher and suspends the caller until it finishes; the
     * result may be null.
     */
    suspend fun getProcessedBitmap(context: Context, image: ImageProxy): Bitmap? {
        return withContext(Dispatchers.IO, TakePhotoCountActivityGetProcessedBitmapCropClosure(image, context))
    }

    /**
     * Members get benefitAmount and others get trialAmount. If the call fails, the count falls
     * back to 1000 so capture is not blocked.
     */
    private fun updateCount(binding: ActivityTakePhotoCountBinding) {
        VipHttpManager.getVipBenefit(
            benefit = VipHttpManager.BenefitType.WQ_PIECE_COUNT,
            onSuccess = {
                setCount(binding, if (it.isMember) it.benefitAmount else it.trialAmount)
            },
            onFailed = {
                setCount(binding, 1000)
            }
        )
    }

    /**
     * Starts at 1000, so both capture buttons work before updateCount answers.
     */
    private var mCount: Int = 1000
    private fun setCount(binding: ActivityTakePhotoCountBinding, count: Int) {
        mCount = count
        if (UserInfo.getInstance().isVip()) {
            // The span indexes rely on fixed text lengths. "您已是会员" is 5 chars, so bold covers 0 to
            // 5; the middle text is 10 chars, so the count starts at index 15. For count 12, bold
            // covers 15 to 17.
            binding.tvVipMsg.text = buildSpannedString {
                append(
                    "您已是会员",
                    ForegroundColorSpan(Color.parseColor("#E7C18B")),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(" 今日剩余使用次数 ")
                append(
                    count.toString(),
                    ForegroundColorSpan(Color.parseColor("#E7C18B")),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    15,
                    15 + count.toString().length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // For non-members the string resource is formatted with the constant 1000 and parsed
            // as HTML.
            binding.tvVipMsg.text = Html.fromHtml(getString(R.string.tv_take_photo_no_vip, 1000))
        }

        // A count of exactly 0 gets a grey badge; every other value, including negatives, gets
        // red.
        if (count == 0) {
            binding.tvFreeCountNotice.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#535353"))
        } else {
            binding.tvFreeCountNotice.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FA5A4F"))
        }

        binding.tvFreeCountNotice.text = getString(R.string.tv_take_photo_free_count, count)

        // The free-count badge shows only when the shutter is visible and the user is not a
        // member.
        binding.tvFreeCountNotice.isVisible =
            binding.ivTakePhoto.isVisible && !UserInfo.getInstance().isVip()
    }

    override fun onStart() {
        super.onStart()
        // Opens the camera when permission is already held, for example after returning from
        // settings. The null check keeps each onStart from binding again.
        if (XXPermissions.isGranted(mContext, Permission.CAMERA) && imageCapture == null) {
            openCamera()
        }
        orientationEventListener.enable()
    }

    override fun onStop() {
        super.onStop()

        orientationEventListener.disable()
    }

    /**
     * mToastJob runs the timed error display, and mCountJob runs the loading countdown; a non-null
     * mCountJob means a recognition is still pending.
     */
    private var mToastJob: Job? = null
    private var mCountJob: Job? = null
    /**
     * The board size shown is 19 until the user taps 13 or 19; it is read when the result screen
     * opens.
     */
    internal var mBoardSize = MutableLiveData<Int>(19) //默认为19路

    private fun startShowDialog() {
        // Cancels any earlier countdown first, so only one runs at a time.
        cancelJob()
        mBinding.bgLoading.isVisible = true
        mBinding.clLoading.isVisible = true
        mBinding.scannerBarView.isVisible = true
        mBinding.scannerBarView.start()
        // 倒计时秒数
        val countDown = AtomicReference<Int?>(5)
        mCountJob = launch(block = TakePhotoCountActivityStartShowDialogCountDownClosure(countDown, this, mBinding))
    }

    /**
     * Resets the capture screen before leaving, so it is idle when the user comes back; the
     * callback refreshes the count after the result screen returns.
     */
    private fun dismissDialog(result: String) {
        cancelJob()

        reset()
        // Falls back to 19 if the LiveData has no value.
        PieceResultActivity.start(launcher, result, mBoardSize.value ?: 19) {
            updateCount(mBinding)
        }
    }

    /**
     * Returns to the idle capture state: it cancels the error and countdown jobs, hides the
     * loading, preview and error views, and shows the badge again for non-members.
     */
    private fun reset() {
        mToastJob?.cancel()
        mToastJob = null

        cancelJob()
        mBinding.clLoading.isVisible = false
        mBinding.btnRefresh.isVisible = false
        mBinding.ivPreviewImg.isVisible = false
        mBinding.errorGroup.isVisible = true

        mBinding.scannerBarView.stop()
        mBinding.scannerBarView.isVisible = false

        mBinding.tvFreeCountNotice.isVisible = !UserInfo.getInstance().isVip()
        mBinding.tvErrorMsg.isVisible = false
    }

    /**
     * Cancels any earlier error coroutine, so two three-second timers never overlap.
     */
    internal fun showErrorDialog(msg: String = "识别失败") {
        mToastJob?.cancel()
        // Shows the message in the loading panel with the refresh button for 3000 ms, then hides
        // the panel and leaves tvErrorMsg visible.
        mToastJob = launch {
            cancelJob()
            mBinding.clLoading.isVisible = true
            mBinding.bgLoading.isVisible = false
            mBinding.btnRefresh.isVisible = true
            mBinding.ivLoading.isVisible = false

            mBinding.scannerBarView.stop()
            mBinding.scannerBarView.isVisible = false

            mBinding.tvTime.text = msg
            mBinding.errorGroup.isVisible = false

            delay(3000)
            mBinding.clLoading.isVisible = false
            mBinding.tvErrorMsg.isVisible = true
        }
    }

    /**
     * Setting the job to null as well as cancelling it is what makes the countPiece success
     * handler drop late results.
     */
    private fun cancelJob() {
        mCountJob?.cancel()
        mCountJob = null
    }

    override fun getLogPageName(): String {
        return "拍照数子页"
    }

    /**
     * The screen reads no intent extras.
     */
    override fun readIntent() {

    }

    /**
     * Backed by PreferenceUtil under "have_requested_permission", so the value lasts across
     * launches and activity recreation.
     */
    private var haveRequestedPermission: Boolean
        get() = PreferenceUtil.getBoolean("have_requested_permission", false)
        set(value) {
            PreferenceUtil.putBoolean("have_requested_permission", value)
        }
}
