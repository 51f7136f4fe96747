/*
 * Hosts an exercise web page in a WebView and connects it to native features through a
 * TikuYDKManager, which initYDK builds with a TikuExtraApi wrapping this fragment and a
 * TikuHandlerCallback. readIntent reads the fragment arguments into the URL, ids and display flags
 * and assigns mBinding, so it must run before initControls, which sets up the toolbar, the upload
 * view and the listeners. The TikuInterface and ImageUploadInterface methods, along with public
 * methods such as showUploadView and showCorrectionFragment, open native UI: the upload panel, the
 * answer-card menu, loading dialogs and the recording, recitation and correction child fragments.
 * Native events go back to the page through mYdkManager: button taps, audio player callbacks,
 * EventBus record events, activity results and back presses. EventBus registration in onCreateView
 * is paired with unregistration in onDestroyView.
 */
package com.youdao.ydtiku.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cc.shinichi.library.model.ImageModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.jssdk.common.util.YDDevice;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.keuirepos.dialog.KEImageDialog;
import com.youdao.keuirepos.util.DensityUtils;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.NetWorkUtils;
import com.youdao.tools.PreferenceUtil;
import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydmaterial.YDLoadingDialog;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.activity.CameraActivity;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.databinding.FragmentTikuBinding;
import com.youdao.ydtiku.interfaces.ImageUploadInterface;
import com.youdao.ydtiku.interfaces.TikuInterface;
import com.youdao.ydtiku.manager.STRecordManager;
import com.youdao.ydtiku.util.PushUtils;
import com.youdao.ydtiku.util.WebViewUtils;
import com.youdao.ydtiku.ydk.TikuExtraApi;
import com.youdao.ydtiku.ydk.TikuHandlerCallback;
import com.youdao.ydtiku.ydk.TikuYDKManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.entity.Photo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 习题fragment
 */

public class TikuFragment extends BaseWebFragment implements TikuInterface, ImageUploadInterface {

    /**
     * Request code for launching CameraActivity from cameraToOCRIdentify; onActivityResult matches
     * on it to open the correction fragment with the recognised text and image bytes.
     */
    public static final int REQUEST_OCR_CROP = 0x67;

    public static final int PRACTICE_LOGIN = 0x710;    // 请求登录码
    private WebView mWebView;                           // webview
    private Context mContext;
    private YDLoadingDialog loadingDialog = null;
    private MenuItem mAnswerCardMenu;
    /**
     * Bridge to the page's JavaScript, created in initYDK; nearly every click, audio and result
     * callback here dereferences it, so those paths expect initYDK to have run first.
     */
    private TikuYDKManager mYdkManager;
    private String loadUrl;
    private boolean showHomeAsUp = true;
    private boolean showTitle = true;
    /**
     * Defaults to true and may be overridden by the arguments; onBackPressed lets the page handle
     * back only when this and jsLoaded are both true.
     */
    private boolean jsFullControl = true;
    private boolean jsLoaded = false;          // js是否正常加载
    /**
     * Set by showUploadView and sent with the images in setFinishUpload, so a finished upload is
     * attributed to the question that opened the panel.
     */
    private int currentId = 0;
    private int currentStoreId = 0;
    /**
     * storeId, questionId and articleId are stored by showRecordFragment and read later by the
     * record-close event and the action log.
     */
    private String storeId;
    private String questionId;
    private String articleId;                  // 作文id
    private int toolbarElevation = 5;
    private TikuExtraApi mExtraApi;
    private TikuHandlerCallback mHandlerCallback;
    private FragmentTikuBinding mBinding;
    /**
     * Placeholder ids used until the arguments or showRecordFragment provide real ones; they go to
     * the upload view and into the logs.
     */
    private String lessonId = "000";
    private String quizId = "000";
    // 斑雪录音
    private BanXueRecordFragment mRecordFragment = null;
    // 背题模式
    private RecitationRecordFragment recitationRecordFragment = null;
    public static final int BITMAP_ENHANCED = 0X29A;
    private EditCorrectionFragment mEditCorrectionFragment = null;
    private String mCourseId;
    /**
     * Holds the page message from cameraToOCRIdentify until the camera result arrives, so the
     * correction fragment can read questionId and quizId from it.
     */
    private Message cameraToOCRIdentifyMessage;
    /**
     * Read from the arguments alongside the homework URL; initControls opens the expired-homework
     * flow when it is true.
     */
    private boolean isShowHomeworkDialog;

