/*
 * Hosts a question page in a WebView inside a fragment and connects it to a QuestionYDKManager,
 * which sits between the page and this fragment. readIntent assigns the binding and reads the URL
 * and display flags from the arguments; initControls and initYDK then use that state. initYDK
 * configures the WebView, wires the manager to a QuestionExtraApi (built on this fragment) and a
 * QuestionHandlerCallback, syncs cookies, then loads the URL. Toolbar taps and shared AudioPlayer
 * events are forwarded to the manager. Back presses go to the page when it has full control,
 * otherwise through WebView history, and finally finish the host activity.
 */
package com.youdao.ydtiku.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.dialog.KEImageDialog;
import com.youdao.tools.PreferenceUtil;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydmaterial.YDLoadingDialog;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.databinding.FragmentQuestionBinding;
import com.youdao.ydtiku.interfaces.TikuInterface;
import com.youdao.ydtiku.util.WebViewUtils;
import com.youdao.ydtiku.ydk.QuestionExtraApi;
import com.youdao.ydtiku.ydk.QuestionHandlerCallback;
import com.youdao.ydtiku.ydk.QuestionYDKManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself to QuestionExtraApi in initYDK, so the TikuInterface methods here are reachable
 * through that object.
 */
public class QuestionFragment extends BaseWebFragment implements TikuInterface {

    private WebView mWebView;

    private FragmentQuestionBinding mBinding;

    private Context mContext;

    /**
     * Set from intent_tiku_url, replaced by intent_homework_url when both are present, or set
     * directly through setUrl; initYDK loads it only when it is non-empty.
     */
    private String loadUrl;
    private YDLoadingDialog loadingDialog = null;

    private boolean showHomeAsUp = true;
    private boolean showTitle = true;

    /**
     * Only assigned when the homework URL key is present; initControls reads it to decide on the
     * expired-homework dialog.
     */
    private boolean isShowHomeworkDialog;

    /**
     * Defaults to true; together with jsLoaded it decides whether a back press is handed to the
     * page instead of the WebView history.
     */
    private boolean jsFullControl = true;

    /**
     * js是否已经加载完成
     */
    private boolean jsLoaded = false;

    /**
     * contact question id
     */
    private int currentId = 0;

    /**
     * contact question store id
     */
    private int currentStoreId = 0;

    /**
     * Null-checked at each use, so the answer card show and hide calls still work when no menu
     * item is attached.
     */
    private MenuItem mAnswerCardMenu;

    private int toolbarElevation = 5;

    /**
     * The "000" defaults are what the readIntent log line reports when the arguments carry no
     * lesson or quiz id.
     */
    private String lessonId = "000";
    private String quizId = "000";

    private QuestionExtraApi mExtraApi;
    private QuestionYDKManager mYdkManager;
    private QuestionHandlerCallback mHandlerCallback;

    public static final int PRACTICE_LOGIN = 1808;

    private BanXueRecordFragment mRecordFragment = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        mContext = getContext();

        // This fixed title is set after readIntent, so it replaces any intent_tiku_title applied
        // there.
        mBinding.toolbar.setTitle("错题本");

        setListeners();

