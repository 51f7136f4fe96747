/*
 * Hosts the voice-correction web page in a WebView and adds a native recording panel beside it.
 * onCreateView reads the page URL from the arguments and sets up the toolbar and refresh colors.
 * It then builds the YDK manager with its extra API and handler callback and loads the page.
 * setConfig creates a child RecordFragment once, passes it the upload URL, type and id, and shows
 * it when type is 1. The record fragment reports upload results through OnAnswerCompleteListener,
 * which forwards success to the page via the YDK manager.
 */
package com.youdao.ydtiku.fragment;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.youdao.tools.PreferenceUtil;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.databinding.FragmentCorrectVoiceBinding;
import com.youdao.ydtiku.manager.CorrectVoiceManager;
import com.youdao.ydtiku.util.WebViewUtils;
import com.youdao.ydtiku.ydk.CorrectVoiceExtraApi;
import com.youdao.ydtiku.ydk.CorrectVoiceHandlerCallback;
import com.youdao.ydtiku.ydk.CorrectVoiceYDKManager;

/**
 * @Description: 订正语音作答主页面
 */
public class CorrectVoiceFragment extends Fragment {


    /**
     * Callback from the record fragment: answerCompleted carries the upload result as JSON, and
     * answerUploadFailed signals a failed upload.
     */
    public interface OnAnswerCompleteListener {

        void answerCompleted(JsonObject jsonObject);

        void answerUploadFailed();
    }

    public CorrectVoiceFragment() {

    }

    private FragmentCorrectVoiceBinding mVoiceBinding = null;

    /**
     * 订正语音作答YDK manager
     */
    private CorrectVoiceYDKManager mYDKManager = null;

    /**
     * 订正语音作答YDK 回调
     */
    private CorrectVoiceHandlerCallback mCallback = null;

    /**
     * Created by the first setConfig call and cleared in onDestroyView, so the next setConfig
     * after a view rebuild makes a new one.
     */
    private RecordFragment mRecordFragment = null;

    private WebView mWebView = null;

    /**
     * webview url
     */
    private String mWebViewUrl = null;

    /**
     * 提交录音作答
     */
    private String mUploadRecordUrl = null;

