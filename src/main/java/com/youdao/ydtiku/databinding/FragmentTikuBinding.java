/*
 * Holds typed references to the eleven id-bearing views of R.layout.fragment_tiku: three Buttons,
 * a student fragment FrameLayout, an upload image group, a hint ImageView, a title, a YDToolBar,
 * an upload cover View, an UploadImageView and a WebView. inflate builds the layout and bind wraps
 * an existing view, both with the default DataBindingComponent. It declares no bindable variables,
 * so it only exposes the views.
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
 * Binding for R.layout.fragment_tiku (written in the form the data-binding compiler leaves).
 */
public abstract class FragmentTikuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnMyth;

  @NonNull
  public final android.widget.Button finishUpload;

  @NonNull
  public final android.widget.FrameLayout flFragmentStudent;

  @NonNull
  public final android.widget.RelativeLayout imgUploadGroup;

  @NonNull
  public final android.widget.ImageView ivHint;

  @NonNull
  public final android.widget.Button startUpload;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.youdao.ydtoolbar.YDToolBar toolbar;

  @NonNull
  public final android.view.View uploadCover;

  @NonNull
  public final com.youdao.ydtiku.view.UploadImageView uploadImageView;

  @NonNull
  public final android.webkit.WebView webview;

  /**
   * Arguments come in alphabetical field order, which the subclass matches with slots 1 to 11. The
   * layout's root RelativeLayout is kept by the subclass, not here.
   */
  protected FragmentTikuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnMyth, android.widget.Button finishUpload, android.widget.FrameLayout flFragmentStudent, android.widget.RelativeLayout imgUploadGroup, android.widget.ImageView ivHint, android.widget.Button startUpload, android.widget.TextView title, com.youdao.ydtoolbar.YDToolBar toolbar, android.view.View uploadCover, com.youdao.ydtiku.view.UploadImageView uploadImageView, android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyth = btnMyth;
    this.finishUpload = finishUpload;
    this.flFragmentStudent = flFragmentStudent;
    this.imgUploadGroup = imgUploadGroup;
    this.ivHint = ivHint;
    this.startUpload = startUpload;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadCover = uploadCover;
    this.uploadImageView = uploadImageView;
    this.webview = webview;
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static FragmentTikuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTikuBinding>inflateInternal(inflater, R.layout.fragment_tiku, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and the default component, then casts
   * the result to this type.
   */
  public static FragmentTikuBinding bind(@NonNull View view) {
    return (FragmentTikuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tiku);
  }
}