        // The dialog itself also checks a preference, so it appears at most once even when the
        // flag is set on every launch.
        if (isShowHomeworkDialog){
            showHomeworkExpiredDialog();
        }
    }


    /**
     * Called from initControls and again from every onResume, so each toolbar and AudioPlayer
     * handler is set again whenever the fragment resumes.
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
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBinding.toolbar.setRightButtonImage(getResources().getDrawable(R.drawable.tiku_ic_filter));

        mBinding.toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mYdkManager.onFilterClick();
            }
        });

        // isHideMenu is inherited state; toggleMenu keeps the same button in step later.
        mBinding.toolbar.getRightButtonImage().setVisibility(isHideMenu ? View.GONE : View.VISIBLE);

        AudioPlayer audioPlayer = AudioPlayer.getInstance(getActivity());
        audioPlayer.setMediaStopListener(
                new AudioPlayer.OnMediaStopListener() {
                    @Override
                    public void onMediaStop(String url, int stopCode) {
                        // stop code 1: stopped by pause
                        if (stopCode == 1) {
                            if (mYdkManager!= null) {
                                mYdkManager.onVoicePause(url);
                            }
                        } else {
                            if (mYdkManager!= null) {
                                mYdkManager.onVoicePlayEnd(url);
                            }
                        }
                    }
                });
        audioPlayer.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
            @Override
            public void onPlay(String url, long duration) {
                if (mYdkManager != null) {
                    // The player reports duration in thousandths, and the manager receives seconds
                    // as a float: 2500 becomes 2.5f.
                    mYdkManager.onVoiceStart(url, duration / 1000f);
                }
            }
        });
    }


    @Override
    protected void readIntent() {
        // Must run before initControls and initYDK, since both dereference mBinding.
        mBinding = (FragmentQuestionBinding) binding;

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("intent_tiku_url")) {
                loadUrl = bundle.getString("intent_tiku_url");
            }

            if (bundle.containsKey("intent_tiku_show_home_btn")) {
                showHomeAsUp = bundle.getBoolean("intent_tiku_show_home_btn", true);
            }

            if (bundle.containsKey("intent_tiku_title")) {
                // The course_name string is only the fallback for a key that is present but maps
                // to null.
                mBinding.toolbar.setTitle(bundle.getString("intent_tiku_title", getString(R.string.course_name)));
            }
            if (bundle.containsKey("intent_tiku_show_title")) {
                showTitle = bundle.getBoolean("intent_tiku_show_title", false);
            }

            if (bundle.containsKey("intent_tiku_js_full_control")) {
                // The false default applies only when the key is present with no usable boolean;
                // an absent key keeps the field's true.
                jsFullControl = bundle.getBoolean("intent_tiku_js_full_control", false);
            }
            if (bundle.containsKey("intent_tiku_lesson_id")) {
                lessonId = bundle.getString("intent_tiku_lesson_id");
            }
            if (bundle.containsKey("intent_tiku_quiz_id")) {
                quizId = bundle.getString("intent_tiku_quiz_id");
            }

            // 作业URL，直接展示
            if (bundle.containsKey("intent_homework_url")) {
                loadUrl = bundle.getString("intent_homework_url");
                isShowHomeworkDialog = bundle.getBoolean("intent_homework_show_dialog");
            }
        }

        // The log runs before initControls sets mContext, so it is passed whatever mContext holds
        // at that point.
        if (YDCommonLogManager.getInstance() != null) {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("TikureadIntent", "url = " + loadUrl + "   lessonid = " + lessonId + "   quizId = " + quizId);
            YDCommonLogManager.getInstance().logWithActionName(mContext, "AbsentId", eventMap);
        }
    }

    @Override
    protected void initYDK () {
        mWebView = mBinding.webview;
        // Appends the app-specific marker to the WebView's own agent string rather than replacing
        // it.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + TikuConsts.DEFAULT_USER_AGENT);
        initWebView();
        mExtraApi = new QuestionExtraApi(this);
        // The manager needs the extra API and the WebView; the callback is built from the manager
        // and then set back on it, so this order matters.
        mYdkManager = new QuestionYDKManager(getActivity(), mExtraApi, mWebView);
        mHandlerCallback = new QuestionHandlerCallback(getActivity(), mYdkManager);
        mYdkManager.setHandlerCallback(mHandlerCallback);
        mWebView.setWebViewClient(new LocalWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        // Cookies are synced before loadUrl so that the first request already carries them.
        WebViewUtils.synCookies(mWebView, loadUrl, getContext());
        if (loadUrl != null && !TextUtils.isEmpty(loadUrl)) {
            mWebView.loadUrl(loadUrl);
        }
    }

    @Override
    public void toggleMenu(boolean isHide, String title) {
        super.toggleMenu(isHide, title);
        // Also hides or shows the filter button, which setListeners otherwise sets only from
        // isHideMenu.
        mBinding.toolbar.getRightButtonImage().setVisibility(isHide?View.GONE:View.VISIBLE);
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//自适应屏幕
        webSettings.setSavePassword(false);
        webSettings.setLoadWithOverviewMode(true);//最小比例，使网页自适应屏幕的宽度
        // Remote debugging is on only when the app's ApplicationInfo carries FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//远程调试
    }

    @Override
    public void setTitle(String titleFrom, String titleTo, boolean showCountDown) {
        if(mBinding != null && mBinding.toolbar != null) {
            mBinding.toolbar.setTitle(titleFrom); // use titleFrom as the title
        }
    }

    @Override
    public void reloadPage() {
        if (this.mWebView != null) {
            this.mWebView.reload();
        }
    }

    @Override
    public void confirm() {

    }

    public void onBackPressed() {
        // The page handles back only when both flags are true and the fragment is still added;
        // otherwise WebView history is used first, and the activity finishes with RESULT_OK only
        // when there is no history.
        if (jsLoaded && jsFullControl) {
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

    @Override
    public boolean isJsFullControl() {
        return false;
    }

    @Override
    public boolean isJsLoaded() {
        return false;
    }

    @Override
    public void setJsLoaded(boolean jsLoaded) {
    }

    public void setUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    @Override
    public void showAnswerCardEntry() {
        // The preference starts as true and is set to false on first display, so the hint image is
        // shown once per install.
        if (PreferenceUtil.getBoolean("answer_sheet_not_shown", true)){
            mBinding.ivHint.setVisibility(View.VISIBLE);
            PreferenceUtil.putBoolean("answer_sheet_not_shown", false);
        }
        if (mAnswerCardMenu != null) {
            mAnswerCardMenu.setVisible(true);
        }
    }

    @Override
    public void hideAnswerCardEntry() {
        if (mAnswerCardMenu != null) {
            mAnswerCardMenu.setVisible(false);
        }
        if (mBinding != null){
            mBinding.ivHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * A null or empty content keeps the dialog's own loading text.
     */
    @Override
    public void showLoadingDialog(String content) {
        // Each call dismisses any previous dialog before creating a new one.
        // hideLoadingDialog dismisses the latest dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new YDLoadingDialog(getActivity());
        if (!TextUtils.isEmpty(content)) {
            loadingDialog.setLoadingText(content);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared after dismissing, so a second hide call does nothing and the next show
            // creates a fresh dialog.
            loadingDialog = null;
        }
    }

    private void showHomeworkExpiredDialog(){
        // Written as false right after showing, so later calls skip the dialog.
        if (PreferenceUtil.getBoolean("homework_expired_SHOW", true)){
            final KEImageDialog dialog = new KEImageDialog(getContext());
            dialog.getKEImageView().setImageResource(R.drawable.ic_homework_expired);
            dialog.setTitleText("很遗憾，您错过了做题时间，下次早点来～");
            dialog.setPosBtnText("知道了");
            dialog.getKEPosBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            PreferenceUtil.putBoolean("homework_expired_SHOW", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the page after any activity result, whatever the request or result code.
        mYdkManager.onReload();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Audio stops when background play is off in either the preference or the player; the page
        // is told playback ended before the player pauses, using the URL still playing.
        if (!PreferenceUtil.getBoolean("preference_background_play", true)
                || !AudioPlayer.getInstance(getActivity()).isBackgroundPlayEnabled()) {
            mYdkManager.onVoicePlayEnd(AudioPlayer.getInstance(getActivity()).getUrlPlaying());
            AudioPlayer.getInstance(getActivity()).pause();
        }
        // Pausing the WebView also pauses its timers and scripts until onResume.
        mBinding.webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setListeners();

        mBinding.webview.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        // The WebView is destroyed after the base teardown and the EventBus unregister, so no
        // further page callbacks reach a destroyed view.
        mBinding.webview.destroy();
    }

    private class LocalWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the request, so the page is not loaded over a connection
            // with a bad certificate.
            handler.cancel();
        }
    }
}
