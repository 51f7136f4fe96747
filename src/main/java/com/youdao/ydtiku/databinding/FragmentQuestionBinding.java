/*
 * Provides typed, non-null fields for the views of the fragment_question layout and the static
 * factories that produce a binding for it. The inflate overloads create the view tree from
 * fragment_question, and bind wraps a tree that is already inflated. Both defer to the data
 * binding base class, which constructs the concrete subclass and passes the found views to the
 * protected constructor, where each final field is set once.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.view.UploadImageView;
import com.youdao.ydtoolbar.YDToolBar;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyth;

  @NonNull
  public final Button finishUpload;

  @NonNull
  public final FrameLayout flFragmentStudent;

  @NonNull
  public final RelativeLayout imgUploadGroup;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final Button startUpload;

  @NonNull
  public final YDToolBar toolbar;

  @NonNull
  public final UploadImageView uploadImageView;

  @NonNull
  public final WebView webview;

  /**
   * The view arguments follow alphabetical field order. btnMyth, finishUpload and startUpload are
   * all Buttons, so swapping them would compile but bind the wrong views.
   */
  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMyth, Button finishUpload, FrameLayout flFragmentStudent,
      RelativeLayout imgUploadGroup, ImageView ivHint, Button startUpload, YDToolBar toolbar,
      UploadImageView uploadImageView, WebView webview) {
    // The base class sizes its observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyth = btnMyth;
    this.finishUpload = finishUpload;
    this.flFragmentStudent = flFragmentStudent;
    this.imgUploadGroup = imgUploadGroup;
    this.ivHint = ivHint;
    this.startUpload = startUpload;
    this.toolbar = toolbar;
    this.uploadImageView = uploadImageView;
    this.webview = webview;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root. Otherwise a non-null root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout params stay unapplied until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a fragment_question hierarchy, or the base bind cannot return
    // this type for the cast.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
