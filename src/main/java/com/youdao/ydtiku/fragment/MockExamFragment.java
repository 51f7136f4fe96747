/*
 * Hosts a mock-exam web page in a WebView and connects it to native features: toolbar buttons, an
 * image-upload panel, audio playback events, a front-camera preview popup, OCR capture and a
 * QR-code hand-off to WeChat. Requests from the page come in through MockExamYDKManager and
 * MockExamHandlerCallback, which call public methods here such as showUploadView,
 * requestCameraPermission or cameraToOCRIdentify. Results go back to the page through the same
 * manager. readIntent has to run before initControls and initYDK, because it assigns mBinding and
 * loadUrl, which both of them use. Camera state is held in mCamera and hasOpenCamera; onStop
 * releases the camera and onResume reopens it.
 */
package com.youdao.ydtiku.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cc.shinichi.library.model.ImageModel;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDDevice;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.keuirepos.dialog.KeDialogShort;
import com.youdao.keuirepos.util.DensityUtils;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.router.JumpRouterManager;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.PreferenceUtil;
import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydmaterial.YDLoadingDialog;
import com.youdao.ydphotoupload.OnUploadListener;
import com.youdao.ydphotoupload.Upload;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.activity.CameraActivity;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.databinding.FragmentMockExamBinding;
import com.youdao.ydtiku.interfaces.ImageUploadInterface;
import com.youdao.ydtiku.interfaces.TikuInterface;
import com.youdao.ydtiku.model.QrCodeModel;
import com.youdao.ydtiku.util.GuideJumpUtils;
import com.youdao.ydtiku.util.QRCodeUtil;
import com.youdao.ydtiku.util.WebViewUtils;
import com.youdao.ydtiku.util.permission.PermissionHelperUtils;
import com.youdao.ydtiku.ydk.MockExamExtraApi;
import com.youdao.ydtiku.ydk.MockExamHandlerCallback;
import com.youdao.ydtiku.ydk.MockExamYDKManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.entity.Photo;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TikuInterface and ImageUploadInterface. The page-side manager and the upload view
 * call back into this fragment through these interfaces to change the toolbar, report the page's
 * loaded state and signal upload start and finish.
 */
public class MockExamFragment extends BaseWebFragment implements TikuInterface, ImageUploadInterface {
    /**
     * Request code passed to GuideJumpUtils when jumping to a WeChat applet or a QQ group.
     */
    public static final int REQUEST_CODE_WEB = 822;
    /**
     * Request code for CameraActivity; onActivityResult matches it to open the correction fragment
     * with the recognised text.
     */
    public static final int REQUEST_OCR_CROP = 103;
    public static final int PRACTICE_LOGIN = 1808;

    /**
     * Fallback QR image address, used by jumpToTeacher when the model supplies neither a QR
     * payload nor an image URL.
     */
    public static final String QRCODE_DEFAULT_URL = "https://media.example/default_qrcode.jpg";
    /**
     * Request code handed to the shop-cart payment screen in startPowFundPayment.
     */
    public static final int REQUEST_CODE_POW_FUND_PAYMENT = 10019;

    /**
     * Page address loaded by initYDK. It is set from the arguments in readIntent or through
     * setUrl, and nothing is loaded while it is null or empty.
     */
    private String loadUrl;

    private MockExamExtraApi mExtraApi;
    private MockExamYDKManager mYdkManager;
    private WebView mWebView;
    private YDLoadingDialog loadingDialog = null;

    private FragmentMockExamBinding mBinding;


    /**
     * Decides back navigation: when true, onBackPressed hands the back event to the page instead
     * of using WebView history. Set by hideLoadingDialog and setJsLoaded.
     */
    private boolean jsLoaded = false;
    /**
     * Placeholder ids that stay in use unless the arguments supply intent_tiku_lesson_id or
     * intent_tiku_quiz_id. lessonId is also attached to the camera log events.
     */
    private String lessonId = "000";
    private String quizId = "000";
    private Context mContext;
    /**
     * Front camera shared by openCamera, the preview popup, onResume and releaseCamera. Null
     * whenever the camera is released.
     */
    private Camera mCamera = null;
    /**
     * Records that the page has turned the webcam on. It lets the toolbar camera button work
     * without a fresh permission check, survives releaseCamera(false), and makes onResume reopen
     * the camera.
     */
    private boolean hasOpenCamera = false;
    /**
     * Set from the result of saving the QR image. Once true, jumpWx skips the storage-permission
     * path and opens the dialog in non-first mode.
     */
    private boolean qrCodeSaved = false;
    /**
     * QR bitmap built once from the model's QR payload and reused on later calls. When it is
     * non-null, the dialog saves and uploads it instead of using qrCodeNosUrl.
     */
    private Bitmap qrCodeBitmap = null;
    /**
     * Remote QR image address. It comes from the model, from the default, or from a successful
     * upload, and it is passed to encodeAndJumpMiniApp.
     */
    private String qrCodeNosUrl = null;
    /**
     * Popup showing the camera preview. It is dismissed and rebuilt on each showCamera call and
     * dismissed by releaseCamera.
     */
    PopupWindow previewWindow;
    /**
     * Popup showing the camera reminder tip. It is rebuilt on each showReminderMsg call and
     * dismissed by its timer or by releaseCamera.
     */
    PopupWindow tipsWindow;

