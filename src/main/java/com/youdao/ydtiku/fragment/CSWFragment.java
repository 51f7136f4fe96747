/*
 * Hosts an article page in a WebView and surrounds it with native features the page drives through
 * a JavaScript bridge. These include a reply editor, article audio playback with a voice bar, a
 * word lookup popup, clock-in and recording panels, short-video and oral-practice launches, and
 * image sharing. Setup runs in this order: readIntent pulls the URL and ids from the arguments,
 * initYDK builds the WebView and the bridge manager, and initControls wires the views and starts
 * the network requests. The shared AudioPlayer singleton carries playback state across the page,
 * the voice bar and the lifecycle callbacks. Results from launched screens come back through
 * onActivityResult, which tells the page to reload or refresh.
 */
package com.youdao.ydtiku.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.keuirepos.dialog.KeDialogShort;
import com.youdao.keuirepos.iOSWidgets.IOSSheetDialog;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.tools.Logcat;
import com.youdao.retrofitlib.MyCallback;
import com.youdao.retrofitlib.ResponseError;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.PreferenceUtil;
import com.youdao.tools.StringUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydaudioplayer.NotificationUtil;
import com.youdao.ydmaterial.YDLoadingDialog;
import com.youdao.ydpublish.common.PublishUtils;
import com.youdao.ydpublish.view.IAudioPlayerActionListener;
import com.youdao.ydpublish.view.IAudioRecorderActionListener;
import com.youdao.ydpublish.view.IImageSelectorActionListener;
import com.youdao.ydpublish.view.IReplyListener;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.common.CswConsts;
import com.youdao.ydchatroom.manager.NIMAccountPreferences;
import com.youdao.ydtiku.common.ShortVideoConsts;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.databinding.DialogQuGenPaiItemBinding;
import com.youdao.ydtiku.databinding.FragmentCswBinding;
import com.youdao.ydtiku.interfaces.CswListener;
import com.youdao.ydtiku.interfaces.ReplyEditorAction;
import com.youdao.ydchatroom.model.IMToken;
import com.youdao.ydtiku.model.OralPracticeResult;
import com.youdao.ydtiku.service.QuickQueryService;
import com.youdao.ydtiku.task.ReplyTask;
import com.youdao.ydtiku.task.ResultCallback;
import com.youdao.ydtiku.util.FileUtils;
import com.youdao.ydtiku.util.IntentUtils;
import com.youdao.ydtiku.util.NetUtils;
import com.youdao.ydtiku.util.PhotoUtil;
import com.youdao.ydtiku.util.StorageUtil;
import com.youdao.ydtiku.util.Utils;
import com.youdao.ydtiku.util.WebViewUtils;
import com.youdao.ydtiku.util.permission.FloatWindowManager;
import com.youdao.ydtiku.view.BaseWordDetailView;
import com.youdao.ydtiku.view.VoiceBarCallBack;
import com.youdao.ydtiku.ydk.CSWExtraApi;
import com.youdao.ydtiku.ydk.CswHandlerCallback;
import com.youdao.ydtiku.ydk.CswYDKManager;
import com.youdao.ydtiku.ydk.base.CourseBaseYDKManager;
import com.youdao.yjson.YJson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CSWFragment extends BaseWebFragment implements
        IReplyListener, ReplyEditorAction, IImageSelectorActionListener, IAudioRecorderActionListener,
        IAudioPlayerActionListener, View.OnClickListener {

    /**
     * Request codes used with startActivityForResult and permission flows; onActivityResult
     * switches on these values, so each must stay distinct from the others and from the literal
     * codes 829 and 50001 handled there.
     */
    public static final int REQUEST_CLOCK = 20006;
    protected static final int REQUEST_CAMERA = 20001;
    protected static final int REQUEST_GALLERY = 20002;
    protected static final int REQUEST_CROP = 203;
    public static final int REQUEST_COMMENT = 20005;

    public static final int REQUEST_LOGIN = 20004;

    /**
     * Typed view of the base class binding, cast in readIntent; every view access below goes
     * through it, so readIntent must run before any of them.
     */
    protected FragmentCswBinding mBinding;
    private CswListener mCswListener;
    /**
     * Bridge callback handed to the YDK manager; created lazily by getHandlerCallback and kept so
     * later calls reuse one instance.
     */
    protected CswHandlerCallback mHandlerCallback;
    protected CswYDKManager mYdkManager;

    private CSWExtraApi mExtraApi;

    /**
     * Page URL read from the arguments or set through setUrl; also the source of the article id
     * and of the id that ReplyTask posts against.
     */
    private String loadUrl;
    private String mArticleId;
    private String mSeriesId;
    private String mCourseId;

    /**
     * Non-null while a reply upload is running; doReply refuses to start another until one of the
     * task callbacks clears it.
     */
    private ReplyTask mReplyTask;
    private String mReplyUrl;
    private String mReplyItem;
    private String mReplyProduct;
    private String mReplyTo;
    private Message mReplyMessage;
    private WebView mWebView;

    private IMToken imTOKEN;

    private static final String TAG = "CSWFragment";

    private MenuItem mAnswerCardMenu;

    private File mImageTemp;
    private File mImageSave;

    private YDLoadingDialog loadingDialog = null;

    private String mTitle;
    public boolean jsLoaded = false;
    /**
     * Floor of the comment being answered; -1 (or any value not above 0) means the reply targets
     * the article itself rather than a floor.
     */
    private int mReplyFloor = -1;
    private boolean showHomeAsUp = true;
    private boolean showTitle = true;

    /**
     * When true and the page has reported its script loaded, back presses go to the page instead
     * of being handled natively.
     */
    private boolean jsFullControl = true;

    private boolean isKid = false;
    public static final int REQUEST_VIDEO_ALBUM = 20008;
    public static final int REQUEST_VIDEO_CAMERA = 20007;
    private String mScriptId;
    private RecordFragment mRecordFragment = null;

    private String mUploadRecordUrl = null;
    /**
     * Record panel mode passed on to RecordFragment; type 2 is the clock-in mode, which keeps
     * mUploadRecordUrl and mId untouched.
     */
    private int mType = 0;
    private int mId = 0;

    /**
     * Connection used when binding the word lookup service; mQueryBinder stays null until the
     * service connects, and onDestroy unbinds only when it is set.
     */
    private QuickQueryServiceConnection mServiceConnection = new QuickQueryServiceConnection();
    private QuickQueryService.QuickQueryBinder mQueryBinder = null;

    private ShareImageDialog dialog;
    /**
     * Set just before this fragment opens one of its own follow-up screens, so onStop knows to
     * pause audio; onResume clears it again.
     */
    private boolean isSecondPageStop;

    private boolean showShare = false;
    /**
     * Shared map for the clock-in click logs; each click handler clears it before filling, so
     * stale keys from an earlier click never leak into a log.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_csw;
    }

    protected boolean showShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    @Override
    public String getCourseId() {
        return mCourseId;
    }

    @Override
    protected void initControls(Bundle state) {

        mBinding.replyView.setReplyListener(this);
        mBinding.replyMask.setOnClickListener(this);
        setHasOptionsMenu(true);
        mBinding.clockClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.clear();
                params.put("clockType", "1");
                params.put("seriesId", mSeriesId);
                params.put("articleId", mArticleId);
                params.put("courseId", mCourseId);
                YDCommonLogManager.getInstance().logWithActionName(getContext(), "clockClose", params);
                mBinding.clockGroup.setVisibility(View.GONE);
            }
        });
        mBinding.clockRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.clear();
                params.put("clockType", "1");
                params.put("seriesId", mSeriesId);
                params.put("articleId", mArticleId);
                params.put("courseId", mCourseId);
                if (YDCommonLogManager.getInstance() != null) {
                    YDCommonLogManager.getInstance().logWithActionName(getContext(), "readclock", params);
                }

                showStudentRecordFragment();
                mBinding.clockGroup.setVisibility(View.GONE);
            }
        });
        mBinding.clockCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.clear();
                params.put("clockType", "1");
                params.put("seriesId", mSeriesId);
                params.put("articleId", mArticleId);
                params.put("courseId", mCourseId);
                if (YDCommonLogManager.getInstance() != null) {
                    YDCommonLogManager.getInstance().logWithActionName(getContext(), "comclock", params);
                }
                // Opens the comment screen for result with REQUEST_CLOCK; onActivityResult passes
                // the returned comment_id to the page through onClockEnd.
                IntentUtils.startCommentActivityForResult(getActivity(), mCourseId, mArticleId, "", mSeriesId, true, REQUEST_CLOCK);
                mBinding.clockGroup.setVisibility(View.GONE);
            }
        });

        if (!showTitle) {
            mBinding.toolbar.setVisibility(View.GONE);
        }
        setTitleRightButton();
        setTitleLeftButton();
        initOtherViews(state);
        setListener();
        getCloudUserData();
        requestVoiceList();
    }


    /**
     * Shows the clock-in prompt for an article. It configures the record panel in type 2 mode with
     * the edit id as its URL and flag 0, and tolerates being called before the binding exists by
     * skipping the visibility change.
     */
    public void openClock(String editId, String remindId) {
        this.mArticleId = editId;
        this.mSeriesId = remindId;
        setConfig(editId, 2, 0);
        if(null != mBinding) {
            mBinding.clockGroup.setVisibility(View.VISIBLE);
        }

    }

    public boolean isKid() {
        return isKid;
    }

    public String getSeriesId() {
        return mSeriesId;
    }

    public void setPageParams(String id, String series_id, boolean isKid) {
        this.mArticleId = id;
        this.mSeriesId = series_id;
        this.isKid = isKid;
    }

    /**
     * Keeps the series id as the script id used by the video flows, then opens either the success
     * screen with the given score or the capture-choice sheet.
     */
    public void goStartVideo(String seriesId, boolean is_graded, String score) {
        mScriptId = seriesId;
        /*是否拍过视频*/
        if (is_graded) {
            //代表拍过视频了 跳第二页面
            isSecondPageStop = true;
            IntentUtils.startShortVideoSucActivity(getContext(), mCourseId, mScriptId, mArticleId, score);
        } else {
            showQuGenPaiDialog();
        }
    }

    public void videoGoShow(String source) {
        if (getActivity() != null) {
            isSecondPageStop = true;
            //跳转查看
            IntentUtils.startPlayerActivityForResult(getActivity(),
                    source, mCourseId, mScriptId, mArticleId,
                    REQUEST_COMMENT, 3);
        }
    }

    /**
     * Opens either the result screen or the practice screen. Before practice it collects only the
     * missing permissions: storage adds two entries and recording adds one, so the list holds 0 to
     * 3 items. An empty list starts right away; otherwise the screen starts only in onGranted.
     */
    public void oralConversation(String seriesId, String conversationId, boolean isHasResult) {
        if (isHasResult) {
            IntentUtils.startOralConversationResultActivity(getContext(), conversationId, seriesId, mArticleId, mCourseId, false);
        } else {
            ArrayList<String> list = new ArrayList<>(3);
            if (!PermissionHelper.hasStoragePermissions(getContext())) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!PermissionHelper.hasRecordPermissions(getContext())) {
                list.add(Manifest.permission.RECORD_AUDIO);
            }
            if (list.size() <= 0) {
                IntentUtils.startOralConversationActivity(getContext(), seriesId,
                        mArticleId, mCourseId);
            } else {
                PermissionHelper.requestPermissions(getContext(),
                        list.toArray(new String[list.size()]),
                        3,
                        "需要请求录音和存储权限才可使用",
                        "需要请求录音和存储权限才可使用,请去设置中开启",
                        new PermissionRequestListener() {
                            @Override
                            public void onGranted(Activity activity, int target) {
                                IntentUtils.startOralConversationActivity(getContext(), seriesId,
                                        mArticleId, mCourseId);
                            }

                            @Override
                            public void onAsked(Activity activity, int target) {
                                Toaster.showMsg(getContext(), "请打开录音权限后重试");
                            }

                            @Override
                            public void onDenied(Activity activity, int target) {
                                Toaster.showMsg(getContext(), "请打开录音权限后重试");
                            }
                        });
            }
        }
    }

    /**
     * Replaces any visible share dialog with a new one; data is set after show, so
     * ShareImageDialog must accept data after it has been shown.
     */
    public void shareImage(JsonObject share_image, String share_img_url, String title, String content) {
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            dialog.dismiss();
        }
        dialog = new ShareImageDialog();
        dialog.show(getFragmentManager(), "ShareImageDialog");
        dialog.setData(share_image, share_img_url, mCourseId, title, content);
    }


    /**
     * Installs stop and play listeners on the shared AudioPlayer. It returns early when a stop
     * listener is already set, so calls from both initControls and onResume install them once per
     * player instance. Callbacks hop to the UI thread and are dropped while the activity is
     * finishing or destroyed.
     */
    protected void setListener() {
        AudioPlayer audioPlayer = AudioPlayer.getInstance(getActivity(), true);
        if (audioPlayer.hasMediaStopListener()) {
            return;
        }
        audioPlayer.setMediaStopListener(new AudioPlayer.OnMediaStopListener() {
            @Override
            public void onMediaStop(final String url, final int state) {
                if (getActivity() == null) {
                    return;
                }
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stop state 1 is handled as a pause; state 2 reports full progress
                            // and end, then resets the bar to zero; any other state reports end
                            // but leaves the bar paused.
                            if (state == 1) {
                                if (mYdkManager != null) {
                                    mYdkManager.onVoicePause(url);
                                }
                                mBinding.voiceBar.setPause();
                            } else if (state == 2) {
                                if (mYdkManager != null) {
                                    // Reports position equal to duration so the page sees the
                                    // track at 100 percent before the end event, e.g. 95000 ms
                                    // gives 95.0 of 95.0 seconds.
                                    mYdkManager.onVoicePlayProgress(url, (float) audioPlayer.getDuration() / 1000,
                                            (float) audioPlayer.getDuration() / 1000, audioPlayer.getSpeed());
                                    mYdkManager.onVoicePlayEnd(url);
                                }
                                mBinding.voiceBar.setMProgress(0);
                                mBinding.voiceBar.setInit();
                            } else {
                                if (mYdkManager != null) {
                                    mYdkManager.onVoicePlayProgress(url, (float) audioPlayer.getDuration() / 1000,
                                            (float) audioPlayer.getDuration() / 1000, audioPlayer.getSpeed());
                                    mYdkManager.onVoicePlayEnd(url);
                                }
                                mBinding.voiceBar.setPause();
                            }
                        }
                    });
                }
            }
        });

        audioPlayer.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
            @Override
            public void onPlay(final String url, final long duration) {
                if (mYdkManager != null) {
                    mYdkManager.onVoiceStart(url, duration / 1000f);
                }
                if (getActivity() == null) {
                    return;
                }
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.voiceBar.startPlay(url);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void replyComment(String replyTo, String commentId, String currentVoiceUrl, String currScriptId) {
        BottomCommentDialogFragment.newInstance(mCourseId, replyTo, commentId, currentVoiceUrl, currScriptId, mSeriesId, new ResultCallback() {

            @Override
            public void onSuccess(String result) {
                mYdkManager.refreshComment(commentId);
            }

            @Override
            public void onFail(String reason) {
                if (getContext() != null && isAdded()) {
                    Toaster.showMsg(getContext(), "回复失败，请检查网络");
                }
            }

            @Override
            public void onCancel() {

            }
        }).show(getFragmentManager(), "BottomCommentDialogFragment");
    }

    @Override
    public void toggleMenu(boolean show, String title) {
        super.toggleMenu(show, title);
        mBinding.toolbar.getRightButtonImage().setVisibility(show ? View.GONE : View.VISIBLE);
    }

    protected void setTitleLeftButton() {
        mBinding.toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    protected void setTitleRightButton() {
    }

    /**
     * Creates the callback once with the current YDK manager, but sets the course id on every call
     * so a course id read later still reaches it.
     */
    protected CswHandlerCallback getHandlerCallback() {
        if (mHandlerCallback == null) {
            mHandlerCallback = new CswHandlerCallback(getActivity(), mYdkManager);
        }
        mHandlerCallback.setCourseId(mCourseId);
        return mHandlerCallback;
    }

    protected CSWExtraApi getExtraApi() {
        return new CSWExtraApi(this);
    }

    @Override
    protected void readIntent() {
        // The cast must come first, because the title and other bindings below are touched through
        // mBinding.
        mBinding = (FragmentCswBinding) binding;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("intent_tiku_url")) {
                loadUrl = bundle.getString("intent_tiku_url");
            }
            if (bundle.containsKey("intent_tiku_show_home_btn")) {
                showHomeAsUp = bundle.getBoolean("intent_tiku_show_home_btn", true);
            }
            if (bundle.containsKey("intent_tiku_title")) {
                mBinding.toolbar.setTitle(bundle.getString("intent_tiku_title", getString(R.string.course_name)));
            }
            if (bundle.containsKey("intent_tiku_show_title")) {
                showTitle = bundle.getBoolean("intent_tiku_show_title", false);
            }
            if (bundle.containsKey("intent_tiku_js_full_control")) {
                jsFullControl = bundle.getBoolean("intent_tiku_js_full_control", true);
            }

            if (bundle.containsKey("course_id")) {
                mCourseId = bundle.getString("course_id");
            }
            // Derives the article id from the URL's pid parameter only when none was set earlier,
            // for example by setPageParams. Hash routes put the query inside the fragment, where
            // Uri cannot read it. For example …/#/page?pid=42 is rewritten to …/page?pid=42 so
            // getQueryParameter returns 42 instead of null.
            if (TextUtils.isEmpty(mArticleId) && !TextUtils.isEmpty(loadUrl)) {
                String url = loadUrl;
                if (url.contains("index.html#")) {
                    url = url.replace("index.html#", "index.html");
                }
                if (url.contains("/#/")) {
                    url = url.replace("/#/", "/");
                }
                Uri loadUri = Uri.parse(url);
                mArticleId = loadUri.getQueryParameter("pid");
            }
        }
    }

    @Override
    public void reloadPage() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    protected void initYDK() {
        mWebView = mBinding.webview;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + TikuConsts.DEFAULT_USER_AGENT);
        initWebView();
        initCswListener();
        mExtraApi = getExtraApi();
        mYdkManager = new CswYDKManager(getActivity(), mExtraApi, mWebView);
        mHandlerCallback = getHandlerCallback();
        mYdkManager.setHandlerCallback(mHandlerCallback);
        // Initial scale 1 together with wide viewport and overview mode set in initWebView makes
        // the page fit the screen width.
        mWebView.setInitialScale(1);
        mWebView.setWebViewClient(new LocalWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebViewUtils.synCookies(mWebView, loadUrl, getContext());
        if (loadUrl != null && !TextUtils.isEmpty(loadUrl)) {
            mWebView.loadUrl(loadUrl);
        }
        mWebView.addJavascriptInterface(new JsObject(), "dict");
    }

    /**
     * Applies the page settings. JavaScript and DOM storage are on, caching and form or password
     * saving are off, and remote debugging follows the app's debuggable flag, so only debuggable
     * builds can be inspected.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        WebView.setWebContentsDebuggingEnabled(
                (mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Listener the bridge calls to configure or open the reply editor. configComment stores the
     * target item, product and URL used by doReply. editComment clears the draft only when the
     * recipient changes, so text typed for the same person survives reopening, and it keeps the
     * previous hint when the new recipient is empty.
     */
    private void initCswListener() {
        mCswListener = new CswListener() {
            @Override
            public void configComment(String item, String product, String url) {
                mReplyItem = item;
                mReplyProduct = product;
                mReplyUrl = url;
            }

            @Override
            public void editComment(String to, int floor, Message message) {
                mReplyFloor = floor;
                mReplyMessage = message;
                boolean peopleChanged = !TextUtils.equals(mReplyTo, to);
                mReplyTo = to;
                if (peopleChanged) {
                    cleanReplyView();
                }
                if (!TextUtils.isEmpty(to)) {
                    String hint = String.format(getResources().getString(R.string.sw_comment_reply_user_hint), to);
                    mBinding.replyView.getCommentView().setHint(hint);
                }
                mBinding.replyView.showComment();
                mBinding.replyMask.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * A tap on the dim mask behind the editor collapses the editor and hides the mask.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reply_mask) {
            mBinding.replyView.minimize();
            mBinding.replyMask.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the editor and restores the article-level hint, undoing any reply-to-user hint.
     */
    private void cleanReplyView() {
        mBinding.replyView.clean();
        mBinding.replyView.getCommentView().setHint(R.string.sw_comment_reply_article_hint);
    }

    public CswListener getCswListener() {
        return this.mCswListener;
    }

    /**
     * Connects the editor's media listeners and prepares the two image files. After a restore it
     * reuses the saved paths and shows the saved crop if that file still exists; otherwise it
     * picks fresh random names in the external temp directory. The temp file receives camera
     * output and the save file receives the cropped image.
     */
    private void initOtherViews(Bundle savedInstanceState) {
        mBinding.replyView.setImageSelectorActionListener(this);
        mBinding.replyView.setAudioPlayerActionListener(this);
        mBinding.replyView.setAudioRecorderActionListener(this);
        if (savedInstanceState != null) {
            mImageTemp = new File(savedInstanceState.getString("imageTemp"));
            mImageSave = new File(savedInstanceState.getString("imageSave"));
            if (mImageSave.exists()) {
                mBinding.replyView.setImage(mImageSave);
            }
        } else {
            mImageTemp = new File(PublishUtils.getExternalTempPath(getActivity()), PublishUtils.getRandomFileName());
            mImageSave = new File(PublishUtils.getExternalTempPath(getActivity()), PublishUtils.getRandomFileName());
        }
    }

    @Override
    public void doReply() {
        if (mReplyTask != null || TextUtils.isEmpty(mReplyUrl)) {
            return;
        }
        if (mBinding.replyView.getImage() == null && mBinding.replyView.getAudio() == null
                && StringUtils.isEmpty(mBinding.replyView.getComment())) {
            Toaster.showMsg(getActivity(), "未输入内容");
            return;
        }
        if (!YDLoginManager.getInstance(getActivity()).isLogin()) {
            Toaster.showMsg(getActivity(), "请先登录");
            return;
        }
        mReplyTask = new ReplyTask(this, CswConsts.getCswId(loadUrl),
                mBinding.replyView.getImage(), mBinding.replyView.getAudio(),
                mBinding.replyView.getAudioLength(), mBinding.replyView.getComment(),
                mReplyUrl, mReplyItem, mReplyProduct, mReplyFloor, new ResultCallback() {
            @Override
            public void onSuccess(String comment) {
                mReplyTask = null;
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Toaster.showMsg(activity, "回复成功");
                    if (mReplyFloor > 0) {
                        if (mReplyMessage != null) {
                            // Passes the returned comment together with the recipient and floor,
                            // so the page can place the reply under that floor; the editor is then
                            // reset and the action is logged with the article id.
                            commentArticle(comment, mReplyTo, mReplyFloor);
                            onReplySucceed();
                            Map<String, String> map = new HashMap<>();
                            map.put("articleId", CswConsts.getCswId(loadUrl));
                            YDCommonLogManager.getInstance().logWithActionName(activity, "ArticleCommentReply", map);
                        }
                    } else {
                        commentArticle(comment);
                        onReplySucceed();
                    }
                }
            }

            @Override
            public void onFail(String reason) {
                mReplyTask = null;
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    if (!TextUtils.isEmpty(reason)) {
                        Toaster.showMsg(activity, reason);
                    } else {
                        Toaster.showMsg(activity, "回复失败");
                    }
                }
            }

            @Override
            public void onCancel() {
                mReplyTask = null;
            }
        });
        mReplyTask.execute();
    }


    @Override
    public void onDisplayStatusChanged(int displayStatus) {
        if (displayStatus == 1) {
            mBinding.replyMask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets reply targeting to article level after a successful send and collapses the editor.
     */
    private void onReplySucceed() {
        mReplyFloor = -1;
        mReplyTo = null;
        cleanReplyView();
        mBinding.replyView.minimize();
        mBinding.replyMask.setVisibility(View.GONE);
    }

    public void responseReplyMessage(Message message, @Nullable JsonObject options) {
        mYdkManager.response(message, options);
    }

    public void commentArticle(String commentId) {
        mYdkManager.commentArticle(commentId);
    }

    public void commentArticle(String commentId, String comment, int floor) {
        mYdkManager.commentArticle(commentId, comment, floor);
    }

    @Override
    public boolean showReplyEditor(String url, String placeholder) {
        mBinding.replyView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.replyView.show();
                mBinding.replyView.showComment();
                mBinding.replyView.getCommentView().setHint(getString(R.string.sw_comment_reply_user_hint, "user"));
                mBinding.replyMask.setVisibility(View.VISIBLE);
            }
        });
        mReplyUrl = url;
        return true;
    }

    /**
     * Loads the URL in this fragment's own WebView and returns false; the base class decides how
     * that return value is used.
     */
    protected boolean onOverrideUrlLoading(String url) {
        mWebView.loadUrl(url);
        return false;

    }

    public void showQuGenPaiDialog() {
        // Builds a two-item action sheet from the same item layout with different icons and texts.
        // Position 0 leads to the short-video recorder and position 1 to the album picker, both
        // through jumpToAlbumOrCamera.
        IOSSheetDialog.SheetItem[] items = new IOSSheetDialog.SheetItem[2];
        DialogQuGenPaiItemBinding dialogQuGenPaiItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_qu_gen_pai_item, null, false);
        if (getContext() != null && getContext().getResources() != null) {
            dialogQuGenPaiItemBinding.ivIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_qu_gen_pai_camera));
            dialogQuGenPaiItemBinding.tvTitle.setText(getContext().getResources().getString(R.string.dialog_qu_gen_pai_camera_text));
        }
        DialogQuGenPaiItemBinding dialogQuGenPaiItemBinding1 = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_qu_gen_pai_item, null, false);
        if (getContext() != null && getContext().getResources() != null) {
            dialogQuGenPaiItemBinding1.ivIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_qu_gen_pai_album));
            dialogQuGenPaiItemBinding1.tvTitle.setText(getContext().getResources().getString(R.string.dialog_qu_gen_pai_album_text));
            dialogQuGenPaiItemBinding1.tvSubtitle.setText(getContext().getResources().getString(R.string.dialog_qu_gen_pai_album_subtext));
        }
        items[0] = new IOSSheetDialog.SheetItem("", 0, dialogQuGenPaiItemBinding.llContainer);
        items[1] = new IOSSheetDialog.SheetItem("", 0, dialogQuGenPaiItemBinding1.llContainer);
        new IOSSheetDialog.Builder(getContext()).setData(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                jumpToAlbumOrCamera(position);
            }
        }).show();
    }

    /**
     * Position 0 needs mScriptId, which goVideo-style calls set through goStartVideo; without it
     * only a debug line is logged. Position 1 goes through the storage check before opening the
     * album. Both log the tap first using getLogMap.
     */
    private void jumpToAlbumOrCamera(int position) {
        switch (position) {
            case 0:
                YDCommonLogManager.getInstance().logWithActionName(getContext(), "article_ShootClick", getLogMap());

                if (EmptyUtils.isEmpty(mScriptId)) {
                    Logcat.d(TAG, "mScript为空");
                    return;
                }
                if (getActivity() != null) {
                    isSecondPageStop = true;
                    IntentUtils.startShortVideoActivityForResult(getActivity(), mCourseId, mScriptId, mArticleId, 50001);
                }
                break;
            case 1:
                YDCommonLogManager.getInstance().logWithActionName(getContext(), "article_UploadClick", getLogMap());
                Logcat.d(TAG, "从手机相册中选择");
                checkPhotoPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Log parameters shared by the audio and video actions; values may be null when the ids were
     * never set.
     */
    protected Map<String, String> getLogMap() {
        Map<String, String> logMap = new HashMap<>();
        logMap.put("articleId", mArticleId);
        logMap.put("courseId", mCourseId);
        logMap.put("scriptId", mScriptId);
        return logMap;
    }


    /**
     * 检查相册权限
     */
    private void checkPhotoPermission() {
        // Opens the video picker with REQUEST_VIDEO_ALBUM directly when storage access exists,
        // otherwise only after the permission is granted; asked or denied leaves the screen as it
        // is.
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            PhotoUtil.goToVideo(getContext(), REQUEST_VIDEO_ALBUM);
        } else {
            PermissionHelper.requestStoragePermission(getContext(), new PermissionRequestListener() {
                @Override
                public void onGranted(Activity activity, int target) {
                    PhotoUtil.goToVideo(getContext(), REQUEST_VIDEO_ALBUM);
                }

                @Override
                public void onAsked(Activity activity, int target) {

                }

                @Override
                public void onDenied(Activity activity, int target) {

                }
            });
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the practice menu but keeps the answer card item hidden, while still marked
        // always-show for when it is made visible.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_practice, menu);
        mAnswerCardMenu = menu.findItem(R.id.answer_card);
        mAnswerCardMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mAnswerCardMenu.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        // With page control active, the page handles back through setOnBack and native audio is
        // released. Otherwise the order is: collapse an open editor, then go back in WebView
        // history, then finish the activity and release audio.
        if (jsLoaded && jsFullControl) {
            if (isAdded()) {
                mYdkManager.setOnBack();
            }
            AudioPlayer.getInstance(getActivity()).release();
        } else {
            if (isCommentInputShowing()) {
                mBinding.replyView.minimize();
                mBinding.replyMask.setVisibility(View.GONE);
            } else if (mBinding.webview != null && mBinding.webview.canGoBack()) {
                mBinding.webview.goBack();
            } else {
                getActivity().finish();
                AudioPlayer.getInstance(getActivity()).release();
            }
        }
    }

    private boolean isCommentInputShowing() {
        // Any display status other than 1 counts as the editor being open.
        return mBinding.replyView.getDisplayStatus() != 1;
    }

    public void setUrl(String url) {
        loadUrl = url;
    }

    public void reloadData() {
        mYdkManager.onReload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoadingDialog(String tip) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new YDLoadingDialog(getActivity());
        if (!TextUtils.isEmpty(tip)) {
            loadingDialog.setLoadingText(tip);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Opens the editor aimed at one floor. Unlike editComment it always sets the user hint and
     * never clears the draft.
     */
    public void showCommentInput(String to, int floor, Message yjo) {
        mReplyFloor = floor;
        mReplyTo = to;
        mReplyMessage = yjo;
        mBinding.replyView.getCommentView().setHint(getString(R.string.sw_comment_reply_user_hint, to));
        mBinding.replyView.showComment();
        mBinding.replyMask.setVisibility(View.VISIBLE);
    }

    public void setmReplyTask(ReplyTask mReplyTask) {
        this.mReplyTask = mReplyTask;
    }

    public boolean messageRead() {
        return false;
    }

    public boolean isDownloaded() {
        return false;
    }

    public String getmReplyUrl() {
        return mReplyUrl;
    }

    public void setmReplyUrl(String mReplyUrl) {
        this.mReplyUrl = mReplyUrl;
    }

    @Override
    public boolean hideReplyEditor() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageTemp", mImageTemp.getAbsolutePath());
        outState.putString("imageSave", mImageSave.getAbsolutePath());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mYdkManager.onReload();
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String comment_id;
        switch (requestCode) {
            // Camera output was written to mImageTemp; it is cropped into mImageSave and returns
            // with REQUEST_CROP.
            case REQUEST_CAMERA:
                if (PublishUtils.isExternalStorageWriteable()) {
                    PublishUtils.cropImage(activity, mImageTemp.getAbsolutePath(),
                            mImageSave.getAbsolutePath(), REQUEST_CROP);
                } else {
                    Toast.makeText(activity, R.string.external_storage_err,
                            Toast.LENGTH_LONG).show();
                }
                break;
            case REQUEST_GALLERY:
                if (data.getData() != null) {
                    PublishUtils.cropImage(activity, data.getData(),
                            mImageSave.getAbsolutePath(), REQUEST_CROP);
                }
                break;
            case REQUEST_CROP:
                mBinding.replyView.setImage(mImageSave);
                break;
            case REQUEST_LOGIN:
                if (mWebView != null) {
                    mWebView.reload();
                }
                break;
            case REQUEST_COMMENT:
            // Both codes share this case; clock-in results carry comment_id for onClockEnd, while
            // comment results carry comment_to for refreshComment. A null intent passes null on.
            case REQUEST_CLOCK:
                if (requestCode == REQUEST_CLOCK) {
                    comment_id = (data != null) ? data.getStringExtra("comment_id") : null;
                    mYdkManager.onClockEnd(comment_id);
                } else if (requestCode == REQUEST_COMMENT) {
                    comment_id = (data != null) ? data.getStringExtra("comment_to") : null;
                    mYdkManager.refreshComment(comment_id);
                }
                break;
            case REQUEST_VIDEO_CAMERA:
                break;
            // Checks a picked video's metadata before accepting it. Only clips from 5000 to 120000
            // ms pass: a 90 s clip is 90000 and is accepted, while a 3 s clip at 3000 is rejected.
            // Accepted files are copied under ShortVideo/transcode with a timestamp name and
            // opened in the player along with their rotation. Any metadata or copy exception shows
            // an error toast instead.
            case REQUEST_VIDEO_ALBUM: {
                ArrayList<String> paths = new ArrayList<>();
                if (data != null && data.getData() != null) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(getContext(), data.getData());
                        int width = Integer.parseInt(mediaMetadataRetriever.
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        int height = Integer.parseInt(mediaMetadataRetriever.
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        int rotate = Integer.parseInt(mediaMetadataRetriever.
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                        Long duration = (long) Integer.parseInt(mediaMetadataRetriever
                                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        if (duration > 120000L) {
                            Toaster.showMsg(getContext(), "视频文件过大，无法上传");
                        } else if (duration < 5000L) {
                            Toaster.showMsg(getContext(), "视频小于5秒暂不支持~");
                        } else {
                            String videoPath = StorageUtil.getSelectStoragePath(getContext())
                                    + "/ShortVideo/transcode/";
                            String result = videoPath + System.currentTimeMillis() + "copy.mp4";
                            File file = new File(FileUtils.getPath(getContext(), data.getData()));
                            Logcat.d("imgUri", file.getAbsolutePath() + "");
                            FileUtils.copyFile(file.getPath(), videoPath, result);
                            paths.add(result);
                            isSecondPageStop = true;
                            IntentUtils.startPlayerActivityForResult(activity, paths,
                                    mCourseId, mScriptId, mArticleId,
                                    rotate, 50001,
                                    2, "Upload");
                        }
                    } catch (Exception e) {
                        Logcat.d(TAG, "获取相册视频异常 e = " + e.toString());
                        Toaster.showMsg(getContext(), "无法读取该视频，请重新选择");
                    } finally {
                        // release() declares IOException on newer SDKs
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            Logcat.d(TAG, "release e = " + e);
                        }
                    }
                }
            }
            break;
            // Both codes reload the WebView and ask the page to reload; 50001 is the code this
            // class uses when starting the video recorder and the uploaded-video player.
            case 829:
                if (mYdkManager != null) {
                    if (mWebView != null) {
                        mWebView.reload();
                    }
                    mYdkManager.reloadPage();
                }
                break;
            case 50001:
                if (mYdkManager != null) {
                    if (mWebView != null) {
                        mWebView.reload();
                    }
                    mYdkManager.reloadPage();
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void setConfig(String showRecordUrl, int type, int flageId) {
        mType = type;
        if (mType != 2) {
            mUploadRecordUrl = showRecordUrl;
            mId = flageId;
        }
        initRecordFragment();
        if (mRecordFragment != null) {
            if (mType != 2) {
                mRecordFragment.setConfig(mUploadRecordUrl, mType, mId);
            } else {
                mRecordFragment.setConfig(showRecordUrl, mType, mId);
            }
            mRecordFragment.setCourseId(mCourseId);
        }
    }


    /**
     * Adds the record panel into fl_fragment_student with pull-up and pull-down animations; the
     * isAdded check stops a second add of the same instance.
     */
    public void showStudentRecordFragment() {
        if (mRecordFragment == null) {
            initRecordFragment();
        }
        if (mRecordFragment.isAdded()) {
            return;
        }


        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                .add(R.id.fl_fragment_student, mRecordFragment, "RecordFragment")
                .commit();
    }

    /**
     * Both visibility helpers return while the fragment is detached and run the change on the UI
     * thread, so they can be called from bridge threads.
     */
    public void showSWReplyView() {
        if (!isAdded()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.replyView.show();
            }
        });
    }

    public void hideRelpyView() {
        if (!isAdded()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.replyView.hide();
            }
        });
    }

    /**
     * 用此方法检查activity是否存在
     */
    protected boolean checkValid() {

        // Valid only when attached, with an activity that is neither finishing nor destroyed; the
        // audio callbacks check this before touching views.
        if (!isAdded()) {
            return false;
        }

        if (getActivity() == null) {
            return false;
        }

        return !getActivity().isFinishing() && !getActivity().isDestroyed();
    }


    /**
     * Creates the record panel once and links it to the YDK manager. On completion in type 2 mode
     * the page refreshes comments when there is no series, or ends the clock-in with the returned
     * comment_id when there is one. In other modes the score goes to the page and the panel is
     * told the upload succeeded.
     */
    private void initRecordFragment() {
        if (mRecordFragment == null) {
            mRecordFragment = RecordFragment.newInstance();
            mRecordFragment.setConfig(mUploadRecordUrl, mType, mId);
            mRecordFragment.setYDKManager(mYdkManager);
            if (!TextUtils.isEmpty(mSeriesId)) {
                mRecordFragment.setSeriesId(mSeriesId);
            }
            mRecordFragment.setOnAnswerCompleteListener(new CorrectVoiceFragment.OnAnswerCompleteListener() {
                @Override
                public void answerCompleted(JsonObject totalScore) {
                    if (mType == 2) {
                        if (mYdkManager != null && TextUtils.isEmpty(mSeriesId)) {
                            mYdkManager.refreshComment(null);
                        }

                        if (!TextUtils.isEmpty(mSeriesId) && totalScore != null && totalScore.get("comment_id") != null) {
                            mYdkManager.onClockEnd(totalScore.get("comment_id").getAsString());
                        }

                    } else {
                        if (mYdkManager != null) {
                            mYdkManager.answerComplete(totalScore);
                        }

                        if (mRecordFragment != null && mRecordFragment.isAdded()) {
                            mRecordFragment.uploadRecordeFileSuccess();
                        }
                    }
                }

                @Override
                public void answerUploadFailed() {
                    if (mRecordFragment != null && mRecordFragment.isAdded()) {
                        mRecordFragment.uploadRecordeFileFail();
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NetUtils.INSTANCE.registerNetworkListener(getContext(), true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        // Reinstalls the player listeners, restores the speed saved in onPause, and clears
        // isSecondPageStop now that this screen is visible again.
        super.onResume();
        setListener();
        if (saveSpeed >0) {
            AudioPlayer.getInstance(getActivity()).setSpeed(saveSpeed);
        }
        mBinding.webview.onResume();
        isSecondPageStop = false;
    }

    @Override
    public void onPause() {
        if (!PreferenceUtil.getBoolean("preference_background_play", true) ||
                !AudioPlayer.getInstance(getActivity()).isBackgroundPlayEnabled()){
           mYdkManager.onVoicePlayEnd(AudioPlayer.getInstance(getActivity()).getUrlPlaying());
            AudioPlayer.getInstance(getActivity()).pause();
        }
        saveSpeed = AudioPlayer.getInstance(getActivity()).getSpeed();
        super.onPause();
        mBinding.webview.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isSecondPageStop) {
            AudioPlayer.getInstance(getActivity()).pause();
        }
        if (isAdded()) {
            QuickQueryService.close(getContext());
        }

        if (dialog4G != null){
            if (dialog4G.isShowing()){
                dialog4G.dismiss();
            }
            dialog4G = null;
        }

        AudioPlayer player = AudioPlayer.getInstance(getActivity());
        if (player.isPlaying() && player.getNeedBackGround()) {
            YDCommonLogManager.getInstance().logWithActionName(getContext(), "artclieAudioPlayBS", getLogMap());
        }
        NetUtils.INSTANCE.registerNetworkListener(getContext(), false);
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioPlayer.getInstance(getActivity()).clearSpeed();
        AudioPlayer.getInstance(getActivity()).stop();
        if (mYdkManager != null){
            mYdkManager.unRegisterNetworkStatusReceiver();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBinding.webview.destroy();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null && Utils.isServiceRunning(getContext(), "com.youdao.ydtiku.service.QuickQueryService")) {
            if (mQueryBinder != null) {
                getActivity().unbindService(mServiceConnection);
            }
            getActivity().stopService(new Intent(getContext(), QuickQueryService.class));
            AudioPlayer.getInstance(getActivity()).release();
        }
        super.onDestroy();
    }

    private class JsObject {

        /**
         * Called from page scripts through the dict interface to show a floating word definition.
         * It returns an empty string for an empty word or a detached fragment, and null otherwise.
         * Without overlay permission it requests it and shows nothing. Each shown popup binds the
         * service again through the shared connection, so onServiceConnected installs the voice
         * listener.
         */
        @JavascriptInterface
        public String queryWordNative(String word, float xRatio, float yRatio) {
            if (TextUtils.isEmpty(word) || !isAdded() || getActivity() == null) {
                return "";
            }

            if (YDCommonLogManager.getInstance() != null) {
                YDCommonLogManager.getInstance().logOnlyName(getActivity(), "paraphraseShow");
            }

            if (!FloatWindowManager.getInstance().checkPermission(getContext())) {
                FloatWindowManager.getInstance().applyPermission(getContext());
                return null;
            }
            // x turns the tap ratio into pixels and shifts it left by 10 dp; with a 1080 px
            // screen, xRatio 0.5 and 10 dp equal to 30 px, x is 540 - 30 = 510.
            float x = xRatio * Env.agent().screenWidth() - Utils.dip2px(getContext(), 10);
            //判断上下 true为word在屏幕上半部
            boolean showBelow = checkShowBelowOrUp(yRatio);
            float y;
            boolean isKid = CSWFragment.this.isKid;
            int statusHeight = getStatusBarHeight();
            int tootbarHeight = statusHeight + mBinding.toolbar.getHeight();
            // y maps yRatio onto the area below the status bar and toolbar. Example: screen 2000
            // px, header 200 px, yRatio 0.3, with 9 dp and 18 dp equal to 27 and 54 px, gives 0.3
            // * 1800 - 27 + 200 + 54 = 767. Popups placed above subtract a further 300 dp for kid
            // pages or 215 dp otherwise.
            if (showBelow) {
                //word在上部 解释在下
                y = yRatio * (Env.agent().screenHeight() - tootbarHeight) - Utils.dip2px(getContext(), 9) + tootbarHeight + Utils.dip2px(getContext(), 18);
            } else {
                if (isKid) {
                    //   少儿项目
                    y = yRatio * (Env.agent().screenHeight() - tootbarHeight) - Utils.dip2px(getContext(), 9) + tootbarHeight + Utils.dip2px(getContext(), 10) - Utils.dip2px(getContext(), 300);
                } else {
                    //   中学项目
                    y = yRatio * (Env.agent().screenHeight() - tootbarHeight) - Utils.dip2px(getContext(), 9) + tootbarHeight + Utils.dip2px(getContext(), 10) - Utils.dip2px(getContext(), 215);
                }
            }
            QuickQueryService.show(getContext(), word, (int) x, (int) y, showBelow, isKid, mWebView);
            if (isKid) {
                YDCommonLogManager.getInstance().logWithActionName(getContext(), "word_InquireShow", getLogMap());
            }
            Intent intent = new Intent(getContext(), QuickQueryService.class);
            CSWFragment.this.getActivity().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            AudioPlayer.getInstance(getActivity());
            return null;
        }

        @JavascriptInterface
        public String closeNativeQueryWord() {
            if (!isAdded() || getActivity() == null) {
                return null;
            }
            QuickQueryService.close(getActivity());
            return null;
        }
    }

    /**
     * Reads the platform status_bar_height dimension; it returns -1 when the resource is missing,
     * which shrinks the computed header height by one pixel.
     */
    private int getStatusBarHeight() {
        int r = -1;
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            r = getResources().getDimensionPixelSize(resourceId);
        }
        return r;
    }

    /**
     * Installs a voice listener on the lookup service once it connects. Word pronunciation pauses
     * article audio and records the time. The article resumes on end only if it is still paused
     * and less than 2500 ms passed, so a pause the user made during a longer lookup is kept.
     */
    private class QuickQueryServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mQueryBinder = (QuickQueryService.QuickQueryBinder) iBinder;
            mQueryBinder.getService().setOnVoiceStateListener(new BaseWordDetailView.OnVoiceStateListener() {
                long startTime = 0;

                @Override
                public void onStart() {
                    if (AudioPlayer.getInstance(getActivity()).isPlaying()) {
                        startTime = System.currentTimeMillis();
                        AudioPlayer.getInstance(getActivity()).pause();
                    }
                }

                @Override
                public void onEnd() {
                    if (AudioPlayer.getInstance(getActivity()).isPaused() && (System.currentTimeMillis() - startTime) < 2500) {
                        AudioPlayer.getInstance(getActivity()).resume();
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    @Override
    public void setTitle(String title, String sub_title, boolean show_cover) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTitle = title;
        if (mBinding != null && mBinding.toolbar != null) {
            mBinding.toolbar.setTitle(title);
        }
    }


    //判断文字在上半屏还是下半屏  return true为上半屏,false为下半屏
    private boolean checkShowBelowOrUp(float yRatio) {
        int statusHeight = getStatusBarHeight();
        int tootbarHeight = statusHeight + mBinding.toolbar.getHeight();
        int statusAndTootHeight = (int) (yRatio * (Env.agent().screenHeight() - tootbarHeight));
        int halfHeight = (Env.agent().screenHeight() - tootbarHeight) / 2;
        if (statusAndTootHeight < halfHeight) {
            return true;
        }
        return false;
    }

    private void floatWindowPermission() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.sw_float_window_title)
                .setMessage(R.string.sw_float_window_desc)
                .setNegativeButton(R.string.tiku_cancel, null)
                .setPositiveButton(R.string.tiku_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }


    /**
     * Fetches the chat token with the account cookie and stores it. Only HTTP 200 is parsed; other
     * codes and failures are just logged, and a JSON error leaves the stored token unchanged.
     */
    private void getCloudUserData() {
        RetrofitManager.getInstance().getResponseToString(ShortVideoConsts.GET_CLOUD_USER,
                YDAccountInfoManager.getInstance().getCookieHeader(), new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                imTOKEN = YJson.getObj(jsonObject.get("data").toString(), IMToken.class);
                                NIMAccountPreferences.saveIMToken(imTOKEN);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logcat.d(toString(), "error, code = " + response.code() + ",msg = " + response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Logcat.d(toString(), "onFailure, $t");
                    }
                });
    }


    /**
     * Binds the voice bar to the current ids and starts the given track from the bar's saved
     * progress. Later play taps resume currentPlayUrl, the last prepared track, rather than the
     * src passed here.
     */
    public void showVoiceBar(String src, final String name, final String headImg) {
        mBinding.voiceBar.setCourseId(mCourseId);
        mBinding.voiceBar.setArticleId(mArticleId);
        mBinding.voiceBar.setListener(new VoiceBarCallBack() {
            @Override
            public void onPause() {
                AudioPlayer.getInstance(getActivity()).pause();
            }

            @Override
            public void onPlay(long progress) {
                checkNetForPlayingVoice(currentPlayUrl, progress, name, headImg);
            }
        });
        mBinding.voiceBar.show();
        checkNetForPlayingVoice(src, mBinding.voiceBar.getMProgress(), name, headImg);
    }

    public void foldVoiceBar() {
        // Folding is skipped while the bar is gone, so a hidden bar is never made to animate.
        if (mBinding.voiceBar.getVisibility() == View.GONE) {
            return;
        }

        mBinding.voiceBar.fold();
    }

    protected String currentPlayUrl = "";//当前播放音频的地址
    private List<String> audioList = new ArrayList<>();
    private boolean accept4G = false;


    /**
     * Loads the article's playlist for previous and next switching. It uses the configured base
     * URL, or a built-in default when that is empty, formatted with the article id. If data or the
     * article entry is missing, the exception comes before clear and the old list stays; if only
     * AUDIO is missing, the list ends up empty.
     */
    protected void requestVoiceList() {
        String url = TextUtils.isEmpty(TikuConsts.CSW_BASE_URL) ? "https://ke.learn.example/" : TikuConsts.CSW_BASE_URL;
        String getParamsUrl = String.format(url + TikuConsts.DOWNLOAD_RESOURCE, mArticleId);
        RetrofitManager.getInstance().getResponseToString(getParamsUrl, YDAccountInfoManager.getInstance().getCookieHeader(), new MyCallback<String>() {
            @Override
            public void onSuccess(String model) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONObject(model).optJSONObject("data").optJSONObject(mArticleId).optJSONArray("AUDIO");
                    audioList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        audioList.add(jsonArray.optString(i));
                    }
                } catch (Exception e) {
                    Logcat.d(TAG, "requestVoiceList parse error e = " + e);
                }
            }

            @Override
            public void onFail(ResponseError err, Throwable t) {
                Logcat.d(toString(), "onFailure, $t");
            }
        });
    }

    /**
     * Guards the half-played log so it fires at most once per playVoice call; playVoice resets it.
     */
    private boolean halfLog = false;

    private float saveSpeed = 1.0f;

    /**
     * Gates playback on the network. Non-http sources such as local files play at once. With no
     * network a toast is shown; on Wi-Fi, or after the user accepted mobile data once for this
     * fragment, it plays. Otherwise a confirmation dialog replaces any open one, and accepting
     * sets accept4G before playing.
     */
    protected void checkNetForPlayingVoice(final String src, long progress, final String name, final String headImg) {
        if (TextUtils.isEmpty(src)) {
            return;
        }

        if (!src.startsWith("http")) {
            playVoice(src, progress, name, headImg);
            return;
        }
        if (!NetUtils.isNetworkAvailable(getContext())) {
            Toaster.showMsg(getContext(), "网络已断开，请稍候重试");
            return;
        }
        if (accept4G) {
            playVoice(src, progress, name, headImg);
            return;
        }
        if (NetUtils.INSTANCE.isWifiAvailable(getContext())) {
            playVoice(src, progress, name, headImg);
        } else {
            if (dialog4G != null && dialog4G.isShowing()) {
                dialog4G.dismiss();
            }
            dialog4G = new KeDialogShort(getContext());
            dialog4G.setMsg("您正在使用移动网络，继续播放可能会消耗流量");
            dialog4G.setPositiveButton("确定", new KeDialogShort.CustomOnClick() {
                @Override
                public void onClick() {
                    accept4G = true;
                    playVoice(src, progress, name, headImg);
                    dialog4G.dismiss();
                }
            });
            dialog4G.setNegativeButton("取消", new KeDialogShort.CustomOnClick() {
                @Override
                public void onClick() {
                    dialog4G.dismiss();
                }
            });
            dialog4G.show();
        }

    }


    private KeDialogShort dialog4G;

    /**
     * Starts or resumes a track on the shared player. The same URL already playing is left alone,
     * and the same URL paused before completion resumes and seeks when progress is above 0. A
     * different URL first reports the end of the old track to the page. Everything else releases
     * the player and sets up a fresh playback with new listeners.
     */
    protected void playVoice(final String src, final long progress, final String name, final String headImg) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (TextUtils.isEmpty(src)) {
            return;
        }

        halfLog = false;
        try {
            final AudioPlayer player = AudioPlayer.getInstance(getActivity(), true);
            if (src.equals(player.getUrlPlaying())) {
                if (player.isPlaying()) {
                    return;
                }
                if (!player.isPlayerCompleted()) {
                    player.resume();
                    if (progress > 0) {
                        player.seekTo(progress);
                    }
                    return;
                }
            } else if (!TextUtils.isEmpty(player.getUrlPlaying())) {
                if (mYdkManager != null) {
                    mYdkManager.onVoicePlayEnd(player.getUrlPlaying());
                }
            }
            player.release();
            final AudioPlayer audioPlayer = AudioPlayer.getInstance(getActivity(), true);
            mBinding.voiceBar.setLoading();
            audioPlayer.setTitle(name, headImg);
            // Maps notification buttons and media keys to log actions; play-pause and headset keys
            // log pause or play according to whether audio is playing at that moment.
            audioPlayer.setLogListener(new AudioPlayer.AudioNotificationLogListener() {
                @Override
                public void onClick(String action) {
                    if (NotificationUtil.NOTIFY_BTN_1.equals(action)) {
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioForwardBS", getLogMap());
                    } else if (NotificationUtil.NOTIFY_BTN_2.equals(action)) {
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioBackwardBS", getLogMap());
                    } else if (NotificationUtil.NOTIFY_BTN_3.equals(action)) {
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioPlayBS", getLogMap());
                    } else if (NotificationUtil.NOTIFY_BTN_4.equals(action)) {
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioPauseBS", getLogMap());
                    } else if (String.valueOf(KeyEvent.KEYCODE_MEDIA_PLAY).equals(action)) {
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioPlayBS", getLogMap());
                    } else if (String.valueOf(KeyEvent.KEYCODE_MEDIA_PAUSE).equals(action)) {
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioPauseBS", getLogMap());
                    } else if (String.valueOf(KeyEvent.KEYCODE_HEADSETHOOK).equals(action)
                            || String.valueOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE).equals(action)) {
                        if (AudioPlayer.getInstance(getActivity()).isPlaying()) {
                            YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioPauseBS", getLogMap());
                        } else {
                            YDCommonLogManager.getInstance().logWithActionName(getContext(), "articleAudioPlayBS", getLogMap());
                        }
                    }
                }
            });

            audioPlayer.setSwitchCallBack(new AudioPlayer.SwitchCallBack() {
                @Override
                public void onSwitch(boolean isNext) {
                    final String url = audioPlayer.getUrlPlaying();
                    switchVoice(url, isNext, name, headImg);
                }
            });

            // The page is told about the start before the URL check. Views are updated only for
            // this call's src, so a late callback from a replaced track cannot change the bar.
            // When resuming the remembered track with progress above 0 it seeks; otherwise it
            // shows playback.
            audioPlayer.setOnPreparedListener(new AudioPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final String url) {
                    if (mYdkManager != null) {
                        mYdkManager.onVoiceStart(src, audioPlayer.getDuration() / 1000f);
                    }
                    if (!TextUtils.equals(url, src)) {
                        return;
                    }

                    if (checkValid()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress > 0 && TextUtils.equals(currentPlayUrl, src)) {
                                    mBinding.voiceBar.setLoading();
                                    audioPlayer.seekTo(progress);
                                } else {
                                    mBinding.voiceBar.startPlay(url);
                                }
                                currentPlayUrl = src;
                            }
                        });
                    }
                }
            });

            audioPlayer.setMediaProgressListener(new AudioPlayer.OnMediaProgressListener() {
                @Override
                public void onProgress(final String url, final long currentPos, final long duration) {
                    if (mYdkManager != null) {
                        mYdkManager.onVoicePlayProgress(src, (float) currentPos / 1000,
                                (float) duration / 1000, audioPlayer.getSpeed());
                    }
                    // Logs once when half is reached, e.g. 61000 of 120000 ms gives 0.508; the
                    // duration check avoids dividing by zero before the length is known.
                    if (duration > 0 && ((float) currentPos) / duration >= 0.5 && !halfLog) {
                        halfLog = true;
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "article_audioPlayHalf", getLogMap());
                    }
                    if (!TextUtils.equals(url, src)) {
                        return;
                    }

                    if (checkValid()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.voiceBar.setProgress(currentPos, duration);
                            }
                        });
                    }
                }
            });

            audioPlayer.setOnErrorListener(new AudioPlayer.OnErrorListener() {
                @Override
                public boolean onError(String url, Exception e) {
                    // Errors from other tracks return false untouched; for this track the bar is
                    // reset and a network toast shown.
                    if (!TextUtils.equals(url, src)) return false;

                    if (checkValid()) {//用此方法检查activity是否存在
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toaster.showMsg(getContext(), "网络已断开，请稍候重试");
                                mBinding.voiceBar.setInit();
                            }
                        });
                    }
                    return false;
                }
            });

            audioPlayer.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
                @Override
                public void onPlay(String url, long duration) {
                    if (mYdkManager != null) {
                        mYdkManager.onVoiceStart(url, duration / 1000f);
                    }
                    if (!TextUtils.equals(url, src)) {
                        return;
                    }

                    if (checkValid()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.voiceBar.startPlay(url);
                            }
                        });
                    }
                }
            });
            audioPlayer.setSpeed(mBinding.voiceBar.getSpeed());
            // State 2 on this track reports completion, resets the bar and then calls switchVoice
            // forward, so playback moves on through audioList or repeats in loop mode.
            audioPlayer.playAudioUrl(src, new AudioPlayer.OnMediaStopListener() {
                @Override
                public void onMediaStop(final String url, final int state) {
                    if (!TextUtils.equals(url, src)) {
                        return;
                    }
                    if (checkValid()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (state == 1) {
                                    if (mYdkManager != null) {
                                        mYdkManager.onVoicePause(url);
                                    }
                                    mBinding.voiceBar.setPause();
                                } else if (state == 2) {
                                    if (mYdkManager != null) {
                                        mYdkManager.onVoicePlayProgress(url, (float) audioPlayer.getDuration() / 1000,
                                                (float) audioPlayer.getDuration() / 1000, audioPlayer.getSpeed());
                                        mYdkManager.onVoicePlayEnd(url);
                                    }
                                    mBinding.voiceBar.setInit();
                                    mBinding.voiceBar.setMProgress(0);
                                    switchVoice(src, true, name, headImg);
                                } else {
                                    if (mYdkManager != null) {
                                        mYdkManager.onVoicePlayProgress(url, (float) audioPlayer.getDuration() / 1000,
                                                (float) audioPlayer.getDuration() / 1000, audioPlayer.getSpeed());
                                        mYdkManager.onVoicePlayEnd(url);
                                    }
                                    mBinding.voiceBar.setPause();
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses the neighbouring track in audioList. Loop mode replays src from 0. With list [a, b,
     * c]: next from b plays c, next from c shows the last-track toast, and previous from a shows
     * the first-track toast. A src not in the list gets index -1, which plays nothing; going back
     * then shows the first-track toast, and going forward on an empty list shows the last-track
     * toast.
     */
    protected void switchVoice(String src, boolean isNext, final String name, final String headImg) {
        int index = audioList.indexOf(src);
        if ((mBinding != null) && mBinding.voiceBar.isLoop()) {
            checkNetForPlayingVoice(src, 0, name, headImg);
            return;
        }

        if (isNext) {
            if (index < audioList.size() - 1 && index >= 0) {
                Toaster.showMsg(getContext(), "即将播放下一段音频");
                checkNetForPlayingVoice(audioList.get(index + 1), 0, name, headImg);
            }

            if (index == audioList.size() - 1) {
                Toaster.showMsg(getContext(), "已经是最后一条音频了");
            }
        } else {
            if (index > 0 && index <= audioList.size() - 1) {
                Toaster.showMsg(getContext(), "即将播放上一段音频");
                checkNetForPlayingVoice(audioList.get(index - 1), 0, name, headImg);
            } else {
                Toaster.showMsg(getContext(), "已经是第一条音频了");
            }
        }

    }

    /**
     * Shared permission callback for photo capture. Target 3 takes the photo directly. Target 4
     * takes it only if storage is also granted, and otherwise requests storage with this same
     * listener, so a second grant comes back here.
     */
    PermissionRequestListener cameraChecker = new PermissionRequestListener() {
        @Override
        public void onGranted(Activity activity, int target) {
            switch (target) {
                case 3:
                    PublishUtils.takePhoto(getActivity(),
                            Uri.fromFile(mImageTemp), REQUEST_CAMERA);
                    break;
                case 4:
                    if (PermissionHelper.hasStoragePermissions(getActivity())) {
                        PublishUtils.takePhoto(getActivity(),
                                Uri.fromFile(mImageTemp), REQUEST_CAMERA);
                    } else {
                        PermissionHelper.requestStoragePermission(getActivity(), this);
                    }
                    break;
            }
        }

        @Override
        public void onAsked(Activity activity, int target) {

        }

        @Override
        public void onDenied(Activity activity, int target) {

        }
    };

    @Override
    public void onPhotoTake() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (PermissionHelper.hasCameraPermissions(activity) &&
                PermissionHelper.hasStoragePermissions(activity)) {
            PublishUtils.takePhoto(getActivity(),
                    Uri.fromFile(mImageTemp), REQUEST_CAMERA);
        } else if (!PermissionHelper.hasCameraPermissions(activity)) {
            PermissionHelper.requestCameraPermission(activity, cameraChecker);
        } else if (!PermissionHelper.hasStoragePermissions(activity)) {
            PermissionHelper.requestStoragePermission(activity, cameraChecker);
        }
    }

    @Override
    public void onImageSelect() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (PermissionHelper.hasStoragePermissions(activity)) {
            PublishUtils.selectImage(getActivity(), REQUEST_GALLERY);
        } else {
            PermissionHelper.requestStoragePermission(activity, new PermissionRequestListener() {
                @Override
                public void onGranted(Activity activity, int target) {
                    PublishUtils.selectImage(getActivity(), REQUEST_GALLERY);
                }

                @Override
                public void onAsked(Activity activity, int target) {

                }

                @Override
                public void onDenied(Activity activity, int target) {

                }
            });
        }
    }

    @Override
    public void onImageCancel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mImageSave = new File(PublishUtils.getExternalTempPath(activity), PublishUtils.getRandomFileName());
            mBinding.replyView.setImage(null);
        }
    }

    @Override
    public void onAudioPlay() {

    }

    @Override
    public void onAudioStop() {

    }

    @Override
    public void onAudioDelete() {

    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public boolean isJsLoaded() {
        return false;
    }

    @Override
    public void setJsLoaded(boolean jsLoaded) {

    }

    @Override
    public boolean isJsFullControl() {
        return false;
    }

    /**
     * Sticky subscription, so a practice result posted while this fragment was stopped is
     * delivered at registration in onStart and reloads the page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(OralPracticeResult result) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Routes page navigation: specific hosts open native screens, custom schemes go to outside
     * apps, and everything else loads in place. Any SSL error cancels the load.
     */
    private class LocalWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // This pattern also contains the generic index path checked next, so it must be tested
            // first or these links would open as articles.
            if (url.contains("http://assets.example/xue/banxue/index.html#/")) {
                IntentUtils.startBanXueActivity(getActivity(), url);
                return true;
            }

            if (url.contains("learn.example/article") || url.contains("swing-time")
                    || url.contains("assets.example/xue/banxue/index.html")) {
                // Query values replace the 0 defaults and can be null when the link lacks them;
                // the article screen receives them as they are.
                Uri uri = Uri.parse(url);
                String courseId = "0";
                String lessionId = "0";
                if (uri != null) {
                    courseId = uri.getQueryParameter("courseId");
                    lessionId = uri.getQueryParameter("lessonId");
                }
                IntentUtils.startCSWActivity(getActivity(), url, courseId, lessionId);
                return true;
            }
            if (url.contains("c.learn.example/xue/wap/updateApp.html")
                    || url.contains("c.learn.example/xue/wap/updateApp1.html")) {
                Uri uri = Uri.parse(url);
                String businessKey = uri.getQueryParameter("businessKey");
                // Only homework links are handled here, and only those with a quiz id open a
                // screen; missing course or lesson ids become empty strings. Other businessKey
                // values fall through to the checks below.
                if ("homework".equals(businessKey)) {
                    String quizId = uri.getQueryParameter("quizId");
                    String courseIdNew = uri.getQueryParameter("courseId");
                    String lessonId = uri.getQueryParameter("lessonId");
                    if (courseIdNew == null) {
                        courseIdNew = "";
                    }
                    if (lessonId == null) {
                        lessonId = "";
                    }
                    if (!EmptyUtils.isEmpty(quizId)) {
                        String resultUrl = String.format(TikuConsts.HOMEWORK_INDEX_RESULT,
                                quizId);
                        String newHwUrl = String.format("%s?courseId=%s&lessonId=%s",
                                resultUrl, courseIdNew, lessonId);
                        IntentUtils.startHomeworkActivity(getActivity(), newHwUrl);
                    }
                    return true;
                }
            }


            // URLs the course manager recognises close the current screen instead of loading.
            if (CourseBaseYDKManager.checkUrl(getContext(), url)) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                return true;
            }

            // Non-http links are handed to ACTION_VIEW only when some app can handle them; they
            // are consumed either way, so the WebView never tries to load them.
            if (!url.startsWith("http:") && !url.startsWith("https:") && !url.contains("com.youdao.course")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(getActivity().getApplication().getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            }

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView web, String url) {
            // Injects the browser helper script after each page finishes, before the default
            // handling.
            WebViewUtils.loadBrowserJS(web);
            super.onPageFinished(web, url);
        }
    }


}
