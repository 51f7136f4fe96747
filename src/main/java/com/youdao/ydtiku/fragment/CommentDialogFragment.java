/*
 * Shows a video's comment thread as a web page inside a dialog-style fragment and bridges that
 * page to native code. newInstance stores the arguments bundle and the dismiss listener in static
 * fields. readIntent then builds the page URL from the bundle's comment id, and initYDK sets up
 * the WebView, the YDK manager and its handler callback before loading that URL, so readIntent
 * must run before initYDK for a page to load. Audio player events and native reply results reach
 * the page through the YDK manager. An optional audio listener lets the host pause its video
 * during voice playback and resume it when the dialog closes.
 */
package com.youdao.ydtiku.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydmaterial.YDLoadingDialog;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.common.ShortVideoConsts;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.databinding.FragmentCommentDialogBinding;
import com.youdao.ydtiku.task.ResultCallback;
import com.youdao.ydtiku.util.WebViewUtils;
import com.youdao.ydtiku.ydk.VideoCommentExtraApi;
import com.youdao.ydtiku.ydk.VideoCommentYDKManager;
import com.youdao.ydtiku.ydk.base.CourseBaseHandlerCallback;

import org.greenrobot.eventbus.EventBus;

// 视频留言对话框

public class CommentDialogFragment extends BaseWebFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Static, so the latest newInstance call replaces it for every instance of this class;
     * dissmiss reads it.
     */
    private static OnDismissListener mOnDismissListener;

    /**
     * Static like the listener; readIntent reads whichever bundle the latest newInstance call
     * stored.
     */
    private static Bundle mBundle;

    private FragmentCommentDialogBinding mBinding;

    private Context mContext;

    private WebView mWebView;

    private VideoCommentYDKManager mYdkManager;

    private VideoCommentExtraApi mExtraApi;

    private CourseBaseHandlerCallback mHandlerCallback;

    private String mArticleId;
    private String mCommentId;
    private String mCourseId;

    /**
     * Stores both arguments in the static fields rather than in the fragment's own arguments;
     * readIntent later reads the bundle from there.
     */
    public static CommentDialogFragment newInstance(
            Bundle bundle, OnDismissListener onDismissListener) {
        mBundle = bundle;
        mOnDismissListener = onDismissListener;
        return new CommentDialogFragment();
    }

    private YDLoadingDialog loadingDialog = null;

    /*
    * js 是否加载完成
    * */
    private boolean jsLoaded = false;
    /**
     * URL of the comment page; it is set by readIntent from the comment id or by setUrl, and
     * loaded once in initYDK.
     */
    private String loadUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_dialog;
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {

        // binding comes from the base class and is cast here to reach the close views and the
        // WebView.
        mBinding = (FragmentCommentDialogBinding) binding;
        mContext = getContext();
        setListeners();
    }


    public void reloadPage() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    private void setListeners() {
        mBinding.vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });

        // Both listeners forward player events to the page only once initYDK has created
        // mYdkManager; before that they do nothing.
        AudioPlayer player = AudioPlayer.getInstance(getActivity());
        player.setMediaStopListener(new AudioPlayer.OnMediaStopListener() {
            @Override
            public void onMediaStop(String url, int status) {
                // status 1 表示暂停
                if (status == 1) {
                    if (mYdkManager != null) {
                        mYdkManager.onVoicePause(url);
                    }
                } else {
                    // Any status other than 1 is reported to the page as the end of playback.
                    if (mYdkManager != null) {
                        mYdkManager.onVoicePlayEnd(url);
                    }
                }
            }
        });

        player.setMediaPlayListener(new AudioPlayer.OnMediaPlayListener() {
            @Override
            public void onPlay(String url, long currentPosition) {
                if (mYdkManager != null) {
                    // The position is divided by 1000 as a float, so 2500 becomes 2.5. The host
                    // video is paused only when a start listener is set, and only while the YDK
                    // manager exists.
                    mYdkManager.onVoiceStart(url, currentPosition / 1000f);
                    if (mOnAudioPlayerStartListener != null) {
                        mOnAudioPlayerStartListener.onPauseVideo();
                    }
                }
            }
        });
    }

    /**
     * Closing first resumes the host's video and then tells the host to dismiss. With no dismiss
     * listener neither happens, so a start listener alone is never called here.
     */
    private void dissmiss() {
        if (mOnDismissListener != null) {
            if (mOnAudioPlayerStartListener != null) {
                mOnAudioPlayerStartListener.onStartVideo();
            }
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    protected void readIntent() {
        if (mBundle != null) {
            mArticleId = mBundle.getString("articleId");
            mCommentId = mBundle.getString("comment_id");
            // The comment id is formatted into the index URL template. Without a bundle, loadUrl
            // keeps any value given by setUrl.
            loadUrl = String.format(ShortVideoConsts.SHORT_VIDEO_COMMENT_INDEX, mCommentId);
            mCourseId = mBundle.getString("course_id");
        }
    }

    @Override
    protected void initYDK() {
        mWebView = mBinding.webview;

        String ua = mWebView.getSettings().getUserAgentString();
        ua += TikuConsts.DEFAULT_USER_AGENT;
        mWebView.getSettings().setUserAgentString(ua);

        initWebView();

        // The extra API receives this fragment, and the manager and handler callback are linked
        // both ways before any page loads.
        mExtraApi = new VideoCommentExtraApi(this);
        mYdkManager = new VideoCommentYDKManager(getActivity(), mExtraApi, mWebView);
        mHandlerCallback = new CourseBaseHandlerCallback(getActivity(), mYdkManager);
        mYdkManager.setHandlerCallback(mHandlerCallback);


        mWebView.setWebViewClient(new LocalWebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient());

        // Cookies are synced for loadUrl before the load starts.
        WebViewUtils.synCookies(mWebView, loadUrl, getContext());

        // Nothing loads when loadUrl is null or empty.
        if (loadUrl != null && !TextUtils.isEmpty(loadUrl)) {
            mWebView.loadUrl(loadUrl);
        }
    }

    @Override
    public void replyComment(final String replyTo, final String commentId, String replyContent,
            String replyTarget) {
        // Opens the native reply sheet. On success the page refreshes the thread for commentId
        // through the YDK manager; on failure a toast is shown; cancelling does nothing.
        BottomCommentDialogFragment bottomCommentDialogFragment = BottomCommentDialogFragment
                .newInstance(mCourseId, replyTo, commentId, replyContent, replyTarget,
                        1, null, new ResultCallback() {
                            @Override
                            public void onSuccess(String s) {
                                mYdkManager.refreshComment(commentId);
                            }

                            @Override
                            public void onFail(String msg) {
                                Toaster.showMsg(getContext(), "回复失败，请检查网络");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
        bottomCommentDialogFragment.show(getFragmentManager(), "BottomCommentDialogFragment");
    }

    @Override
    public String getCourseId() {
        return mCourseId;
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
    public void showLoadingDialog(String title) {

    }

    @Override
    public void hideLoadingDialog() {
        // Hiding the loading dialog is taken as the sign that the page script is ready, which
        // makes onBackPressed hand back presses to the page.
        this.jsLoaded = true;
    }

    @Override
    public void setJsLoaded(boolean loaded) {
        this.jsLoaded = loaded;
    }

    @Override
    public void setTitle(String title, String icon, boolean showTitle) {

    }

    @Override
    public void toggleMenu(boolean show, String paramString) {

    }

    public String getActicleId() {
        return mArticleId;
    }


    /**
     * Set by the host; it pauses the host's video when voice playback starts and resumes it when
     * the dialog closes.
     */
    private OnAudioPlayerStartListener mOnAudioPlayerStartListener;

    public void setAudioPlayerStartListener(OnAudioPlayerStartListener onAudioPlayerStartListener) {
        mOnAudioPlayerStartListener = onAudioPlayerStartListener;
    }

    public interface OnAudioPlayerStartListener {
        void onPauseVideo();

        void onStartVideo();
    }

    private class LocalWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && url.contains("ydcourse://")) {
                Uri dies = Uri.parse(url);
                if (null != dies) {
                    Intent it = new Intent(Intent.ACTION_VIEW, dies);
                    startActivity(it);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such pages never show.
            handler.cancel();
        }
    }

    private void initWebView() {
        WebSettings setting = mWebView.getSettings();
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(false);
        setting.setDomStorageEnabled(true);
        setting.setSavePassword(false);
        //设置可用JavaScirpt
        setting.setJavaScriptEnabled(true);
        //使能够维度调整
        setting.setUseWideViewPort(true);
        //设置载入页面充满webview
        setting.setLoadWithOverviewMode(true);

        // Remote debugging of the page is turned on only in debuggable builds.
        if ((mWebView.getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    /**
     * Once the script is ready, the press is handed to the page, but only while the fragment is
     * attached. Before that, the WebView history is walked back, and with no history left the host
     * activity is finished with RESULT_OK.
     */
    public void onBackPressed() {
        if (jsLoaded) {
            if (this.isAdded()) {
                mYdkManager.setOnBack();
            }
        } else {
            // js不可用的情况
            if (mBinding.webview != null && mBinding.webview.canGoBack()) {
                mBinding.webview.goBack();
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    public void setUrl(String url) {
        this.loadUrl = url;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 跳转到另外一个页面后返回刷新
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The page is told to reload for every result, whatever the result code. The comment
        // refresh below follows only a RESULT_OK with request code 40001.
        mYdkManager.onReload();
        // 通知js页面
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity() == null) {
                return;
            }
            if (requestCode == 40001) {
                String commentId = null;
                // 通知js我们这边需要刷新了
                if (data != null) {
                    // The comment_to extra names the comment to refresh; with no data intent,
                    // commentId stays null and is passed on as null.
                    commentId = data.getStringExtra("comment_to");
                }

                mYdkManager.refreshComment(commentId);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing also stops audio, so voice playback does not continue while the fragment is
        // paused.
        mBinding.webview.onPause();
        //停止播放
        if (getActivity() != null) {
            AudioPlayer.getInstance(getActivity()).stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.webview.onResume();
    }

    @Override
    public void onDestroyView() {
        // After the base teardown, this fragment is unregistered from the default EventBus and the
        // WebView is destroyed.
        super.onDestroyView();
        //销毁订阅者
        EventBus.getDefault().unregister(this);
        //释放资源
        mBinding.webview.destroy();
    }


}
