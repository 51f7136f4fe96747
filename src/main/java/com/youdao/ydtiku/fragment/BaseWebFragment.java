/*
 * Abstract base for fragments that host a web page. onCreateView inflates the subclass's
 * data-binding layout, then runs the readIntent, initControls and initYDK hooks in that order, and
 * subclasses override those hooks. The class keeps shared flags for title, menu and script state.
 * It opens the bottom edit dialog for a script message when the network is available. It stops the
 * shared audio player when the view is destroyed and releases it when the fragment is destroyed.
 */
package com.youdao.ydtiku.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.tools.NetWorkUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.R;

public abstract class BaseWebFragment extends Fragment {

    protected boolean showTitle = true;
    protected boolean jsFullControl = true;
    protected boolean jsLoaded = false;
    protected boolean isHideMenu = false;
    protected WebView mWebView;

    protected ViewDataBinding binding;

    public abstract void showLoadingDialog(final String message);

    public abstract void hideLoadingDialog();

    public abstract void setTitle(String leftTitle, String rightTitle, boolean hideMenu);

    public abstract boolean isJsFullControl();

    public abstract boolean isJsLoaded();

    public abstract void setJsLoaded(boolean isLoaded);

    public abstract void reloadPage();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view = binding.getRoot();
        // The hooks run after the binding exists, so overrides can use it; readIntent runs before
        // initControls and initYDK, so values it sets are visible to both.
        readIntent();
        initControls(savedInstanceState);
        initYDK();
        return view;
    }

    protected void readIntent() {

    }

    protected void initControls(Bundle savedInstanceState) {

    }

    public void setConfig(String topBarColor, int barType, int textSize) {

    }

    public String getCourseId() {
        return null;
    }

    public void replyComment(String articleId, String seriesId, String sendId, final String fromId) {

    }

    /**
     * Only records the flag; the menu title is not used here and is left to overrides.
     */
    public void toggleMenu(boolean hide, String menuTitle) {
        isHideMenu = hide;
    }

    protected void initYDK() {

    }

    /**
     * Without a network it shows a toast, but only while a context is attached, and returns
     * without opening the dialog; otherwise the dialog gets the message and manager so it can
     * answer the script.
     */
    public void showBottomEditDialogFragment(String text, int maxLength, String hint, final Message message, final YDKManager ydkManager) {
        if (!NetWorkUtils.isNetworkAvailable(getContext())) {
            if (getContext() != null){
                Toaster.showMsg(getContext(), getString(R.string.tiku_net_error));
            }
            return;
        }
        DialogFragment mBottomEditDialogFragment = BottomEditDialogFragment.newInstance(text, maxLength, hint, message, ydkManager);
        mBottomEditDialogFragment.show(getFragmentManager(), "BottomEditDialogFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is released only when the fragment itself is destroyed; onDestroyView
        // only stops it, because the view can be destroyed while the fragment survives.
        AudioPlayer.getInstance(getActivity()).release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the speed and stops playback whenever the view goes away.
        AudioPlayer.getInstance(getActivity()).clearSpeed();
        AudioPlayer.getInstance(getActivity()).stop();
    }
}
