/*
 * Holds typed references to the eleven views of fragment_short_video, on top of ViewDataBinding.
 * These include a WebView, a CircleProgressBar and a DragLayout, and the layout has no bound
 * variable. The static inflate overloads build a new view tree from the layout, and the bind
 * overloads wrap a tree that already exists. Each overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_short_video, and uses DataBindingUtil.getDefaultComponent() when
 * no component is given. A subclass locates the views and passes them to the protected
 * constructor.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.progress.CircleProgressBar;
import com.youdao.ydtiku.view.DragLayout;

public abstract class FragmentShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar cpbProgress;

  @NonNull
  public final DragLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOp;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llBottomTool;

  @NonNull
  public final LinearLayout remoteRender;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvShoot;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final WebView webview;

  /**
   * Arguments arrive in field order and are stored unchanged; _localFieldCount is handed to
   * ViewDataBinding's own constructor.
   */
  protected FragmentShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar cpbProgress, DragLayout fragmentContainer, ImageView ivBack, ImageView ivOp,
      ImageView ivSwitch, LinearLayout llBottomTool, LinearLayout remoteRender, TextView tvBack,
      TextView tvShoot, TextView tvSwitch, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivOp = ivOp;
    this.ivSwitch = ivSwitch;
    this.llBottomTool = llBottomTool;
    this.remoteRender = remoteRender;
    this.tvBack = tvBack;
    this.tvShoot = tvShoot;
    this.tvSwitch = tvSwitch;
    this.webview = webview;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root, which may be
   * null, only supplies layout params.
   */
  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads reach this method with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoBinding>inflateInternal(inflater, R.layout.fragment_short_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoBinding>inflateInternal(inflater, R.layout.fragment_short_video, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_short_video.
   */
  public static FragmentShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really came from fragment_short_video, whose id is passed along
    // with it.
    return (FragmentShortVideoBinding)bind(component, view, R.layout.fragment_short_video);
  }
}
