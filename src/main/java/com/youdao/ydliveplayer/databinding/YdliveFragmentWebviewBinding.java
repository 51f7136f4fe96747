package com.youdao.ydliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

/**
 * Data binding base for ydlive_fragment_webview; the concrete subclass is created through
 * inflateInternal or bind, not by calling this constructor.
 */
public abstract class YdliveFragmentWebviewBinding extends ViewDataBinding {

  @NonNull
  public final WebView webview;

  protected YdliveFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static YdliveFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static YdliveFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes here, attachment is handled by the data binding runtime with
    // the given root and flag.
    return ViewDataBinding.<YdliveFragmentWebviewBinding>inflateInternal(inflater, R.layout.ydlive_fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static YdliveFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static YdliveFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied.
    return ViewDataBinding.<YdliveFragmentWebviewBinding>inflateInternal(inflater, R.layout.ydlive_fragment_webview, null, false, component);
  }

  public static YdliveFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static YdliveFragmentWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from ydlive_fragment_webview; the layout id lets the runtime pick the
    // matching binding class.
    return (YdliveFragmentWebviewBinding)bind(component, view, R.layout.ydlive_fragment_webview);
  }
}
