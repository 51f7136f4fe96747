/*
 * Holds references to the four views of R.layout.fragment_correct_voice: a FrameLayout container,
 * a SwipeRefreshLayout, a YDToolBar and a WebView. inflate and bind both use the default
 * DataBindingComponent. With no bindable variables, the class only gives typed access to these
 * views.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;

/**
 * Binding for R.layout.fragment_correct_voice (written in the form the data-binding compiler leaves).
 */
public abstract class FragmentCorrectVoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flFragment;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

  @NonNull
  public final com.youdao.ydtoolbar.YDToolBar toolbar;

  @NonNull
  public final android.webkit.WebView webview;

  /**
   * The root LinearLayout is not passed here; the subclass keeps it privately and passes only the
   * four id-bearing views.
   */
  protected FragmentCorrectVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flFragment, androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl, com.youdao.ydtoolbar.YDToolBar toolbar, android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.srl = srl;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static FragmentCorrectVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; otherwise root only lends
    // its layout parameters.
    return ViewDataBinding.<FragmentCorrectVoiceBinding>inflateInternal(inflater, R.layout.fragment_correct_voice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCorrectVoiceBinding bind(@NonNull View view) {
    return (FragmentCorrectVoiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_correct_voice);
  }
}