    @Override
    public String getCourseId() {
        return mCourseId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiku;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built so that record and action-log events reach the
        // subscriber methods below; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initControls(Bundle savedInstange) {
        // Needed for onCreateOptionsMenu to be called, which creates the answer-card item.
        setHasOptionsMenu(true);

        mContext = getContext();

        // showTitle comes from the arguments, so this check depends on readIntent having run
        // first.
        if (!showTitle) {
            mBinding.toolbar.setVisibility(View.GONE);
            mBinding.title.setVisibility(View.GONE);
        }
        // The upload view reports start and finish back through startUploading and setFinishUpload
        // on this fragment.
        mBinding.uploadImageView.setUploadInterface(this);
        mBinding.uploadImageView.setLessonId(lessonId);
        mBinding.uploadImageView.setQuizId(quizId);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.toolbar);
        // A single-space title leaves the toolbar's own title blank; the visible title is the
        // separate title view, which setTitle updates.
        mBinding.toolbar.setTitle(" ");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        setListeners();

        // 监听上传区域高度变化，通知js
        mBinding.uploadImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // dip value = 30
                mYdkManager.notifyImageViewHeight(YDDevice.px2dip(mContext, v.getHeight()) + 30);
            }
        });

        if (isShowHomeworkDialog) {
            showHomeworkExpiredDialog();
        }
    }

    private void setListeners() {
        mBinding.startUpload.setOnClickListener(new View.OnClickListener() { // 开始上传
            @Override
            public void onClick(View v) {
                // The start button only notifies the page; unlike startUploading, it does not show
                // the upload cover.
                mYdkManager.startUploadImage();
            }
        });
        mBinding.finishUpload.setOnClickListener(new View.OnClickListener() { // 结束上传
            @Override
            public void onClick(View v) {
                // Passes zero ids and no images, unlike setFinishUpload, which sends the ids
                // recorded by showUploadView.
                mYdkManager.finishUploadImage(0, 0, null);
            }
        });
        mBinding.btnMyth.setOnClickListener(new View.OnClickListener() { // 跳转到答题卡界面
            @Override
            public void onClick(View v) {

                mYdkManager.setOnAnswerCardClicked();
            }
        });
        mBinding.ivHint.setOnClickListener(new View.OnClickListener() { // 答题卡提示图标
            @Override
            public void onClick(View v) {
                mBinding.ivHint.setVisibility(View.GONE);
            }
        });
        // While the cover is visible it takes taps meant for the page and shows a wait message
        // instead; setFinishUpload or a back press hides it.
        mBinding.uploadCover.setOnClickListener(new View.OnClickListener() { // 阻挡用户操作
            @Override
            public void onClick(View v) {
                Toaster.showMsg(mContext, "图片正在上传中，请稍后~");
            }
        });

        // Called from initControls and again from onResume, so each resume points the player's
        // stop and play listeners back at this fragment.
        AudioPlayer audioPlayer = AudioPlayer.getInstance(getActivity());


        // 监听语音暂停和播放完成情况
        audioPlayer.setMediaStopListener(new AudioPlayer.OnMediaStopListener() {
            @Override
            public void onMediaStop(String url, int status) {
                // Only status 1 counts as a pause; any other status is reported to the page as
                // playback end.
                if (status == 1) { // 暂停
                    if (mYdkManager != null) {
                        mYdkManager.onVoicePause(url);
                    }
                } else { // 播放结束
                    if (mYdkManager != null) {
                        mYdkManager.onVoicePlayEnd(url);
                    }
                }

            }
        });

        audioPlayer.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
            @Override
            public void onPlay(String url, long position) {
            if(mYdkManager != null) {
                // The position is divided by 1000 as a float before it goes to the page, for
                // example 2500 becomes 2.5.
                mYdkManager.onVoiceStart(url, position / 1000.0F);
            }
            }
        });
    }

    /**
     * 读取传入参数
     */
    @Override
    protected void readIntent() {
        // mBinding is assigned only here, and initControls and the other view code dereference it.
        mBinding = (FragmentTikuBinding) binding;
        Bundle bundle = getArguments();
        // Each key overwrites its field only when present, so a missing key keeps the field's
        // initial value, for example showTitle stays true.
        if (bundle != null) {
            if (bundle.containsKey("intent_tiku_url")) {
                loadUrl = bundle.getString("intent_tiku_url");
            }
            if (bundle.containsKey("intent_tiku_show_home_btn")) {
                showHomeAsUp = bundle.getBoolean("intent_tiku_show_home_btn", true);
            }
            if (bundle.containsKey("intent_tiku_title")) {
                mBinding.title.setText(bundle.getString("intent_tiku_title", getString(R.string.course_name)));
            }
            if (bundle.containsKey("intent_tiku_show_title")) {
                showTitle = bundle.getBoolean("intent_tiku_show_title", false);
            }
            if (bundle.containsKey("intent_tiku_js_full_control")) {
                jsFullControl = bundle.getBoolean("intent_tiku_js_full_control", false);
            }
            if (bundle.containsKey("intent_tiku_lesson_id")) { //课程id
                lessonId = bundle.getString("intent_tiku_lesson_id");
            }
            if (bundle.containsKey("intent_tiku_quiz_id")) { //作业id
                quizId = bundle.getString("intent_tiku_quiz_id");
            }
            // Checked after intent_tiku_url, so when both keys are present the homework URL is the
            // one loaded.
            if (bundle.containsKey("intent_homework_url")) {
                loadUrl = bundle.getString("intent_homework_url");

                isShowHomeworkDialog = bundle.getBoolean("intent_homework_show_dialog");

            }
            // courseId is read from whichever URL won above; for a URL ending in ?courseId=42,
            // mCourseId becomes "42", and with no such parameter it stays null.
            if (!EmptyUtils.isEmpty(loadUrl)) {
                Uri uri = Uri.parse(loadUrl);
                if (uri != null) {
                    mCourseId = uri.getQueryParameter("courseId");
                }
            }
        }

        if (YDCommonLogManager.getInstance() != null) {
            HashMap<String, String> logdata = new HashMap<>();
            String logString = "url = " + loadUrl + "   lessonid = " + lessonId + "   quizId = " + quizId;
            logdata.put("TikureadIntent", logString);
            YDCommonLogManager.getInstance().logWithActionName(mContext, "AbsentId", logdata);
        }
    }

    @Override
    public boolean isJsFullControl() {
        return jsFullControl;
    }

    @Override
    public boolean isJsLoaded() {
        return jsLoaded;
    }

    @Override
    public void setJsLoaded(boolean jsLoaded) {
        this.jsLoaded = jsLoaded;
    }

    @Override
    public void toggleMenu(boolean isHide, String autoId) {
        // Only delegates to the base class; kept as an explicit override of the interface method.
        super.toggleMenu(isHide, autoId);
    }

    // 开始上传
    @Override
    public void startUploading() {
        // The page is notified first, then the cover is shown through runOnUiThread so the view
        // change runs on the main thread whatever thread calls this. It is skipped when the
        // activity is gone or finishing.
        mYdkManager.startUploadImage();

        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.uploadCover.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void setFinishUpload(ArrayList<ImageModel> imageInfos) {
        // Sends the upload result with the question ids recorded by showUploadView, then hides the
        // cover under the same activity checks as startUploading.
        mYdkManager.finishUploadImage(currentId, currentStoreId, imageInfos);

        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.uploadCover.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    protected void initYDK() {

        mWebView = mBinding.webview;
        // The app's marker is appended to the WebView's default user agent rather than replacing
        // it.
        String agent = mWebView.getSettings().getUserAgentString() + TikuConsts.DEFAULT_USER_AGENT;
        mWebView.getSettings().setUserAgentString(agent);
        initWebView();


        // Build order matters: the extra API wraps this fragment, the manager takes it together
        // with the WebView, and the callback takes the manager and is then handed back to it.
        mExtraApi = new TikuExtraApi(this); // 初始化
        mYdkManager = new TikuYDKManager(getActivity(), mExtraApi, mWebView);
        mHandlerCallback = new TikuHandlerCallback(getActivity(), mYdkManager);
        mYdkManager.setHandlerCallback(mHandlerCallback);

        // Replaces the default client so SSL errors are cancelled; see LocalWebViewClient.
        mWebView.setWebViewClient(new LocalWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        // Cookies are synced before loadUrl so the first request already carries them.
        WebViewUtils.synCookies(mWebView, loadUrl, getContext());

        if (loadUrl != null && !TextUtils.isEmpty(loadUrl)) {
            // Rewrites loadUrl in place, so mWebView loads the tagged URL and later reads of
            // loadUrl see it as well.
            dealLoadUrlWithAbtest();
            mWebView.loadUrl(loadUrl);
        }
    }

    private void dealLoadUrlWithAbtest() {
        Uri uri = Uri.parse(loadUrl);
        String host = uri.getHost();
        if (host != null) {
            if (loadUrl.contains("?") && !loadUrl.contains("userAbtest")) {
                loadUrl += "&userAbtest=" + Env.agent().abtest();
            } else if (!loadUrl.contains("?")) {
                loadUrl += "?&userAbtest=" + Env.agent().abtest();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_practice, menu);  // 设置actionbar
        mAnswerCardMenu = menu.findItem(R.id.answer_card);
        // If menu_practice has no answer_card item, mAnswerCardMenu stays null; the show and hide
        // methods check for null before using it.
        if (mAnswerCardMenu == null) {
            return;
        }
        mAnswerCardMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The item stays hidden until showAnswerCardEntry is called.
        mAnswerCardMenu.setVisible(false); // 将答题卡按钮初始化不显示
    }

    @Override
    public void reloadPage() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.answer_card) {
            mBinding.ivHint.setVisibility(View.GONE);
            mYdkManager.setOnAnswerCardClicked();  // 点击跳转到答题卡界面
        } else if (id == android.R.id.home) {
            // This local loadUrl shadows the field and holds the page currently shown, which can
            // differ from the URL first loaded.
            String loadUrl = null;
            if (mWebView != null) {
                loadUrl = mWebView.getUrl();
            }
            // An essay result page (articleId and result in the URL, but not result-analysis)
            // finishes the activity with RESULT_OK and consumes the event. If the activity is
            // already finishing, control falls through to the base class.
            if (!TextUtils.isEmpty(loadUrl) && loadUrl.contains("articleId") && loadUrl.contains("result") && !loadUrl.contains("result-analysis")) {
                // 作文点击返回的时候需要刷新主界面的评价详情tab页
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    return true;
                }
            } else {
                if (!isAdded()) {
                    // 当前fragment没有添加到activity中，不处理
                } else {
                    // A logged-in user's back goes to the page through setOnBack; otherwise the
                    // activity handles back itself. Nothing happens while the fragment is not
                    // attached.
                    if (YDAccountInfoManager.getInstance() != null && YDAccountInfoManager.getInstance().isLogin()) {
                        mYdkManager.setOnBack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the ids before anything else, so they are updated even when correctVoice is empty and
     * no fragment is shown. The recording fragment is created once and reused; it is added under
     * the student container only when a standard audio is given and it is not already added.
     */
    public void showRecordFragment(String correctVoice, String storeId, String questionId, String articleId, String quizId) {
        this.storeId = storeId;
        this.questionId = questionId;
        this.articleId = articleId;
        this.quizId = quizId;
        if (mRecordFragment == null) {
            mRecordFragment = BanXueRecordFragment.newInstance();
        }
        if (!TextUtils.isEmpty(correctVoice)) {
            // 设置标准音频
            mRecordFragment.setCorrectVoice(correctVoice);
            if (!mRecordFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                        .add(R.id.fl_fragment_student, mRecordFragment, "RecordFragment").commit();
            }
        }
    }

    public void showRecitationRecordFragment(Message message) {
        // Keywords that are missing or fail to parse leave an empty list, so the recitation
        // fragment still opens.
        JsonArray keywords = YDKMsgUtils.optJsonArray(message, "keywords", null);
        List<String> tempList = new ArrayList<>();
        if (keywords != null) {
            try {
                Gson gson = new Gson();
                tempList = gson.fromJson(keywords, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {

            }
        }
        // Without a context or a network connection, the call shows an error toast and returns
        // before any fragment is created.
        if (mContext == null || !NetWorkUtils.isNetworkAvailable(mContext)) {
            Toaster.showMsg(mContext, getString(R.string.tiku_net_error));
            return;
        }
        if (recitationRecordFragment == null) {
            // The keyword list is used only when the fragment is first created; later calls reuse
            // the instance and its original keywords.
            recitationRecordFragment = RecitationRecordFragment.newInstance(tempList);
        }
        if (!recitationRecordFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                    .add(R.id.fl_fragment_student, recitationRecordFragment, "RecitationRecord").commit();
            // The manager and message are attached only when this call adds the fragment; a call
            // made while it is already shown does nothing.
            recitationRecordFragment.setRecitationResponse(mYdkManager, message);
        }
    }

    /**
     * webview设置
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setBuiltInZoomControls(false);     // 不显示放大缩小
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);         // 移除明文存储账号和密码的接口
        webSettings.setDomStorageEnabled(true);     // 使用 localStorage 则必须打开
        webSettings.setJavaScriptEnabled(true);     // 支持JavaScript
        webSettings.setUseWideViewPort(true);       // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webSettings.setMediaPlaybackRequiresUserGesture(false);    //音频自动播放

        // Remote WebView debugging is turned on only when the app is built with the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public void setTitle(String title, String subTitle, boolean showHome) {
        // Only the main title is applied; subTitle and showHome are ignored.
        if (title != null && mBinding != null && mBinding.title != null) {
            mBinding.title.setText(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(STRecordManager.RecordEvent event) {
        // Status 1 with a non-empty recording URL is sent to the page with the question and store
        // ids saved by showRecordFragment. Status 2 closes the recorder with empty values, and any
        // other status is ignored.
        if (event != null && event.status == 1 && !TextUtils.isEmpty(event.url)) {
            mYdkManager.onRecordClose(questionId, storeId, event.url, event.duration, event.result);
        }

        if (event != null && event.status == 2){
            mYdkManager.onRecordClose("","","",0,"");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void actionLog(BanXueRecordFragment.ActionLog event) {
        // Tags the child fragment's action with the ids last stored by showRecordFragment and
        // readIntent; if no log manager exists, the map is built and discarded.
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("questionId", storeId);
        mapData.put("quizId", quizId);
        mapData.put("articleId", articleId);
        mapData.put("courseId", mCourseId);
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(getContext(), event.action, mapData);
        }
    }

    public void showUploadView(int id, int storeId, ArrayList<ImageModel> images, int bottomTabHeight) {
        currentId = id;
        currentStoreId = storeId;
        // A height of zero or less keeps the current margin. Otherwise the dp value is converted
        // to pixels with DensityUtils and written into the group's RelativeLayout params.
        if (bottomTabHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = null;
            if (mBinding.imgUploadGroup.getLayoutParams() != null && mBinding.imgUploadGroup.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                layoutParams = (RelativeLayout.LayoutParams) mBinding.imgUploadGroup.getLayoutParams();
            } else {
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            if (mContext != null) {
                layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, bottomTabHeight);
            }
        }

        mBinding.imgUploadGroup.setVisibility(View.VISIBLE);
        // The images replace the upload view's content each time the panel is opened.
        mBinding.uploadImageView.setImages(images);
    }

    public void dismissUploadView() {
        mBinding.imgUploadGroup.setVisibility(View.GONE);
    }

    public void onBackPressed() {
        // Back presses are handled in priority order: an open correction editor, then the upload
        // cover, then an essay result page, then the page's own back handling, then WebView
        // history, and finally an exit confirmation.
        List<Fragment> firstFragments = getChildFragmentManager().getFragments();
        if (firstFragments != null) {
            for (Fragment fragment : firstFragments) {
                if (fragment instanceof EditCorrectionFragment) {
                    EditCorrectionFragment editCorrectionFragment = (EditCorrectionFragment) fragment;
                    editCorrectionFragment.onBackPressed();
                    return;
                }
            }
        }
        // A back press while uploading only removes the blocking cover, so the user can use the
        // upload area again.
        if (mBinding.uploadCover.getVisibility() == View.VISIBLE) {// 上传图片的时候，隐藏上传遮罩，恢复上传图片功能
            mBinding.uploadCover.setVisibility(View.GONE);
            return;
        }
        String loadUrl = null;
        if (mWebView != null) {
            loadUrl = mWebView.getUrl();
        }
        // Unlike the toolbar home path, this check does not exclude result-analysis URLs.
        if (!TextUtils.isEmpty(loadUrl) && loadUrl.contains("articleId") && loadUrl.contains("result")
                && getActivity() != null && !getActivity().isFinishing()) {
            // 作文点击返回的时候需要刷新主界面的评价详情tab页
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            // The page handles back only after its script has loaded and it has been given full
            // control through the arguments.
            if (jsLoaded && jsFullControl) {
                if (!isAdded()) {
                    // 当前fragment没有添加到activity中，不处理

                } else {
                    mYdkManager.setOnBack();
                }
            } else {
                if (mBinding.webview != null && mBinding.webview.canGoBack()) {
                    mBinding.webview.goBack();
                } else {
                    // With no WebView history left, the user must confirm before the activity
                    // finishes with RESULT_OK; cancelling keeps the page open.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(R.string.tiku_exit).setMessage(R.string.tiku_confirm_exit)
                            .setNegativeButton(R.string.tiku_cancel, null)
                            .setPositiveButton(R.string.tiku_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            });
                    builder.show();
                }
            }
        }
    }

    public void setUrl(String url) {
        // Changes only the field; it has no effect on what is loaded unless it runs before initYDK
        // or before a login result triggers a reload.
        this.loadUrl = url;
    }

    @Override
    public void showAnswerCardEntry() {
        // 初次打开答题卡才会有提示
        if (PreferenceUtil.getBoolean("answer_sheet_not_shown", true)) {
            mBinding.ivHint.setVisibility(View.VISIBLE);
            // The Handler uses the looper of the calling thread; after 2000 ms it hides the hint
            // if the user has not already closed it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBinding.ivHint.getVisibility() == View.VISIBLE) {
                        mBinding.ivHint.setVisibility(View.GONE);
                    }
                }
            }, 2000);
            PreferenceUtil.putBoolean("answer_sheet_not_shown", false);
        }
        if (mAnswerCardMenu != null) {
            mAnswerCardMenu.setVisible(true);
        }
    }

    @Override
    public void hideAnswerCardEntry() {
        // Safe to call before the menu or view exists, since both are null-checked.
        if (mAnswerCardMenu != null) {
            mAnswerCardMenu.setVisible(false);
        }

        if (mBinding != null) {
            mBinding.ivHint.setVisibility(View.GONE);
        }
    }

    public void reloadData() {
        mYdkManager.onReload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoadingDialog(String text) {
        // Each call dismisses any previous dialog before creating a new one, so
        // hideLoadingDialog dismisses the only one showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new YDLoadingDialog(getActivity());
        if (!TextUtils.isEmpty(text)) {
            loadingDialog.setLoadingText(text);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Setting the field to null lets a later showLoadingDialog start fresh without dismissing
        // a closed dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 过期提醒
     */
    private void showHomeworkExpiredDialog() {
        // The preference is set to false on the first call, so only that call builds the dialog;
        // later calls do nothing.
        if (PreferenceUtil.getBoolean("homework_expired_SHOW", true)) {
            KEImageDialog dialog = new KEImageDialog(getContext());
            dialog.getKEImageView().setImageResource(R.drawable.ic_homework_expired);
            dialog.setTitleText("很遗憾，您错过了做题时间，下次早点来～");
            dialog.setPosBtnText("知道了");
            dialog.getKEPosBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            PreferenceUtil.putBoolean("homework_expired_SHOW", false);
        }
    }

    /**
     * 系统通知用户弹框
     */
    public void showHomeworkPushDialog() {
        int showPushHomeworkTimes = PreferenceUtil.getInt("push_switch_homework_notice_times", 0);
        // Runs only while system notifications are off and the stored counter is below 2. The
        // counter is incremented before the dialog is built: 0 becomes 1 on the first call, 1
        // becomes 2 on the second, and any later call sees 2 and skips.
        if (!PushUtils.judgeNotificationOpened(getContext()) && showPushHomeworkTimes < 2) {
            PreferenceUtil.putInt("push_switch_homework_notice_times", ++showPushHomeworkTimes);
            KEImageDialog dialog = new KEImageDialog(getContext());
            dialog.getKEImageView().setImageResource(R.drawable.ic_homework_push);
            dialog.setTitleText("开启系统通知");
            dialog.setSubTitleText("开启后可以及时查收批改结果哦～");
            dialog.setNegBtnText("取消");
            dialog.setPosBtnText("去设置");
            dialog.getKENegBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getKEPosBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    // Opens the system app-details settings screen for the package named in the
                    // data URI.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", "com.youdao.course", null));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册选图返回
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<Photo> selectPhotos = (ArrayList<Photo>) data.getSerializableExtra("SELECTED_PHOTOS");
            addPhotos(selectPhotos);
        }
        // After the login screen returns, the URL is tagged and reloaded if the user is now logged
        // in; otherwise the activity is closed.
        if (requestCode == PRACTICE_LOGIN) {
            if(YDAccountInfoManager.getInstance() == null){
                return;
            }
            if (YDAccountInfoManager.getInstance().isLogin()) {
                if (mWebView != null) {
                    dealLoadUrlWithAbtest();
                    mWebView.loadUrl(loadUrl);
                }
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        }
        // 这里ocr识别完需要重定向到js本身去;
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_OCR_CROP) {
            String resultContent = data.getStringExtra("resultContent");
            byte[] bytes = data.getByteArrayExtra("image");
            // The message saved by cameraToOCRIdentify supplies the question and quiz ids for the
            // correction fragment.
            showCorrectionFragment(cameraToOCRIdentifyMessage, resultContent,bytes,TikuConsts.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR);
        }
        // Runs after every activity result, whatever the request code, so the page is asked to
        // refresh each time.
        mYdkManager.onReload();
    }

    // 摄像头ocr文字识别定义流程
    public void cameraToOCRIdentify(Message message) {
        // With camera permission already granted, the camera opens at once; otherwise it opens
        // only from onGranted, and a denial does nothing.
        if (PermissionHelper.hasCameraPermissions(mContext)) {
            cameraToOCRIdentifyMessage = message;
            Intent intent = new Intent(mContext, CameraActivity.class);
            startActivityForResult(intent, REQUEST_OCR_CROP);
        } else {
            PermissionHelper.requestCameraPermission(mContext, new PermissionRequestListener() {
                @Override
                public void onAsked(Activity activity, int requestCode) {

                }

                @Override
                public void onGranted(Activity activity, int requestCode) {
                    cameraToOCRIdentifyMessage = message;
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    startActivityForResult(intent, REQUEST_OCR_CROP);
                }

                @Override
                public void onDenied(Activity activity, int requestCode) {

                }
            });
        }
    }

    // 定义结果页面流程
    public void showCorrectionFragment(Message mMessage, String resultContent,byte[] bytes, String type) {
        // Created once with the first result; later calls reuse the instance and pass the new text
        // and bytes through the setters below.
        if (mEditCorrectionFragment == null) {
            mEditCorrectionFragment = EditCorrectionFragment.newInstance(resultContent);
        }
        // The title and type are set only for the two known types; any other type keeps whatever
        // the reused fragment had before.
        if (!mEditCorrectionFragment.isAdded()) {
            if(type.equals(TikuConsts.HAND_WRITE)){
                mEditCorrectionFragment.setTitle(getString(R.string.correction_mine_answer));
                mEditCorrectionFragment.setType(getString(R.string.correction_mine_answer));
            }else if(type.equals(TikuConsts.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR)){
                mEditCorrectionFragment.setTitle(getString(R.string.correction_identity_result));
                mEditCorrectionFragment.setType(getString(R.string.correction_identity_result));
            }
            mEditCorrectionFragment.setQuestionId(YDKMsgUtils.optString(mMessage,"questionId",null));
            mEditCorrectionFragment.setQuizId(YDKMsgUtils.optString(mMessage,"quizId",null));
            mEditCorrectionFragment.setContent(resultContent);
            mEditCorrectionFragment.setByte(bytes);
            FragmentManager fragmentManager = getChildFragmentManager();
            try {
                // Removing the fragment first and committing synchronously means the add runs
                // against a manager that no longer holds this instance. An exception from either
                // transaction is printed, and the response is still attached below.
                fragmentManager.beginTransaction().remove(mEditCorrectionFragment).commitNow();
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                        .add(R.id.fl_fragment_student, mEditCorrectionFragment, "CorrectionFragment").commitNow();
            }catch (Exception e) {
                e.printStackTrace();
            }
            mEditCorrectionFragment.setCorrectionResponse(mYdkManager, mMessage);
        }
    }

    /**
     * Photos are appended to the upload view rather than replacing the images it already has.
     */
    public void addPhotos(ArrayList<Photo> selectPhotos) {
        mBinding.uploadImageView.addImages(selectPhotos);
    }


    public void logPreview() {
        HashMap<String, String> logdata = new HashMap<>();
        logdata.put("lessonId", lessonId);
        logdata.put("quizId", quizId);
        YDCommonLogManager.getInstance().logWithActionName(mContext, "AnswerSheetPhotoClick", logdata);
    }

    /**
     * Overrides only SSL error handling; every other callback keeps the WebViewClient default.
     */
    private class LocalWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();  // 证书校验失败时不继续加载
        }
    }

    @Override
    public void confirm() {

    }

    @Override
    public void onPause() {
        // Audio is stopped when leaving the screen if the background-play preference is off or the
        // player has background play disabled. The page is told that playback ended for the
        // current URL before the player pauses.
        if (!PreferenceUtil.getBoolean("preference_background_play", true) || !AudioPlayer.getInstance(getActivity()).isBackgroundPlayEnabled()) {
        mYdkManager.onVoicePlayEnd(AudioPlayer.getInstance(getActivity()).getUrlPlaying());
            AudioPlayer.getInstance(getActivity()).pause();
        }
        super.onPause();
        // Pausing the WebView after the base call suspends its processing while the fragment is
        // not in the foreground; onResume undoes this.
        mBinding.webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the audio listeners in case another screen replaced them while this one was
        // paused.
        setListeners();
        mBinding.webview.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so the bus stops delivering events to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        mBinding.webview.destroy();
    }
}