    /**
     * Type and id come from setConfig; both stay 0 until it is called, and only type 1 shows the
     * record panel.
     */
    private int mType = 0;
    private int mId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: readBundle must set mWebViewUrl before initYDK loads it, and the
        // binding must exist before initView touches the toolbar and refresh layout.
        mVoiceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_correct_voice, container, false);
        readBundle();
        initView();
        initYDK();
        return mVoiceBinding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Background play needs both the stored preference, which defaults to true when unset, and
        // the player's own setting. If either is off, the page is told playback ended, the player
        // is paused, and the handler callback pauses and then stops its voice.
        boolean playInBackgroundEnabled = PreferenceUtil.getBoolean("preference_background_play", true)
                && AudioPlayer.getInstance(getActivity()).isBackgroundPlayEnabled();
        if (!playInBackgroundEnabled) {
            String url = AudioPlayer.getInstance(getActivity()).getUrlPlaying();
            mYDKManager.onVoicePlayEnd(url);
            AudioPlayer.getInstance(getActivity()).pause();

            if (mCallback != null) {
                // 暂停
                mCallback.pauseVoice(null, null);
                // 停止
                mCallback.stopVoice(null, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed and nulled, so canWebViewBack and onBackPressed skip it
        // afterwards. The record fragment reference is dropped and the YDK network receiver is
        // unregistered.
        super.onDestroyView();
        // 销毁WebView
        mWebView.destroy();
        mWebView = null;
        mRecordFragment = null;
        mYDKManager.unRegisterNetworkStatusReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is released only when the fragment itself is destroyed, not with its
        // view.
        AudioPlayer.getInstance(getActivity()).release();
    }

    /**
     * Returns false once the WebView has been destroyed and nulled.
     */
    public boolean canWebViewBack() {
        if (mWebView != null) {
            return mWebView.canGoBack();
        }
        return false;
    }

    /**
     * The page is notified first. The WebView then goes back one entry without checking canGoBack,
     * and audio is always stopped.
     */
    public void onBackPressed() {
        // webview goback
        if (mYDKManager != null) {
            mYDKManager.performOnBack();
        }
        if (mWebView != null) {
            mWebView.goBack();
        }
        AudioPlayer.getInstance(getActivity()).stop();
    }


    /**
     * 读取传递过来的Bundle
     */
    private void readBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Only the correct_voice_url key sets the page URL; without it, mWebViewUrl stays null.
        if (bundle.containsKey("correct_voice_url")) {
            mWebViewUrl = bundle.getString("correct_voice_url");
        }
    }

    private void initView() {
        initToolbar();
        initRefreshingLayout();
    }

    private void initYDK() {
        mWebView = mVoiceBinding.webview;

        String ua = mWebView.getSettings().getUserAgentString();
        ua += TikuConsts.DEFAULT_USER_AGENT;
        mWebView.getSettings().setUserAgentString(ua);


        initWebView();

        // The manager and handler callback are linked both ways before the page loads, and
        // setConfig later passes the same manager to the record fragment.
        CorrectVoiceExtraApi api = new CorrectVoiceExtraApi(this);
        mYDKManager = new CorrectVoiceYDKManager(getContext(), api, mWebView);
        mCallback = new CorrectVoiceHandlerCallback(getActivity(), mYDKManager);
        mYDKManager.setHandlerCallback(mCallback);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // While a link listener is registered with CorrectVoiceManager, every navigation
                // goes to it and the WebView itself loads nothing. Without one, the default
                // handling applies.
                if (CorrectVoiceManager.getOnLinkClickListener() != null) {
                    CorrectVoiceManager.getOnLinkClickListener().onClick(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The pull-to-refresh layout serves only as a loading indicator: it is enabled and
                // spinning while a page loads, then stopped and disabled so it cannot be pulled.
                mVoiceBinding.srl.setEnabled(true);
                mVoiceBinding.srl.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mVoiceBinding.srl.setRefreshing(false);
                mVoiceBinding.srl.setEnabled(false);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is echoed to logcat under this class name.
                Log.i("CorrectVoiceFragment", "onConsoleMessage " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        WebViewUtils.synCookies(mWebView, mWebViewUrl, getContext());
        mWebView.loadUrl(mWebViewUrl);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        // Caching, form data, app cache and databases are off, while DOM storage stays on.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(false);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");

        // Remote debugging is set on or off on each call to match whether the app is debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public void setConfig(String uploadUrl, int type, int id) {
        mUploadRecordUrl = uploadUrl;
        mType = type;
        mId = id;

        // 初始化录音界面
        initRecordFragment();

        // initRecordFragment configures only a newly created fragment, so this call applies new
        // settings to one kept from an earlier setConfig; on the first call the same values are
        // set twice.
        if (mRecordFragment != null) {
            mRecordFragment.setConfig(mUploadRecordUrl, mType, mId);
        }

        // Only type 1 shows the panel; other types leave its visibility as it was.
        if (mType == 1) {
            // type=1表示辅助录音
            showAssistantRecordFragment();
        }
    }

    private void showAssistantRecordFragment() {
        if (mRecordFragment == null) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        if (!mRecordFragment.isAdded()) {
            // commitAllowingStateLoss lets these transactions run even after the host has saved
            // its state, where commit would throw. The first show adds the fragment into
            // fl_fragment, and later ones only unhide it.
            fragmentManager.beginTransaction().add(R.id.fl_fragment, mRecordFragment, null).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(mRecordFragment).commitAllowingStateLoss();
        }
    }

    public void hideAssistantRecordFragment() {
        if (mRecordFragment == null) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        // Hides without removing, so showAssistantRecordFragment can show the same instance again.
        fragmentManager.beginTransaction().hide(mRecordFragment).commitAllowingStateLoss();
    }

    private void initRecordFragment() {
        if (mRecordFragment == null) {
            mRecordFragment = RecordFragment.newInstance();
            mRecordFragment.setConfig(mUploadRecordUrl, mType, mId);
            mRecordFragment.setYDKManager(mYDKManager);
            mRecordFragment.hideBackground();   // 隐藏背景
            mRecordFragment.setOnAnswerCompleteListener(new OnAnswerCompleteListener() {
                @Override
                public void answerCompleted(JsonObject jsonObject) {
                    // js作答录音上传成功
                    if (mYDKManager != null) {
                        // A successful upload is sent to the page first, and the record fragment
                        // is then told of the success, but only while it is attached.
                        mYDKManager.answerComplete(jsonObject);
                    }

                    if (mRecordFragment != null && mRecordFragment.isAdded()) {
                        mRecordFragment.uploadRecordeFileSuccess();
                    }
                }

                @Override
                public void answerUploadFailed() {
                    // 音频上传失败
                    if (mRecordFragment != null && mRecordFragment.isAdded()) {
                        mRecordFragment.uploadRecordeFileFail();
                    }
                }
            });
        }
    }

    private void initToolbar() {
        mVoiceBinding.toolbar.setTitle(R.string.voice_title);
        // The toolbar becomes the action bar with an up arrow only when the host is an
        // AppCompatActivity; otherwise only the toolbar's own title is set.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            activity.setSupportActionBar(mVoiceBinding.toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setTitle(R.string.voice_title);
            }
        }
    }

    private void initRefreshingLayout() {
        // The colors are read through getContext, so they are set only while the fragment is
        // attached.
        if (!isAdded()) {
            return;
        }
        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.voice_refresh_1),
                ContextCompat.getColor(getContext(), R.color.voice_refresh_2),
                ContextCompat.getColor(getContext(), R.color.voice_refresh_3),
                ContextCompat.getColor(getContext(), R.color.voice_refresh_4)};
        // The refresh spinner uses the four colors in turn.
        mVoiceBinding.srl.setColorSchemeColors(colors);
    }
}