    /**
     * Question id and image-store id saved by showUploadView. setFinishUpload sends them back with
     * the uploaded images so the page can match the result to the request.
     */
    private int currentId = 0;
    private int currentStoreId = 0;
    private MockExamHandlerCallback mHandlerCallback;

    private BanXueRecordFragment mRecordFragment = null;
    private EditCorrectionFragment mEditCorrectionFragment = null;
    /**
     * The page message that started an OCR capture. It is kept across the CameraActivity round
     * trip so the correction fragment can answer that same message.
     */
    private Message cameraToOCRIdentifyMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mock_exam;
    }

    /**
     * Sets up the toolbar icons and hides the webcam button until the camera is opened. Passes the
     * lesson and quiz ids to the upload view and wires the listeners.
     */
    @Override
    protected void initControls(Bundle savedInstanceState) {
        mContext = getContext();
        mBinding.toolbar.setTitle("模拟考试");
        mBinding.toolbar.setRightButtonImage(getResources().getDrawable(R.drawable.ic_answer_sheet));

        mBinding.toolbar.setSecondRightButtonImage(getResources().getDrawable(R.drawable.ic_webcam_open));
        mBinding.toolbar.getSecondRightImage().setVisibility(View.GONE);
        mBinding.uploadImageView.setUploadInterface(this);
        mBinding.uploadImageView.setLessonId(lessonId);
        mBinding.uploadImageView.setQuizId(quizId);
        // Gives the cover an empty listener so touches on it are consumed. setListeners later
        // replaces this with a toast listener.
        mBinding.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // On every layout change, the upload panel height is converted to dp and increased by 30
        // before being sent to the page, so the page can leave room below its content.
        mBinding.uploadImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                mYdkManager.notifyImageViewHeight(YDDevice.px2dip(mContext, v.getHeight()) + 30);
            }

        });
        setListeners();
    }

    @Override
    public void reloadPage() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * The page asks for the upload panel for question id, with imgList as its current images.
     * height is a bottom margin in dp. The ids are stored so that setFinishUpload can report back
     * to the right question.
     */
    public void showUploadView(int id, int imageStoreId, ArrayList<ImageModel> imgList,
                               final int height) {
        currentId = id;
        currentStoreId = imageStoreId;
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Posted to the UI thread because the call can come from the JS bridge, which may not
            // run on it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a positive height changes the bottom margin; zero or a negative value
                    // keeps the current layout.
                    if (height > 0) {
                        RelativeLayout.LayoutParams layoutParams =
                                mBinding.imgUploadGroup.getLayoutParams() != null &&
                                        mBinding.imgUploadGroup.getLayoutParams() instanceof RelativeLayout.LayoutParams ?
                                        (RelativeLayout.LayoutParams)mBinding.imgUploadGroup.getLayoutParams() :
                                        new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        if(mContext != null) {
                            layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, height);
                        }
                    }

                    mBinding.imgUploadGroup.setVisibility(View.VISIBLE);
                    mBinding.uploadImageView.setImages(imgList);
                }
            });
        }
    }

    /**
     * Hides both the blocking cover and the upload panel, also on the UI thread.
     */
    public void dismissUploadView() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.cover.setVisibility(View.GONE);
                    mBinding.imgUploadGroup.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Called from initControls and again on every onResume. Calling it on resume puts the
     * AudioPlayer singleton's listeners back on this fragment after another screen may have
     * replaced them.
     */
    private void setListeners() {
        mBinding.ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.ivHint.setVisibility(View.GONE);
            }
        });
        mBinding.toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYdkManager.setOnAnswerCardClicked();
            }
        });

        mBinding.toolbar.setOnSecondRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview only when camera permission is granted or the page has already
                // turned the webcam on. Otherwise the tap does nothing.
                if (PermissionHelperUtils.Companion.checkCameraPermission(getContext()) || hasOpenCamera) {
                    showCamera();
                }
            }
        });

        // isHideMenu comes from the base class. INVISIBLE is used rather than GONE, so the hidden
        // button still takes up its space in the toolbar.
        mBinding.toolbar.getRightButtonImage().setVisibility(isHideMenu ? View.INVISIBLE : View.VISIBLE);
        // Called with a null manager and message, so this only asks for permission and switches
        // the no-permission view; no reply goes to the page.
        mBinding.btnOpenPermission.setOnClickListener(view -> {
            requestCameraPermission(null, null);
        });

        mBinding.llNoPermission.setOnClickListener(view -> {
        });

        // The player is a shared instance, so these listeners send playback events to the page
        // through mYdkManager whichever screen started the audio.
        AudioPlayer audioPlayer = AudioPlayer.getInstance(getActivity());
        audioPlayer.setMediaStopListener(new AudioPlayer.OnMediaStopListener() {
            @Override
            public void onMediaStop(String url, int errorCode) {
                // Error code 1 is reported to the page as a pause. Every other code is reported as
                // the end of playback.
                if (errorCode == 1) {
                    if (mYdkManager != null) {
                        mYdkManager.onVoicePause(url);
                    }
                } else {
                    if (mYdkManager != null) {
                        mYdkManager.onVoicePlayEnd(url);
                    }
                }
            }
        });

        audioPlayer.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
            /**
             * 音频开始播放
             * @param url 音频url
             * @param totalTime 音频时长
             */
            @Override
            public void onPlay(String url, long totalTime) {
                if (mYdkManager != null) {
                    //音频播放为毫秒，传递给js的时间单位需要是秒
                    mYdkManager.onVoiceStart(url, (float)totalTime / 1000);
                }
            }
        });

        // Touches on the cover are blocked while an upload runs. startUploading shows it and
        // setFinishUpload hides it.
        mBinding.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toaster.showMsg(mContext, "图片正在上传中，请稍后~");
            }
        });
    }

    /**
     * Shows the tip only while the webcam button is visible; otherwise it returns without doing
     * anything.
     */
    public void showReminderMsg() {
        if(mBinding.toolbar.getSecondRightImage().getVisibility() != View.VISIBLE) {
            return;
        }

        // Closes any tip still on screen before a new popup is created, so two tips never overlap.
        if(tipsWindow != null && tipsWindow.isShowing()) {
            tipsWindow.dismiss();
        }

        tipsWindow = new PopupWindow(mContext);
        tipsWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View tipsView = LayoutInflater.from(mContext).
                inflate(R.layout.custom_show_msg, null);

        tipsWindow.setContentView(tipsView);
        tipsWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipsWindow.setOutsideTouchable(true);
        tipsWindow.setFocusable(true);

        // The webcam button is disabled while the tip is showing and enabled again when the tip is
        // dismissed, whether the timer, an outside touch or releaseCamera closes it.
        tipsWindow.setOnDismissListener(() ->
                mBinding.toolbar.getSecondRightImage().setClickable(true));

        // With a 3000 ms duration and a 3000 ms interval, the single tick fires right away. The
        // tip therefore appears at once, and onFinish dismisses it about three seconds later.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long l) {
                mBinding.toolbar.getSecondRightImage().setClickable(false);
                tipsWindow.showAsDropDown(
                        mBinding.toolbar.getSecondRightImage(),
                        0, -60);
            }

            @Override
            public void onFinish() {
                tipsWindow.dismiss();
            }
        }.start();
    }

    /**
     * @name 打开webcam相机
     */
    private void showCamera() {
        // Any open preview is dismissed first, so only one preview popup shows at a time.
        if(previewWindow != null && previewWindow.isShowing()) {
            previewWindow.dismiss();
        }

        previewWindow = new PopupWindow(mContext);
        previewWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        previewWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(mContext).
                inflate(R.layout.custom_show_webcam_preview, null);

        TextureView mTextureView = (TextureView)view.findViewById(R.id.sv_webcam_preview);
        previewWindow.setContentView(view);
        previewWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        previewWindow.setOutsideTouchable(true);
        previewWindow.setFocusable(true);
        previewWindow.showAsDropDown(
                mBinding.toolbar.getSecondRightImage(),
                -40, -60);

        // The camera is attached only once the texture surface is available; a preview cannot
        // start before that.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    // Reuses the camera already opened by openCamera or onResume, and opens the
                    // front camera only if none is held.
                    if (mCamera == null) {
                        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    }
                    mCamera.setPreviewTexture(surface);
                    mCamera.startPreview();
                    mCamera.setDisplayOrientation(90);

                    // Resizes the view to the preview's aspect ratio at the popup's width.
                    // Example: width 300 with a 640x480 preview gives height 300*640/480 = 400 and
                    // a top margin of -(400-300)/2 = -50, which centres a 300-wide band of the
                    // taller image.
                    Camera.Size size = mCamera.getParameters().getPreviewSize();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
                    params.height = width * Math.max(size.width, size.height) /
                            Math.min(size.width, size.height);
                    params.width = width;
                    params.topMargin = -(params.height - width) / 2;
                    mTextureView.setLayoutParams(params);

                    HashMap map = new HashMap();
                    map.put("lessonid",lessonId);
                    YDCommonLogManager.getInstance().logWithActionName(getContext(),"ExamCameraShow", map);
                } catch (Exception e) {
                    Toaster.showMsg(getContext(), "相机打开失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            // Stops the preview but keeps the camera open for the next showCamera call. Returning
            // true lets the TextureView release the surface itself.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mCamera != null) {
                    try {
                        mCamera.stopPreview();
                        mCamera.setPreviewCallback(null);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * @name 申请摄像头权限
     */
    public void requestCameraPermission(YDKManager ydkManager, Message message) {
        // Asks for permission only when it is missing and the webcam has not already been turned
        // on. Otherwise it goes straight to the granted path.
        if (!PermissionHelperUtils.Companion.checkCameraPermission(getContext()) && !hasOpenCamera) {
            PermissionHelper.requestCameraPermission(getContext(), new PermissionRequestListener() {
                @Override
                public void onGranted(Activity activity, int requestCode) {
                    if (ydkManager != null && message != null) {
                        ydkManager.response(message, JsonUtils.makeOkJsonObject());
                        openCamera();
                        showReminderMsg();
                    }

                    hideNoPermissionView();
                }

                // onAsked and onDenied are handled the same way: the no-permission view is shown
                // and the page gets an error reply.
                @Override
                public void onAsked(Activity activity, int requestCode) {
                    showNoPermissionView();
                    if (ydkManager != null && message != null) {
                        ydkManager.response(message, JsonUtils.makeErrorJsonObject());
                    }
                }

                @Override
                public void onDenied(Activity activity, int requestCode) {
                    showNoPermissionView();
                    if (ydkManager != null && message != null) {
                        ydkManager.response(message, JsonUtils.makeErrorJsonObject());
                    }
                }
            });

        } else {
            if (ydkManager != null && message != null) {
                ydkManager.response(message, JsonUtils.makeOkJsonObject());
                openCamera();
                showReminderMsg();
            }

            hideNoPermissionView();
        }
    }

    /**
     * @name 打开摄像头
     */
    private void openCamera() {
        try {
            mBinding.toolbar.setSecondRightButtonImage(R.drawable.ic_webcam_open);
            // A GONE answer-card button is changed to INVISIBLE so it takes up its toolbar space
            // again when the webcam button appears.
            if (mBinding.toolbar.getRightButtonImage().getVisibility() == View.GONE) {
                mBinding.toolbar.getRightButtonImage().setVisibility(View.INVISIBLE);
            }
            mBinding.toolbar.getSecondRightImage().setVisibility(View.VISIBLE);
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            hasOpenCamera = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @name 释放摄像头
     */
    public void releaseCamera(boolean clearState) {
        if (clearState) {
            hasOpenCamera = false;
        }

        if (previewWindow != null && previewWindow.isShowing()) {
            previewWindow.dismiss();
        }

        if(tipsWindow != null && tipsWindow.isShowing()) {
            tipsWindow.dismiss();
        }

        // Runs after the popups are closed. The button is shown with the closed icon while the
        // webcam is still turned on, and made invisible otherwise.
        if (hasOpenCamera) {
            mBinding.toolbar.getSecondRightImage().setVisibility(View.VISIBLE);
            mBinding.toolbar.setSecondRightButtonImage(R.drawable.ic_webcam_closed);
        } else {
            mBinding.toolbar.getSecondRightImage().setVisibility(View.INVISIBLE);
        }

        // stopPreview, clearing the callback and release run in this order, and mCamera is set to
        // null so later code can see that no camera is held.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Reads the fragment arguments. Each key is applied only when present, so missing keys keep
     * their defaults.
     */
    @Override
    protected void readIntent() {
        // 读取Databinding
        mBinding = (FragmentMockExamBinding) binding;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("intent_tiku_url")) {
                loadUrl = bundle.getString("intent_tiku_url");
            }

            if (bundle.containsKey("intent_tiku_title")) {
                mBinding.toolbar.setTitle(bundle.getString("intent_tiku_title", getString(R.string.course_name)));
            }

            if (bundle.containsKey("intent_tiku_show_title")) {
                showTitle = bundle.getBoolean("intent_tiku_show_title", false);
            }

            if (bundle.containsKey("intent_tiku_js_full_control")) {
                jsFullControl = bundle.getBoolean("intent_tiku_js_full_control", false);
            }

            if (bundle.containsKey("intent_tiku_lesson_id")) {
                lessonId = bundle.getString("intent_tiku_lesson_id");
            }

            if (bundle.containsKey("intent_tiku_quiz_id")) {
                quizId = bundle.getString("intent_tiku_quiz_id");
            }
            // Read after intent_tiku_url, so a homework URL takes precedence when both keys are
            // given.
            if(bundle.containsKey("intent_homework_url")) {
                loadUrl=bundle.getString("intent_homework_url");
            }
        }
    }

    /**
     * Builds the WebView bridge in dependency order: settings, then the extra API wrapping this
     * fragment, then the manager, then the callback bound to that manager. After that it sets the
     * clients, syncs cookies and loads the page.
     */
    @Override
    protected void initYDK() {
        mWebView = mBinding.webview;
        /* 设置WEBVIEW UA */
        WebSettings webSettings = mWebView.getSettings();
        String originalWebviewUA = webSettings.getUserAgentString();
        // Appends the app's marker to the WebView's own user agent instead of replacing it.
        webSettings.setUserAgentString(originalWebviewUA + TikuConsts.DEFAULT_USER_AGENT);

        initWebView();

        mExtraApi = new MockExamExtraApi(this);
        mYdkManager = new MockExamYDKManager(getActivity(), mExtraApi, mWebView);
        mHandlerCallback = new MockExamHandlerCallback(getActivity(), mYdkManager);
        mYdkManager.setHandlerCallback(mHandlerCallback);
        //设置WebViewClient
        mWebView.setWebViewClient(new LocalWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // Cookies are synced before loadUrl so the first request already carries them.
        WebViewUtils.synCookies(mWebView, loadUrl, getContext());
        if (loadUrl != null && !TextUtils.isEmpty(loadUrl)) {
            mWebView.loadUrl(loadUrl);
        }
    }

    @Override
    public void confirm() {

    }

    @Override
    public void hideLoadingDialog() {
        // The page calls this when its own loading has finished; from then on, back presses go to
        // the page.
        jsLoaded = true;
    }

    @Override
    public void showLoadingDialog(String loadingText) {

    }

    @Override
    public boolean isJsLoaded() {
        return false;
    }

    @Override
    public boolean isJsFullControl() {
        return false;
    }

    @Override
    public void showAnswerCardEntry() {

    }

    @Override
    public void hideAnswerCardEntry() {

    }

    @Override
    public void setJsLoaded(boolean jsLoaded) {
        this.jsLoaded = jsLoaded;
    }

    /**
     * Calls the base toggle first. When visible is true, the native right button is hidden and the
     * method returns. Otherwise type picks its icon and click action.
     */
    @Override
    public void toggleMenu(boolean visible, String type) {
        super.toggleMenu(visible, type);
        mBinding.toolbar.getRightButtonImage().setVisibility(visible ? View.INVISIBLE : View.VISIBLE);

        if (visible) {
            return;
        }

        switch (type) {
            case "answer":
                mBinding.toolbar.setRightButtonImage(R.drawable.ic_answer_sheet);
                mBinding.toolbar.getRightButtonImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYdkManager.setOnAnswerCardClicked();
                    }
                });
                break;
            // "more" changes nothing, so the button keeps its previous icon and listener.
            case "more":
                break;
            case "share":
                mBinding.toolbar.setRightButtonImage(R.drawable.ic_share);
                mBinding.toolbar.getRightButtonImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYdkManager.setOnShareClicked();
                        mHandlerCallback.manualShare();
                    }
                });
                break;
            // Any unknown type hides the button.
            default:
                mBinding.toolbar.getRightButtonImage().setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * Blocks touches with the cover, then tells the page that an image upload has started.
     */
    @Override
    public void startUploading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.cover.setVisibility(View.VISIBLE);
                }
            });
        }
        mYdkManager.startUploadImage();
    }

    /**
     * Removes the cover and sends the uploaded images to the page together with the ids saved by
     * the last showUploadView.
     */
    @Override
    public void setFinishUpload(ArrayList<ImageModel> imageList) {
        mBinding.cover.setVisibility(View.GONE);
        mYdkManager.finishUploadImage(currentId, currentStoreId, imageList);
    }

    /**
     * Does nothing without an activity, an order id or a router. finishedClassFlag true opens the
     * sold-course screen; false opens the selling-course screen with an empty source.
     */
    public void openCourseDetail(String orderPid, Boolean finishedClassFlag) {
        if (getActivity() != null && !EmptyUtils.isEmpty(orderPid)
                && JumpRouterManager.Companion.getInstance() != null) {
            if (finishedClassFlag) {
                JumpRouterManager.Companion.getInstance()
                        .startSoldCourseDetailActivity(getActivity(), orderPid);
            } else {
                JumpRouterManager.Companion.getInstance()
                        .startSellingCourseDetailActivity(getActivity(), orderPid, "");
            }
        }
    }

    private void showCameraIcon() {
        mBinding.toolbar.setSecondRightButtonImage(R.drawable.ic_webcam_closed);
        mBinding.toolbar.getSecondRightImage().setVisibility(View.VISIBLE);
    }

    /**
     * Starts the payment screen for a result, then finishes the host activity with RESULT_OK.
     */
    public void startPowFundPayment(String orderId) {
        JumpRouterManager.Companion.getInstance().startShopCartPaymentActivityForResult(
                getActivity(), orderId, REQUEST_CODE_POW_FUND_PAYMENT);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Guidance code 7 opens a mini program from link, and 4 opens a QQ group from buttonLink. Any
     * other code prepares a QR image and goes on to jumpWx. A null model or null code does
     * nothing.
     */
    public void jumpToTeacher(QrCodeModel qrCodeModel) {
        if (qrCodeModel != null && qrCodeModel.getGuidanceCode() != null) {
            if (qrCodeModel.getGuidanceCode() == 7) {
                if (getActivity() != null) {//小程序
                    GuideJumpUtils.jumpWeChatApplet(qrCodeModel.getLink(),
                            getActivity(), REQUEST_CODE_WEB);
                }
            } else if (qrCodeModel.getGuidanceCode() == 4) {//QQ群
                if (getActivity() != null) {
                    GuideJumpUtils.jumpQQGroup(qrCodeModel.getButtonLink(),
                            getActivity(), REQUEST_CODE_WEB);
                }
            } else {
                //如果有小程序二维码，生成二维码图片，否则使用图片地址或默认图片
                if (qrCodeModel.getGuidanceCode() == 2 && !TextUtils.isEmpty(qrCodeModel.getQrCodeUrl())) {
                    if (qrCodeBitmap == null) {
                        qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(qrCodeModel.getQrCodeUrl(), 300, 300);
                    }
                } else if (!TextUtils.isEmpty(qrCodeModel.getImageUrl())) {
                    qrCodeNosUrl = qrCodeModel.getImageUrl();
                } else {
                    qrCodeNosUrl = QRCODE_DEFAULT_URL;
                }

                jumpWx();
            }
        }
    }

    /**
     * Shows a toast if WeChat is not installed. After a successful save, it opens the dialog
     * without saving again. Otherwise it needs storage permission before the dialog is shown in
     * save mode; if permission is denied, nothing happens.
     */
    private void jumpWx() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        boolean isInstalled = msgApi.isWXAppInstalled();
        if (isInstalled) {
            if (qrCodeSaved) {
                showJumpWechatDialog(false);
            } else {
                if (PermissionHelper.hasStoragePermissions(mContext)) {
                    showJumpWechatDialog(true);
                } else {
                    PermissionHelper.requestStoragePermission(mContext, new PermissionRequestListener() {
                        @Override
                        public void onGranted(Activity activity, int requestCode) {
                            showJumpWechatDialog(true);
                        }

                        @Override
                        public void onAsked(Activity activity, int requestCode) {
                        }

                        @Override
                        public void onDenied(Activity activity, int requestCode) {
                        }
                    });
                }
            }
        } else {
            Toaster.showMsg(mContext, getString(R.string.wx_not_install));
        }
    }

    /**
     * With firstJump true, confirming first saves the QR image. A bitmap is saved and uploaded,
     * and the jump uses the uploaded URL; a URL image is saved and the jump uses that URL. With
     * firstJump false, the dialog jumps directly with qrCodeNosUrl, provided it is set.
     */
    private void showJumpWechatDialog(Boolean firstJump) {
        KeDialogShort keDialogShort = new KeDialogShort(mContext);
        keDialogShort.setTitle(getString(R.string.open_wechat_hint));
        keDialogShort.setPositiveButton(R.string.open_wechat_confirm, new KeDialogShort.CustomOnClick() {
            @Override
            public void onClick() {
                if (getActivity() != null) {
                    if (firstJump) {
                        if (qrCodeBitmap != null) {
                            GuideJumpUtils.saveQrCode(getActivity(), qrCodeBitmap, new GuideJumpUtils.ResultListener() {
                                @Override
                                public void onResult(boolean result, File file) {
                                    // In the bitmap branch, the jump happens only after a
                                    // successful upload. A failed or cancelled upload leaves the
                                    // user on this screen.
                                    qrCodeSaved = result;
                                    if (file != null) {
                                        Upload.Companion.with(mContext).setFile(file)
                                                .setCallBack(new OnUploadListener() {
                                                    @Override
                                                    public void onSuccess(String url) {
                                                        qrCodeNosUrl = url;
                                                        GuideJumpUtils.encodeAndJumpMiniApp(mContext, qrCodeNosUrl);
                                                    }

                                                    @Override
                                                    public void onProgress(int progress, int total) {
                                                    }

                                                    @Override
                                                    public void onFail(String e) {
                                                    }

                                                    @Override
                                                    public void onCanceled() {
                                                    }
                                                }).start();
                                    }
                                }
                            });
                        } else {
                            GuideJumpUtils.saveQrCode(getActivity(), qrCodeNosUrl, new GuideJumpUtils.ResultListener() {
                                @Override
                                public void onResult(boolean result, File file) {
                                    // In the URL branch, the jump happens whatever the save
                                    // result; the result only sets qrCodeSaved.
                                    GuideJumpUtils.encodeAndJumpMiniApp(mContext, qrCodeNosUrl);
                                    qrCodeSaved = result;
                                }
                            });
                        }
                    } else {
                        if (qrCodeNosUrl != null) {
                            GuideJumpUtils.encodeAndJumpMiniApp(mContext, qrCodeNosUrl);
                        }
                    }
                }
            }
        });

        keDialogShort.setNegativeButton(R.string.cancel, null);
        keDialogShort.show();
    }

    /**
     * Turns on JavaScript and DOM storage for the exam page and turns off zoom and password
     * saving. Web contents debugging is enabled only when the app is built debuggable.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        WebView.setWebContentsDebuggingEnabled(
                (mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * @param mainTitle
     * @param action
     * @param visible
     * @name 修改标题
     */
    @Override
    public void setTitle(String mainTitle, String action, boolean visible) {
        if(mBinding != null && mBinding.toolbar != null) {
            mBinding.toolbar.setTitle(mainTitle);
        }
    }

    /**
     * @name 返回事件
     */
    public void onBackPressed() {
        List<Fragment> lst = getChildFragmentManager().getFragments();
        if (lst != null) {
            for(Fragment fragment : lst) {
                if(fragment instanceof EditCorrectionFragment) {
                    ((EditCorrectionFragment)fragment).onBackPressed();
                    return;
                }
            }
        }

        // A loaded page owns back navigation and gets the event only while the fragment is
        // attached. WebView history is not used in this case.
        if (jsLoaded) {
            if (isAdded()) {
                mYdkManager.setOnBack();
            }
        } else if (mBinding.webview != null && mBinding.webview.canGoBack()) {
                mBinding.webview.goBack();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }


    public void setUrl(String url) {
        loadUrl = url;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Frees the preview camera but keeps hasOpenCamera, so CameraActivity can use the camera and
     * onResume reopens it later. The message is saved only when the capture actually starts, so a
     * denied permission leaves the previous message in place.
     */
    public void cameraToOCRIdentify(Message message) {
        //释放摄像头资源
        if (mCamera != null) {
            releaseCamera(false);
        }
        if (PermissionHelperUtils.Companion.checkCameraPermission(mContext)) {
            cameraToOCRIdentifyMessage = message;
            Intent intent = new Intent(mContext,
                    CameraActivity.class);
            startActivityForResult(intent, REQUEST_OCR_CROP);
        } else {
            PermissionHelper.requestCameraPermission(mContext, new PermissionRequestListener() {
                @Override
                public void onGranted(Activity activity, int requestCode) {
                    cameraToOCRIdentifyMessage = message;
                    Intent intent = new Intent(mContext,
                            CameraActivity.class);
                    startActivityForResult(intent, REQUEST_OCR_CROP);
                }

                @Override
                public void onAsked(Activity activity, int requestCode) {

                }

                @Override
                public void onDenied(Activity activity, int requestCode) {

                }
            });

        }
    }

    /**
     * Uses one correction fragment for the whole screen, built from the first text. It is
     * configured and shown only when it is not already added, so repeated calls while it is open
     * are ignored.
     */
    public void showCorrectionFragment(Message message, String text, byte[] byteArray, String type) {
        if (mEditCorrectionFragment == null) {
            mEditCorrectionFragment = EditCorrectionFragment.newInstance(text);
        }
        if (!mEditCorrectionFragment.isAdded()) {
            // Only the hand-write and OCR types set a title and type. Any other type keeps
            // whatever was set before.
            if (type.equals(TikuConsts.HAND_WRITE)) {
                mEditCorrectionFragment.setTitle(getString(R.string.correction_mine_answer));
                mEditCorrectionFragment.setType(getString(R.string.correction_mine_answer));
            } else if (type.equals(TikuConsts.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR)) {
                mEditCorrectionFragment.setTitle(getString(R.string.correction_identity_result));
                mEditCorrectionFragment.setType(getString(R.string.correction_identity_result));
            }
            mEditCorrectionFragment.setQuestionId(YDKMsgUtils.optString(message, "questionId", null));
            mEditCorrectionFragment.setQuizId(YDKMsgUtils.optString(message, "quizId", null));
            mEditCorrectionFragment.setContent(text);
            mEditCorrectionFragment.setByte(byteArray);
            FragmentManager fm = getChildFragmentManager();
            try {
                // Removes and re-adds the fragment with commitNow so both steps finish
                // synchronously before setCorrectionResponse gives it the manager and message. A
                // failed transaction is logged and the response is still wired.
                fm.beginTransaction().remove(mEditCorrectionFragment).commitNow();
                fm.beginTransaction().setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down).
                        add(R.id.fl_fragment_student, mEditCorrectionFragment, "CorrectionFragment").
                        commitNow();
            } catch (Exception e ) {
                e.printStackTrace();
            }
            mEditCorrectionFragment.setCorrectionResponse(mYdkManager, message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 233 delivers a list of selected photos under SELECTED_PHOTOS, which is
        // added to the upload view.
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<Photo> photos =
                    (ArrayList<Photo>) data.getSerializableExtra("SELECTED_PHOTOS");
            addPhotos(photos);
        }
        // A successful OCR capture opens the correction fragment with the recognised text, the
        // image bytes and the message saved in cameraToOCRIdentify.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OCR_CROP) {
            String recognitionResult = data.getStringExtra("resultContent");
            byte[] image = data.getByteArrayExtra("image");
            showCorrectionFragment(cameraToOCRIdentifyMessage, recognitionResult, image, TikuConsts.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR);
        }
        // Every activity result, including cancelled ones, tells the page to reload its state.
        mYdkManager.onReload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback continues in the background only when both the stored preference (true by
        // default) and the player allow it. Otherwise the page is told playback ended before the
        // player pauses.
        boolean enableBackgroundPlay = PreferenceUtil.getBoolean("preference_background_play", true);
        boolean enable = AudioPlayer.getInstance(getActivity()).isBackgroundPlayEnabled();
        if (!enableBackgroundPlay || !enable) {
            mYdkManager.onVoicePlayEnd(AudioPlayer.getInstance(getActivity()).getUrlPlaying());
            AudioPlayer.getInstance(getActivity()).pause();
        }

        mBinding.webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setListeners();
        // Reopens the front camera that onStop released, but only if the page had turned the
        // webcam on. A failure is logged and mCamera stays null.
        if (hasOpenCamera) {
            try {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                mBinding.toolbar.setSecondRightButtonImage(R.drawable.ic_webcam_open);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mBinding.webview.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the camera when the fragment stops but keeps hasOpenCamera, so onResume can
        // restore it.
        releaseCamera(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus and destroys the WebView together with the view, because the
        // binding's WebView is not used after this.
        EventBus.getDefault().unregister(this);
        mBinding.webview.destroy();
    }

    private class LocalWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && url.contains("ydcourse://")) {
                Uri uri = Uri.parse(url);
                if (uri != null && url.contains("school.example/course/detail/")) {
                    List<String> segments = uri.getPathSegments();
                    // Without a usable last segment, the URL is not intercepted and the WebView
                    // loads it.
                    if (segments == null || segments.size() == 0) {
                        return false;
                    }
                    String courseId = segments.get(segments.size() - 1);
                    if (TextUtils.isEmpty(courseId)) {
                        return false;
                    } else {
                        // A segment containing a slash opens a web view with the scheme swapped to
                        // http. Otherwise the segment is used as a course id for the
                        // selling-course screen, with "mocktest" as the source.
                        if (courseId.contains("/")) {
                            JumpRouterManager.Companion.getInstance()
                                    .startWebViewActivity(getContext(),
                                            url.replace("ydcourse://"
                                                    , "http://"));
                        } else {
                            //卖课课程
                            JumpRouterManager.Companion.getInstance()
                                    .startSellingCourseDetailActivity(getActivity(),
                                            courseId, "mocktest");
                        }
                    }
                    return true;
                } else if (uri != null) {//处理其他类型应用
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Adds photos chosen by the picker to the upload view's current images.
     */
    public void addPhotos(ArrayList<Photo> photos) {
        mBinding.uploadImageView.addImages(photos);
    }

    /**
     * Shows the no-permission view and logs ExamCameraErrShow with the lesson id. This runs on the
     * UI thread because permission callbacks may arrive on another thread.
     */
    public void showNoPermissionView() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.llNoPermission.setVisibility(View.VISIBLE);
                    HashMap map = new HashMap();
                    map.put("lessonid", lessonId);
                    YDCommonLogManager.getInstance().logWithActionName(getContext()
                            , "ExamCameraErrShow", map);
                }
            });
        }
    }

    /**
     * Hides the no-permission view on the UI thread, as long as the activity is still alive.
     */
    public void hideNoPermissionView() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.llNoPermission.setVisibility(View.GONE);
                }
            });
        }
    }
}
